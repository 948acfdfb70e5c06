/*
 * Copies an array into a new ArrayList, throwing NullPointerException at the first null element,
 * and returns an unmodifiable view of that copy.
 */
package com.galraro.galraro.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ImmutableListArrayFactory {
    public static List of(Object[] elements) {
        ArrayList list = new ArrayList(elements.length);
        for (Object element : elements) {
            Objects.requireNonNull(element);
            list.add(element);
        }
        return Collections.unmodifiableList(list);
    }
}
