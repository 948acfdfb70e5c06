/*
 * Callbacks an account feed cell uses to report item taps and promo-code applies.
 */
package com.galraro.galraro.Adapters.Feed;

import com.google.gson.JsonObject;

public interface AccountFeedCellClickCallbacks {
    void onAccountItemClick(int position);

    void onPromoCodeApplyClick(JsonObject jsonObject);
}
