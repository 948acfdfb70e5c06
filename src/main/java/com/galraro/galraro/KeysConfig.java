/*
 * Holds only public static final values and no methods, so every switch is fixed per build. The
 * boolean and int values are compile-time constants, which the Java compiler copies into the
 * classes that read them, so changing one means rebuilding those classes as well. loyaltyCardStyle
 * is an enum value, so it is instead read from this class at run time.
 */
package com.galraro.galraro;

import com.galraro.galraroK.enums.TypeOfLoyaltyCard;

/**
 * Build-time switches and sizes read across the app: which icons are drawn from the Font Awesome
 * glyphs (true) or from bundled drawables (false), the glyph sizes handed to FontManager, and the
 * feature flags of this brand.
 */
public class KeysConfig {

    /** GetStartedNewActivity instead of GetStartedActivity after onboarding and logout. */
    public static final boolean NEW_LOGIN = true;

    /** One business with its own locations; no parent business holding child businesses. */
    public static final boolean hasParentChildBusiness = false;

    // Glyph sizes: FontManager draws on a 100x100 bitmap and clips above about 90.
    public static final int fontAwesomeFontSize = 80;
    /**
     * Each size is a separate constant even though all are set to 80. This lets the check-circle,
     * payment-method and profile icons be sized apart from the rest. AddCardBottomFragment, for
     * example, passes fontAwesomeFontSize to FontManager.
     */
    public static final int fontAwesomeCheckCircleFontSize = 80;
    public static final int fontAwesomePaymentMethodFontSize = 80;
    public static final int fontAwesomeProfileFontSize = 80;

    // Icons drawn from Font Awesome glyphs.
    public static final boolean isBackIconFontAwesome = true;
    /**
     * Every icon flag here is true, so this build draws all of these icons from glyphs.
     */
    public static final boolean isCloseIconFontAwesome = true;
    public static final boolean isGiftCardIconFontAwesome = true;
    public static final boolean isCreditCardIconFontAwesome = true;
    public static final boolean isShoppingCartIconFontAwesome = true;
    public static final boolean isLocationUnselectedFontAwesome = true;
    public static final boolean isQRCodeIconFontAwesome = true;
    public static final boolean isOrderAheadIconFontAwesome = true;
    public static final boolean isSearchFabIconFontAwesome = true;
    public static final boolean isToppingsDoneIconFontAwesome = true;
    public static final boolean isOrderSettingPickUpFontAwesome = true;
    public static final boolean isFavouriteIconFontAwesome = true;
    public static final boolean isDeliveryAddressIconFontAwesome = true;

    // Loyalty and offers.
    public static final TypeOfLoyaltyCard loyaltyCardStyle = TypeOfLoyaltyCard.LoyaltyTypePointsStyleViewHolder;
    public static final boolean showOfferProgressInOffersCard = true;
    public static final boolean isAllOffersCardVisible = true;
    public static final boolean isSeeAllOffersTitleVisible = true;
    public static final boolean activateOfferOnCardClick = false;
    public static final boolean isGivexLoyaltyAvailable = false;

    // Menu, favourites and cart.
    public static final boolean isMultiSelectionOfTagsEnabled = false;
    public static final boolean isGridMenuEnabled = false;
    public static final boolean isQuickAddAvailable = true;
    public static final boolean isFavProductRemovableFromList = true;
    public static final boolean isFavProfuctEditIcon = false;
    public static final boolean isPromoCodeAvailable = true;
    public static final boolean isOrderingHoursAvailable = true;

    // Payments.
    public static final boolean isAMEXAvailable = true;
}
