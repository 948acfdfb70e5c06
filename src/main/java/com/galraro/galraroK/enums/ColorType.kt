/*
 * Lists the theme's colour roles, each paired with the string key used to look it up, grouped into
 * text, fills, backgrounds, separators, and shadow and skeleton.
 */
package com.galraro.galraroK.enums

/**
 * Each key is the camelCase form of its constant name, e.g. FILL_TERTIARY_BORDER has
 * fillTertiaryBorder; keys should stay unique so a key matches one constant.
 */
enum class ColorType(val key: String) {

    // Texts

    TEXT("text"),
    TEXT_SECONDARY("textSecondary"),
    TEXT_DISABLED("textDisabled"),
    TEXT_LINK("textLink"),
    TEXT_ERROR("textError"),

    // Fills

    FILL("fill"),
    /**
     * Each fill level has a content colour for what sits on it, plus disabled forms of both.
     */
    FILL_CONTENT("fillContent"),
    FILL_DISABLED("fillDisabled"),
    FILL_CONTENT_DISABLED("fillContentDisabled"),
    FILL_SECONDARY("fillSecondary"),
    FILL_SECONDARY_CONTENT("fillSecondaryContent"),
    FILL_SECONDARY_DISABLED("fillSecondaryDisabled"),
    FILL_SECONDARY_CONTENT_DISABLED("fillSecondaryContentDisabled"),
    /**
     * Tertiary and quaternary fills also have border keys and disabled borders, which fill and
     * fillSecondary lack.
     */
    FILL_TERTIARY("fillTertiary"),
    FILL_TERTIARY_CONTENT("fillTertiaryContent"),
    FILL_TERTIARY_BORDER("fillTertiaryBorder"),
    FILL_TERTIARY_DISABLED("fillTertiaryDisabled"),
    FILL_TERTIARY_CONTENT_DISABLED("fillTertiaryContentDisabled"),
    FILL_TERTIARY_BORDER_DISABLED("fillTertiaryBorderDisabled"),
    FILL_QUATERNARY("fillQuaternary"),
    FILL_QUATERNARY_CONTENT("fillQuaternaryContent"),
    FILL_QUATERNARY_BORDER("fillQuaternaryBorder"),
    FILL_QUATERNARY_DISABLED("fillQuaternaryDisabled"),
    FILL_QUATERNARY_CONTENT_DISABLED("fillQuaternaryContentDisabled"),
    FILL_QUATERNARY_BORDER_DISABLED("fillQuaternaryBorderDisabled"),
    /**
     * Header, alert badge and elevated roles each pair a fill with the colour of their content.
     */
    HEADER_FILL("headerFill"),
    HEADER_CONTENT("headerContent"),
    HEADER_SECONDARY_CONTENT("headerSecondaryContent"),
    ALERT_BADGE_FILL("alertBadgeFill"),
    ALERT_BADGE_CONTENT("alertBadgeContent"),
    ELEVATED_FILL("elevatedFill"),
    ELEVATED_FILL_CONTENT("elevatedFillContent"),

    // Background Colors

    BACKGROUND("background"),
    /**
     * Backgrounds run through four levels, then elevated, transparent and modal overlay.
     */
    BACKGROUND_SECONDARY("backgroundSecondary"),
    BACKGROUND_TERTIARY("backgroundTertiary"),
    BACKGROUND_QUATERNARY("backgroundQuaternary"),
    BACKGROUND_ELEVATED("backgroundElevated"),
    BACKGROUND_TRANSPARENT("backgroundTransparent"),
    BACKGROUND_MODAL_OVERLAY("backgroundModalOverlay"),

    // Separators

    SEPARATOR("separator"),
    SEPARATOR_SECONDARY("separatorSecondary"),
    SEPARATOR_TERTIARY("separatorTertiary"),
    SEPARATOR_ACTIVE("separatorActive"),
    SEPARATOR_ERROR("separatorError"),

    // Shadow and Skeleton

    SHADOW("shadow"),
    /**
     * The semicolon ends the constant list; the enum declares no other members.
     */
    SKELETON_LOADING("skeletonLoading");

}
