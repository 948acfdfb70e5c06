/*
 * Holds one menu section setting, a title key plus an optional category position, whose fields
 * Gson maps through @Expose. Known title keys become localized strings read from the application
 * context's resources, and any other title is shown as is.
 */
package com.galraro.galraro.APILayer.Menu;

import com.google.gson.annotations.Expose;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.MyApplication;

public class MenuSettingObject {
    @Expose
    String title;
    @Expose
    Integer categoryPosition;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Four fixed keys map to string resources; any other value, such as a plain category name, is
     * returned unchanged as the display text.
     */
    public String getDisplayTitle() {
        switch (title) {
            case "favourite":
                return MyApplication.getAppContext().getResources().getString(R.string.menu_title_favourite);
            case "my_order":
                return MyApplication.getAppContext().getResources().getString(R.string.menu_title_my_orders);
            case "combo":
                return MyApplication.getAppContext().getResources().getString(R.string.menu_title_special_offers);
            case "past_order":
                return MyApplication.getAppContext().getResources().getString(R.string.menu_title_past_orders);
            default:
                return title;
        }
    }

    public Integer getCategoryPosition() {
        // A missing position reads as 0, so callers never get null; for example, an object built
        // with the one-argument constructor reports position 0.
        return categoryPosition == null ? 0 : categoryPosition;
    }

    public MenuSettingObject(String title, Integer categoryPosition) {
        this.title = title;
        this.categoryPosition = categoryPosition;
    }

    public MenuSettingObject(String title) {
        this.title = title;
    }
}
