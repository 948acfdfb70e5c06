/*
 * An empty class with only a public no-argument constructor.
 */
package com.solretix.shared.userinterfaces;

/**
 * Type of setProgressDrawable.configure.
 */
public class UiCustomization {
    public UiCustomization() {
    }
}
