/*
 * Null becomes an empty array, so "" and null give the same result, and "Y" becomes a one-element
 * array.
 */
package com.solretix.a;

/**
 * Turns an answer into the character array a challenge request carries.
 */
public final class setHorizontallyScrolling {
    private setHorizontallyScrolling() {
    }

    public static char[] getInstance(String value) {
        return value == null ? new char[0] : value.toCharArray();
    }
}
