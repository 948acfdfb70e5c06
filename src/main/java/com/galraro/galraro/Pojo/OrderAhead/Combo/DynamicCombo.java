/*
 * Wraps a backend combo as a cart item that tracks, for each combo item group, which product the
 * customer picked and how it is configured. The NYCombo constructor first turns the combo's
 * preselected products into one shared DynamicProduct list, then builds one
 * DynamicComboProductItemGroup per backend group, and each group claims its default pick from that
 * shared list. Callers can later replace a group's candidate products with fetched ones, and can
 * pass fetched products so that groups with a single item are picked automatically. Validation,
 * availability, alcohol checks, food pricing and configured-product export all walk the groups and
 * look only at each group's selected product.
 */
package com.galraro.galraro.Pojo.OrderAhead.Combo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.galraro.galraro.APILayer.Combo.ComboCustomizerManager;
import com.galraro.galraro.APILayer.Combo.ComboItemGroups;
import com.galraro.galraro.APILayer.Combo.ComboItems;
import com.galraro.galraro.APILayer.Combo.ComboPriceOverride;
import com.galraro.galraro.APILayer.Combo.GetProductsResponse;
import com.galraro.galraro.APILayer.Combo.NYCombo;
import com.galraro.galraro.Pojo.OrderAhead.ConfiguredProduct;
import com.galraro.galraro.Pojo.OrderAhead.DynamicCartItem;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;
import com.galraro.galraro.extras.Utilities;

import java.util.ArrayList;

public class DynamicCombo extends DynamicCartItem implements Parcelable {
    /**
     * NYCombo coming directly from backend
     */
    @Expose
    private NYCombo combo;
    /**
     * Kept as a boxed Boolean so the parcel can carry three states: the byte is 0 for null, 1 for
     * true and 2 for false.
     */
    @Expose
    private Boolean isFavourited = false;
    @Expose
    private Double comboPrice;
    @Expose
    private int favID;
    @Expose
    private int comboCustomizationMode;
    @Expose
    private int cartItemPosition;
    @Expose
    private Integer comboId;
    /**
     * ArrayList of ComboProductItemGroup created by using combo.getComboItemGroupsArrayList() array list
     * <p>
     * if combo.getComboItemGroupsArrayList() size = 2 then  dynamicComboProductItemGroups
     * size also will be 2, and combo.getComboItemGroupsArrayList().get(x) = dynamicComboProductItemGroups.get(x).getComboItemGroups()
     * group ID of combo.getComboItemGroupsArrayList().get(x) = group ID of dynamicComboProductItemGroups(x).getComboItemGroups()
     */
    @Expose
    private ArrayList<DynamicComboProductItemGroup> dynamicComboProductItemGroups = new ArrayList<>();
    /**
     * combo.getSelectedProductArrayList() this array list will be copied to this arrayList of DynamicProduct
     */
    @Expose
    private ArrayList<DynamicProduct> selectedDynamicProductArrayList = new ArrayList<>();

    @Expose
    private String additionalNotes = "";
    /**
     * Filled only by the NYCombo constructor, with the sole combo item of each group that is
     * required and has exactly one item.
     */
    ArrayList<ComboItems> singleProductIdListForAutoSelection = new ArrayList<>();
    /**
     * Replaced wholesale by setProductListForAutoSelection, which also performs the
     * auto-selection.
     */
    ArrayList<NYProduct> productListForAutoSelection = new ArrayList<>();

    @Expose
    boolean isAvailable;

    /**
     * Reads fields in exactly the order writeToParcel writes them, and any change to one side must
     * be mirrored in the other. Nullable comboPrice and comboId are each preceded by a presence
     * byte, 0 meaning absent.
     */
    protected DynamicCombo(Parcel in) {
        combo = in.readParcelable(NYCombo.class.getClassLoader());
        byte tmpIsFavourited = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and 2 (any other value) gives
        // false.
        isFavourited = tmpIsFavourited == 0 ? null : tmpIsFavourited == 1;
        if (in.readByte() == 0) {
            comboPrice = null;
        } else {
            comboPrice = in.readDouble();
        }
        favID = in.readInt();
        comboCustomizationMode = in.readInt();
        cartItemPosition = in.readInt();
        if (in.readByte() == 0) {
            comboId = null;
        } else {
            comboId = in.readInt();
        }
        selectedDynamicProductArrayList = in.createTypedArrayList(DynamicProduct.CREATOR);
        isAvailable = in.readByte() != 0;
        additionalNotes = in.readString();
        productListForAutoSelection = in.createTypedArrayList(NYProduct.CREATOR);
    }

    public static final Creator<DynamicCombo> CREATOR = new Creator<DynamicCombo>() {
        @Override
        public DynamicCombo createFromParcel(Parcel in) {
            return new DynamicCombo(in);
        }

        @Override
        public DynamicCombo[] newArray(int size) {
            return new DynamicCombo[size];
        }
    };

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public String getAdditionalNotes() {
        return additionalNotes;
    }

    public void setAdditionalNotes(String additionalNotes) {
        this.additionalNotes = additionalNotes;
    }

    public NYCombo getCombo() {
        return combo;
    }

    public void setCombo(NYCombo combo) {
        this.combo = combo;
    }

    public Integer getComboId() {
        return comboId;
    }

    public void setComboId(Integer comboId) {
        this.comboId = comboId;
    }

    public ArrayList<DynamicComboProductItemGroup> getDynamicComboProductItemGroups() {
        return dynamicComboProductItemGroups;
    }

    public void setDynamicComboProductItemGroups(ArrayList<DynamicComboProductItemGroup> dynamicComboProductItemGroups) {
        this.dynamicComboProductItemGroups = dynamicComboProductItemGroups;
    }

    public DynamicCombo() {
    }

    public int getComboCustomizationMode() {
        return comboCustomizationMode;
    }

    public void setComboCustomizationMode(int comboCustomizationMode) {
        this.comboCustomizationMode = comboCustomizationMode;
    }

    public int getCartItemPosition() {
        return cartItemPosition;
    }

    public void setCartItemPosition(int cartItemPosition) {
        this.cartItemPosition = cartItemPosition;
    }

    public ArrayList<DynamicProduct> getDynamicProductArrayList() {
        return selectedDynamicProductArrayList;
    }

    public void setDynamicProductArrayList(ArrayList<DynamicProduct> selectedDynamicProductArrayList) {
        this.selectedDynamicProductArrayList = selectedDynamicProductArrayList;
    }

    /**
     * combo must be non-null, and its selected-product and item-group lists must be non-null,
     * because all three are dereferenced here.
     */
    public DynamicCombo(NYCombo combo) {
        this.combo = combo;
        this.comboId = combo.getComboId();

        // assign productList of combo to  selectedDynamicProductArrayList
        for (NYProduct nyProduct : combo.getSelectedProductArrayList()) {
            DynamicProduct dp = new DynamicProduct(nyProduct, nyProduct.getProductOptions());
            selectedDynamicProductArrayList.add(dp);
        }

        // Must run after the loop above, because each group looks up its default selection in
        // selectedDynamicProductArrayList. It marks the products it takes as used, so groups built
        // earlier get the first matching copies.
        for (ComboItemGroups comboItemGroups : combo.getComboItemGroupsArrayList()) {

            DynamicComboProductItemGroup dynamicComboProductItemGroup = new DynamicComboProductItemGroup(comboItemGroups, selectedDynamicProductArrayList);
            dynamicComboProductItemGroups.add(dynamicComboProductItemGroup);
            // Only groups that are required and offer exactly one item are queued. A group with
            // one item that is optional is left out.
            if (dynamicComboProductItemGroup.getComboItemGroups().getComboItemsList().size() == 1 && dynamicComboProductItemGroup.getComboItemGroups().isRequired()) {
                singleProductIdListForAutoSelection.add(dynamicComboProductItemGroup.getComboItemGroups().getComboItemsList().get(0));
            }
        }
    }

    /**
     * Stops at the first group that fails. With no groups the result is true.
     */
    public Boolean isValidatedConfiguration() {
        Boolean isValidate = true;
        for (DynamicComboProductItemGroup dynamicComboProductItemGroup : dynamicComboProductItemGroups) {
            if (!dynamicComboProductItemGroup.isValidatedConfiguration()) {
                isValidate = false;
                break;
            }
        }
        return isValidate;
    }

    /**
     * Groups without a selection are skipped, so a combo with nothing picked counts as available.
     */
    public Boolean areAllSelectedProductsAvailable() {
        Boolean isAvailable = true;
        for (DynamicComboProductItemGroup dynamicComboProductItemGroup : dynamicComboProductItemGroups) {
            if (dynamicComboProductItemGroup.getSelectedDynamicProduct() != null && !dynamicComboProductItemGroup.getSelectedDynamicProduct().getProduct().isProductAvailable()) {
                isAvailable = false;
                break;
            }
        }
        return isAvailable;
    }

    /**
     * Builds a fresh list on every call, with one entry per group that has a selection, in group
     * order. Groups without a selection add nothing.
     */
    public ArrayList<ConfiguredProduct> getComboConfiguredProduct() {
        ArrayList<ConfiguredProduct> configuredProductArrayList = new ArrayList<>();
        for (DynamicComboProductItemGroup dynamicComboProductItemGroup : dynamicComboProductItemGroups) {
            if (dynamicComboProductItemGroup.getSelectedDynamicProduct() != null) {
                configuredProductArrayList.add(new ConfiguredProduct(dynamicComboProductItemGroup.getSelectedDynamicProduct().getProduct().getProductID(),
                        dynamicComboProductItemGroup.getSelectedDynamicProduct().getSelectedQuantity(),
                        dynamicComboProductItemGroup.getSelectedDynamicProduct().asProductConfiguration(),
                        dynamicComboProductItemGroup.getSelectedDynamicProduct().getAdditionalNotes()));
            }
        }
        return configuredProductArrayList;
    }

    /**
     * All three ids must be non-null, since equals is called on them. The first override matching
     * all three wins. With no match the result is the empty string, which callers can treat as "no
     * extra price". With a match, the extra price is rounded with Utilities.roundString and
     * prefixed by "+ ".
     */
    public String getSelectedProductOverridePrice(Integer product_id, Integer variant_id, Integer combo_item_group_id) {
        String finalPrice = "";
        for (ComboPriceOverride comboPriceOverride : getCombo().getComboPriceOverrideArrayList()) {
            if (product_id.equals(comboPriceOverride.getProductId()) && variant_id.equals(comboPriceOverride.getVariantId())
                    && combo_item_group_id.equals(comboPriceOverride.getComboItemGroupId())) {
                finalPrice = String.valueOf(comboPriceOverride.getExtraPrice());
                break;
            }
        }
        // The prefix is added only after a match, so an unmatched lookup never returns a bare "+
        // ".
        if (!TextUtils.isEmpty(finalPrice)) {
            finalPrice = "+ " + Utilities.roundString(finalPrice, 2, 2);
        }
        return finalPrice;
    }

    /**
     * Sums the option configurations of every selected product. For example, selections with 2 and
     * 3 options give 5. Each call rebuilds the configured-product list through
     * getComboConfiguredProduct.
     */
    public int getComboCustomization() {
        int count = 0;
        for (ConfiguredProduct configuredProduct : getComboConfiguredProduct()) {
            count = count + configuredProduct.getConfiguredProduct().getOptionConfigurationArrayList().size();
        }
        return count;
    }

    // set product array list to desired dynamicComboProductItemGroup
    public void setDynamicProductToItemGroup(Integer position, GetProductsResponse getProductsResponse) {
        // Positions at or past the end are ignored, but a negative position makes ArrayList.get
        // throw, and a null position throws when it is unboxed for the comparison.
        if (position < dynamicComboProductItemGroups.size()) {
            dynamicComboProductItemGroups.get(position).setDynamicProductArrayList(getProductsResponse);
        }
    }

    public ArrayList<ComboItems> getSingleProductIdListForAutoSelection() {
        return singleProductIdListForAutoSelection;
    }

    public ArrayList<NYProduct> getProductListForAutoSelection() {
        return productListForAutoSelection;
    }

    // Auto Select combo product if only one product available
    public void setProductListForAutoSelection(ArrayList<NYProduct> productListForAutoSelection) {
        // Unlike the constructor's queue, this auto-selects any group that has no selection and
        // exactly one item, whether or not the group is required.
        this.productListForAutoSelection = productListForAutoSelection;
        for (DynamicComboProductItemGroup dynamicComboProductItemGroup : dynamicComboProductItemGroups) {
            // Groups that already have a selection, such as one taken from the combo's preselected
            // products, keep it.
            if (dynamicComboProductItemGroup.getSelectedDynamicProduct() == null && dynamicComboProductItemGroup.getComboItemGroups().getComboItemsList().size() == 1) {
                ComboItems comboItems = dynamicComboProductItemGroup.getComboItemGroups().getComboItemsList().get(0);
                for (NYProduct nyProduct : productListForAutoSelection) {
                    if (comboItems.getProductID().equals(nyProduct.getProductID())) {
                        // Changes the price list of the product object in the supplied list
                        // itself, narrowing it to the variants this group allows.
                        nyProduct.setProductPriceList(dynamicComboProductItemGroup.comboItemGroups.updateValidVariantList(nyProduct));
                        DynamicProduct dp = new DynamicProduct(nyProduct, nyProduct.getProductOptions());
                        // The wrapped product goes through the shared ComboCustomizerManager
                        // before it becomes the group's selection.
                        dynamicComboProductItemGroup.setSelectedDynamicProduct(ComboCustomizerManager.INSTANCE.checkComboOverridePrice(dp));
                        // Sets the flag once for each group that gets picked, and only after a
                        // match. If no product id matches, the flag is not set.
                        ComboCustomizerManager.INSTANCE.getUpdateComboCustomizerUI().setValue(true);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Adds configurationPrice for each selected product that is marked as food. Non-food picks and
     * groups without a selection add nothing, so a combo with no food picks gives 0.0.
     */
    public Double getSubPriceOfComboFoodProduct() {
        Double subPrice = 0.0;
        for (DynamicComboProductItemGroup comboItemGroup : this.dynamicComboProductItemGroups) {
            if (comboItemGroup.selectedDynamicProduct != null
                    && comboItemGroup.selectedDynamicProduct.getProduct().isFood()) {
                subPrice += comboItemGroup.selectedDynamicProduct.configurationPrice();
            }
        }
        return subPrice;
    }

    /**
     * Counts groups whose selected product is food, at most one per group. It pairs with
     * getSubPriceOfComboFoodProduct, which sums the prices of the same products.
     */
    public Integer getNumOfFoodProductInCombo() {
        Integer count = 0;
        for (DynamicComboProductItemGroup comboItemGroup : this.dynamicComboProductItemGroups) {
            if (comboItemGroup.selectedDynamicProduct != null
                    && comboItemGroup.selectedDynamicProduct.getProduct().isFood()) {
                count += 1;
            }
        }
        return count;
    }

    /**
     * Returns true as soon as any selected product is alcoholic. Groups without a selection are
     * ignored.
     */
    @Override
    public Boolean isProductAlcoholic() {
        for (DynamicComboProductItemGroup dynamicComboProductItemGroup : dynamicComboProductItemGroups) {
            if (dynamicComboProductItemGroup.getSelectedDynamicProduct() != null && dynamicComboProductItemGroup.getSelectedDynamicProduct().getProduct().isAlcoholic()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(combo, flags);
        // Encodes the three-state Boolean as 0 for null, 1 for true and 2 for false, matching the
        // read in the Parcel constructor.
        dest.writeByte((byte) (isFavourited == null ? 0 : isFavourited ? 1 : 2));
        if (comboPrice == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(comboPrice);
        }
        dest.writeInt(favID);
        dest.writeInt(comboCustomizationMode);
        dest.writeInt(cartItemPosition);
        if (comboId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(comboId);
        }
        dest.writeTypedList(selectedDynamicProductArrayList);
        dest.writeByte((byte) (isAvailable ? 1 : 0));
        dest.writeString(additionalNotes);
        dest.writeTypedList(productListForAutoSelection);
    }

    /**
     * Counts groups that currently hold a selection. It ignores whether those selections are valid
     * or available.
     */
    public Integer getSelectedComboItemGroupCountForReorder() {
        Integer count = 0;
        for (DynamicComboProductItemGroup comboItemGroup : dynamicComboProductItemGroups) {
            if (comboItemGroup.selectedDynamicProduct != null) {
                count += 1;
            }
        }
        return count;
    }
}
