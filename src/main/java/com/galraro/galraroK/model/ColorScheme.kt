/*
 * Immutable value holding themes in a two-level string-keyed map, plus a string mapper and a
 * separator.
 */
package com.galraro.galraroK.model

data class ColorScheme(
    val themes: Map<String, Map<String, Theme>>,
    val mapper: Map<String, String>,
    val separator: String
)
