/*
 * No-argument callback a listener implements to open rewards details.
 */
package com.galraro.galraro.Interface;

public interface OfferCallbacks {
    public void OpenRewardsDetail();
}
