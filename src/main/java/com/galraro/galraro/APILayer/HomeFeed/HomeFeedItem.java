/*
 * Gson model of one card in a home feed row, with setters so code can build or adjust cards as
 * well. Each action field is a link string left to whatever handles the tap; nothing here checks
 * or parses it. Every field is a reference type, so anything the server omits stays null.
 */
package com.galraro.galraro.APILayer.HomeFeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One card of a home feed row. cardAction is the link a tap on the card opens; a popup card also
 * has a button with its own label and link.
 */
public class HomeFeedItem {

    /**
     * Boxed, so a card without an id holds null here rather than 0.
     */
    @Expose
    @SerializedName("feed_item_id")
    private Integer feedItemId;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("subtitle")
    private String subtitle;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * A URL string as the server sends it; nothing here loads or checks it.
     */
    @Expose
    @SerializedName("background_image_url")
    private String backgroundImageUrl;

    @Expose
    @SerializedName("card_action")
    private String cardAction;

    /**
     * Used together with buttonAction; either may be null on a card without a button.
     */
    @Expose
    @SerializedName("button_label")
    private String buttonLabel;

    @Expose
    @SerializedName("button_action")
    private String buttonAction;

    public Integer getFeedItemId() {
        return feedItemId;
    }

    public void setFeedItemId(Integer feedItemId) {
        this.feedItemId = feedItemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public void setBackgroundImageUrl(String backgroundImageUrl) {
        this.backgroundImageUrl = backgroundImageUrl;
    }

    public String getCardAction() {
        return cardAction;
    }

    public void setCardAction(String cardAction) {
        this.cardAction = cardAction;
    }

    public String getButtonLabel() {
        return buttonLabel;
    }

    public void setButtonLabel(String buttonLabel) {
        this.buttonLabel = buttonLabel;
    }

    public String getButtonAction() {
        return buttonAction;
    }

    public void setButtonAction(String buttonAction) {
        this.buttonAction = buttonAction;
    }
}
