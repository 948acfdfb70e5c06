/*
 * setTextLocales$6 reads Cardinal from the option at the chosen index and submits it unless it is
 * empty.
 */
package com.solretix.a;

/**
 * One entry of a challenge's select list; Cardinal is the value sent when it is chosen.
 */
public final class setCompoundDrawablesRelativeWithIntrinsicBounds {
    public String Cardinal;

    public setCompoundDrawablesRelativeWithIntrinsicBounds() {
    }
}
