package com.galraro.galraroK.fontawesome

import android.content.res.AssetManager
import android.graphics.Typeface

/**
 * Keeps the loaded Typeface so each asset is read only once after it first loads.
 */
class FontAwesomeTypeFace(private val style: FontAwesome.Style) {
    private var typeFace: Typeface? = null

    fun getTypeFace(assetManager: AssetManager): Typeface? {
        if (typeFace == null) {
            // A font asset that cannot be loaded yields null; loading is retried on the next call.
            typeFace = try {
                Typeface.createFromAsset(assetManager, style.fileUri)
            } catch (e: Exception) {
                null
            }
        }

        // Once loaded, the assetManager passed on later calls is ignored.
        return typeFace
    }
}
