/*
 * Carries one feed type string, mapped by Gson to the JSON key "feed_type" and marked exposed for
 * serialization.
 */
package com.galraro.galraro.Pojo.OurCustomPojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomFeedTypes {

    @SerializedName("feed_type")
    @Expose
    private String feedType;

    public String getFeedType() {
        return feedType;
    }

    public void setFeedType(String feedType) {
        this.feedType = feedType;
    }
}
