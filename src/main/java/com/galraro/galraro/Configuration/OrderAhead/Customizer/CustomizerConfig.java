/*
 * Fixes the default product customization mode as an interface constant, which is implicitly
 * public static final and cannot be reassigned at runtime.
 */
package com.galraro.galraro.Configuration.OrderAhead.Customizer;

import com.galraro.galraro.FlexibleAdapterViewHolder.CustomizerV2.CV2Constant$DefaultProductCustomizationMode;

public interface CustomizerConfig {
    CV2Constant$DefaultProductCustomizationMode productCustomizationMode = CV2Constant$DefaultProductCustomizationMode.CUSTOMIZATION_ENABLED;
}
