/*
 * Holds one product while the customer customizes it: it wraps an NYProduct, builds a tree of
 * DynamicOptions from its NYOptions, and records the chosen variant, quantity, notes and the free
 * and not-free item lists shared across option groups. Selection requests go through
 * attemptForItemSelection into the adjust and decrement methods, which locate the option or
 * sub-option by id, check pick limits, and then spread the shared item lists with shareInclude.
 * Price, calories, validity, summary text and customizer view holders are all derived from the
 * selected parts of that tree. ConfiguredProduct and FavouriteProduct values are produced from the
 * tree, and setUpWithConfiguration replays one onto a fresh tree. Parcel writing and reading must
 * keep the same field order.
 */
package com.galraro.galraro.Pojo.OrderAhead;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.newrelic.com.google.gson.annotations.Expose;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.Adapters.OrderAhead.CustomizerV2.OnOptionEditClickListener;
import com.galraro.galraro.FlexibleAdapterViewHolder.CustomizerV2.CV2_AbstractCellViewHolder;
import com.galraro.galraro.FlexibleAdapterViewHolder.CustomizerV2.CV2_MainScreen_Option_ViewHolder;
import com.galraro.galraro.FlexibleAdapterViewHolder.CustomizerV2.CV2_MainScreen_SubOption_ViewHolder;
import com.galraro.galraro.MyApplication;
import com.galraro.galraro.Pojo.OrderAhead.Favourite.FavouriteProduct;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYCalories;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYItem;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYOptions;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYPrice;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;
import com.galraro.galraroK.extensions.ExtensionsKt;

import java.util.ArrayList;

/**
 * A cart entry built around one NYProduct; fields copied from the product sit beside fields that
 * track the customer's choices, and most derived values are recomputed from
 * dynamicOptionsArrayList on each call.
 */
public class DynamicProduct extends DynamicCartItem implements Parcelable {
    @Expose private NYProduct product;
    @Expose private Integer productID;
    @Expose private Double productPrice;
    @Expose private boolean is_partial;
    /**
     * The first constructor fills this with every variant of the product, the fixed-variant
     * constructor with only the one chosen variant.
     */
    @Expose private ArrayList<NYPrice> variants = new ArrayList<>();
    @Expose private ArrayList<NYCalories> calories = new ArrayList<>();
    @Expose private ArrayList<DynamicOptions> dynamicOptionsArrayList = new ArrayList<>();
    /**
     * Starts at 1 and is replaced only when the product carries a quantity of at least 1, so both
     * constructors leave it at 1 or more.
     */
    @Expose private Integer selectedQuantity = 1;
    @Expose private String additionalNotes = "";
    @Expose private Integer variantID;
    @Expose private String variantName;
    @Expose private NYPrice selectedVariant = new NYPrice();
    /**
     * Boxed so it can be null; the parcel code encodes it as 0 for null, 1 for true and 2 for
     * false.
     */
    @Expose private Boolean isFavourited = false;
    @Expose private int favID;
    @Expose private int business_id;
    @Expose private String favName;
    @Expose private boolean notifyuserForFavChange = false;
    @Expose private boolean usedForComboProduct = false;
    /**
     * Only written by setProductAvailable and the parcel code; isProductAvailable() answers from
     * the wrapped product instead.
     */
    @Expose private boolean isProductAvailable;
    @Expose private boolean isFeatured;
    /**
     * The same list object is handed to option groups in the constructors and replaced by
     * shareInclude, so groups that are given it read and write one list rather than copies.
     */
    @Expose private ArrayList<FreeItem> selectedfreeItems = new ArrayList<>();
    @Expose private ArrayList<NotFreeItem> selectednotFreeItems = new ArrayList<>();

    private int totalRequiredOption = 0;

    public DynamicProduct() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; each nullable boxed number is
     * preceded by a marker byte, 0 meaning null, so changing either method's order alone breaks
     * every parcelled product.
     */
    protected DynamicProduct(Parcel in) {
        product = in.readParcelable(NYProduct.class.getClassLoader());
        if (in.readByte() == 0) {
            productID = null;
        } else {
            productID = in.readInt();
        }
        variants = in.createTypedArrayList(NYPrice.CREATOR);
        calories = in.createTypedArrayList(NYCalories.CREATOR);
        dynamicOptionsArrayList = in.createTypedArrayList(DynamicOptions.CREATOR);
        if (in.readByte() == 0) {
            selectedQuantity = null;
        } else {
            selectedQuantity = in.readInt();
        }
        selectedVariant = in.readParcelable(NYPrice.class.getClassLoader());
        if (in.readByte() == 0) {
            productPrice = null;
        } else {
            productPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            variantID = null;
        } else {
            variantID = in.readInt();
        }
        variantName = in.readString();
        byte tmpIsFavourited = in.readByte();
        // Marker 0 gives null, 1 gives true, and the 2 written for false falls through to false
        // because it is not 1.
        isFavourited = tmpIsFavourited == 0 ? null : tmpIsFavourited == 1;
        favID = in.readInt();
        business_id = in.readInt();
        favName = in.readString();
        notifyuserForFavChange = in.readByte() != 0;
        is_partial = in.readByte() != 0;
        usedForComboProduct = in.readByte() != 0;
        isProductAvailable = in.readByte() != 0;
        isFeatured = in.readByte() != 0;
        selectedfreeItems = in.createTypedArrayList(FreeItem.CREATOR);
        selectednotFreeItems = in.createTypedArrayList(NotFreeItem.CREATOR);
        this.additionalNotes = in.readString();
    }

    /**
     * Builds the tree with the product's default variant and its full variant and calorie lists,
     * so the variant can still be changed later.
     */
    public DynamicProduct(NYProduct product, ArrayList<NYOptions> nyOptions) {
        this.product = product;
        this.productID = product.getProductID();
        this.productPrice = product.getPrice();
        this.is_partial = product.isIs_partial();
        this.selectedVariant = product.getDefaultVariant();
        this.variants = product.getProductPriceList();
        this.calories = product.getProductCalorisList();
        this.additionalNotes = product.getSpecial_instruction();
        this.productPrice = product.getPrice();
        this.variantID = selectedVariant.getVariantID();
        this.variantName = selectedVariant.getVariantName();
        if (product.getQuantity()!=null && product.getQuantity()>=1){
            this.selectedQuantity = product.getQuantity();
        }

        // Options with child options become groups that get the option's min pick, max pick and
        // included values and the product's two shared item lists; the rest get null bounds.
        for (NYOptions nyOption : nyOptions) {
            if (nyOption.hasChildOptions()) {
                DynamicOptions dynamicOptions = new DynamicOptions(nyOption, nyOption.getMinPick(), nyOption.getMaxPick(), nyOption.getIncluded(), false);
                dynamicOptions.setFreeItems(selectedfreeItems);
                dynamicOptions.setNotFreeItems(selectednotFreeItems);
                this.dynamicOptionsArrayList.add(dynamicOptions);
            } else {
                this.dynamicOptionsArrayList.add(new DynamicOptions(nyOption, null, null, null, false));
            }
        }

        // Runs the included-pick check on every top-level option that already has a selection once
        // the tree is built.
        if (getSelectedQuantity()>=1){
            validateIncludedForValidatedCartProduct();
        }
    }

    /**
     * Same as the first constructor but locked to specifiedVariantID: variants holds only that
     * variant, child groups pass true as the last DynamicOptions argument, and is_partial and
     * calories are not copied, so calories stays the empty list and no base calorie entry is
     * found.
     */
    public DynamicProduct(NYProduct product, ArrayList<NYOptions> nyOptions, Integer specifiedVariantID) {
        this.product = product;
        this.productID = product.getProductID();
        this.productPrice = product.getPrice();
        this.additionalNotes = product.getSpecial_instruction();
        this.selectedVariant = product.getSelectedVariant(specifiedVariantID);
        this.variants = new ArrayList<>();
        this.variants.add(selectedVariant);
        this.productPrice = product.getPrice();
        this.variantID = selectedVariant.getVariantID();
        this.variantName = selectedVariant.getVariantName();
        if (product.getQuantity()!=null && product.getQuantity()>=1){
            this.selectedQuantity = product.getQuantity();
        }

        for (NYOptions nyOption : nyOptions) {
            if (nyOption.hasChildOptions()) {
                DynamicOptions dynamicOptions = new DynamicOptions(nyOption, nyOption.getMinPick(), nyOption.getMaxPick(), nyOption.getIncluded(), true);
                dynamicOptions.setFreeItems(selectedfreeItems);
                dynamicOptions.setNotFreeItems(selectednotFreeItems);
                this.dynamicOptionsArrayList.add(dynamicOptions);
            } else {
                this.dynamicOptionsArrayList.add(new DynamicOptions(nyOption, null, null, null, false));
            }
        }
        if (getSelectedQuantity()>=1){
            validateIncludedForValidatedCartProduct();
        }
    }

    /**
     * Parcelable factory that rebuilds instances through the Parcel constructor.
     */
    public static final Creator<DynamicProduct> CREATOR = new Creator<DynamicProduct>() {
        @Override
        public DynamicProduct createFromParcel(Parcel in) {
            return new DynamicProduct(in);
        }

        @Override
        public DynamicProduct[] newArray(int size) {
            return new DynamicProduct[size];
        }
    };

    public Integer getProductID() {
        return productID;
    }

    public void setProductID(Integer productID) {
        this.productID = productID;
    }

    public boolean isNotifyuserForFavChange() {
        return notifyuserForFavChange;
    }

    public void setNotifyuserForFavChange(boolean notifyuserForFavChange) {
        this.notifyuserForFavChange = notifyuserForFavChange;
    }

    /**
     * Reads availability from the wrapped product, so it needs a non-null product.
     */
    public boolean isProductAvailable() {
        return getProduct().isProductAvailable();
    }

    public void setProductAvailable(boolean productAvailable) {
        isProductAvailable = productAvailable;
    }

    public int getFavID() {
        return favID;
    }

    public void setFavID(int favID) {
        this.favID = favID;
    }

    public int getBusiness_id() {
        return business_id;
    }

    public void setBusiness_id(int business_id) {
        this.business_id = business_id;
    }

    public String getFavName() {
        return favName;
    }

    public void setFavName(String favName) {
        this.favName = favName;
    }
    /**
     * Treats a missing base price as 0.0, which keeps configurationPrice from unboxing null.
     */
    public Double getProductPrice() {
        if (productPrice==null){return 0.0;}
        return productPrice;
    }
    /**
     * Returns the full configured price, base plus selected options, not just the base product
     * price.
     */
    public Double getPrice() {
        return configurationPrice();
    }

    public Integer getVariantID() {
        return variantID;
    }

    public String getVariantName() {
        return variantName;
    }

    public boolean getIsFeatured() {
        return isFeatured;
    }

    /**
     * Adds up how many more picks are needed to reach every minimum. Inside a group, a sub-option
     * without its own distance adds the group's distance instead, once per such sub-option: a
     * group 2 short with three such sub-options adds 6. The float total is truncated by intValue,
     * so 1.5 becomes 1.
     */
    public Integer getTotalRequiredOption() {
        Float total = 0f;
        for (DynamicOptions info : this.dynamicOptionsArrayList) {
            if (info.hasSuboptions()) {
                for (DynamicOptions dynamicOptions : info.getDynamicOptionsArrayList()) {
                    Float distanceToMinimum = dynamicOptions.distanceToMinimum();
                    if (distanceToMinimum != null) {
                        total = total + distanceToMinimum;
                    } else {
                        Float distance = info.distanceToMinimum();
                        if (distance != null) {
                            total = total + distance;
                        }
                    }
                }
            } else {
                Float distanceToMinimum = info.distanceToMinimum();
                if (distanceToMinimum != null) {
                    total = total + distanceToMinimum;
                }
            }
        }
        return total.intValue();
    }

    /**
     * Each selected top-level option is passed to its own validation method as the argument;
     * options without a selection are skipped.
     */
    public void validateIncludedForValidatedCartProduct() {
        for (DynamicOptions dynamicOptionsList : this.dynamicOptionsArrayList) {
            if (dynamicOptionsList.hasASelection()) {
                dynamicOptionsList.validateIncludedOptionForCartProduct(dynamicOptionsList);
            }
        }
    }

    /**
     * True only when the product has at least one option, whether or not anything is selected.
     */
    public boolean hasConfiguration() {
        return this.dynamicOptionsArrayList != null && this.dynamicOptionsArrayList.size() > 0;
    }

    /**
     * Returns the top-level position to refresh for an option; a matching sub-option resolves to
     * its parent group's index. The loop never breaks, so the last match wins, and -1 means no
     * match.
     */
    public int findOptionPositionFromList(DynamicOptions options) {
        int index = -1;
        for (DynamicOptions dynamicOptions : this.dynamicOptionsArrayList) {
            if (dynamicOptions.hasSuboptions()) {
                for (DynamicOptions subOption : dynamicOptions.getDynamicOptionsArrayList()) {
                    if (subOption.getOptionID().equals(options.getOptionID())) {
                        index = dynamicOptionsArrayList.indexOf(dynamicOptions);
                    }
                }
            } else {
                if (dynamicOptions.getOptionID().equals(options.getOptionID())) {
                    index = dynamicOptionsArrayList.indexOf(dynamicOptions);
                }
            }
        }
        return index;
    }

    /**
     * Single-selection items, whether the parent option or the item itself is single-choice,
     * toggle: a selected item is decremented by its countAs and an unselected one incremented. A
     * multi-select item is always incremented. For example, countAs 2 on a selected single-choice
     * item sends -2f.
     */
    public boolean attemptForItemSelection(DynamicItems selectedItem) {
        if (selectedItem.isParentOptionSingleSelection()) {
            if (selectedItem.hasASelection()) {
                return attemptToDecrementItemQuantity(selectedItem.getItemId(), selectedItem.getItem().getItemParentID(), selectedItem.getItem().getProductOptionID(), selectedItem.getItem().getCountAs().floatValue() * -1f);
            } else {
                return attemptToIncrementItemSelection(selectedItem.getItemId(), selectedItem.getItem().getItemParentID(), selectedItem.getItem().getProductOptionID(), selectedItem.getItem().getCountAs().floatValue() * 1f);
            }
        } else {
            if (selectedItem.isSingleSelection()) {
                if (selectedItem.hasASelection()) {
                    return attemptToDecrementItemQuantity(selectedItem.getItemId(), selectedItem.getItem().getItemParentID(), selectedItem.getItem().getProductOptionID(), selectedItem.getItem().getCountAs().floatValue() * -1f);
                } else {
                    return attemptToIncrementItemSelection(selectedItem.getItemId(), selectedItem.getItem().getItemParentID(), selectedItem.getItem().getProductOptionID(), selectedItem.getItem().getCountAs().floatValue() * 1f);
                }
            } else {
                return attemptToIncrementItemSelection(selectedItem.getItemId(), selectedItem.getItem().getItemParentID(), selectedItem.getItem().getProductOptionID(), selectedItem.getItem().getCountAs().floatValue() * 1f);
            }
        }
    }

    /**
     * Looks up optionId as a top-level option first and otherwise as a sub-option; the sub-option
     * and parent lookups are dereferenced unchecked, so optionId must name one or the other.
     */
    public Boolean attemptToAdjustItemQuantity(Integer itemId, Integer itemParentId, Integer optionId, Float countsAs) {
        DynamicOptions options = parseOptionsFor(optionId);
        if (options == null) {
            DynamicOptions suboptions = parseSuboptionsFor(optionId);
            DynamicOptions parentOptions = parseOptionsFor(suboptions.getOption().getOptionParentID());
            // The sub-option takes its parent group's current free and not-free lists before
            // adjusting, so its result is computed against the group's shared state.
            suboptions.setFreeItems(parentOptions.getFreeItems());
            suboptions.setNotFreeItems(parentOptions.getNotFreeItems());
            // When the sub-option lacks its own bounds, the parent's total after the change must
            // stay inside the parent range; a parent max of 0 skips the check. Parent total 2 with
            // countsAs 1 passes against a 0 to 3 range, but fails against a max of 2.
            if (suboptions.getOption().getMinPick() == null || suboptions.getOption().getMaxPick() == null) {
                if (suboptions.getParentmaxPick() == 0 || ((parentOptions.selectionQuantity() + countsAs) <= suboptions.getParentmaxPick() && (parentOptions.selectionQuantity() + countsAs) >= suboptions.getParentminPick())) {
                    if (suboptions.attemptToAdjustItemQuantity(itemId, itemParentId, optionId, countsAs, suboptions.getOption().getMinPick(), suboptions.getOption().getMaxPick(), parentOptions.getOption().getMinPick(), parentOptions.getOption().getMaxPick(), parentOptions.selectionQuantity())) {
                        // After a successful sub-option change, the updated parent lists are
                        // pushed to the product and every sibling sub-option.
                        shareInclude(parentOptions);
                        return true;
                    } else {
                        return false;
                    }
                }
            } else {
                // With its own min and max, the sub-option decides alone, but it still receives
                // the parent's bounds and current total.
                if (suboptions.attemptToAdjustItemQuantity(itemId, itemParentId, optionId, countsAs, suboptions.getOption().getMinPick(), suboptions.getOption().getMaxPick(), parentOptions.getOption().getMinPick(), parentOptions.getOption().getMaxPick(), parentOptions.selectionQuantity())) {
                    shareInclude(parentOptions);
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            // Top-level options adjust with null parent bounds and their own selection total; no
            // shareInclude follows on this path.
            if (options.getOption().getMinPick() != null && options.getOption().getMinPick() != null) {
                if (options.attemptToAdjustItemQuantity(itemId, itemParentId, optionId, countsAs, options.getOption().getMinPick(), options.getOption().getMaxPick(), null, null, options.selectionQuantity())) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        // Reached when a bound-less sub-option's change would leave the parent's range.
        return false;
    }

    /**
     * Refuses any change that would drive the selection total below zero. A total of 1 with
     * countsAs -1 reaches 0 and proceeds, while -2 returns false.
     */
    public Boolean attemptToDecrementItemQuantity(Integer itemId, Integer itemParentId, Integer optionId, Float countsAs) {
        DynamicOptions options = parseOptionsFor(optionId);
        if (options == null) {
            DynamicOptions suboptions = parseSuboptionsFor(optionId);
            DynamicOptions parentOptions = parseOptionsFor(suboptions.getOption().getOptionParentID());
            // The sub-option path uses the product's own lists rather than the parent group's, and
            // it does not call shareInclude afterwards.
            suboptions.setFreeItems(selectedfreeItems);
            suboptions.setNotFreeItems(selectednotFreeItems);
            if ((parentOptions.selectionQuantity() + countsAs) >= 0) {
                if (suboptions.attemptToDecrementItemQuantity(itemId, itemParentId, optionId, countsAs, suboptions.getOption().getMinPick(), suboptions.getOption().getMaxPick())) {
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            if ((options.selectionQuantity() + countsAs) >= 0) {
                if (options.attemptToDecrementItemQuantity(itemId, itemParentId, optionId, countsAs, options.getOption().getMinPick(), options.getOption().getMaxPick())) {
                    // Only the top-level decrement path shares the option's updated lists back to
                    // the product and matching groups.
                    shareInclude(options);
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
        return false;
    }

    /**
     * Makes the given option's lists the product's lists by reference, then assigns them to every
     * top-level group whose id equals the option's parent id or its own id, and to all that
     * group's sub-options, so they all share one pair.
     */
    private void shareInclude(DynamicOptions parentOptions) {
        ArrayList<FreeItem> freeItems = parentOptions.getFreeItems();
        ArrayList<NotFreeItem> notFreeItems = parentOptions.getNotFreeItems();
        this.selectedfreeItems = freeItems;
        this.selectednotFreeItems = notFreeItems;

        for (DynamicOptions options : this.dynamicOptionsArrayList) {
            if (options.hasSuboptions()) {
                if (options.getOptionID().equals(parentOptions.getOption().getOptionParentID()) || options.getOptionID().equals(parentOptions.getOption().getOptionID())) {
                    for (DynamicOptions subOption : options.getDynamicOptionsArrayList()) {
                        //update the suboptions with freeItems and notFreeItems
                        subOption.setFreeItems(this.selectedfreeItems);
                        subOption.setNotFreeItems(this.selectednotFreeItems);
                    }

                    options.setFreeItems(this.selectedfreeItems);
                    options.setNotFreeItems(this.selectednotFreeItems);
                }
            }
        }
    }

    /**
     * Thin entry point kept separate from the decrement path; increments use the range-checked
     * adjust logic.
     */
    public Boolean attemptToIncrementItemSelection(Integer itemId, Integer itemParentId, Integer optionId, Float countsAs) {
        return attemptToAdjustItemQuantity(itemId, itemParentId, optionId, countsAs);
    }

    public Boolean attemptToDecrementItemSelection(Integer itemId, Integer itemParentId, Integer optionId, Float countsAs) {
        return attemptToDecrementItemQuantity(itemId, itemParentId, optionId, countsAs);
    }
    /**
     * Searches only sub-options of groups and returns the first whose option id equals optionId,
     * or null.
     */
    public DynamicOptions parseSuboptionsFor(Integer optionId) {
        for (DynamicOptions dynamicOption : this.dynamicOptionsArrayList) {
            if (dynamicOption.hasSuboptions()) {
                for (DynamicOptions options : dynamicOption.getDynamicOptionsArrayList()) {
                    if (options.getOption().getOptionID().equals(optionId)) {
                        return options;
                    }
                }
            }
        }
        return null;
    }
    /**
     * Searches only top-level options and returns the first match, or null, so sub-option ids are
     * not found here.
     */
    public DynamicOptions parseOptionsFor(Integer optionId) {
        for (DynamicOptions dynamicOption : this.dynamicOptionsArrayList) {
            if (dynamicOption.getOption().getOptionID().equals(optionId)) {
                return dynamicOption;
            }
        }
        return null;
    }

    /**
     * A quantity below 1 is invalid first; then every top-level option must pass both its own
     * check and its children's check, and the first failure ends the loop. A null quantity would
     * fail on unboxing.
     */
    public Boolean isValidatedConfiguration() {
        if (selectedQuantity < 1) {
            return false;
        }
        for (DynamicOptions dynamicOption : this.dynamicOptionsArrayList) {
            if (!dynamicOption.isValidatedConfiguration()) {
                return false;
            }

            if (!dynamicOption.isChildrenConfigurationValid()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Starts from the average calories of the entry matching the selected variant id, then adds
     * each selected top-level option's calories.
     */
    public String configurationCalories() {
        Double calories = 0.0;
        NYCalories mCalorie = SortingUtilForDynamicProduct.Companion.getCalorieBasedOnVariantIdFromList(getCalories(), getVariantID());
        //base product calories
        if (mCalorie != null) {
            calories = mCalorie.averageCalories();
        }

        //check if there are selected option and we can proceed to check the selected calories
        for (DynamicOptions options : getSelectedDynamicOptionsArrayList()) {
            //add the options calories to the product
            calories = calories + options.configurationCalories();
        }
        String unit = getCalorieUnitString();
        // Formats the total, appends the unit, and returns an empty string when the result reads
        // as zero plus the unit, so the UI shows nothing rather than a zero count.
        String data = ExtensionsKt.doubleStringToNumber(calories.toString(),2,0)+" " + unit;
        if (data.equalsIgnoreCase("0 "+unit)){
            return "";
        }
        return data;
    }
    /**
     * Uses the matching variant entry's unit when it is non-empty and falls back to the app's
     * calorie string resource otherwise.
     */
    public String getCalorieUnitString() {
        NYCalories mCalorie = SortingUtilForDynamicProduct.Companion.getCalorieBasedOnVariantIdFromList(getCalories(), getVariantID());
        String defaultUnit = MyApplication.getAppContext().getResources().getString(R.string.cals);
        //base product calorie unit
        String unit = defaultUnit;
        if (mCalorie != null && !TextUtils.isEmpty(mCalorie.getCaloriesUnit())) {
            unit = mCalorie.getCaloriesUnit();
        }
        return unit;
    }

    /**
     * Base price plus selected options. For a group, only its selected sub-options' prices are
     * added, not the group's own; base 5.0 with selected sub-options at 1.0 and 0.5 gives 6.5.
     */
    public Double configurationPrice() {
        Double iPrice = 0.0;

        //base product price
        iPrice = iPrice + getProductPrice();

        //check if there are selected option and we can proceed to check the selected option quantity and price
        for (DynamicOptions options : getSelectedDynamicOptionsArrayList()) {
            if (options.hasASelection()) {
                if (options.hasSuboptions()) {
                    for (DynamicOptions suboptions : options.getDynamicOptionsArrayList()) {
                        //add the suboptions prices to the product
                        if (suboptions.hasASelection()) {
                            iPrice = iPrice + suboptions.configurationPrice();
                        }
                    }
                } else {
                    //add the options prices to the product
                    iPrice = iPrice + options.configurationPrice();
                }
            }
        }
        return iPrice;
    }

    /**
     * Replays a saved configuration only when product ids match and otherwise leaves the product
     * untouched.
     */
    public void setUpWithConfiguration(ConfiguredProduct configuredProduct) {
        if (!this.product.getProductID().equals(configuredProduct.getProductID())) {//check to be sure we're configuring the rightproduct
            return;
        }
        //remove default product configuration
        removeDefaultProductConfig();

        selectedQuantity = configuredProduct.getQuantity();
        ProductConfiguration config = configuredProduct.getConfiguredProduct();
        // The variant is reset to the product's default; variantID and variantName are not changed
        // here.
        this.selectedVariant = product.getDefaultVariant();
        for (DynamicOptions dynamicOption : dynamicOptionsArrayList) {
            dynamicOption.setUpWithConfiguration(config.getOptionConfigurationArrayList());
        }
        // Included-pick validation runs last, once every option holds its saved selections.
        validateIncludedForValidatedCartProduct();
    }

    public void removeDefaultProductConfig() {
        for (DynamicOptions dynamicOption : this.dynamicOptionsArrayList) {
            dynamicOption.removeDefaultOptionConfig();
        }
    }

    /**
     * Keeps only selected options whose configuration holds at least one sub-option or item entry,
     * and tags the result with the selected variant's id; setUpWithConfiguration reads this
     * structure back.
     */
    public ProductConfiguration asProductConfiguration() {
        ArrayList<OptionConfiguration> optionConfigurationArrayList = new ArrayList<>();
        for (DynamicOptions dynamicOption : this.dynamicOptionsArrayList) {
            if (dynamicOption.hasASelection()) {
                OptionConfiguration optionConfig = dynamicOption.asOptionConfiguration();
                if (optionConfig.getOptionConfigurationArrayList().size() > 0 || optionConfig.getItemConfigurationArrayList().size() > 0) {
                    optionConfigurationArrayList.add(optionConfig);
                }
            }
        }
        return new ProductConfiguration(this.selectedVariant.getVariantID(), optionConfigurationArrayList);
    }

    public ConfiguredProduct getConfiguredProduct() {
        // Bundles id, quantity, option configuration and notes as the value stored in cart and
        // favourites.
        return new ConfiguredProduct(product.getProductID(), getSelectedQuantity(), asProductConfiguration(), getAdditionalNotes());
    }

    public FavouriteProduct createFavourite(int id, String name) {
        return new FavouriteProduct(id, name, getConfiguredProduct());
    }

    /**
     * Variant name and " ," first, then each selected option's item names followed by a comma, for
     * example "Large ,Cheese,Bacon,"; the trailing comma stays, and options whose names are null
     * are skipped.
     */
    public String getSelectionString() {
        StringBuilder string = new StringBuilder();
        string.append(this.selectedVariant.getVariantName() + " ,");
        for (DynamicOptions option : this.dynamicOptionsArrayList) {
            if (option.hasASelection()) {
                String selectedOptionStringsOpt = (option.selectedItemsNames());
                if (selectedOptionStringsOpt == null) {
                    continue;
                }
                string.append(selectedOptionStringsOpt);
                string.append(",");
            }
        }
        return string.toString();
    }

    public NYProduct getProduct() {
        return product;
    }

    /**
     * A null list yields a new empty list, so additions to the returned list are not kept.
     */
    public ArrayList<NYPrice> getVariants() {
        if (variants == null) {
            return new ArrayList<>();
        }
        return variants;
    }

    public void setVariants(ArrayList<NYPrice> variants) {
        this.variants = variants;
    }

    public void setSelectedVariant(NYPrice selectedVariant) {
        this.selectedVariant = selectedVariant;
    }

    /**
     * Same null handling as getVariants; configurationCalories and getCalorieUnitString read
     * through this.
     */
    public ArrayList<NYCalories> getCalories() {
        if (calories == null) {
            return new ArrayList<>();
        }
        return calories;
    }

    public void setCalories(ArrayList<NYCalories> calories) {
        this.calories = calories;
    }

    /**
     * Top-level options with a selection, groups included as whole entries; price and calorie
     * totals iterate this.
     */
    public ArrayList<DynamicOptions> getSelectedDynamicOptionsArrayList() {
        ArrayList<DynamicOptions> selectedDOs = new ArrayList<>();
        for (DynamicOptions dynamicOptions : dynamicOptionsArrayList) {
            if (dynamicOptions.hasASelection()) {
                selectedDOs.add(dynamicOptions);
            }
        }
        return selectedDOs;
    }

    /**
     * Flattened for display: groups are replaced by their selected sub-options, and plain options
     * appear themselves when selected.
     */
    public ArrayList<DynamicOptions> getSelectedDynamicOptionsArrayListForUI() {
        ArrayList<DynamicOptions> selectedDOs = new ArrayList<>();
        for (DynamicOptions info : this.dynamicOptionsArrayList) {
            if (info.hasSuboptions()) {
                for (DynamicOptions subOption : info.getDynamicOptionsArrayList()) {
                    if (subOption.hasASelection()) {
                        selectedDOs.add(subOption);
                    }
                }
            } else {
                if (info.hasASelection()) {
                    selectedDOs.add(info);
                }
            }
        }
        return selectedDOs;
    }

    public ArrayList<DynamicOptions> getDynamicOptionsArrayList() {
        return dynamicOptionsArrayList;
    }

    public Integer getSelectedQuantity() {
        return selectedQuantity;
    }

    public String getAdditionalNotes() {
        return additionalNotes;
    }

    public void setAdditionalNotes(String newValue) {
        this.additionalNotes = newValue;
    }
    public NYPrice getSelectedVariant() {
        return selectedVariant;
    }

    public Boolean getFavourited() {
        return isFavourited;
    }

    public void setFavourited(Boolean ifFavourite) {
        this.isFavourited = ifFavourite;
    }

    public boolean isIs_partial() {
        return is_partial;
    }

    public void setIs_partial(boolean is_partial) {
        this.is_partial = is_partial;
    }

    public void setSelectedQuantity(Integer selectedQuantity) {
        this.selectedQuantity = selectedQuantity;
    }

    public boolean isUsedForComboProduct() {
        return usedForComboProduct;
    }

    public void setUsedForComboProduct(boolean usedForComboProduct) {
        this.usedForComboProduct = usedForComboProduct;
    }

    @Override
    public String toString() {
        // Needs a non-null product, and calls isValidatedConfiguration and configurationPrice, so
        // printing recomputes both.
        String name = "┄name :" + this.product.getProductName();
        String Id = "┄id :" + this.product.getProductID();
        // One of two markers shows whether the configuration is currently valid.
        String valid = this.isValidatedConfiguration() ? "┄" + "\uD83D\uDD38" : "┄" + "\uD83D\uDD3B";
        String price = "┄ Full Price : " + this.configurationPrice() + "";
        return "\n" + "P" + valid + name + Id + price + "┄" + "║";
    }

    public String fullDebuggerDescription() {
        StringBuilder description = new StringBuilder(this.toString());

        // Variant(s)
        for (NYPrice nyPrice : this.variants) {
            // Each variant line is marked as selected or not by comparing variant ids with
            // selectedVariant.
            String selected = nyPrice.getVariantID().equals(this.selectedVariant.getVariantID()) ? ("┄" + "\uD83D\uDD38" + "┄") : ("┄" + "\uD83D\uDD39" + "┄");
            description.append("\n" + "╟─" + nyPrice.fullDebuggerDescription() + selected + "┄┤");
        }

        // option(s)
        for (DynamicOptions dynamicOptions : this.dynamicOptionsArrayList) {
            description.append("\n" + "" + "╟─");
            description.append(dynamicOptions.fullDebuggerDescription("" + "║"));
        }
        description.append("\n" + "" + "╨");
        return description.toString();
    }

    /**
     * Uses the first calorie entry for variantID and returns an empty string when there is none.
     * Both bounds present and different, such as 200 and 350, give the two formatted values joined
     * by " - "; equal or single bounds give one value, and no bounds give an empty value.
     */
    public String getCalorieForVariant(Integer variantID) {
        String calFinal = "";
        for (NYCalories nyCalorie : this.calories) {
            if (nyCalorie.getVariantID().equals(variantID)) {
                String cals;
                if (nyCalorie.getMin_calories() != null) {
                    String minCals = ExtensionsKt.doubleStringToNumber(String.valueOf(nyCalorie.getMin_calories()),2,0);
                    if (nyCalorie.getMax_calories() != null && !nyCalorie.getMax_calories().equals(nyCalorie.getMin_calories())) {
                        cals = minCals + " - " + ExtensionsKt.doubleStringToNumber(String.valueOf(nyCalorie.getMax_calories()),2,0);
                    } else {
                        cals = "" + minCals;
                    }
                } else if (nyCalorie.getMax_calories() != null) {
                    cals = "" + ExtensionsKt.doubleStringToNumber(String.valueOf(nyCalorie.getMax_calories()),2,0);
                } else {
                    cals = "";
                }

                //the variant's own unit wins; the default unit is only added to a non-empty value
                if (nyCalorie.getCaloriesUnit() != null && !nyCalorie.getCaloriesUnit().isEmpty()) {
                    cals = cals + " " + nyCalorie.getCaloriesUnit();
                } else if (!cals.equals("")) {
                    cals = cals + " " + MyApplication.getAppContext().getResources().getString(R.string.cals);
                }
                calFinal = cals;
                break;
            }
        }
        return calFinal;
    }

    /**
     * Counts top-level options with a selection; sub-options and items are not counted separately.
     */
    public int getNumberOfCustomization() {
        int count = 0;
        for (DynamicOptions dynamicOption : this.dynamicOptionsArrayList) {
            if (dynamicOption.hasASelection()) {
                count++;
            }
        }
        return count;
    }

    /**
     * For each selected top-level option, lists the names of every item in each sub-option's
     * NYOptions, or the sub-option's name when it has no items, then each item's sub-item names or
     * the item's own name; every entry starts on a new line with "- ".
     */
    public String getCustomizationNames() {
        String names = "";
        for (DynamicOptions dynamicOption : this.dynamicOptionsArrayList) {
            if (dynamicOption.hasASelection()) {
                for (DynamicOptions option : dynamicOption.getDynamicOptionsArrayList()) {
                    if (option.getOption().getItems().size() > 0) {
                        for (NYItem item : option.getOption().getItems()) {
                            names = names + ("\n- " + item.getItemName());
                        }
                    } else {
                        names = names + ("\n- " + option.getOption().getOptionName());
                    }
                }
                // Items with sub-items contribute only the sub-item names, not their own.
                for (DynamicItems item : dynamicOption.getDynamicItemsArrayList()) {
                    if (item.getSubItems().size() > 0) {
                        for (DynamicItems subItem : item.getSubItems()) {
                            names = names + ("\n- " + subItem.getItem().getItemName());
                        }
                    } else {
                        names = names + ("\n- " + item.getItem().getItemName());
                    }
                }
            }
        }
        return names;
    }

    /**
     * Counts every sub-option and every item under each selected top-level option, whatever their
     * own selection; one selected option with 2 sub-options and 3 items gives 5.
     */
    public Integer getCustomizationCount() {
        int count = 0;
        for (DynamicOptions dynamicOption : this.dynamicOptionsArrayList) {
            if (dynamicOption.hasASelection()) {
                for (DynamicOptions option : dynamicOption.getDynamicOptionsArrayList()) {
                    count++;
                }
                for (DynamicItems dynamicItem : dynamicOption.getDynamicItemsArrayList()) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * First index whose variant id equals variantID, or -1; a null variant list counts as empty.
     */
    public int getVariantPositionBasedOnId(Integer variantID) {
        int index = -1;
        for (NYPrice variant : getVariants()) {
            if (variant.getVariantID().equals(variantID)) {
                index = getVariants().indexOf(variant);
                break;
            }
        }
        return index;
    }

    @Override
    public Boolean isProductAlcoholic() {
        return getProduct().isAlcoholic();
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(product, flags);
        if (productID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(productID);
        }
        dest.writeTypedList(variants);
        dest.writeTypedList(calories);
        dest.writeTypedList(dynamicOptionsArrayList);
        if (selectedQuantity == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(selectedQuantity);
        }
        dest.writeParcelable(selectedVariant, flags);
        if (productPrice == null) {
            dest.writeByte((byte) 0);
        }else{
            dest.writeByte((byte) 1);
            dest.writeDouble(productPrice);
        }
        if (variantID == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(variantID);
        }
        dest.writeString(variantName);
        // Encodes false as 2, not 0, so the reader can tell false apart from null.
        dest.writeByte((byte) (isFavourited == null ? 0 : isFavourited ? 1 : 2));
        dest.writeInt(favID);
        dest.writeInt(business_id);
        dest.writeString(favName);
        dest.writeByte((byte) (notifyuserForFavChange ? 1 : 0));
        dest.writeByte((byte) (is_partial ? 1 : 0));
        dest.writeByte((byte) (usedForComboProduct ? 1 : 0));
        dest.writeByte((byte) (isProductAvailable ? 1 : 0));
        dest.writeByte((byte) (isFeatured ? 1 : 0));
        dest.writeTypedList(selectedfreeItems);
        dest.writeTypedList(selectednotFreeItems);
        dest.writeString(additionalNotes);
    }

    //for customizerV2
    public ArrayList<CV2_AbstractCellViewHolder> getOptionsViewHolderListForCV2(OnOptionEditClickListener optionEditClickListener) {
        // Each top-level option with sub-options or items gets a header row, followed right away
        // by one row per sub-option. The "Option_ID_" and "Sub_Option_ID_" prefixes keep a header
        // and a sub-option row distinct even when their numeric ids match.
        ArrayList<CV2_AbstractCellViewHolder> items = new ArrayList<>();
        for (DynamicOptions dynamicOption : getDynamicOptionsArrayList()) {
            if (dynamicOption.getDynamicOptionsArrayList().size() > 0 || dynamicOption.getDynamicItemsArrayList().size() > 0) {
                CV2_MainScreen_Option_ViewHolder header = new CV2_MainScreen_Option_ViewHolder("Option_ID_" + dynamicOption.getOptionID(), dynamicOption, optionEditClickListener);
                items.add(header);
            }
            if (dynamicOption.hasSuboptions()) {
                for (DynamicOptions subDynamicOption : dynamicOption.getDynamicOptionsArrayList()) {
                    CV2_MainScreen_SubOption_ViewHolder optionViewHolder = new CV2_MainScreen_SubOption_ViewHolder("Sub_Option_ID_" + subDynamicOption.getOptionID(), subDynamicOption, optionEditClickListener);
                    items.add(optionViewHolder);
                }
            }
        }
        return items;
    }

    /**
     * Concatenates each top-level option's selected items in option order.
     */
    public ArrayList<DynamicItems> getOrderDynamicItemsList() {
        ArrayList<DynamicItems> items = new ArrayList<>();
        for (DynamicOptions dynamicOption : getDynamicOptionsArrayList()) {
            items.addAll(dynamicOption.selectedItems());
        }
        return items;
    }
    
    /**
     * Diagnostic text of the included-pick value for each selected plain option, or for every
     * sub-option of a selected group.
     */
    public String displayInfo(){
        StringBuilder log = new StringBuilder();
        for(DynamicOptions info:getDynamicOptionsArrayList())
        {
            if(info.hasASelection()){
                if (info.hasSuboptions()){
                    for (DynamicOptions subInfo:info.getDynamicOptionsArrayList()){
                        log.append("\n subDynamicOptions Name = ").append(subInfo.getOption().getOptionName()).append(" Included Pick ").append(subInfo.getOption().getIncluded());
                    }
                }else{
                    log.append("\n dynamicOptions Name = ").append(info.getOption().getOptionName()).append(" Included Pick ").append(info.getOption().getIncluded());
                }

            }
        }
        return log.toString();
    }
}
