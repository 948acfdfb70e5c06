/*
 * Starts with null arrays, false and null values; submit fills only the fields its UI type needs,
 * and resend fills only Cardinal.
 */
package com.solretix.a;

/**
 * The answer part of a challenge request: the entered or chosen data (init), the resend flag
 * (Cardinal), the out-of-band continue flag (cca_continue) and the values marker.
 */
public final class setCompoundDrawablesWithIntrinsicBounds {
    public char[] init;
    public char[] Cardinal;
    public boolean cca_continue;
    public setHeight values;

    public setCompoundDrawablesWithIntrinsicBounds() {
    }
}
