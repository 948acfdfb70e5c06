/*
 * Lists the three modes a product's customization can be in.
 */
package com.galraro.galraro.FlexibleAdapterViewHolder.CustomizerV2;

public enum CV2Constant$DefaultProductCustomizationMode {
   CUSTOMIZATION_DISABLED,
   CUSTOMIZATION_ENABLED,
   CUSTOMIZATION_AVAILABLE_ON_REQUEST
}
