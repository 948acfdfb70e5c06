/*
 * Holds one menu category parsed from JSON by Gson and passed between Android components as a
 * Parcelable. Each category carries its products and a list of sub-categories of the same type, so
 * whole trees are parsed and parceled by recursion through one CREATOR. The private parcel
 * constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.galraro.galraro.APILayer.OrderAheadV2.Menu;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;

import java.util.ArrayList;
import java.util.List;

public class NYCategory implements Parcelable {
    @Expose
    @SerializedName("category_id")
    private Integer categoryID;

    @Expose
    @SerializedName("parent_id")
    private Integer categoryParentID;

    @Expose
    @SerializedName("name")
    private String categoryName;

    @Expose
    @SerializedName("position")
    private Integer categoryPosition;

    @Expose
    @SerializedName("tag")
    private String categoryTag;

    @Expose
    @SerializedName("products")
    private ArrayList<NYProduct> categoryProducts;

    @Expose
    @SerializedName("sub_categories")
    private ArrayList<NYCategory> subCategory;

    public Integer getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(Integer categoryID) {
        this.categoryID = categoryID;
    }

    public Integer getCategoryParentID() {
        return categoryParentID;
    }

    public void setCategoryParentID(Integer categoryParentID) {
        this.categoryParentID = categoryParentID;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public Integer getCategoryPosition() {
        return categoryPosition;
    }

    public void setCategoryPosition(Integer categoryPosition) {
        this.categoryPosition = categoryPosition;
    }

    public String getCategoryTag() {
        return categoryTag;
    }

    public void setCategoryTag(String categoryTag) {
        this.categoryTag = categoryTag;
    }

    public ArrayList<NYProduct> getCategoryProducts() {
        return categoryProducts;
    }

    public void setCategoryProducts(ArrayList<NYProduct> categoryProducts) {
        this.categoryProducts = categoryProducts;
    }

    public ArrayList<NYCategory> getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(ArrayList<NYCategory> subCategory) {
        this.subCategory = subCategory;
    }

    /**
     * Scans only the given list, not nested sub-categories, and returns the first match. An ID of
     * 0 or an empty list returns null at once. Example: ID 7 against IDs null, 3, 7 skips the
     * null, passes 3 and returns the third entry.
     */
    public static NYCategory getCategoryById(int categoryId, List<NYCategory> categories) {
        if (categoryId == 0 || categories.isEmpty())
            return null;
        for (NYCategory category : categories) {
            // The null check must come first, because comparing with the int parameter unboxes the
            // Integer, which throws on null.
            if (category.getCategoryID() != null && category.getCategoryID() == categoryId) {
                return category;
            }
        }
        return null;
    }

    /**
     * Never returns null: a missing product list is replaced by an empty one stored in the field,
     * so items added to the returned list stay with this category.
     */
    public List<NYProduct> getChildList() {
        if (getCategoryProducts() == null) {
            categoryProducts = new ArrayList<>();
        }

        return getCategoryProducts();
    }

    public boolean isInitiallyExpanded() {
        return false;
    }

    public static final Creator<NYCategory> CREATOR = new Creator<NYCategory>() {
        @Override
        public NYCategory createFromParcel(Parcel in) {
            return new NYCategory(in);
        }

        @Override
        public NYCategory[] newArray(int size) {
            return new NYCategory[size];
        }
    };

    /**
     * A presence byte of 0 means the Integer was null and no int follows; any other byte means an
     * int follows. Reading in any order other than the one writeToParcel uses misreads every later
     * field.
     */
    private NYCategory(Parcel in) {
        if (in.readByte() == 0) {
            categoryID = null;
        } else {
            categoryID = in.readInt();
        }
        if (in.readByte() == 0) {
            categoryParentID = null;
        } else {
            categoryParentID = in.readInt();
        }
        categoryName = in.readString();
        if (in.readByte() == 0) {
            categoryPosition = null;
        } else {
            categoryPosition = in.readInt();
        }
        categoryTag = in.readString();
        categoryProducts = in.createTypedArrayList(NYProduct.CREATOR);
        subCategory = in.createTypedArrayList(NYCategory.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: ID 5, parent null, position 2 writes byte 1 and int 5, then byte 0, the name,
        // byte 1 and int 2, then the tag and both lists.
        if (categoryID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(categoryID);
        }
        if (categoryParentID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(categoryParentID);
        }
        dest.writeString(categoryName);
        if (categoryPosition == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(categoryPosition);
        }
        dest.writeString(categoryTag);
        // A null list is written as a marker and read back as null rather than as an empty list.
        dest.writeTypedList(categoryProducts);
        dest.writeTypedList(subCategory);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
