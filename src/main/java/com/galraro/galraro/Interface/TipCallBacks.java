/*
 * Callback that delivers a chosen integer tip, or a tag string for opening a custom tip screen.
 */
package com.galraro.galraro.Interface;

public interface TipCallBacks {
    public void sendTipValue(int tip);
    public void openCustomTipFragment(String tag);
}
