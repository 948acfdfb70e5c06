/*
 * Resolves a ColorType to an ARGB int from a ColorScheme's themes. Plain lookups read the "base"
 * theme; override lookups first turn the key into a theme name through the scheme's mapper,
 * trimming separator-delimited segments from the end until one maps. If the resolved theme has no
 * color for the type, the base theme is used. Inside a theme entry, rgba wins over rgb and rgb
 * wins over hex.
 */
package com.galraro.galraroK.extensions

import android.graphics.Color
import com.galraro.galraroK.enums.ColorType
import com.galraro.galraroK.model.ColorScheme
import com.galraro.galraroK.model.Theme
import com.galraro.galraroK.util.ColorUtil

fun ColorScheme.getColor(colorType: ColorType): Int? {
    return getColorByTheme(this, colorType, "base")
}

fun ColorScheme.getColor(colorType: ColorType, overrideKeyColor: String): Int? {
    val theme = getThemeName(
        this,
        overrideKeyColor.split(separator).toMutableList(),
        overrideKeyColor,
        separator
    )

    // A null here means either no mapped theme name or no color for the type in that theme; both
    // cases fall through to the base theme.
    getColorByTheme(this, colorType, theme)?.let {
        return it
    }

    return getColor(colorType)
}

// Looks the key up in the mapper; if nothing is mapped, drops the last separated segment and tries again.
private fun getThemeName(scheme: ColorScheme, list: MutableList<String>, s: String, separator: String): String {
    var name = scheme.mapper[s] ?: ""
    if (name.isEmpty()) {
        // Searches for the separator joined to the last remaining segment, so the substring before
        // that match becomes the next, shorter key.
        var index = s.indexOf(separator + list.last())
        if (index == -1) {
            return ""
        }
        list.remove(list.last())
        name = getThemeName(scheme, list, s.substring(0, index), separator)
    }

    return name
}
private fun getColorByTheme(scheme: ColorScheme, type: ColorType, name: String): Int? {
    var color: Int? = null
    // A missing theme or a missing entry for type.key yields null and the method returns null.
    val theme: Theme? = scheme.themes[name]?.get(type.key)
    theme?.rgba?.let {
        // rgba is read as [r, g, b, a], so index 3 is passed as the alpha.
        color = ColorUtil.argb(it[3], it[0], it[1], it[2])
        return color
    }
    // With rgb, an explicit alpha is used when present; otherwise ColorUtil.rgb builds the color
    // from the three components alone.
    theme?.rgb?.let { components ->
        theme.alpha?.let {
            color = ColorUtil.argb(
                it, components[0], components[1], components[2]
            )
            return color
        }

        color = ColorUtil.rgb(components[0], components[1], components[2])

        return color
    }

    // Color.parseColor throws IllegalArgumentException for text it cannot parse, and that is not
    // caught here.
    theme?.hex?.let { hex ->
        return Color.parseColor("#$hex")
    }

    return color

}
