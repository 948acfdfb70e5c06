/*
 * Single-method callback that delivers a clicked DynamicProduct to its listener.
 */
package com.galraro.galraro.Adapters.OrderAhead.combos;

import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;

public interface ComboProductClickCallback {
     void onComboProductClick(DynamicProduct dynamicProduct);
}
