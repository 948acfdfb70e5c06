/*
 * Declares no fields or methods beyond an empty public constructor.
 */
package com.solretix.a;

/**
 * Type of setProgress.init and setProgressDrawable.cleanup.
 */
public final class setTextCursorDrawable {
    public setTextCursorDrawable() {
    }
}
