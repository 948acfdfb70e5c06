/*
 * Three predicates that accept null input and differ in how much of the value must be present.
 */
package com.solretix.a;

/**
 * Field checks used by setProgressTintList.
 */
public final class setMinLines {
    private setMinLines() {
    }

    /** A required field: present and not empty. */
    static boolean init(String value) {
        return value != null && !value.isEmpty();
    }

    /** A displayed text: present and not only blanks. */
    static boolean getInstance(String value) {
        // " " passes init but fails here, because trim leaves it empty.
        return value != null && !value.trim().isEmpty();
    }

    /** A code of a fixed length, such as a two-character UI type. */
    static boolean cca_continue(String value, int length) {
        // A null value is rejected before its length is read; "01" passes with length 2, while "1"
        // fails.
        return value != null && value.length() == length;
    }
}
