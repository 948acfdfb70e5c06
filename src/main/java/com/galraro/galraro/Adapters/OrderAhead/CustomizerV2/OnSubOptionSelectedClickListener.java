/*
 * Called by CV2SubOptionListAdaptor after the tapped option becomes CustomizerManager's current
 * selection.
 */
package com.galraro.galraro.Adapters.OrderAhead.CustomizerV2;

import com.galraro.galraro.Pojo.OrderAhead.DynamicOptions;

public interface OnSubOptionSelectedClickListener {
    void OnSubOptionSelectedClick(DynamicOptions option);
}
