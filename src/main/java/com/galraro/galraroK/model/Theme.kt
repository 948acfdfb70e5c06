/*
 * Immutable value describing one named color in hex, RGB, RGBA and alpha forms.
 */
package com.galraro.galraroK.model

data class Theme(
    val name: String,
    val hex: String,
    val rgb: List<Float>,
    val rgba: List<Float>,
    val alpha: Float
)
