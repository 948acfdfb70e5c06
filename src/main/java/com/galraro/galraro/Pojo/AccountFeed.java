/*
 * Gson model for one row of the account feed JSON. Both fields are filled by key mapping or by the
 * constructor and are read-only after that, since no setters exist.
 */
package com.galraro.galraro.Pojo;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the account screen: its feed type ("generic" for a plain row) and its title, the
 * key that picks the row's label, icon and action (e.g. "my_details", "logout").
 */
public class AccountFeed {

    @SerializedName("feed_type")
    private String feedType;

    @SerializedName("title")
    private String title;

    public AccountFeed(String feedType, String title) {
        this.feedType = feedType;
        this.title = title;
    }

    public String getFeedType() {
        return feedType;
    }

    public String getTitle() {
        return title;
    }
}
