/*
 * An event with no fields; only its type is passed on.
 */
package com.galraro.galraro.EventBus;

public class subOptionItemorSubItemRemove {

    public subOptionItemorSubItemRemove() {
    }
}
