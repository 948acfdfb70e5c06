/*
 * Immutable value bundling the drawables, texts and colors for one onboarding page, with every
 * field nullable.
 */
package com.galraro.galraroK.model

import android.graphics.drawable.Drawable

data class OnBoardItem(
    val background: Drawable?,
    val bgColor: Int?,
    val logo: Drawable?,
    val title: String?,
    val subTitle: String?,
    val image: Drawable?,
    val titleColor: Int?,
    val subTitleColor: Int?,
    val selectedColor: Int?,
    val unSelectedColor: Int?
)
