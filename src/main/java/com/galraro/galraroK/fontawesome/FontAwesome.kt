/*
 * Serves a Font Awesome Typeface for each Style through one FontAwesomeTypeFace holder per style,
 * each built lazily on first request and kept for the life of the process.
 */
package com.galraro.galraroK.fontawesome

import android.content.res.AssetManager
import android.graphics.Typeface

object FontAwesome {
    /**
     * fileUri is the asset path that FontAwesomeTypeFace passes to Typeface.createFromAsset.
     */
    enum class Style(val fileUri: String) {
        REGULAR(fileUri = "fa_6.1.1_regular_400.otf"),
        BRAND(fileUri = "fa_6.1.1_brand_400.otf"),
        LIGHT(fileUri = "fa_6.1.1_light_300.otf"),
        SOLID(fileUri = "fa_6.1.1_solid_900.otf")
    }

    private val regularTypeface: FontAwesomeTypeFace by lazy {
        FontAwesomeTypeFace(style = Style.REGULAR)
    }

    private val brandTypeface: FontAwesomeTypeFace by lazy {
        FontAwesomeTypeFace(style = Style.BRAND)
    }

    private val lightTypeface: FontAwesomeTypeFace by lazy {
        FontAwesomeTypeFace(style = Style.LIGHT)
    }

    private val solidTypeface: FontAwesomeTypeFace by lazy {
        FontAwesomeTypeFace(style = Style.SOLID)
    }

    /**
     * Returns null while the style's font asset fails to load. The when covers every Style, so a
     * new constant needs its own holder and branch.
     */
    fun getTypeFace(assetManager: AssetManager, style: Style): Typeface? {
        return when (style) {
            Style.REGULAR -> regularTypeface.getTypeFace(assetManager = assetManager)
            Style.BRAND -> brandTypeface.getTypeFace(assetManager = assetManager)
            Style.LIGHT -> lightTypeface.getTypeFace(assetManager = assetManager)
            Style.SOLID -> solidTypeface.getTypeFace(assetManager = assetManager)
        }
    }
}
