/*
 * Gson model of one home feed row, which code can also build or edit through its setters. Items
 * start as an empty list, and getItems restores one whenever the field has become null, so callers
 * can iterate without a null check.
 */
package com.galraro.galraro.APILayer.HomeFeed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the home feed. feedStyleType picks the cell (single_card, horizontal_cards, popup...)
 * and feedType what it shows (all_offers, reorder, current_order...); listAction is the link the
 * row's "see all" opens.
 */
public class HomeFeed {

    /**
     * Holds the server's feed_id, whatever the field and getter names suggest. It is an int, so a
     * row without one reads as 0.
     */
    @Expose
    @SerializedName("feed_id")
    private int position;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("feed_type")
    private String feedType;

    @Expose
    @SerializedName("feed_style_type")
    private String feedStyleType;

    @Expose
    @SerializedName("list_action")
    private String listAction;

    @Expose
    @SerializedName("list_action_label")
    private String listActionLabel;

    /**
     * Kept when the JSON has no items key, because Gson creates the row through the default
     * constructor, which runs this initializer. An explicit null in the JSON, or setItems(null),
     * replaces it with null.
     */
    @Expose
    @SerializedName("items")
    private List<HomeFeedItem> items = new ArrayList<>();

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFeedType() {
        return feedType;
    }

    public void setFeedType(String feedType) {
        this.feedType = feedType;
    }

    public String getFeedStyleType() {
        return feedStyleType;
    }

    public void setFeedStyleType(String feedStyleType) {
        this.feedStyleType = feedStyleType;
    }

    public String getListAction() {
        return listAction;
    }

    public void setListAction(String listAction) {
        this.listAction = listAction;
    }

    public String getListActionLabel() {
        return listActionLabel;
    }

    public void setListActionLabel(String listActionLabel) {
        this.listActionLabel = listActionLabel;
    }

    /**
     * Never null: a row the server sends without items has an empty list.
     */
    public List<HomeFeedItem> getItems() {
        // For example, after setItems(null), getItems returns a new empty list and keeps it, so
        // later additions stay in the row.
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public void setItems(List<HomeFeedItem> items) {
        this.items = items;
    }
}
