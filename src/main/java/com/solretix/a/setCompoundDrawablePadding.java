/*
 * Declares no fields or methods, so an instance carries no state.
 */
package com.solretix.a;

/**
 * Created together with the shared setProgress instance.
 */
public final class setCompoundDrawablePadding {
    public setCompoundDrawablePadding() {
    }
}
