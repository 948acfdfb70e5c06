/*
 * Models a configurable menu item as a tree. Each node wraps an NYItem, holds child nodes built
 * recursively from that item's sub items, and tracks a selected quantity scaled by the item's
 * countAs. Quantities change through attemptToAdjustItemQuantity and
 * adjustPreviouslySelectedItemWithQuantity, which compare them against the parent's qMax and each
 * child's max pick, and isValidatedConfiguration walks the tree to check those limits. Selections
 * are loaded from ItemConfiguration lists by setUpWithConfiguration and exported by
 * asItemConfiguration, multiplying or dividing by countAs at that boundary. Price, calorie and
 * display-name helpers read the selected nodes, and the whole tree passes through an Android
 * Parcel, where writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.galraro.galraro.Pojo.OrderAhead;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.common.base.Joiner;
import com.google.gson.annotations.Expose;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.MyApplication;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYCalories;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYItem;
import com.galraro.galraroK.extensions.ExtensionsKt;

import java.util.ArrayList;

/**
 * Each instance is one node of the tree. A root is created by a caller, and every descendant is
 * created by the constructor below, inheriting the root's option limits and charge flag.
 */
public class DynamicItems  implements Parcelable {
    @Expose
    private NYItem item;
    @Expose
    private ArrayList<DynamicItems> subItems = new ArrayList<>();
    @Expose
    private Float dynamicQuantity = 0f;
    @Expose
    private Boolean hasParentItem = false;
    @Expose
    private Integer optionIncl,optionMax, optionMin, selectedsubItemId = 0,itemId;
    @Expose
    private Integer qMax;
    @Expose
    private Integer maxPickAccordingToCountAs;
    @Expose
    private Integer parentqMaxPick;
    @Expose
    private Double itemPrice;
    @Expose
    private Double itemAdditionalPrice;
    @Expose
    private Boolean canChargeBasePrice = false;
    @Expose
    private String selectedParentName;
    private String productOptionName;

    /**
     * Builds the whole subtree eagerly, so the tree's shape is fixed by the item's sub items at
     * construction time.
     */
    public DynamicItems(NYItem item, Boolean canAdditionalPrice,
                        Boolean hasParentItem, Integer parentqMaxPick,
                        Integer optionMax, Integer optionMin, Integer optionIncl) {
        this.item = item;
        this.itemId = item.getItemID();
        this.maxPickAccordingToCountAs = item.getqMax();
        this.qMax = item.getqMax();
        this.itemPrice = item.getItemPrice();
        this.itemAdditionalPrice = item.getAdditionalPrice();
        // intValue() truncates the item quantity before scaling. For example, a quantity of 2 with
        // countAs 0.5 stores 1.0.
        this.dynamicQuantity = item.getItemQuantity().intValue() * item.getCountAs().floatValue();
        this.hasParentItem = hasParentItem;
        this.parentqMaxPick = parentqMaxPick;
        this.optionMax = optionMax;
        this.optionMin = optionMin;
        this.optionIncl = optionIncl;
        // Each child gets hasParentItem true and this item's qMax as its parentqMaxPick, while the
        // option limits and charge flag pass through unchanged. The recursion is as deep as the
        // sub item nesting.
        if (item.hasChildItems()) {
            for (NYItem item1 : item.getSubItemsList()) {
                subItems.add(new DynamicItems(item1, canAdditionalPrice,true
                        , getItem().getqMax(),optionMax,optionMin,optionIncl));
            }
        } else {
            this.subItems = new ArrayList<>();
        }
        // Assigned after the children are built. The children received the same flag through the
        // constructor argument.
        this.canChargeBasePrice = canAdditionalPrice;
    }

    /**
     * Returns true only for the (min, max) pairs (0, 1), (1, 1) and (0, 0). Any other pair, such
     * as (1, 3), returns false, and so does a null limit.
     */
    public Boolean isParentOptionSingleSelection() {
        if (this.optionMin != null && this.optionMax != null){
            if (this.optionMin == 0 && this.optionMax == 1){
                return true;
            }else if (this.optionMin == 1 && this.optionMax == 1){
                return true;
            }else if (this.optionMin == 0 && this.optionMax == 0){
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }

    public Integer getItemId(){
        return itemId;
    }

    public Integer getMaxPickAccordingToCountAs() {
        return maxPickAccordingToCountAs;
    }

    public Integer getQMax() {
        return qMax;
    }

    /**
     * A non-null, nonzero unit price on the item wins. Otherwise the stored itemPrice is returned,
     * and setItemPrice can change that value.
     */
    public Double getItemPrice() {
        if ((getItem().getUnitPrice() != null)
                && (getItem().getUnitPrice() != 0)){
            return getItem().getUnitPrice();
        }
        return itemPrice;
    }

    public Double getItemAdditionalPrice() {
        return itemAdditionalPrice;
    }

    public Boolean isValidatedConfiguration(){
        // Checks this item and its selected sub items against their maximum selection
        Float max;
        // A child node is capped at its own max pick. For a root with qMax 4, countAs 2 gives a
        // max of 4, while countAs 0.5 gives 8.
        if (hasParentItem){
          max = getMaxPickAccordingToCountAs().floatValue();
        }else{
            /*
            if Count as > 1 the max selection is qMax
            otherwise Max selection will be qMax / CountAs
             */
            if (item.getCountAs() > 1){
                max = item.getqMax().floatValue();
            }else{
                max = (item.getqMax().floatValue() / item.getCountAs().floatValue());
            }
        }

        // This counts how many children are selected, not how much of each. Every selected child
        // must pass its own recursive check first, and the first child that fails ends the method
        // with false.
        Integer count = 0;
        for(DynamicItems dynamicItems : subItems){
            // check if the entry has a selection
            if (dynamicItems.hasASelection()){
                if (!(dynamicItems.isValidatedConfiguration())){
                    return false;
                }
                if(dynamicItems.hasASelection()){
                    count = count + 1;
                }
            }
        }

        /*
        Check if the number of selected entries exceeds the max
         */
        if (!(max <= 0)){
            if (count > max){
                return false;
            }
        }

        /*
        Check if this is configuration uses countAs
         */
        if (!(dynamicQuantity <= 0)){
            if (!(item.getqMax() <= 0)){
                if ((dynamicQuantity / item.getCountAs().floatValue()) > max){
                    return false;
                }
            }
        }
        return true;
    }

    public void setItemPrice(Double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setItemAdditionalPrice(Double itemAdditionalPrice) {
        this.itemAdditionalPrice = itemAdditionalPrice;
    }

    public Boolean getCanChargeBasePrice() {
        return canChargeBasePrice;
    }

    public void setCanChargeBasePrice(Boolean canChargeBasePrice) {
        this.canChargeBasePrice = canChargeBasePrice;
    }

    /**
     * With the flag true, this goes through getItemPrice and its unit-price rule. Otherwise it
     * returns the raw additional price.
     */
    public Double getPriceBasedOnIncluded(){
        if (canChargeBasePrice){
            return getItemPrice();
        }else{
            return getItemAdditionalPrice();
        }
    }

    public boolean hasSubItems() {
        if (subItems != null && subItems.size() > 0){
            return true;
        }else{
            return false;
        }
    }


    public Integer getOptionMin() {
        return optionMin;
    }

    public Boolean getHasParentItem() {
        return hasParentItem;
    }

    public void setHasParentItem(Boolean hasParentItem) {
        this.hasParentItem = hasParentItem;
    }

    /**
     * Sums getQuantity of the direct children. Each of those values may itself come from that
     * child's first selected descendant rather than from the child's own quantity.
     */
    public Float subItemsTotalQuantity(){
        Float counter = (float) 0;
        for(DynamicItems dynamicItems: subItems){
            counter += dynamicItems.getQuantity();
        }
        return counter.floatValue();
    }

    /**
     * True only when the live qMax is exactly 1. A null qMax gives false.
     */
    public Boolean isSingleSelection(){
        if (item.getqMax() != null){
            if (item.getqMax() == 1){
                return true;
            }else{
                return  false;
            }
        }else{
            return false;
        }
    }

    public Integer getParentQMaxPick() {
        return parentqMaxPick;
    }

    public void setParentqMaxPick(Integer parentqMaxPick) {
        this.parentqMaxPick = parentqMaxPick;
    }

    /**
     * Always false for a root. For a child, it is true when the parent's qMax passed down at
     * construction is exactly 1.
     */
    public Boolean isParentItemSingleSelection(){
        if (hasParentItem){
            if (getParentQMaxPick()!= null){
                if (getParentQMaxPick() == 1){
                    return  true;
                }else{
                    return false;
                }
            }else{
                return false;
            }
        }else{
            return false;
        }
    }

    /**
     * Looks only at this node's own quantity. hasASelection, by contrast, also looks at
     * descendants.
     */
    public Boolean isSelected(){
        if (dynamicQuantity > 0){
            return true;
        }else{
            return false;
        }
    }

    public boolean isAvailable() {
        return getItem().isAvailable();
    }

    /**
     * Searches two levels in list order. For a child that has children, the first selected
     * grandchild is returned. For a leaf child, the child itself is returned if selected. Deeper
     * levels are never inspected, and null is returned when nothing matches.
     */
    public DynamicItems getPreviouslySelectedDynamicItemsFrom_dynamicItemsArrayList(){
        if (subItems != null && subItems.size() > 0){
            for(DynamicItems dynamicItems : subItems){

                if (dynamicItems.getSubItems() != null
                        && dynamicItems.getSubItems().size() > 0){
                    for(DynamicItems dynamicItems1 : dynamicItems.getSubItems() ){
                        if (dynamicItems1.isSelected()){
                            return dynamicItems1;
                        }
                    }
                }else{
                    if (dynamicItems.isSelected()){
                        return dynamicItems;
                    }
                }
            }
        }
        return null;
    }


    /*
    Reduces the quantity of the previously selected sub item, falling back to this item itself
     */
    public Boolean adjustPreviouslySelectedItemWithQuantity(){
        // The found node is adjusted through its own id, so attemptToAdjustItemQuantity matches it
        // at the top and changes its quantity directly, without the qMax checks.
        if (hasSubItems()){
            DynamicItems dynamicItems = getPreviouslySelectedDynamicItemsFrom_dynamicItemsArrayList();
            if (dynamicItems != null){
                // A single-selection node loses one countAs step, so 3.0 with countAs 1.5 becomes
                // 1.5. Any other node loses its whole current quantity.
                if (dynamicItems.isSingleSelection()){
                    // remove just one count
                    if (dynamicItems.attemptToAdjustItemQuantity
                            (dynamicItems.getItem().getItemID(),
                                    -dynamicItems.getItem().getCountAs().floatValue())){
                        return  true;
                    }
                }else{
                    // remove all quantity of this item
                    if (dynamicItems.attemptToAdjustItemQuantity
                            (dynamicItems.getItem().getItemID(),
                                    -dynamicItems.getQuantity())){
                        return  true;
                    }
                }
            }
        }

        // Reached when no selected descendant was found or its adjustment did not report a change.
        // The same one-step or clear-all rule is then applied to this node itself.
        if (isSingleSelection()){
            return attemptToAdjustItemQuantity(itemId,
                    -item.getCountAs().floatValue());
        }else{
            return attemptToAdjustItemQuantity(itemId,
                    -getQuantity());
        }
    }

    /*
    returns boolean value(true) if the quantity of a given item was updated
     */
    public Boolean attemptToAdjustItemQuantity(Integer itemID, Float quantityToAdjust){
        // A matching id adjusts this node and returns before any child is looked at. If the
        // comparison with the previous value does not report a change, the search falls through to
        // the children.
        if (this.itemId.equals(itemID)) {
            Float previousQ = dynamicQuantity;
            this.dynamicQuantity = dynamicQuantity + quantityToAdjust;
            if (this.dynamicQuantity != previousQ){
                return  true;
            }
        }
        // Only direct children are matched by id. The recursive call on a matching child hits that
        // child's own id check, so grandchildren are never reached from here.
        for(DynamicItems dynamicItems: subItems){
            if (dynamicItems.itemId.equals(itemID)){
                // A child whose qMax is 0 is adjusted with no limit check.
                if (dynamicItems.getItem().getqMax() == 0){
                    if (dynamicItems.attemptToAdjustItemQuantity(itemID ,quantityToAdjust)){
                        return  true;
                    }
                }else{
                    // While the children's total is below this item's qMax, any delta passes. With
                    // qMax 3 and a total of 2, adding 2 is accepted even though the total then
                    // becomes 4.
                    if (subItemsTotalQuantity() < item.getqMax()){
                        if (dynamicItems.attemptToAdjustItemQuantity(itemID ,quantityToAdjust)){
                            return  true;
                        }
                    }else{
                        // Once the total has reached qMax, only deltas that keep the child within
                        // its own max pick pass, such as a decrement.
                        if ((dynamicItems.getQuantity() + quantityToAdjust) <= dynamicItems.getMaxPickAccordingToCountAs()){
                            if (dynamicItems.attemptToAdjustItemQuantity(itemID ,quantityToAdjust)){
                                if (dynamicItems.getItem().getItemID().equals(itemID)){
                                    return  true;
                                }else{
                                    if (dynamicItems.attemptToAdjustItemQuantity(itemID ,quantityToAdjust)){
                                        return  true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // False when neither this node nor any direct child matched, or when no matching
        // adjustment reported a change.
        return  false;
    }

    /**
     * Multiplies the averageCalories() value of the NYCalories entry matching the item's variant
     * id by getQuantity(), which is in countAs units. The result is 0 when the variant id is null
     * or no entry matches.
     */
    public Double configurationCalories(){
        Double calc1 = (double) 0;
        if (item.getVariantID() != null){
            NYCalories nyCalories = SortingUtilForDynamicProduct.
                    Companion.
                    getCalorieBasedOnVariantIdFromList(item.getItemCaloriesList(),item.getVariantID());
            if (nyCalories != null){
                calc1 += (nyCalories.averageCalories() * getQuantity().floatValue());
            }
        }
        return calc1;
    }

    /**
     * A node with children adds up only its selected children's additional prices, never their
     * base prices. A leaf charges selectionQuantity times the item's price. With countAs 0.5 and
     * an item quantity of 2, the stored quantity is 1.0, so a leaf priced 3.5 gives 3.5.
     */
    public Double configurationPrice(){
        Double calc = 0.0;
        if (hasSubItems()){
            for (DynamicItems dynamicItems : getSubItems()){
                if (dynamicItems.hasASelection()){
                    calc += dynamicItems.configurationAdditionalPrice();
                }
            }
        }else{
            // This reads item.getItemPrice() directly, so the unit-price rule in getItemPrice does
            // not apply here.
            if (selectionQuantity() > 0){
                calc += (selectionQuantity() * singleQuantityPrice().doubleValue());
            }
        }
        return calc;
    }

    /**
     * For a node with children, selectionQuantity is the sum over all its leaves, so the
     * additional price is charged per leaf unit. A null additional price counts as 0.
     */
    public Double configurationAdditionalPrice(){
        Double calc = 0.0;
        if (selectionQuantity() > 0){
            calc += (selectionQuantity() *  singleQuantityAdditionalPrice().doubleValue());
        }
        return calc;
    }

    /**
     * Returns 0 when nothing is selected, even if the item has a price. toString relies on this to
     * show 0 for unselected nodes.
     */
    public Double singleQuantityPrice (){
        if (selectionQuantity() > 0){
            return item.getItemPrice() == null ? 0.0  : item.getItemPrice();
        }
        return 0.0;
    }

    public Double singleQuantityAdditionalPrice (){
        if (selectionQuantity() > 0){
            return  item.getAdditionalPrice() == null ? 0.0  : item.getAdditionalPrice();
        }
        return 0.0;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as unset, so the plain item name is returned in
     * either case.
     */
    public String selectedItemNameWithoutQuantity(){
        if (!TextUtils.isEmpty(getSelectedParentName())){
            return getSelectedParentName() + " - " + getItem().getItemName();
        }
        return item.getItemName();
    }




    public String selectedNamesWithQuantity(boolean onlySelectedNames){
        // Collects the selected children first, because the label format depends on how many are
        // selected.
        if (subItems.size() > 0){

            ArrayList<String> selectedNames = new ArrayList<>();
            ArrayList<DynamicItems> dynamicItems = new ArrayList<>();
            for(DynamicItems dynamicItem: subItems){
                if (dynamicItem.hasASelection()){
                    dynamicItems.add(dynamicItem);
                }
            }

            if (dynamicItems.size() > 0){

                for(DynamicItems dynamicItem : dynamicItems){
                    // With two or more selected children, each becomes "(Name xN)", where N is the
                    // quantity divided by countAs as a floating value, for example "(Fries x2.0)".
                    if (dynamicItems.size() > 1){
                        selectedNames.add( "("+ dynamicItem.getItem().getItemName()
                                + " x" + dynamicItem.getQuantity()/dynamicItem.getItem().getCountAs() + ")");
                    }else{
                        // A lone selected child shows a multiplier only when its quantity exceeds
                        // one countAs step. Otherwise it shows just its name.
                        if (dynamicItem.getQuantity() > 1f * dynamicItem.getItem().getCountAs().floatValue()){
                            selectedNames.add( dynamicItem.getItem().getItemName()
                                    + "x" + dynamicItem.getQuantity()/dynamicItem.getItem().getCountAs());
                        }else{
                            selectedNames.add( dynamicItem.getItem().getItemName());
                        }
                    }
                }
            }

            String result = Joiner.on(",").join(selectedNames);
            if (result == "," || result == null){
                return "";
            }else{
                // onlySelectedNames returns only the comma-joined list. Otherwise the list is
                // wrapped as "ItemName(...)".
                if (onlySelectedNames){
                    return result;
                }else{
                    return item.getItemName() + "(" + result + ")";
                }
            }
        }else{
            // A leaf label truncates the multiplier to an int, so 3.0 with countAs 1 gives "Name x
            // 3". A quantity of one step or less shows only the name.
            if (dynamicQuantity > 0){
                if (dynamicQuantity > 1f * item.getCountAs().floatValue()){
                    return item.getItemName() + " x "
                            + (int) (getQuantity()/item.getCountAs());
                }else{
                    return item.getItemName();
                }
            }else{
                return "";
            }
        }
    }

    public String selectedNamesWithQuantityForTags(){
        // Only this node's own quantity is considered, not its descendants. A child's label is
        // prefixed with the parent name and " - ".
        if (hasParentItem){
            if (dynamicQuantity > 0){
                // Quantities above one countAs step get a " ( xN)" suffix. For example, quantity 4
                // with countAs 2 gives "Name ( x2.0)".
                if (dynamicQuantity > 1f * item.getCountAs().floatValue()){
                    return getSelectedParentName() + " - " + item.getItemName()
                            + " ( x" + getQuantity()/item.getCountAs() + ")";
                }else{
                    return getSelectedParentName() + " - " +  item.getItemName();
                }
            }else{
                return "";
            }
        }else{
            if (dynamicQuantity > 0){
                if (dynamicQuantity > 1f * item.getCountAs().floatValue()){
                    return item.getItemName() + " ( x" + getQuantity()/item.getCountAs() + ")";
                }else{
                    return item.getItemName();
                }
            }else{
                return "";
            }
        }
    }

    /**
     * Only leaf quantities are reset. A node that has children keeps its own dynamicQuantity.
     */
    public void removeDefaultItemConfig(){
        if (hasSubItems()){
            for(DynamicItems dynamicItems : subItems){
                dynamicItems.removeDefaultItemConfig();
            }
        }else{
            if (dynamicQuantity > 0){
                dynamicQuantity = Float.valueOf(0);
            }
        }
    }


    /*
    Applies the quantities of the matching configurations to this item
    and recursively to its sub items
     */

    public void setUpWithConfiguration(ArrayList<ItemConfiguration> itemConfigurations){
        // Every configuration whose id equals this node's id is applied, so if several match, the
        // last one wins. Configurations that do not match are ignored.
        for(ItemConfiguration configuration : itemConfigurations){

            if (configuration.getItemID() == itemId.intValue()){
                /*
                Adjust itemQuantity
                 */

                if (configuration.getQuantity() != null && item.isAvailable()){
                    // The configuration quantity is in item units and is scaled by countAs, so 2
                    // with countAs 1.5 becomes 3.0. An unavailable item or a null quantity gets 0.
                    dynamicQuantity = configuration.getQuantity().floatValue() * item.getCountAs().floatValue();
                }else{
                    dynamicQuantity = Float.valueOf(0);
                }

                // Each child receives the matched configuration's sub list and picks out its own
                // id from it. Children with no matching entry keep their current quantity.
                for(DynamicItems dynamicItems : subItems){
                    if (configuration.getSubItemConfigurationArrayList() != null){
                        if (configuration.getSubItemConfigurationArrayList().size() > 0){
                            dynamicItems.setUpWithConfiguration(configuration.getSubItemConfigurationArrayList());
                        }
                    }
                }
            }
        }
    }


    /*
    Call each subItem with configure method
    - items with sub items get a null quantity and the configurations of their selected sub items.
     */
    public ItemConfiguration asItemConfiguration(){
        // Reverses setUpWithConfiguration. A node with children exports a null quantity together
        // with its selected children's configurations.
        ArrayList<ItemConfiguration> returnSubItemConfiguration = new ArrayList<>();
        if (hasSubItems()){
            for(DynamicItems dynamicItems : subItems){

                if (dynamicItems.hasASelection()){
                    ItemConfiguration configuration = dynamicItems.asItemConfiguration();
                    // A child with a null quantity is kept only if it carries its own sub
                    // configurations, which drops selected branches whose leaves exported nothing.
                    if (configuration.getQuantity() != null || configuration.getSubItemConfigurationArrayList().size() > 0){
                        /*
                        Only return the item if its quantity is > 0 or if it has sub item configurations
                         */
                        if ((configuration.getQuantity() != null && configuration.getQuantity() > 0) || configuration.getSubItemConfigurationArrayList().size() > 0){
                            returnSubItemConfiguration.add(configuration);
                        }
                    }
                }
            }
            return new ItemConfiguration(itemId,null,returnSubItemConfiguration);
        }else{
            // The division is truncated to an int. 3.0 with countAs 1.5 gives 2, but 1.0 with
            // countAs 1.5 gives 0, and the parent then drops that leaf.
            int  returnQuantity =  (int) (dynamicQuantity / item.getCountAs().floatValue());
            return new ItemConfiguration(itemId,returnQuantity,returnSubItemConfiguration);
        }
    }

    /*
    Return the total selected quantity of an item, summed over its sub items
     */
    public Float selectionQuantity(){
        // Only leaves contribute. A parent's own dynamicQuantity is never added, even when it is
        // positive.
        if (subItems.size() > 0){
            Float calc1 = (float) 0;
            for (DynamicItems dynamicItem: subItems ){
                calc1 = calc1 + dynamicItem.selectionQuantity();
            }
            return calc1;
        }else{
            return dynamicQuantity;
        }

    }

    /**
     * True when this node or any descendant at any depth has a positive quantity.
     */
    public Boolean hasASelection(){
        if (dynamicQuantity > 0){
            return true;
        }else{
            for(DynamicItems dynamicItem:subItems ){
                if (dynamicItem.hasASelection()){
                    return  true;
                }
            }
        }
        return false;
    }

    public NYItem getItem() {
        return item;
    }

    public void setItem(NYItem item) {
        this.item = item;
    }

    public ArrayList<DynamicItems> getSubItems() {
        return subItems;
    }

    /**
     * A parent reports the quantity of only its first selected child, followed recursively, rather
     * than the sum that selectionQuantity returns. With no selected child, it falls back to its
     * own quantity.
     */
    public Float getQuantity() {
        // check if this item has a selected subitem
        if (hasSubItems()){
            DynamicItems dynamicItems = getFirstSelectedSubItem();
            if (dynamicItems != null){
                return dynamicItems.getQuantity();
            }
        }
        return dynamicQuantity;
    }

    /*
    Returns an item with the subItemID from the given
    dynamic items.
     */
    public DynamicItems getSubItemBasedOnId(Integer id){
        // Looks at direct children only and compares ids with equals, so a null id never matches.
        // Returns null when there is no match.
        for (DynamicItems dynamicItem : subItems){
            if (dynamicItem.getItem().getItemID().equals(id)){
                return dynamicItem;
            }
        }
        return null;
    }

    // Returns the first sub item that has a selection
    public DynamicItems getFirstSelectedSubItem(){
        // Uses hasASelection, so a child counts as selected when any of its descendants is.
        for (DynamicItems dynamicItem : subItems){
            if (dynamicItem.hasASelection()){
                return dynamicItem;
            }
        }
        return null;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; each nullable number is
     * preceded by a flag byte, where 0 means null and any other value means the number follows,
     * except the option limits, which use readValue.
     */
    protected DynamicItems(Parcel in) {
        if (in.readByte() == 0) {
            itemId = null;
        } else {
            itemId = in.readInt();
        }
        item = in.readParcelable(NYItem.class.getClassLoader());
        // Children are rebuilt through CREATOR, so the whole subtree is restored recursively.
        subItems = in.createTypedArrayList(DynamicItems.CREATOR);
        if (in.readByte() == 0) {
            dynamicQuantity = null;
        } else {
            dynamicQuantity = in.readFloat();
        }
        if (in.readByte() == 0) {
            maxPickAccordingToCountAs = null;
        } else {
            maxPickAccordingToCountAs = in.readInt();
        }
        if (in.readByte() == 0) {
            qMax = null;
        } else {
            qMax = in.readInt();
        }
        if (in.readByte() == 0) {
            parentqMaxPick = null;
        } else {
            parentqMaxPick = in.readInt();
        }
        if (in.readByte() == 0) {
            itemPrice = null;
        } else {
            itemPrice = in.readDouble();
        }
        if (in.readByte() == 0) {
            itemAdditionalPrice = null;
        } else {
            itemAdditionalPrice = in.readDouble();
        }
        byte tmpCanChargeBasePrice = in.readByte();
        // Booleans use 1 for true, 2 for false and 0 for null, matching the bytes writeToParcel
        // writes.
        canChargeBasePrice = tmpCanChargeBasePrice == 0 ? null : tmpCanChargeBasePrice == 1;
        byte tmpHasParentItem = in.readByte();
        hasParentItem = tmpHasParentItem == 0 ? null : tmpHasParentItem == 1;
        if (in.readByte() == 0) {
            selectedsubItemId = null;
        } else {
            selectedsubItemId = in.readInt();
        }
        selectedParentName = in.readString();
        // readValue reads the type tag that writeValue stored, so a null limit comes back as null.
        optionIncl = (Integer) in.readValue(Integer.class.getClassLoader());
        optionMax = (Integer) in.readValue(Integer.class.getClassLoader());
        optionMin = (Integer) in.readValue(Integer.class.getClassLoader());
        productOptionName = in.readString();
    }

    /**
     * Android uses this to rebuild instances, and the Parcel constructor also passes it to
     * createTypedArrayList for child nodes.
     */
    public static final Creator<DynamicItems> CREATOR = new Creator<DynamicItems>() {
        @Override
        public DynamicItems createFromParcel(Parcel in) {
            return new DynamicItems(in);
        }

        @Override
        public DynamicItems[] newArray(int size) {
            return new DynamicItems[size];
        }
    };

    @Override
    public String toString() {
        // This runs the full recursive isValidatedConfiguration and selectionQuantity, so its cost
        // grows with the size of the subtree.
        String name = "---name :" + item.getItemName();
        String id = "---id :" + item.getItemID();
        String price = "---(1x):"+  singleQuantityPrice();
        String quantity = "---q:"+ selectionQuantity();
        // The marker depends on two things: whether validation passes, and, when it does, whether
        // the selected quantity is zero. The name, id, quantity and single-unit price follow it.
        String result =  "I" + (isValidatedConfiguration() ? selectionQuantity() == 0 ? "--\uD83D\uDD39--": "--\uD83D\uDD38--" : "--\uD83D\uDD3B--")+ " " +  name + " " + id
                + "  " + quantity  + " " + price;
        return  result;
    }

    public String fullDebuggerDescription(String indentation){
        StringBuilder stringBuilder = new StringBuilder();
        String currentString =  toString();
        stringBuilder.append(currentString);
        // The length before the children are appended tells whether any child text was added.
        int lengthOfString = stringBuilder.toString().length();
        // loop through the subitems and append their descriptions

        for(DynamicItems dynamicItem : subItems){
            stringBuilder.append("\n ||-");
            stringBuilder.append(dynamicItem.fullDebuggerDescription(indentation + "||"));
        }

        // The closing marker line is added only when at least one child description was appended.
        if(lengthOfString <  stringBuilder.toString().length()){
            stringBuilder.append("\n" + indentation +"╨");

        }

        return stringBuilder.toString();
    }

    // Calories of the first matching variant of the first selected sub item
    public String getCalorieForSelectedSubItem() {
        // Only the first selected child is used. Its item's calorie list is searched for the entry
        // whose variant id equals that child's variant id.
        String caloriesAndUnit = "";
        for(DynamicItems subItem : subItems){
            if (subItem.hasASelection()){
                for(NYCalories calories : subItem.item.getItemCaloriesList()){
                    if (calories.getVariantID().equals(subItem.getItem().getVariantID())){
                        // The text is the min alone, "min - max" when the two differ, or the max
                        // alone when the min is null. Each number passes through
                        // doubleStringToNumber with the arguments 2 and 0.
                        if (calories.getMin_calories() != null){
                            caloriesAndUnit += ExtensionsKt.doubleStringToNumber(String.valueOf(calories.getMin_calories()), 2, 0);
                            if (calories.getMax_calories() != null){
                                if (calories.getMax_calories().equals(calories.getMin_calories())) {

                                }else{
                                    caloriesAndUnit += (" - " +ExtensionsKt.doubleStringToNumber(String.valueOf(calories.getMax_calories()), 2, 0));
                                }
                            }
                        }else{
                            if (calories.getMax_calories() != null){
                                caloriesAndUnit += ExtensionsKt.doubleStringToNumber(String.valueOf(calories.getMax_calories()), 2, 0);
                            }
                        }
                        // The entry's own unit wins. The app's cals string resource is used only
                        // when some number text was produced, so an entry with neither bound stays
                        // "".
                        if (calories.getCaloriesUnit() != null && !calories.getCaloriesUnit().isEmpty()){
                            caloriesAndUnit += (" " + calories.getCaloriesUnit());
                        } else {
                            if (!caloriesAndUnit.equals("")){
                                caloriesAndUnit += " " + MyApplication.getAppContext().getResources().getString(R.string.cals);
                            }
                        }
                        return caloriesAndUnit;
                    }
                }
                // A selected child with no matching variant still ends the search, returning ""
                // without looking at later children.
                return caloriesAndUnit;
            }
        }
        return caloriesAndUnit;
    }

    /**
     * Applies the same min, max and unit formatting as getCalorieForSelectedSubItem to this node's
     * own calorie list, using the given variant id. Returns "" when no entry matches.
     */
    public String getCalorieForVariant(Integer itemVariantID) {
        String caloriesAndUnit = "";

        for(NYCalories calories : item.getItemCaloriesList()){
            if (calories.getVariantID().equals(itemVariantID)){

                if (calories.getMin_calories() != null){
                    caloriesAndUnit += ExtensionsKt.doubleStringToNumber(String.valueOf(calories.getMin_calories()), 2, 0);
                    if (calories.getMax_calories() != null){
                        if (calories.getMax_calories().equals(calories.getMin_calories())) {

                        }else{
                            caloriesAndUnit += (" - " +ExtensionsKt.doubleStringToNumber(String.valueOf(calories.getMax_calories()), 2, 0));
                        }
                    }
                }else{
                    if (calories.getMax_calories() != null){
                        caloriesAndUnit += ExtensionsKt.doubleStringToNumber(String.valueOf(calories.getMax_calories()), 2, 0);
                    }
                }
                if (calories.getCaloriesUnit() != null && !calories.getCaloriesUnit().isEmpty()){
                    caloriesAndUnit += (" " + calories.getCaloriesUnit());
                } else {
                    if (!caloriesAndUnit.equals("")){
                        caloriesAndUnit += " " + MyApplication.getAppContext().getResources().getString(R.string.cals);
                    }
                }
                return caloriesAndUnit;
            }
        }
        return caloriesAndUnit;
    }

    public Integer getSelectedsubItemId() {
        return selectedsubItemId;
    }

    public void setSelectedsubItemId(Integer selectedsubItemId) {
        this.selectedsubItemId = selectedsubItemId;
    }

    public String getSelectedParentName() {
        return selectedParentName;
    }

    public void setSelectedParentName(String selectedParentName) {
        this.selectedParentName = selectedParentName;
    }

    public void setProductOptionName(String productOptionName) {
        this.productOptionName = productOptionName;
    }

    public String getProductOptionName() {
        // Callers never see null here. An unset name comes back as "".
        return productOptionName == null ? "" : productOptionName;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nullable number gets a flag byte of 0 for null or 1 for present, followed by the
        // value only when it is present.
        if (itemId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(itemId);
        }
        // The parcel order here must match the reading constructor field for field: id, item, sub
        // items, quantity, max pick, qMax, parent max pick, the two prices, the two booleans,
        // selected sub item id, the parent name, the option limits, then the product option name.
        dest.writeParcelable(item, flags);
        dest.writeTypedList(subItems);
        if (dynamicQuantity == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeFloat(dynamicQuantity);
        }
        if (maxPickAccordingToCountAs == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(maxPickAccordingToCountAs);
        }
        if (qMax == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(qMax);
        }
        if (parentqMaxPick == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(parentqMaxPick);
        }
        if (itemPrice == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(itemPrice);
        }
        if (itemAdditionalPrice == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(itemAdditionalPrice);
        }
        // Booleans use three states: 0 for null, 1 for true and 2 for false. The reading
        // constructor decodes them the same way.
        dest.writeByte((byte) (canChargeBasePrice == null ? 0 : canChargeBasePrice ? 1 : 2));
        dest.writeByte((byte) (hasParentItem == null ? 0 : hasParentItem ? 1 : 2));
        if (selectedsubItemId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(selectedsubItemId);
        }
        dest.writeString(selectedParentName);
        // writeValue writes its own type tag ahead of each value, which lets these limits be null
        // without a separate flag byte.
        dest.writeValue(optionIncl);
        dest.writeValue(optionMax);
        dest.writeValue(optionMin);
        dest.writeString(productOptionName);
    }
}
