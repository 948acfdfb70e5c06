/*
 * Models an option group of a menu item: pick limits, a list of NYItem choices and nested
 * sub-option groups, filled by Gson and carried between components as a Parcelable. The
 * no-argument constructor starts both lists empty, while the Parcel constructor rebuilds them
 * recursively from the NYItem and NYOptions CREATORs in the order writeToParcel wrote them.
 * getChildList picks which item list to show, falling back to the first sub-option's items when
 * this group's items list is null.
 */
package com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class NYOptions implements Parcelable {

    @SerializedName("option_id")
    @Expose
    private Integer optionID;

    @SerializedName("parent_id")
    @Expose
    private Integer optionParentID;

    @SerializedName("name")
    @Expose
    private String optionName;

    @SerializedName("user_description")
    @Expose
    private String optionDescription;

    @SerializedName("minimum_pick")
    @Expose
    private Integer minPick;

    @SerializedName("maximum_pick")
    @Expose
    private Integer maxPick;

    /**
     * Nullable like minPick and maxPick; the getters return it unchanged, with no zero default
     * such as NYItem.getqMax applies.
     */
    @SerializedName("included_pick")
    @Expose
    private Integer included;

    @SerializedName("action")
    @Expose
    private String optionActionText;

    @SerializedName("items")
    @Expose
    private ArrayList<NYItem> items;

    /**
     * True only for a non-null, non-empty sub-option list.
     */
    public boolean hasChildOptions() {
        return subOptions != null && subOptions.size() > 0;
    }

    /**
     * Always false; no field affects the result.
     */
    public boolean isInitiallyExpanded() {
        return false;
    }

    @SerializedName("sub_options")
    @Expose
    private ArrayList<NYOptions> subOptions;

    /**
     * Starts both lists empty so getters and writeTypedList see lists rather than null for objects
     * built here; setItems and setSubOptions can still store null.
     */
    public NYOptions() {
        this.items = new ArrayList<>();
        this.subOptions = new ArrayList<>();
    }

    public Integer getOptionID() {
        return optionID;
    }

    public void setOptionID(Integer optionID) {
        this.optionID = optionID;
    }

    public Integer getOptionParentID() {
        return optionParentID;
    }

    public void setOptionParentID(Integer optionParentID) {
        this.optionParentID = optionParentID;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getOptionDescription() {
        return optionDescription;
    }

    public void setOptionDescription(String optionDescription) {
        this.optionDescription = optionDescription;
    }

    public Integer getMinPick() {
        return minPick;
    }

    public void setMinPick(Integer minPick) {
        this.minPick = minPick;
    }

    public Integer getMaxPick() {
        return maxPick;
    }

    public void setMaxPick(Integer maxPick) {
        this.maxPick = maxPick;
    }

    public Integer getIncluded() {
        return included;
    }

    public void setIncluded(Integer included) {
        this.included = included;
    }

    public ArrayList<NYItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<NYItem> items) {
        this.items = items;
    }

    public ArrayList<NYOptions> getSubOptions() {
        return subOptions;
    }

    public void setSubOptions(ArrayList<NYOptions> subOptions) {
        this.subOptions = subOptions;
    }

    public String getOptionActionText() {
        return optionActionText;
    }

    // Custom Methods
    public List<NYItem> getChildList() {
        // When items is null this falls back to the first sub-option's items, so subOptions must
        // then hold at least one entry: with subOptions empty, get(0) throws
        // IndexOutOfBoundsException, and with subOptions null it throws NullPointerException. An
        // empty but non-null items list is returned as is, without the fallback.
        if (getItems() == null) {
            return getSubOptions().get(0).getItems();
        } else {
            return getItems();
        }
    }

    /*
     * Parcelable Impl
     * */
    public static final Creator<NYOptions> CREATOR = new Creator<NYOptions>() {
        @Override
        public NYOptions createFromParcel(Parcel in) {
            return new NYOptions(in);
        }

        @Override
        public NYOptions[] newArray(int size) {
            return new NYOptions[size];
        }
    };

    /**
     * Mirrors writeToParcel: a presence byte then the value for each nullable number, the two
     * strings, then the item list and the sub-option list rebuilt recursively.
     */
    protected NYOptions(Parcel in) {
        if (in.readByte() == 0) {
            optionID = null;
        } else {
            optionID = in.readInt();
        }
        if (in.readByte() == 0) {
            optionParentID = null;
        } else {
            optionParentID = in.readInt();
        }
        optionName = in.readString();
        optionDescription = in.readString();
        if (in.readByte() == 0) {
            minPick = null;
        } else {
            minPick = in.readInt();
        }
        if (in.readByte() == 0) {
            maxPick = null;
        } else {
            maxPick = in.readInt();
        }
        if (in.readByte() == 0) {
            included = null;
        } else {
            included = in.readInt();
        }
        // Items must be read before sub-options because writeToParcel writes them in that order.
        items = in.createTypedArrayList(NYItem.CREATOR);
        subOptions = in.createTypedArrayList(NYOptions.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A 0 byte marks a null number and a 1 byte precedes a present one, so unset pick limits
        // come back as null rather than 0.
        if (optionID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(optionID);
        }
        if (optionParentID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(optionParentID);
        }
        dest.writeString(optionName);
        dest.writeString(optionDescription);
        if (minPick == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(minPick);
        }
        if (maxPick == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(maxPick);
        }
        if (included == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(included);
        }
        // Each NYItem and each nested NYOptions writes itself in turn, so the option tree with all
        // its items is flattened into this Parcel.
        dest.writeTypedList(items);
        dest.writeTypedList(subOptions);
    }
}
