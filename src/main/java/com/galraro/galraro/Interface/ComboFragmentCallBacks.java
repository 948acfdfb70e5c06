/*
 * Single no-argument callback a listener implements to open combo details.
 */
package com.galraro.galraro.Interface;

public interface ComboFragmentCallBacks {
    public void openComboDetails();
}
