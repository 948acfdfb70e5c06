/*
 * Represents one orderable product that Gson fills from the JSON keys named in the annotations and
 * that Android passes between components as a Parcelable. It holds the descriptive fields, the
 * yes/no flags, and the price fields of one chosen variant. Alongside these are per-variant lists
 * of prices, calories, options and UPCs. Lookup methods search the price list by variant id and
 * fall back to its first entry or to an empty NYPrice, and getCalorieForVariant builds a display
 * label from the calories list. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. setNYProductVariantDetailsFromEligibleVariantsList narrows the price
 * list and copies that variant into the top-level price fields.
 */
package com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.APILayer.Tags.TagsDataCustomResponse;
import com.galraro.galraro.MyApplication;
import com.galraro.galraroK.extensions.ExtensionsKt;

import java.util.ArrayList;

public class NYProduct implements Parcelable {

    @Expose
    @SerializedName("product_id")
    private Integer productID;

    @Expose
    @SerializedName("name")
    private String productName;

    @Expose
    @SerializedName("user_description")
    private String productDescription;

    @Expose
    @SerializedName("image_url")
    private String productImageURL;

    @Expose
    @SerializedName("start_time")
    private String startTime;

    @Expose
    @SerializedName("end_time")
    private String endTime;

    @Expose
    @SerializedName("tag")
    private String productTag;

    /**
     * Unlike its neighbours this field has no Gson annotations, so in the shown code it is only
     * carried through the parcel and read by its getter.
     */
    private String productIdentifier;

    @Expose
    @SerializedName("is_group_based")
    private boolean isGroupBased;

    @Expose
    @SerializedName("is_featured")
    private boolean isFeatured;

    @Expose
    @SerializedName("is_alcoholic")
    private boolean isAlcoholic;

    @Expose
    @SerializedName("is_food")
    private boolean isFood;

    @Expose
    @SerializedName("special_instruction")
    private String special_instruction;

    @Expose
    @SerializedName("is_product_available")
    private boolean isProductAvailable;

    /**
     * Boxed so JSON can leave it null; the getter maps null to false, and writeToParcel writes
     * null as 0, so after a parcel round trip it is false rather than null.
     */
    @Expose
    @SerializedName("has_valid_configuration")
    private Boolean hasValidConfiguration = false;

    @Expose
    @SerializedName("tags")
    private TagsDataCustomResponse tagsList;


    /**
     * price, variantID and variantName describe the currently chosen variant;
     * setNYProductVariantDetailsFromEligibleVariantsList overwrites them from a price-list entry.
     */
    @Expose
    @SerializedName("price")
    private Double price;

    @Expose
    @SerializedName("full_price")
    private Double full_price;

    @Expose
    @SerializedName("unit_price")
    private Double unit_price;

    @Expose
    @SerializedName("default_items_price")
    private Double defaultItemsPrice;

    @Expose
    @SerializedName("variant_id")
    private Integer variantID;

    @Expose
    @SerializedName("variant_name")
    private String variantName;

    @Expose
    @SerializedName("quantity")
    private Integer quantity;

    /**
     * Collections start empty so the lookup loops below can iterate without a null check when the
     * JSON omits the key.
     */
    @Expose
    @SerializedName("upcs")
    private ArrayList<UPC> UPCSList = new ArrayList<>();
    @Expose
    @SerializedName("prices")
    private ArrayList<NYPrice> productPriceList = new ArrayList<>();

    @Expose
    @SerializedName("calories")
    private ArrayList<NYCalories> productCalorisList = new ArrayList<>();

    @Expose
    @SerializedName("is_partial")
    private boolean is_partial;

    @Expose
    @SerializedName("options")
    private ArrayList<NYOptions> productOptions = new ArrayList<>();

    /**
     * Gson uses this no-argument constructor when one exists, so the field initialisers above run
     * before JSON values are applied.
     */
    public NYProduct() {
    }

    //getters setters

    public Integer getProductID() {
        return productID;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public String getProductImageURL() {
        // Absent URLs become an empty string and present ones lose surrounding whitespace, so
        // callers never receive null here.
        if (productImageURL == null) {
            return "";
        } else {
            return productImageURL.trim();
        }

    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getProductTag() {
        return productTag;
    }

    public String getProductIdentifier() {
        return productIdentifier;
    }

    public boolean isGroupBased() {
        return isGroupBased;
    }

    public boolean isFeatured() {
        return isFeatured;
    }

    public boolean isProductAvailable() {
        return isProductAvailable;
    }

    public boolean isHasValidConfiguration() {
        // Guards against JSON explicitly setting the boxed field to null.
        return hasValidConfiguration == null ? false : hasValidConfiguration;
    }

    public Double getPrice() {
        return price;
    }

    public Double getFullPrice() {
        return full_price;
    }

    public Double getUnitPrice() {
        return unit_price;
    }

    public Double getDefaultItemsPrice() {
        return defaultItemsPrice;
    }

    public Integer getVariantID() {
        return variantID;
    }

    public String getVariantName() {
        return variantName;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public ArrayList<NYPrice> getProductPriceList() {
        return productPriceList;
    }

    /**
     * Prefers the entry flagged default, else the first entry, else a fresh NYPrice; e.g. entries
     * 5 (not default) and 7 (default) give 7, and with neither flagged give 5.
     */
    public NYPrice getDefaultVariant() {
        for (NYPrice price : productPriceList) {
            if (price.getDefault()) {
                return price;
            }
        }
        return productPriceList.isEmpty() ? new NYPrice() : productPriceList.get(0);
    }

    public NYPrice getUnitPriceForDisplay() {
        // Ignores the default flag and always takes the first price entry, or an empty NYPrice
        // when the list is empty.
        if (productPriceList.isEmpty()) {
            return new NYPrice();
        } else {
            return productPriceList.get(0);
        }
    }

    /**
     * Matches by variant id with a first-entry fallback; e.g. asking for 9 when the list holds 5
     * and 7 returns 5, so a miss is indistinguishable from choosing the first variant.
     */
    public NYPrice getSelectedVariant(int variantID) {
        for (NYPrice price : productPriceList) {
            if (price.getVariantID().equals(variantID)) {
                return price;
            }
        }

        return productPriceList.isEmpty() ? new NYPrice() : productPriceList.get(0);
    }

    /**
     * Same search as getSelectedVariant but returns null on a miss, which lets callers tell an
     * absent variant apart from the first one.
     */
    public NYPrice isVariantAvailable(Integer variant_id) {

        for (NYPrice productVariantPrice : productPriceList) {
            if (productVariantPrice.getVariantID().equals(variant_id)) {
                return productVariantPrice;
            }
        }

        return null;
    }

    public ArrayList<NYCalories> getProductCalorisList() {
        return productCalorisList;
    }

    public boolean isIs_partial() {
        return is_partial;
    }

    public ArrayList<NYOptions> getProductOptions() {
        return productOptions;
    }

    public TagsDataCustomResponse getTagsList() {
        return tagsList;
    }

    public void setTagsList(TagsDataCustomResponse tagsList) {
        this.tagsList = tagsList;
    }

    public boolean isAlcoholic() {
        return isAlcoholic;
    }

    public boolean isFood() {
        return isFood;
    }

    public String getSpecial_instruction() {
        return special_instruction;
    }

    public void setSpecial_instruction(String special_instruction) {
        this.special_instruction = special_instruction;
    }

    /**
     * Rebuilds the object in writeToParcel's order; each nullable number is preceded by a byte
     * where 0 means null and anything else means a value follows.
     */
    protected NYProduct(Parcel in) {
        if (in.readByte() == 0) {
            productID = null;
        } else {
            productID = in.readInt();
        }
        productName = in.readString();
        productDescription = in.readString();
        productImageURL = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        productTag = in.readString();
        productIdentifier = in.readString();
        isGroupBased = in.readByte() != 0;
        isFeatured = in.readByte() != 0;
        isAlcoholic = in.readByte() != 0;
        isFood = in.readByte() != 0;
        special_instruction = in.readString();
        isProductAvailable = in.readByte() != 0;
        // Read back as a plain boolean, so a null written as 0 comes back false.
        hasValidConfiguration = in.readByte() != 0;
        if (in.readByte() == 0) {
            price = null;
        } else {
            price = in.readDouble();
        }
        if (in.readByte() == 0) {
            full_price = null;
        } else {
            full_price = in.readDouble();
        }
        if (in.readByte() == 0) {
            unit_price = null;
        } else {
            unit_price = in.readDouble();
        }
        if (in.readByte() == 0) {
            defaultItemsPrice = null;
        } else {
            defaultItemsPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            variantID = null;
        } else {
            variantID = in.readInt();
        }
        variantName = in.readString();
        if (in.readByte() == 0) {
            quantity = null;
        } else {
            quantity = in.readInt();
        }
        // createTypedArrayList returns null when the written list was null; calories and options
        // keep their empty defaults in that case, while the price list takes whatever is returned.
        productPriceList = in.createTypedArrayList(NYPrice.CREATOR);
        ArrayList<NYCalories> caloriesList = in.createTypedArrayList(NYCalories.CREATOR);
        if (caloriesList != null) {
            productCalorisList = caloriesList;
        }
        is_partial = in.readByte() != 0;
        ArrayList<NYOptions> optionsList = in.createTypedArrayList(NYOptions.CREATOR);
        if (optionsList != null) {
            productOptions = optionsList;
        }
    }

    /**
     * Android calls this factory to recreate instances and arrays from a Parcel.
     */
    public static final Creator<NYProduct> CREATOR = new Creator<NYProduct>() {
        @Override
        public NYProduct createFromParcel(Parcel in) {
            return new NYProduct(in);
        }

        @Override
        public NYProduct[] newArray(int size) {
            return new NYProduct[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Presence byte convention: 0 for null, 1 followed by the value, matched by the reads in
        // the Parcel constructor.
        if (productID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(productID);
        }
        dest.writeString(productName);
        dest.writeString(productDescription);
        dest.writeString(productImageURL);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(productTag);
        dest.writeString(productIdentifier);
        dest.writeByte((byte) (isGroupBased ? 1 : 0));
        dest.writeByte((byte) (isFeatured ? 1 : 0));
        dest.writeByte((byte) (isAlcoholic ? 1 : 0));
        dest.writeByte((byte) (isFood ? 1 : 0));
        dest.writeString(special_instruction);
        dest.writeByte((byte) (isProductAvailable ? 1 : 0));
        // Non-null values are written as 1 or 0 with no separate presence byte, so null and false
        // are both encoded as 0.
        if (hasValidConfiguration == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) (hasValidConfiguration ? 1 : 0));
        }
        if (price == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(price);
        }
        if (full_price == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(full_price);
        }
        if (unit_price == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(unit_price);
        }
        if (defaultItemsPrice == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(defaultItemsPrice);
        }
        if (variantID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(variantID);
        }
        dest.writeString(variantName);
        if (quantity == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(quantity);
        }
        // The UPC list is not written, so an instance recreated from a Parcel has an empty UPC
        // list.
        dest.writeTypedList(productPriceList);
        dest.writeTypedList(productCalorisList);
        dest.writeByte((byte) (is_partial ? 1 : 0));
        dest.writeTypedList(productOptions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the label for the first calories entry whose variant id equals variantId, or an
     * empty string when none matches or the list is empty.
     */
    public String getCalorieForVariant(Integer variantId) {

        for (NYCalories calories : productCalorisList) {
            if (calories.getVariantID().equals(variantId)) {
                String calorieQuantity;
                // A single value shows the minimum alone; a range such as 200 to 300 shows both
                // the minimum and the maximum.
                if (calories.getMax_calories().equals(calories.getMin_calories())) {
                    // Numbers go through doubleStringToNumber from their String.valueOf text; e.g.
                    // min 200 and max 300 with no unit give the two formatted numbers joined by "
                    // - " followed by the cals string resource.
                    calorieQuantity = ExtensionsKt.doubleStringToNumber(String.valueOf(calories.getMin_calories()),
                            2, 0);
                    // A missing or empty unit falls back to the localized cals string from the
                    // application context's resources.
                    if (calories.getCaloriesUnit() == null || calories.getCaloriesUnit().isEmpty()) {
                        calorieQuantity = calorieQuantity + " " + MyApplication.getAppContext().getResources().getString(R.string.cals);
                    } else {
                        calorieQuantity = calorieQuantity + " " + calories.getCaloriesUnit();
                    }
                } else {
                    calorieQuantity = ExtensionsKt.doubleStringToNumber(String.valueOf(calories.getMin_calories()), 2, 0)
                            + " - " + ExtensionsKt.doubleStringToNumber(String.valueOf(calories.getMax_calories()), 2, 0);
                    if (calories.getCaloriesUnit() == null || calories.getCaloriesUnit().isEmpty()) {
                        calorieQuantity = calorieQuantity + " " + MyApplication.getAppContext().getResources().getString(R.string.cals);
                    } else {
                        calorieQuantity = calorieQuantity + " " + calories.getCaloriesUnit();
                    }
                }
                return calorieQuantity;
            }
        }

        return "";
    }

    /**
     * Walks the eligible ids in order and stops at the first one present in the price list; e.g.
     * ids [4, 7, 9] against a list holding 7 and 9 leave the list as [7] with variantID 7. At most
     * one entry therefore survives.
     */
    public void setNYProductVariantDetailsFromEligibleVariantsList(ArrayList<Integer> eligibleVariantsIds) {
        ArrayList<NYPrice> eligibleVariants = new ArrayList<>();

        for (Integer eligibleVariant : eligibleVariantsIds) {
            NYPrice productVariantPrice = isVariantAvailable(eligibleVariant);
            // Ids absent from the price list are skipped, so the order of eligibleVariantsIds
            // decides which variant wins.
            if (productVariantPrice != null) {
                eligibleVariants.add(productVariantPrice);

                //set First eligible variant ID Price name of NYProduct
                variantID = productVariantPrice.getVariantID();
                variantName = productVariantPrice.getVariantName();
                price = productVariantPrice.getPrice();
                break;
            }
        }

        // The list is replaced even when nothing matched. In that case it becomes empty, the
        // variant fields keep their old values, and later lookups fall back to an empty NYPrice.
        productPriceList = eligibleVariants;
    }

    public ArrayList<UPC> getUPCSList() {
        return UPCSList;
    }

    public void setProductPriceList(ArrayList<NYPrice> productPriceList) {
        // Stores the given reference itself, so later changes to the caller's list are seen by the
        // lookup methods.
        this.productPriceList = productPriceList;
    }
}
