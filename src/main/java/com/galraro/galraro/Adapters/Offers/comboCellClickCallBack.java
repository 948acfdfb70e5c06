/*
 * Callback for a tap on a combo cell, which receives the tapped combo.
 */
package com.galraro.galraro.Adapters.Offers;

import com.galraro.galraro.APILayer.Combo.NYCombo;

public interface comboCellClickCallBack {
    void onComboCellClick(NYCombo nyCombo);
}
