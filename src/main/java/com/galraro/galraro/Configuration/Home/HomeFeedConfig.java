/*
 * Holds home feed layout settings as mutable public static fields, read and reassigned directly by
 * other code. Several layout modes are plain strings rather than enums, so a misspelt value
 * compiles and is only caught, if at all, where it is compared. The margin arrays are shared
 * objects, so writing into one of their elements changes the value for every reader.
 */
package com.galraro.galraro.Configuration.Home;

import com.galraro.galraroK.enums.TypeOfMenu;

public class HomeFeedConfig {

    public static boolean isGlobalSearchFabAvailable = false;
    /**
     * Holds a string mode value; its text has to match exactly whatever the reading code compares
     * it against.
     */
    public static String HOME_FEED_TITLE_POSITION = "HOME_FEED_TITLE_POSITION_TOP";
    public static String REORDER_CELL_POSITION = "BELOW_OFFER";
    public static boolean isPersonalGreetingEnabled = false;
    /**
     * A boxed Double, so if it is ever set to null, unboxing it throws a NullPointerException.
     */
    public static Double HEIGHT_RATIO_FEED_CARDS = 1.01;
    public static boolean showLogoOnHomeTopBar = false;
    public static boolean showPinOnHomeTopBar = false;
    public static boolean isReorderFromHomeEnabled = true;
    public static boolean isCartFabAvailable = true;
    public static boolean isLoyaltyHistoryFromHomeEnabled = false;


    public static String CUSTOM_SINGLE_CARD_STYLE = "CUSTOM_SINGLE_CARD_STACKED";
    public static String CUSTOM_COMPACT_CARD_STYLE = "CUSTOM_COMPACT_CARD_FULL";


    /*
     *OFFER_CARD_STYLE:Style of the offer cards
     */

    public static String OFFER_CARD_STYLE = "CUSTOM_SINGLE_CARD_NORMAL";

    /*
     *OFFER_CARD_TITLE_POSITION:Title Position inside offer cards
     */
    public static String OFFER_CARD_TITLE_POSITION = "HOME_FEED_TITLE_POSITION_BOTTOM";

    /*
     *OFFER_ACTION_BUTTON_PADDING:Padding for offer action buttons
     */
    public static int OFFER_ACTION_BUTTON_PADDING[] = new int[]{20, 10, 20, 10};

    public static Double HEIGHT_RATIO_OFFERS_CARDS = 0.66;
    public static String HORIZONTAL_OFFER_SCROLL_TYPE = "HORIZONTAL_OFFER_PAGER_SCROLL";
    /**
     * A boxed Boolean, so if it is ever set to null, unboxing it throws a NullPointerException.
     */
    public static Boolean OFFER_CARD_STYLE_PAGER = false;
    /**
     * Holds four values in one shared array. Changing an element in place affects every user,
     * while assigning a new array affects only code that reads the field afterwards.
     */
    public static int OFFER_ACTION_BUTTON_MARGIN[] = new int[]{20, 20, 20, 20};
    public static int FEED_CARD_TITLE_LAYOUT_MARGIN[] = new int[]{16, 16, 16, 16};

    /**
     * Defaults to 2; as a boxed Integer it throws on unboxing if set to null.
     */
    public static Integer productCountOnReOrderCell = 2;

    public static TypeOfMenu typeOfMenu = TypeOfMenu.BOTTOM_FULL_WIDTH_MENU;

    public static boolean isOrderAheadFabAvailable = true;
    public static boolean isHomeHasFabMenu = true;

    public static boolean showAccountButtonOnHomeTopbar = true;

    /**
     * Starts with the same four values as OFFER_ACTION_BUTTON_MARGIN but is a separate array, so
     * changing one does not change the other.
     */
    public static int CART_OFFER_ACTION_BUTTON_MARGIN[] = new int[]{20, 20, 20, 20};



}
