/*
 * Receives the variant id of the pill tapped in CV2ProductVariantsAdaptor.
 */
package com.galraro.galraro.Adapters.OrderAhead.CustomizerV2;

public interface OnVariantClickedListener {
    void OnVariantClick(Integer variantID);
}
