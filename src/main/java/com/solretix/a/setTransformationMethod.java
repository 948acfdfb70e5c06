/*
 * Holds one validation outcome: a public flag that starts true and is read back by getInstance(),
 * and a list that getInstance(String) appends field names to.
 */
package com.solretix.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of validating a challenge response: whether it is valid (Cardinal) and the names of the
 * fields found missing or invalid.
 */
public final class setTransformationMethod {
    public boolean Cardinal = true;
    private final List<String> fields = new ArrayList<>();

    public setTransformationMethod() {
    }

    public boolean getInstance() {
        return Cardinal;
    }

    public void getInstance(String fieldName) {
        fields.add(fieldName);
    }
}
