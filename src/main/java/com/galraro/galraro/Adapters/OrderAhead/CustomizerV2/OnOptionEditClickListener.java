/*
 * Callbacks receiving a DynamicOptions when an option pill is tapped and a DynamicItems on
 * removal.
 */
package com.galraro.galraro.Adapters.OrderAhead.CustomizerV2;

import com.galraro.galraro.Pojo.OrderAhead.DynamicItems;
import com.galraro.galraro.Pojo.OrderAhead.DynamicOptions;

public interface OnOptionEditClickListener {
    void onOptionPillsClick(DynamicOptions option);
    void onItemRemoveClick(DynamicItems item);
}
