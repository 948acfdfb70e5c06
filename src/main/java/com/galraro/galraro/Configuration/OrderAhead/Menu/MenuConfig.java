/*
 * Holds menu screen options as fixed interface constants, some copied from earlier ones:
 * showMyOrdersTabFirst follows showSearchOnTopBar (true), and the last two follow
 * isCategoryExpanded (false).
 */
package com.galraro.galraro.Configuration.OrderAhead.Menu;

import com.galraro.galraroK.enums.MenuProductCell;

public interface MenuConfig {
    Boolean showSearchOnTopBar=true;
    Boolean isCategoryExpanded=false;
    Boolean showMyOrdersTabFirst=showSearchOnTopBar;
    Boolean showLocationNameOnToolbar=isCategoryExpanded;
    Boolean scrollToSwitchTabsEnabled=showLocationNameOnToolbar;
    MenuProductCell menuProductCell = MenuProductCell.REGULAR_PRODUCT_CELL;

}
