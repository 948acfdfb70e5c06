/*
 * Builds the header value on each read from the system-wide locale list, ranking languages by
 * their position in it.
 */
package com.galraro.galraro.APILayer.Interceptors

import android.content.res.Resources
import androidx.core.os.ConfigurationCompat

/**
 * Gives the Accept-Language header value: the device's languages in order of preference, e.g.
 * "en-CA,fr-CA;q=0.9".
 */
object LanguageServiceManager {

    val languageList: String
        get() {
            val locales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
            val tags = ArrayList<String>()
            for (i in 0 until locales.size()) {
                // A null locale is skipped without using up a q step, since the weight follows
                // tags.size, not i.
                val tag = locales.get(i)?.toLanguageTag() ?: continue
                // q falls by 0.1 for each tag already added, with a floor of 0.1. For example,
                // en-CA, fr-CA, de-DE gives en-CA,fr-CA;q=0.9,de-DE;q=0.8. Locale.US keeps a dot
                // in the number under any default locale, and %.1f hides rounding such as
                // 0.7000000000000001.
                if (tags.isEmpty()) tags.add(tag) else tags.add("$tag;q=" + String.format(java.util.Locale.US, "%.1f", maxOf(0.1, 1.0 - 0.1 * tags.size)))
            }
            // Falls back to en when no locale gave a tag.
            return if (tags.isEmpty()) "en" else tags.joinToString(",")
        }
}
