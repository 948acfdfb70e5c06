/*
 * Models one customizable menu option as a tree: each instance wraps an NYOptions, recursively
 * builds child DynamicOptions for its sub-options and DynamicItems for its items, and records
 * which selected quantities fall inside the option's "included" allowance (freeItems) and which
 * are charged extra (notFreeItems). A quantity change enters through attemptToAdjustItemQuantity
 * or attemptToDecrementItemQuantity. Those resolve the effective min and max picks and pick a
 * single-selection or multi-selection validator. After each successful change the validator calls
 * updateUsePriceForItem and then validateIncluded, which refresh the charge flag and the free and
 * not-free lists. Price, calories, validity, display strings, view-holder lists and saved
 * OptionConfiguration objects are all computed by walking the same tree. Parcelable support writes
 * and reads the fields in one fixed order.
 */
package com.galraro.galraro.Pojo.OrderAhead;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Joiner;
import com.google.gson.annotations.Expose;
import com.galraro.MaryBrowns.R;
import com.galraro.galraro.FlexibleAdapterViewHolder.CustomizerV2.CV2_AbstractCellViewHolder;
import com.galraro.galraro.FlexibleAdapterViewHolder.CustomizerV2.CV2_Item_ViewHolder;
import com.galraro.galraro.FlexibleAdapterViewHolder.CustomizerV2.CV2_Option_ViewHolder;
import com.galraro.galraro.FlexibleAdapterViewHolder.OAV2AbstractViewHolder;
import com.galraro.galraro.FlexibleAdapterViewHolder.OAV2CellItemViewHolder;
import com.galraro.galraro.FlexibleAdapterViewHolder.OAV2CellSubItemViewHolder;
import com.galraro.galraro.FlexibleAdapterViewHolder.OAV2ExpandableLevel1ViewHolder;
import com.galraro.galraro.MyApplication;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYItem;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYOptions;
import com.galraro.galraroK.extensions.ExtensionsKt;

import java.util.ArrayList;
import java.util.List;

public class DynamicOptions implements Parcelable{
    /**
     * Copied from the wrapped option by the constructor. setUpWithConfiguration matches saved
     * configurations against it, and asOptionConfiguration writes it out.
     */
    @Expose
    private Integer optionID;
    @Expose
    private NYOptions option;
    /**
     * Items directly under this option, filled from option.getItems() by the constructor. The
     * lookup, naming and selection methods search this list first and turn to sub-options only
     * when it is empty.
     */
    @Expose
    private ArrayList<DynamicItems> dynamicItemsArrayList = new ArrayList<>();
    /**
     * Child options, built eagerly and recursively by the constructor, one for each sub-option of
     * the wrapped option.
     */
    @Expose
    private ArrayList<DynamicOptions> dynamicOptionsArrayList = new ArrayList<>();
    /**
     * Entries whose quantity is counted against the included allowance. shareFreeAndNotFreeItems
     * can make a parent and its direct sub-options hold the very same list object, so adding to or
     * clearing it through one of them changes it for all of them.
     */
    @Expose
    private ArrayList<FreeItem> freeItems = new ArrayList<>();
    /**
     * Entries charged on top of the allowance, with their extra price. This list is shared the
     * same way as freeItems.
     */
    @Expose
    private ArrayList<NotFreeItem> notFreeItems = new ArrayList<>();
    /**
     * Limits handed down by whoever built this instance. The code uses them whenever the wrapped
     * option leaves its own minPick, maxPick or included null.
     */
    @Expose
    private Integer parentminPick;
    @Expose
    private Integer parentmaxPick;
    @Expose
    private Integer parentincluded;
    /**
     * Set to true for every instance built by the recursive constructor. It switches canSelect and
     * checkInRangeOfMinMax between the option's own limits and the inherited ones, and
     * configurationPrice uses it to choose how to subtract free items.
     */
    @Expose
    private Boolean hasParentOption = false;
    /**
     * Written only through validateAdditionalPrice, and pushed down to each leaf item by
     * updateUsePriceForItem.
     */
    @Expose
    private Boolean canChargeBasePrice = false ;

    public Boolean getCanChargeBasePrice() {
        return canChargeBasePrice;
    }

    public void setCanChargeBasePrice(Boolean canChargeBasePrice) {
        this.canChargeBasePrice = canChargeBasePrice;
    }

    public Boolean getHasParentOption() {
        return hasParentOption;
    }

    public void setHasParentOption(Boolean hasParentOption) {
        this.hasParentOption = hasParentOption;
    }

    public Integer getParentminPick() {
        return parentminPick;
    }

    public void setParentminPick(Integer parentminPick) {
        this.parentminPick = parentminPick;
    }

    public Integer getParentmaxPick() {
        return parentmaxPick;
    }

    public void setParentmaxPick(Integer parentmaxPick) {
        this.parentmaxPick = parentmaxPick;
    }
    public Integer getParentincluded() {
        return parentincluded;
    }

    public void setParentincluded(Integer parentincluded) {
        this.parentincluded = parentincluded;
    }

    public ArrayList<FreeItem> getFreeItems() {
        return freeItems;
    }

    /**
     * Stores the given list object itself, so the caller and this option then work on one list.
     * shareFreeAndNotFreeItems relies on this.
     */
    public void setFreeItems(ArrayList<FreeItem> freeItems) {
        this.freeItems = freeItems;
    }

    public ArrayList<NotFreeItem> getNotFreeItems() {
        return notFreeItems;
    }

    public void setNotFreeItems(ArrayList<NotFreeItem> notFreeItems) {
        this.notFreeItems = notFreeItems;
    }

    /**
     * The option must be non-null because its id is read right away. The whole subtree of
     * sub-options and items is built here, once, when the object is created.
     */
    public DynamicOptions(NYOptions option, Integer parentminPick, Integer parentmaxPick, Integer parentincluded,Boolean hasParentOption) {
        this.option = option;
        optionID = option.getOptionID();
        this.parentminPick = parentminPick;
        this.parentmaxPick = parentmaxPick;
        this.parentincluded = parentincluded;
        this.hasParentOption = hasParentOption;
        // This runs before any child or item exists, so selectionQuantity() is 0 here. Any
        // non-null included count therefore sets the flag to true. When both the option's own
        // included and parentincluded are null, the flag keeps its default of false.
        validateAdditionalPrice();
        // Each sub-option takes its own min and max only as a pair, and its own included alone.
        // Any missing part falls back to the parent values this constructor received, not to this
        // option's own limits. Example: a sub-option with min 0, max 2 and included null gets (0,
        // 2, parentincluded).
        if (option.hasChildOptions()){
            for (NYOptions option1:option.getSubOptions()){
                if (option1.getMinPick() != null && option1.getMaxPick() != null && option1.getIncluded() != null){
                    DynamicOptions d = new DynamicOptions(option1,option1.getMinPick(),option1.getMaxPick(),option1.getIncluded(),true);
                    dynamicOptionsArrayList.add(d);
                }else if (option1.getMinPick() != null && option1.getMaxPick() != null){
                    DynamicOptions d = new DynamicOptions(option1,option1.getMinPick(),option1.getMaxPick(),parentincluded,true);
                    dynamicOptionsArrayList.add(d);
                }else if (option1.getIncluded() != null){
                    DynamicOptions d = new DynamicOptions(option1,parentminPick,parentmaxPick,option1.getIncluded(),true);
                    dynamicOptionsArrayList.add(d);
                }else{
                    DynamicOptions d = new DynamicOptions(option1,parentminPick,parentmaxPick,parentincluded,true);
                    dynamicOptionsArrayList.add(d);
                }
            }


        }
        // Items get the flag computed just above and this option's own maxPick, minPick and
        // included, each of which may be null. The inherited parent limits are not passed to
        // items.
        if (option.getItems() != null){
            for (NYItem item: option.getItems()) {
                DynamicItems d = new DynamicItems(item,getCanChargeBasePrice(),false,null,option.getMaxPick(),option.getMinPick(),option.getIncluded());
                dynamicItemsArrayList.add(d);
            }
        }
    }

    /**
     * Own included takes precedence over parentincluded. Included 0 means every unit can be
     * charged, so the flag is true. Otherwise the flag stays true until the selection exceeds the
     * allowance. Example: included 2 with 3 selected makes hasMoreThanIncluded true, so the flag
     * becomes false.
     */
    public void validateAdditionalPrice (){
        if (getOption().getIncluded() != null){
            if (getOption().getIncluded() == 0 ){
                setCanChargeBasePrice(true);
            }else{
                if (hasMoreThanIncluded()){
                    setCanChargeBasePrice(false);
                }else{
                    setCanChargeBasePrice(true);
                }
            }
        }else
        if (getParentincluded() != null){
            if (getParentincluded() == 0) {
                setCanChargeBasePrice(true);
            }else{
                if (hasMoreThanIncluded()){
                    setCanChargeBasePrice(false);
                }else{
                    setCanChargeBasePrice(true);
                }
            }
        }
    }

    /**
     * Rebuilds the free and not-free entries from the quantities that are already selected.
     * Selected sub-options are processed first, and after each one shareFreeAndNotFreeItems makes
     * this option and all its direct sub-options adopt that sub-option's lists. The next
     * sub-option therefore appends to the same lists. The items are read from the argument, but
     * validateIncluded writes into this instance's lists. The recursive call passes the sub-option
     * as both receiver and argument.
     */
    public void validateIncludedOptionForCartProduct(DynamicOptions dynamicOptions){
        if (hasSuboptions()){
            for (DynamicOptions sub : dynamicOptions.getDynamicOptionsArrayList()){
                if (sub.hasASelection()){
                    sub.validateIncludedOptionForCartProduct(sub);
                    shareFreeAndNotFreeItems(sub);
                }
            }
        }
        // For an item with sub-items, only its sub-items with a positive quantity are validated,
        // never the parent item itself. An item without sub-items is validated only when its own
        // quantity is positive.
        for (DynamicItems items : dynamicOptions.getDynamicItemsArrayList()){
            if (items.hasASelection()){
                if (items.hasSubItems()){
                    for (DynamicItems sub : items.getSubItems()){
                        if (sub.getQuantity() > 0.0f)
                            validateIncluded(sub);
                    }
                }else{
                    if (items.getQuantity() > 0.0f)
                    validateIncluded(items);
                }
            }
        }
    }

    /**
     * Recomputes the charge flag for this option and then, depth first, for each sub-option. The
     * argument's flag is then copied onto every leaf item, and sub-items take the place of their
     * parent item. Every call in this class passes the receiver itself as the argument.
     */
    public void updateUsePriceForItem (DynamicOptions dynamicOptions){
        validateAdditionalPrice();
        if (hasSuboptions()){
            for (DynamicOptions sub : dynamicOptions.getDynamicOptionsArrayList()){
                sub.updateUsePriceForItem(sub);
            }
        }

        for (DynamicItems items : dynamicOptions.getDynamicItemsArrayList()){
            if (items.hasSubItems()){
                for (DynamicItems sub : items.getSubItems()){
                    sub.setCanChargeBasePrice(dynamicOptions.getCanChargeBasePrice());
                }
            }else{
                items.setCanChargeBasePrice(dynamicOptions.getCanChargeBasePrice());
            }
        }
    }



    /**
     * Adopts the source option's two list objects without copying them and hands the same objects
     * to every direct sub-option, including the source. Deeper levels are not touched.
     */
    private void shareFreeAndNotFreeItems(DynamicOptions options){
        freeItems = options.getFreeItems();
        notFreeItems = options.getNotFreeItems();
        for (DynamicOptions sub : dynamicOptionsArrayList){
            sub.setFreeItems(freeItems);
            sub.setNotFreeItems(notFreeItems);
        }
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Each nullable Integer comes
     * after a presence byte, where 0 means null. Each Boolean is one byte: 0 for null, 1 for true,
     * any other value for false. If one side changes without the other, every later read is
     * shifted.
     */
    protected DynamicOptions(Parcel in) {
        byte tmpOptionID = in.readByte();
        optionID = tmpOptionID == 0 ? null : in.readInt();
        option = in.readParcelable(NYOptions.class.getClassLoader());
        dynamicItemsArrayList = in.createTypedArrayList(DynamicItems.CREATOR);
        dynamicOptionsArrayList = in.createTypedArrayList(DynamicOptions.CREATOR);
        freeItems = in.createTypedArrayList(FreeItem.CREATOR);
        notFreeItems = in.createTypedArrayList(NotFreeItem.CREATOR);
        byte tmpParentminPick = in.readByte();
        parentminPick = tmpParentminPick == 0 ? null : in.readInt();
        byte tmpParentmaxPick = in.readByte();
        parentmaxPick = tmpParentmaxPick == 0 ? null : in.readInt();
        byte tmpParentincluded = in.readByte();
        parentincluded = tmpParentincluded == 0 ? null : in.readInt();
        byte tmpHasParentOption = in.readByte();
        hasParentOption = tmpHasParentOption == 0 ? null : tmpHasParentOption == 1;
        byte tmpCanChargeBasePrice = in.readByte();
        canChargeBasePrice = tmpCanChargeBasePrice == 0 ? null : tmpCanChargeBasePrice == 1;
    }
    /**
     * Returns the first leaf with the given id. An item with sub-items is matched only through its
     * sub-items, and any other item is matched by its own id. Only when this option has no items
     * does the search go one level into the sub-options' items. Deeper sub-options are never
     * searched. The method returns null when nothing matches.
     */
    public DynamicItems getClickedDynamicItemsFromList(Integer itemID){
        if (dynamicItemsArrayList != null && dynamicItemsArrayList.size() > 0){
            for ( DynamicItems d : dynamicItemsArrayList){
                if (d.getSubItems() != null && d.getSubItems().size() > 0 ){
                for ( DynamicItems sub : d.getSubItems()){
                    if ( sub.getItem().getItemID().equals(itemID)){
                        return sub;
                    }
                }
                }else{
                    if (d.getItem().getItemID().equals(itemID)){
                        return d;
                    }
                }
            }
        }else{
            if (dynamicOptionsArrayList != null && dynamicOptionsArrayList.size() > 0) {
                for (DynamicOptions option : dynamicOptionsArrayList) {
                    if (option.dynamicItemsArrayList != null && option.dynamicItemsArrayList.size() > 0) {
                        for (DynamicItems d : option.dynamicItemsArrayList) {
                            if (d.getSubItems() != null && d.getSubItems().size() > 0 ){
                            for ( DynamicItems sub : d.getSubItems()){
                                if ( sub.getItem().getItemID().equals(itemID)){
                                    return sub;
                                }
                            }
                            }else{
                                if (d.getItem().getItemID().equals(itemID)) {
                                    return d;
                                }
                            }
                        }
                    }
                }
            }
        }


        return null;
    }
    /**
     * Matches only top-level item ids, never sub-items, so it finds the parent of a clicked
     * sub-item. It falls back to the direct sub-options in the same way as
     * getClickedDynamicItemsFromList.
     */
    public DynamicItems getClickedDynamicItemsParentItemFromList(Integer parentitemID){
        if (dynamicItemsArrayList != null && dynamicItemsArrayList.size() > 0){
            for ( DynamicItems d : dynamicItemsArrayList){
                if ( d.getItem().getItemID().equals(parentitemID)){
                    return d;
                }

            }
        }else{
            if (dynamicOptionsArrayList != null && dynamicOptionsArrayList.size() > 0) {
                for (DynamicOptions option : dynamicOptionsArrayList) {
                    if (option.dynamicItemsArrayList != null && option.dynamicItemsArrayList.size() > 0) {
                        for (DynamicItems d : option.dynamicItemsArrayList) {
                                if (d.getItem().getItemID().equals(parentitemID)) {
                                    return d;
                                }
                        }
                    }
                }
            }
        }


        return null;
    }

    /**
     * Finds the first selected leaf in list order, using the same search scope as
     * getClickedDynamicItemsFromList. Single-selection logic uses it as the current choice to
     * release before a swap.
     */
    public DynamicItems getpreviouslySelectedDynamicItemsFromList(){
        if (dynamicItemsArrayList != null && dynamicItemsArrayList.size() > 0){
            for ( DynamicItems d : dynamicItemsArrayList){
                if (d.getSubItems() != null && d.getSubItems().size() > 0 ){
                    for ( DynamicItems sub : d.getSubItems()){
                        if ( sub.hasASelection()){
                            return sub;
                        }
                    }
                }else{
                    if (d.hasASelection()){
                        return d;
                    }
                }
            }
        }else{
            if (dynamicOptionsArrayList != null && dynamicOptionsArrayList.size() > 0) {
                for (DynamicOptions option : dynamicOptionsArrayList) {
                    if (option.dynamicItemsArrayList != null && option.dynamicItemsArrayList.size() > 0) {
                        for (DynamicItems d : option.dynamicItemsArrayList) {
                            if (d.getSubItems() != null && d.getSubItems().size() > 0 ){
                                for ( DynamicItems sub : d.getSubItems()){
                                    if ( sub.hasASelection()){
                                        return sub;
                                    }
                                }
                            }else{
                                if (d.hasASelection()) {
                                    return d;
                                }
                            }
                        }
                    }
                }
            }
        }


        return null;
    }
    /**
     * Searches only inside the given item's sub-items. It goes one level deeper when a sub-item
     * has its own sub-items, and returns null when the given item has no sub-items.
     */
    public DynamicItems getfilteredPreviousSelectedDynamicItemsFromList(DynamicItems parentItem){
        if (parentItem.getSubItems() != null && parentItem.getSubItems().size() > 0 ){
                for ( DynamicItems sub : parentItem.getSubItems()){

                    if (sub.getSubItems() != null && sub.getSubItems().size() > 0 ){
                        for ( DynamicItems sub1 : sub.getSubItems()){
                            if (sub1.hasASelection()){
                                return sub1;
                            }
                        }
                    }else{
                        if ( sub.hasASelection()){
                            return sub;
                        }
                    }
                }
            }
        return null;
    }

    /**
     * An entry matches when its item id equals itemID, or when it has a parent id and that parent
     * id equals itemID. Passing a parent item's id therefore also returns the entries of all its
     * sub-items. Example: with entries (parent 10, item 11) and (no parent, item 10), a query for
     * 10 returns both. freeItems must not be null here.
     */
    public ArrayList<FreeItem> getItemFromFreeItemList(Integer itemID){
        ArrayList<FreeItem> f = new ArrayList<>();
        for (FreeItem d : freeItems){
            if (d.getParentId()== null){
                if (d.getItemId().equals(itemID)){
                    f.add(d);
                }
            }else if (d.getItemId().equals(itemID) || d.getParentId().equals(itemID)){
                f.add(d);
            }

        }
        return f;
    }

    /**
     * Counts only exact item-id matches and ignores parent ids. It returns 0 when the list is null
     * or empty.
     */
    public int getSizeForGivenItemIdFromFreeItemList ( Integer itemID) {
        int x = 0;
        if (freeItems != null && freeItems.size() > 0){
            for ( FreeItem d : freeItems){
                if (d.getItemId().equals(itemID)){
                    x = x + 1;
                }

            }
        }
        return x;
    }


    /**
     * Returns the position of the first entry with this item id, or -1. validateFreeItem uses it
     * to remove an item's old free entry before adding a new one.
     */
    public int getIndexForItemFromFreeItemList ( Integer itemID) {
        int index = -1;
        if (freeItems != null && freeItems.size() > 0){
            for ( FreeItem d : freeItems){
                if (d.getItemId().equals(itemID)){
                    index = freeItems.indexOf(d);
                    return index;
                }

            }
        }
        return index;
    }
    /**
     * Same as getIndexForItemFromFreeItemList but for notFreeItems. Callers remove the old entry
     * at this index before adding a replacement.
     */
    public int getIndexForNOTItemFromNOTFreeItemList ( Integer itemID) {
        int index = -1;
        if (notFreeItems != null && notFreeItems.size() > 0){
            for ( NotFreeItem d : notFreeItems){
                if (d.getItemId().equals(itemID)){
                    index = notFreeItems.indexOf(d);
                    return index;
                }

            }
        }
        return index;
    }

    /**
     * Uses the same matching rule as getItemFromFreeItemList: the item id, or the parent id when
     * one is present.
     */
    public ArrayList<NotFreeItem> getItemFromNOTFreeItemList(Integer itemID){
        ArrayList<NotFreeItem> f = new ArrayList<>();
        for (NotFreeItem d : notFreeItems){
            if (d.getParentId()== null){
                if (d.getItemId().equals(itemID)){
                    f.add(d);
                }
            }else if (d.getItemId().equals(itemID) || d.getParentId().equals(itemID)){
                f.add(d);
            }

        }
        return f;
    }

    /**
     * Entry point for a quantity change of `quantity` on an item, optionally under a parent item.
     * Parameters with prefix s carry the sub-level limits and those with prefix p the parent-level
     * limits. The s values override the p values. The change is refused when both maximums are
     * null, and the minimum defaults to 0.
     */
    public Boolean attemptToAdjustItemQuantity( Integer itemID,
                                                Integer parentItemID,
                                               Integer qmax,
                                               Float quantity,
                                               Integer sminPick,
                                               Integer smaxPick,
                                               Integer pminPick,
                                               Integer pmaxPick,
                                               Float parentquantity){

        // The candidate total for the whole option. Example: 2 already selected plus a change of 1
        // gives 3.
        Float total = selectionQuantity() + quantity;
        Integer maxPick;
        Integer minPick = 0;

        // Example: pmaxPick 3 with smaxPick null gives maxPick 3. pmaxPick 3 with smaxPick 5 gives
        // 5.
        if ( pmaxPick == null){
           if (smaxPick != null){
               maxPick = smaxPick;
           }else{
               return false;
           }
        }else
        if (smaxPick == null){
            maxPick = pmaxPick;
        }else{
            maxPick = smaxPick;
        }

        if (pminPick == null){
            if ( sminPick != null){
                minPick = sminPick;
            }
        }else
            if (sminPick == null){
                minPick = pminPick;
        }else{

                minPick = sminPick;
            }

        // Checks the parent-level cap on its own, using the caller's parentquantity. Example:
        // pmaxPick 3, parentquantity 3 and a change of 1 give a subtotal of 4, so the change is
        // refused before any validator runs.
        if (pmaxPick != null) {
           float subtotal = parentquantity + quantity;
            if ( subtotal > pmaxPick){
                return false;
            }
        }
       // When the option total lands within [minPick, maxPick], the per-item multi-selection rules
       // are tried first. Their failure does not end the attempt.
       if (total <= maxPick && total >= minPick){
            if (validateItemMultipleSelection(parentItemID,itemID,quantity))
            return true;
        }
        // Reached when the total is out of range or the multi-selection attempt failed. A
        // single-choice option (see canSelect) goes through the swap-capable validator, and any
        // other option through the range-based one.
        if (canSelect()){
            if (validateItemSingleSelectionWith(parentItemID,itemID,quantity,total))
                return true;
        }else{
            if (validateOptionMultipleSelection(parentItemID,itemID,quantity,total,minPick,maxPick))
                return true;
        }

        return false;
    }

    /**
     * Applies a change, normally negative, and checks only that no quantity drops below zero:
     * first the option total, then either the item's own quantity (no parent) or the parent item's
     * quantity. Minimum picks are not enforced here. On success the charge flag and the item's
     * free and not-free entries are refreshed.
     */
    public Boolean attemptToDecrementItemQuantity ( Integer itemID,
                                                    Integer parentItemID,
                                                 Integer qmax,
                                                 Float quantity,
                                                 Integer sminPick,
                                                 Integer smaxPick){
        DynamicItems itemToAdjust ;
        DynamicItems parentItem ;

        Float total = selectionQuantity() + quantity;
        if (total >= 0){
            if (parentItemID == null){
                itemToAdjust = getClickedDynamicItemsFromList(itemID);
                if (itemToAdjust == null){
                    return false;
                }
                // Example: an item with 1 selected and a change of -1 gives 0, which is allowed. A
                // change of -2 gives -1, so the method returns false.
                if (itemToAdjust.selectionQuantity() + quantity >= 0){
                    if (itemToAdjust.attemptToAdjustItemQuantity(itemID,quantity)){
                        updateUsePriceForItem(this);
                        validateIncluded(itemToAdjust);
                        return true;
                    }
                }
            }else{
                parentItem= getClickedDynamicItemsParentItemFromList(parentItemID);
                itemToAdjust = getClickedDynamicItemsFromList(itemID);
                if (parentItem == null || itemToAdjust == null){
                   return false;
                }
                if (parentItem.selectionQuantity() + quantity >= 0){
                    if (itemToAdjust.attemptToAdjustItemQuantity(itemID,quantity)){
                        updateUsePriceForItem(this);
                        validateIncluded(itemToAdjust);
                        return true;
                    }
                }
            }
        }




        return  false;
    }

    /**
     * Swap-style single selection. If nothing is selected, or the selected leaf is the clicked
     * one, the change is applied directly. Otherwise the previous selection is first given the
     * chance to adjust itself through adjustPreviouslySelectedItemWithQuantity. The new change is
     * applied only after that reports success. Both items' free and not-free entries are then
     * rebuilt.
     */
    public boolean adjustSingleSelectionWith(DynamicItems dynamicItem,Integer itemID,Float qty,Float total) {
        if (!dynamicItem.hasSubItems()){
            DynamicItems selected = getpreviouslySelectedDynamicItemsFromList();
        if (selected == null) {
            if (dynamicItem.attemptToAdjustItemQuantity(itemID, qty)) {
                updateUsePriceForItem(this);
                validateIncluded(dynamicItem);
                return true;
            }
        } else {
            if (selected.getItem().getItemID().equals(itemID)) {
                if (dynamicItem.attemptToAdjustItemQuantity(itemID, qty)) {
                    updateUsePriceForItem(this);
                    validateIncluded(dynamicItem);
                    return true;
                }
            }else
            if (selected.adjustPreviouslySelectedItemWithQuantity()){
                validateIncluded(selected);
                if (dynamicItem.attemptToAdjustItemQuantity(itemID, qty)) {
                    updateUsePriceForItem(this);
                    validateIncluded(dynamicItem);
                    return true;
                }
            }
        }
    }else{
            // For an item with sub-items, a single-choice option searches for the previous
            // selection across the whole option. Any other option searches only among this item's
            // sub-items, so a choice is swapped within one parent.
            DynamicItems selected;
            if ( canSelect()){
                selected = getpreviouslySelectedDynamicItemsFromList();
            }else {
                selected = getfilteredPreviousSelectedDynamicItemsFromList(dynamicItem);
            }
            if (selected == null) {
                if (dynamicItem.attemptToAdjustItemQuantity(itemID, qty)) {
                    updateUsePriceForItem(this);
                    validateIncluded(dynamicItem);
                    return true;
                }
            } else if (selected.getItem().getItemID().equals(itemID)){
                if (dynamicItem.attemptToAdjustItemQuantity(itemID, qty)) {
                    updateUsePriceForItem(this);
                    validateIncluded(dynamicItem);
                    return true;
                }
            }else if (selected.adjustPreviouslySelectedItemWithQuantity()){
                // In this branch the charge flag is refreshed right after the old choice is
                // released and again after the new one is applied.
                updateUsePriceForItem(this);
                validateIncluded(selected);
                if (dynamicItem.attemptToAdjustItemQuantity(itemID, qty)) {
                    updateUsePriceForItem(this);
                    validateIncluded(dynamicItem);
                    return true;
        }
    }
        }
        return false;
    }


    /**
     * Handles a change on one item when the option total is already in range. Without a parent,
     * total1 is the clicked item's own quantity after the change, not the option total. The item
     * cap is maxPickAccordingToCountAs × countAs, and a qMax of 0 removes the cap.
     */
    public boolean validateItemMultipleSelection( Integer parentItemID,Integer itemID, Float q){
        DynamicItems itemToAdjust ;
        DynamicItems parentItem ;

        if (parentItemID == null){
            itemToAdjust = getClickedDynamicItemsFromList(itemID);
            if (itemToAdjust == null){
                return false;
            }
            Float total1 = itemToAdjust.selectionQuantity()+ q;
            // In a single-choice option a single-selection item must stay strictly below its cap,
            // otherwise the change becomes a swap. Example: cap 2 with 1 selected and a change of
            // 1 gives 2, which is not below 2, so adjustSingleSelectionWith runs.
            if (canSelect()){
                if (itemToAdjust.isSingleSelection()) {
                    if (total1 < itemToAdjust.getMaxPickAccordingToCountAs() * itemToAdjust.getItem().getCountAs() || itemToAdjust.getItem().getqMax() == 0) {
                        if (itemToAdjust.attemptToAdjustItemQuantity(itemID,q)){
                            updateUsePriceForItem(this);
                            validateIncluded(itemToAdjust);
                            return true;
                    }
                    }else{
                        if (adjustSingleSelectionWith(itemToAdjust,itemID,q,total1)){
                            return true;
                        }
                    }
                }else{
                    if (itemToAdjust.attemptToAdjustItemQuantity(itemID,q)){
                        updateUsePriceForItem(this);
                        validateIncluded(itemToAdjust);
                        return true;
                    }
                }
            }else{
                // Outside a single-choice option the cap is inclusive, and there is no swap
                // fallback. The same example of cap 2 and total 2 is applied directly.
                if (itemToAdjust.isSingleSelection()){
                    if (total1 <= itemToAdjust.getMaxPickAccordingToCountAs() * itemToAdjust.getItem().getCountAs()  || itemToAdjust.getItem().getqMax() == 0) {
                        if (itemToAdjust.attemptToAdjustItemQuantity(itemID, q)){
                            updateUsePriceForItem(this);
                            validateIncluded(itemToAdjust);
                            return true;
                        }
                    }
                }else{
                    // The option's own min and max are used only when both are set, otherwise the
                    // inherited values are used. At or above the minimum only the item cap is
                    // checked. Below it, the total must also stay within the maximum.
                    if (getOption().getMinPick() == null || getOption().getMaxPick() == null){
                        if (total1 >= parentminPick){
                            if (total1 <= itemToAdjust.getMaxPickAccordingToCountAs() * itemToAdjust.getItem().getCountAs() || itemToAdjust.getItem().getqMax() == 0) {
                                if (itemToAdjust.attemptToAdjustItemQuantity(itemID,q)){
                                    updateUsePriceForItem(this);
                                    validateIncluded(itemToAdjust);
                                    return true;
                        }
                            }
                        }else{
                            if (total1 <= parentmaxPick && (total1 <= itemToAdjust.getMaxPickAccordingToCountAs() * itemToAdjust.getItem().getCountAs() || itemToAdjust.getItem().getqMax() == 0)) {
                                if (itemToAdjust.attemptToAdjustItemQuantity(itemID,q)){
                                    updateUsePriceForItem(this);
                                    validateIncluded(itemToAdjust);
                                    return true;
                        }
                            }
                        }
                    }else{
                        if (total1 >= getOption().getMinPick()){
                            if (total1 <= itemToAdjust.getMaxPickAccordingToCountAs() * itemToAdjust.getItem().getCountAs() || itemToAdjust.getItem().getqMax() == 0) {
                                if (itemToAdjust.attemptToAdjustItemQuantity(itemID,q)){
                                    updateUsePriceForItem(this);
                                    validateIncluded(itemToAdjust);
                                    return true;
                                }
                            }
                        }else{
                            if (total1 <= getOption().getMaxPick() && (total1 <= itemToAdjust.getMaxPickAccordingToCountAs() * itemToAdjust.getItem().getCountAs() || itemToAdjust.getItem().getqMax() == 0)) {
                                if (itemToAdjust.attemptToAdjustItemQuantity(itemID,q)){
                                    updateUsePriceForItem(this);
                                    validateIncluded(itemToAdjust);
                                    return true;
                                }
                            }
                        }
                    }

                }
            }



        }else{
            // With a parent item, the quantity checked is the parent's after the change. The
            // minimum is the option's own minPick when set and otherwise parentminPick. When
            // parentminPick is null, the option's own value is passed as is.
            parentItem = getClickedDynamicItemsParentItemFromList(parentItemID);
            itemToAdjust = getClickedDynamicItemsFromList(itemID);
            if (parentItem == null || itemToAdjust == null){
                return false;
            }
            Float total = parentItem.selectionQuantity() + q ;
            if (parentminPick != null){
                if (getOption().getMinPick() != null){
                    return validateSelectedItem(total,getOption().getMinPick(),parentItem,itemID,q);
                }else{
                    return validateSelectedItem(total,parentminPick,parentItem,itemID,q);
                }
            }else {
                return validateSelectedItem(total,getOption().getMinPick(),parentItem,itemID,q);
            }
        }

        return false;
    }

    /**
     * Refuses any change that leaves total1 below minpick. A multi-selection parent within its
     * qMax (0 means no cap) adjusts the child through the parent. Otherwise the change becomes a
     * swap on the parent. After a swap the entries are rebuilt for the child when the parent has
     * child items, and for the parent itself when it has none.
     */
    public boolean validateSelectedItem(Float total1 ,Integer minpick, DynamicItems parentItem ,Integer itemID, Float q){
        DynamicItems itemToAdjust;
        if (total1 >= minpick){
            if (!parentItem.isSingleSelection() && (total1 <= parentItem.getItem().getqMax() || parentItem.getItem().getqMax() == 0)){
                if (parentItem.attemptToAdjustItemQuantity(itemID, q)){
                    // The child is looked up again after the parent has adjusted, so
                    // validateIncluded works with the leaf whose quantity changed.
                    itemToAdjust = getClickedDynamicItemsFromList(itemID);
                    if (itemToAdjust == null){
                        return false;
                    }
                    updateUsePriceForItem(this);
                    validateIncluded(itemToAdjust);
                    return true;
                }
            }else{
                if (adjustSingleSelectionWith(parentItem,itemID,q,total1)){
                    if (parentItem.getItem().hasChildItems()){
                        itemToAdjust = getClickedDynamicItemsFromList(itemID);
                        if (itemToAdjust == null){
                            return false;
                        }
                        updateUsePriceForItem(this);
                        validateIncluded(itemToAdjust);
                        return true;
                    }else{
                        updateUsePriceForItem(this);
                        validateIncluded(parentItem);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Proceeds only when the option total after the change is strictly greater than the option's
     * own minPick, and returns false otherwise. Example: minPick 0 and a total of 1 proceed, while
     * minPick 1 and a total of 1 return false.
     */
    public boolean validateItemSingleSelectionWith( Integer parentItemID,Integer itemID, Float q,Float total1){
        if (total1 > getOption().getMinPick()){
        DynamicItems itemToAdjust ;
        DynamicItems parentItem ;
            if (parentItemID == null){
            itemToAdjust = getClickedDynamicItemsFromList(itemID);
            if (itemToAdjust == null){
                return false;
            }
                // Here the item's own quantity after the change is compared. A single-selection
                // item must stay strictly below its cap. Any other item must stay strictly below
                // the option's maxPick. Either way, failing the check turns the change into a
                // swap.
                Float total = itemToAdjust.selectionQuantity() + q;
                if (itemToAdjust.isSingleSelection()){
                    if (total < itemToAdjust.getMaxPickAccordingToCountAs() * itemToAdjust.getItem().getCountAs() || itemToAdjust.getItem().getqMax() == 0){
                        if (itemToAdjust.attemptToAdjustItemQuantity(itemID, q)){
                            updateUsePriceForItem(this);
                            validateIncluded(itemToAdjust);
                            return true;
                        }
                    }else{
                        if (adjustSingleSelectionWith(itemToAdjust,itemID,q,total)){
                            return true;
                        }
                    }
                }else{
                    if (total < getOption().getMaxPick() ){
                        if (itemToAdjust.attemptToAdjustItemQuantity(itemID, q)){
                            updateUsePriceForItem(this);
                            validateIncluded(itemToAdjust);
                            return true;
                        }
                    }else{
                        if (adjustSingleSelectionWith(itemToAdjust,itemID,q,total)){
                            return true;
                        }
                    }
                }

        }else{
            parentItem = getClickedDynamicItemsParentItemFromList(parentItemID);
            itemToAdjust = getClickedDynamicItemsFromList(itemID);
            if (parentItem == null || itemToAdjust == null){
                return false;
            }
                // The parent path needs the parent's total to be within [minPick, maxPick), with
                // maxPick excluded, and within qMax. If that check or the adjustment fails, it
                // falls through to a swap on the clicked item.
                Float total = parentItem.selectionQuantity() +q;
            if (total >= getOption().getMinPick() && total < getOption().getMaxPick() && (total <= parentItem.getItem().getqMax() || parentItem.getItem().getqMax() == 0)){
                if (parentItem.attemptToAdjustItemQuantity(itemID, q)){
                    updateUsePriceForItem(this);
                    validateIncluded(itemToAdjust);
                    return true;
                }
            }
            return adjustSingleSelectionWith(itemToAdjust,itemID,q,total);
        }

        }
        return false;
    }

    /**
     * Both branches apply the same per-item test: the item's own total after the change must be
     * within maxPick and qMax, where a qMax of 0 means no cap. Only when the option total already
     * meets minPick is that total also held to maxPick. Example: min 2, max 4 and an option total
     * of 1 take the else branch, and an item total of 1 passes.
     */
    public boolean validateOptionMultipleSelection(Integer parentItemID, Integer itemID, Float q, Float total1, Integer minPick, Integer maxPick ){
        if (total1 >= minPick){
            if (total1 <= maxPick){
                DynamicItems i = getClickedDynamicItemsFromList(itemID);
                if (i == null){
                    return false;
                }
                Float total = i.selectionQuantity() + q;
                if (total <= maxPick && ( total <= i.getItem().getqMax() || i.getItem().getqMax() == 0)){
                    if (i.attemptToAdjustItemQuantity(itemID, q)){
                        updateUsePriceForItem(this);
                        validateIncluded(i);
                        return true;
                    }
                }
            }
        }else{
            DynamicItems i = getClickedDynamicItemsFromList(itemID);
            if (i == null){
                return false;
            }
            Float total = i.selectionQuantity() + q;
            if (total <= maxPick && ( total <= i.getItem().getqMax() || i.getItem().getqMax() == 0)){
                if (i.attemptToAdjustItemQuantity(itemID, q)){
                    updateUsePriceForItem(this);
                    validateIncluded(i);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Uses the same precedence as validateAdditionalPrice, and the comparison is strict. Example:
     * included 2 with 2 selected gives false, and with 3 selected gives true. With no included
     * count at either level, it returns true as soon as the free entries hold any positive total.
     */
    public Boolean hasMoreThanIncluded (){
        if (getOption().getIncluded() != null){
            if (selectionQuantity() > getOption().getIncluded() ){
                return true;
            }
        }else
            if (parentincluded != null ){
                if (selectionQuantity() > parentincluded ){
                    return true;
                }
            }else{
                float nb = 0;
                for (FreeItem d:freeItems){
                    nb = nb + d.getQuantity();
                }
                if (nb > 0){
                    return true;
                }
            }

        return  false;
    }

    /**
     * Rebuilds one item's entries after its quantity changed. Existing entries are found by item
     * id or parent id, and entries with zero or negative quantity are then removed from both
     * lists. What happens next depends on whether the item already has a free entry, only a
     * not-free entry, or neither.
     */
    private void validateIncluded(DynamicItems item){
        ArrayList<FreeItem> freelist = getItemFromFreeItemList(item.getItemId());
        ArrayList<NotFreeItem> notfreelist = getItemFromNOTFreeItemList(item.getItemId());
        FreeItem freeItem = null;
        NotFreeItem notFreeItem = null;
        ArrayList<FreeItem> removeFreeItem = new ArrayList<>();
        ArrayList<NotFreeItem> removenotFreeItem = new ArrayList<>();
        if (freelist.size() > 0) {
            freeItem = freelist.get(0);
        }
        if (notfreelist.size() > 0){
            notFreeItem = notfreelist.get(0);
        }
        for (FreeItem i : freeItems){
            if (i.getQuantity() <= 0.0f){
                removeFreeItem.add(i);
            }
        }
        freeItems.removeAll(removeFreeItem);
        for (NotFreeItem i : notFreeItems){
            if (i.getQuantity() <= 0.0f){
                removenotFreeItem.add(i);
            }
        }
        notFreeItems.removeAll(removenotFreeItem);

        // The allowance is the option's own included when set, otherwise parentincluded, and
        // otherwise 0.
        if (freeItem != null){
            if (parentincluded != null)
            {
                   if (getOption().getIncluded() != null){
                       validateFreeItem(getOption().getIncluded(),freeItem,notFreeItem,item);
                }else {
                       validateFreeItem(parentincluded, freeItem, notFreeItem, item);
                 }

            }else {
                if (getOption().getIncluded() != null){
                    validateFreeItem(getOption().getIncluded(),freeItem,notFreeItem,item);
                }else {
                    validateFreeItem(0, freeItem, notFreeItem, item);
                }
            }


        }else
        if(notFreeItem != null){
            // An item with only a not-free entry has that entry replaced by one for its current
            // quantity in countAs units. Example: 2 selected with countAs 2 gives 1 unit. Nothing
            // is added when the quantity is 0.
            int indextoRemove = getIndexForNOTItemFromNOTFreeItemList(item.getItemId());
            if (indextoRemove != -1){
                notFreeItems.remove(indextoRemove);
            }
            if (item.selectionQuantity() > 0){
                notFreeItem = new NotFreeItem(item.getItem().getItemParentID(),item.getItem().getItemID(),item.selectionQuantity()/item.getItem().getCountAs(),item.getPriceBasedOnIncluded());
                notFreeItems.add(notFreeItem);
            }
        }else{

            // The free total is summed over every entry, not only this item's, so all items of the
            // option share one allowance. Example: included 2 and free entries already totalling 2
            // send the new item's whole quantity to notFreeItems.
            float totalfree = 0;
            for (FreeItem f :freeItems){
                totalfree = totalfree + f.getQuantity();
            }
            if (parentincluded != null){
                if (getOption().getIncluded() != null){
                    if (totalfree >= getOption().getIncluded()){
                        notFreeItem = new NotFreeItem(item.getItem().getItemParentID(),item.getItem().getItemID(),item.selectionQuantity()/item.getItem().getCountAs(),item.getPriceBasedOnIncluded());
                        notFreeItems.add(notFreeItem);
                    }else{
                        validateItemSelectedQuantityForFreeOrNotFreeItems(getOption().getIncluded(),item);
                    }
                }else{
                    if (totalfree >= parentincluded){
                        notFreeItem = new NotFreeItem(item.getItem().getItemParentID(),item.getItem().getItemID(),item.selectionQuantity()/item.getItem().getCountAs(),item.getPriceBasedOnIncluded());
                        notFreeItems.add(notFreeItem);
                    }else{
                        validateItemSelectedQuantityForFreeOrNotFreeItems(parentincluded,item);
                    }
                }

            }else{
                if (getOption().getIncluded() != null){
                    if (totalfree >= getOption().getIncluded()){
                        notFreeItem = new NotFreeItem(item.getItem().getItemParentID(),item.getItem().getItemID(),item.selectionQuantity()/item.getItem().getCountAs(),item.getPriceBasedOnIncluded());
                        notFreeItems.add(notFreeItem);
                    }else{
                        validateItemSelectedQuantityForFreeOrNotFreeItems(getOption().getIncluded(),item);
                    }
                }else{
                    // With no included count at either level, a non-negative free total sends the
                    // item's whole quantity to notFreeItems.
                    if (totalfree >= 0){
                        notFreeItem = new NotFreeItem(item.getItem().getItemParentID(),item.getItem().getItemID(),item.selectionQuantity()/item.getItem().getCountAs(),item.getPriceBasedOnIncluded());
                        notFreeItems.add(notFreeItem);
                    }else{
                        validateItemSelectedQuantityForFreeOrNotFreeItems(0,item);
                    }
                }

            }

        }
    }
    /**
     * Splits a new item between the two lists. Example: included 2, 3 selected and countAs 1 give
     * a free entry of 2 and a not-free entry of 1. The comparison uses the raw selected quantity,
     * while the amounts use quantity divided by countAs. The free part is the full included count,
     * not what remains of it after other items.
     */
    private void validateItemSelectedQuantityForFreeOrNotFreeItems ( Integer included, DynamicItems item) {

        if (item.selectionQuantity() > included) {
            FreeItem freeItem = new FreeItem(item.getItem().getItemParentID(), item.getItem().getItemID(),Float.valueOf(included), item.getPriceBasedOnIncluded());
            freeItems.add(freeItem);
            NotFreeItem notFreeItem = new NotFreeItem(item.getItem().getItemParentID(), item.getItem().getItemID(),item.selectionQuantity()/item.getItem().getCountAs()- included, item.getPriceBasedOnIncluded());
            notFreeItems.add(notFreeItem);
        }else {
            FreeItem freeItem = new FreeItem(item.getItem().getItemParentID(), item.getItem().getItemID(),item.selectionQuantity()/item.getItem().getCountAs(), item.getPriceBasedOnIncluded());
            freeItems.add(freeItem);
        }
    }

    /**
     * Handles an item that already has a free entry. Under the allowance, the free entry is
     * replaced by one covering the item's whole current quantity. At or over it, the not-free
     * entry is recomputed as the current units minus the free quantity, and an entry is written
     * only when that is positive.
     */
    private void validateFreeItem(Integer included, FreeItem freeItem, NotFreeItem notFreeItem, DynamicItems item){

        float totalfree = 0;
        int indextoRemove ;
        float calculation;
        for (FreeItem f : freeItems) {
            totalfree = totalfree + f.getQuantity();
        }
        // The free total here includes this item's old free entry, which is removed and replaced
        // just below.
        if (totalfree < included){
            indextoRemove = getIndexForItemFromFreeItemList(freeItem.getItemId());
            if (indextoRemove != -1) {
                freeItems.remove(indextoRemove);
            }
            freeItem = new FreeItem(item.getItem().getItemParentID(), item.getItemId(), item.selectionQuantity()/item.getItem().getCountAs(), item.getPriceBasedOnIncluded());
            freeItems.add(freeItem);
        }else if (notFreeItem != null) {
            indextoRemove = getIndexForNOTItemFromNOTFreeItemList(notFreeItem.getItemId());
            if (indextoRemove != -1) {
                notFreeItems.remove(indextoRemove);
            }
            // Example: 3 selected, countAs 1 and a free quantity of 2 give a new not-free entry of
            // 1. With a difference of 0 or less, the old not-free entry is simply dropped.
            calculation = item.selectionQuantity()/item.getItem().getCountAs() - freeItem.getQuantity();
            if (calculation > 0) {
                notFreeItem = new NotFreeItem(item.getItem().getItemParentID(), item.getItemId(), item.selectionQuantity()/item.getItem().getCountAs() - freeItem.getQuantity(), item.getPriceBasedOnIncluded());
                notFreeItems.add(notFreeItem);
            }
        } else {
            // A non-positive selection counts as 0 excess. The excess becomes a new not-free
            // entry, or, when there is none, the code runs a step that releases this item's free
            // entry.
            calculation = item.selectionQuantity() <= 0 ? 0 : item.selectionQuantity()/item.getItem().getCountAs() - freeItem.getQuantity();
            if (calculation > 0) {
                notFreeItem = new NotFreeItem(item.getItem().getItemParentID(), item.getItemId(), calculation, item.getPriceBasedOnIncluded());
                notFreeItems.add(notFreeItem);
            } else {
                // When this item has no excess, its free entry is removed. The first not-free
                // entry in the list, which may belong to another item, then gets a free entry for
                // its full quantity. Its not-free quantity drops by one, and the entry is removed
                // at zero. Example: a not-free entry of 3 yields a free entry of 3 and a not-free
                // entry of 2.
                if (freeItem.getQuantity() > 0){
                indextoRemove = getIndexForItemFromFreeItemList(freeItem.getItemId());
                if (indextoRemove != -1) {
                    freeItems.remove(indextoRemove);
                }
                if (notFreeItems.size() != 0) {
                    notFreeItem = notFreeItems.get(0);
                    Float x = notFreeItem.getQuantity();
                    if (x > 0) {
                        x = x - 1;
                        FreeItem toAdd = new FreeItem(notFreeItem.getParentId(), notFreeItem.getItemId(), notFreeItem.getQuantity(), notFreeItem.getExtraPrice());
                        freeItems.add(toAdd);
                        if (x == 0) {
                            notFreeItems.remove(0);
                        } else {
                            notFreeItems.remove(0);
                            NotFreeItem notFreeItem1 = new NotFreeItem(notFreeItem.getParentId(), notFreeItem.getItemId(),x, notFreeItem.getExtraPrice());
                            notFreeItems.add(0, notFreeItem1);
                        }
                    }

                }
            }
            }
        }

    }

    /**
     * True only for a non-null, non-empty sub-option list. Calorie totals, default clearing and
     * the item push-down in updateUsePriceForItem branch on it.
     */
    public boolean hasSuboptions (){
        if (dynamicOptionsArrayList != null && dynamicOptionsArrayList.size() > 0){
            return true;
        }else return false;
    }

    /**
     * Recursive check. Only children that report a selection are checked, so an unselected
     * sub-option or item never makes the result false. This option's own total is then checked
     * against its range.
     */
    public Boolean isValidatedConfiguration(){
        for (DynamicOptions d : dynamicOptionsArrayList){
            if(d.hasASelection()){
                if (!d.isValidatedConfiguration()){
                    return false;
                }
            }
        }
        for (DynamicItems i : dynamicItemsArrayList){
            if (i.hasASelection()){
                if (!i.isValidatedConfiguration()){
                    return false;
                }
            }
        }
        return checkInRangeOfMinMax(selectionQuantity());
    }

    /**
     * Uses the same child checks as isValidatedConfiguration but skips this option's own range
     * check.
     */
    public Boolean isChildrenConfigurationValid(){
        for (DynamicOptions d : dynamicOptionsArrayList){
            if(d.hasASelection()){
                if (!d.isValidatedConfiguration()){
                    return false;
                }
            }
        }
        for (DynamicItems i : dynamicItemsArrayList){
            if (i.hasASelection()){
                if (!i.isValidatedConfiguration()){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * When sub-options exist, only selected sub-options are summed and items are ignored.
     * Otherwise the selected leaves are summed, with sub-items taking the place of their parent
     * item.
     */
    public Double configurationCalories (){
        Double calories = 0d;
        if (hasSuboptions()){
            for (DynamicOptions d : dynamicOptionsArrayList){
                if (d.hasASelection()){
                        calories = calories + d.configurationCalories();
                    }

            }
        }else{
            for (DynamicItems d : dynamicItemsArrayList){
                if (d.hasSubItems()){
                    for (DynamicItems sub: d.getSubItems()){
                        if (sub.hasASelection()){
                            calories = calories + sub.configurationCalories();
                        }
                    }
                }else{
                    if (d.hasASelection()){
                        calories = calories + d.configurationCalories();
                    }
            }

        }

        }
        return calories;
    }

    /**
     * Adds the prices of the selected sub-options. Selected items add to the price only while this
     * option holds more than its included count. Until then they contribute nothing.
     */
    public Double configurationPrice (){
        Double price = 0d;
        for (DynamicOptions d : dynamicOptionsArrayList){
            if (d.hasASelection()){
                price = price +  d.configurationPrice();
            }

        }
        for (DynamicItems d : dynamicItemsArrayList){
            if (d.hasASelection()){
                // hasMoreThanIncluded looks at the whole option, not at d, so it gives the same
                // answer for every item in this loop.
                if (hasMoreThanIncluded()){
                    if (d.hasSubItems()){
                        for (DynamicItems sub: d.getSubItems()){
                            if (sub.hasASelection()){
                                // For a leaf with a free entry, the price of its free part is
                                // subtracted from its own price. Example: a price of 3.0 and a
                                // free entry priced 1.0 with quantity 2 add 1.0. A leaf without a
                                // free entry adds extra price × quantity of its first not-free
                                // entry.
                                ArrayList<FreeItem> freelist = getItemFromFreeItemList(sub.getItemId());
                                if (freelist.size() != 0){
                                    if (getHasParentOption()){
                                        // With a parent option, a free quantity above 1 subtracts
                                        // unit price × free quantity. At 1 or below it subtracts
                                        // unit price × the number of matching free entries
                                        // instead. Entries with a null price are skipped.
                                        if (freelist.get(0).getQuantity() > 1f){
                                            if (freelist.get(0).getPrice() != null){
                                                price = price + (sub.configurationPrice() - freelist.get(0).getPrice()* freelist.get(0).getQuantity()) ;
                                            }
                                        }else{
                                            if (freelist.get(0).getPrice() != null){
                                                price = price + (sub.configurationPrice() - (freelist.get(0).getPrice() * freelist.size()));
                                            }
                                        }


                                    }else{
                                        if (freelist.get(0).getPrice() != null){
                                            price = price + (sub.configurationPrice() -  freelist.get(0).getPrice()* freelist.get(0).getQuantity());
                                        }
                                    }
                                }else{
                                    ArrayList<NotFreeItem> notfreelist = getItemFromNOTFreeItemList(sub.getItemId());
                                    if (notfreelist.size() != 0){
                                        price = price + notfreelist.get(0).getExtraPrice()* notfreelist.get(0).getQuantity();
                                    }
                                }
                                }

                        }
                    }else{
                        ArrayList<FreeItem> freelist = getItemFromFreeItemList(d.getItemId());
                        if (freelist.size() != 0){
                            if (getHasParentOption()){
                                if (freelist.get(0).getQuantity() > 1f){
                                    if (freelist.get(0).getPrice() != null){
                                        price = price + (d.configurationPrice() -  freelist.get(0).getPrice()* freelist.get(0).getQuantity());
                                    }
                                }else{
                                    if (freelist.get(0).getPrice() != null){
                                        price = price + (d.configurationPrice() - (freelist.get(0).getPrice() * freelist.size()));
                                    }

                                }


                            }else{
                                if (freelist.get(0).getPrice() != null){
                                    price = price + (d.configurationPrice() - (freelist.get(0).getPrice() * freelist.get(0).getQuantity()));
                                }

                            }
                        }else{
                            ArrayList<NotFreeItem> notfreelist = getItemFromNOTFreeItemList(d.getItemId());
                            if (notfreelist.size() != 0){
                                price = price + notfreelist.get(0).getExtraPrice()* notfreelist.get(0).getQuantity();
                            }
                        }

                        }
                    }


            }

        }
        return price;
    }

    /**
     * Clears defaults, and the free and not-free entries counted for them, recursively through
     * sub-options. Items are reached only when there are no sub-options.
     */
    public void removeDefaultOptionConfig (){
        // These are this option's own list objects, which may be shared with a parent or with
        // siblings through shareFreeAndNotFreeItems. Clearing them here empties them for every
        // holder.
        freeItems.clear();
        notFreeItems.clear();
        if (hasSuboptions()){
            for (DynamicOptions option:dynamicOptionsArrayList){
                option.removeDefaultOptionConfig();
            }
        }else{
            for (DynamicItems item : dynamicItemsArrayList){
                item.removeDefaultItemConfig();
            }
        }
    }

    /**
     * Restores selections from saved configurations. For each entry whose option id matches, its
     * item configurations go to every item and its nested option configurations go to every
     * sub-option. Each sub-option then matches in turn by its own id. Nested lists that are null
     * or empty are skipped.
     */
    public void setUpWithConfiguration(ArrayList<OptionConfiguration> optionConfigurationArrayList){
        for ( OptionConfiguration item : optionConfigurationArrayList){
            if (item.getOptionID() == optionID){
                for (DynamicItems i : dynamicItemsArrayList){
                    if (item.getItemConfigurationArrayList() != null && item.getItemConfigurationArrayList().size() > 0){
                        i.setUpWithConfiguration(item.getItemConfigurationArrayList());
                    }
                }
                for (DynamicOptions i : dynamicOptionsArrayList){
                    if (item.getOptionConfigurationArrayList() != null && item.getOptionConfigurationArrayList().size() > 0){
                        i.setUpWithConfiguration(item.getOptionConfigurationArrayList());
                    }
                }
            }
        }
    }

    public OptionConfiguration asOptionConfiguration (){
        OptionConfiguration optionConfiguration;
        ArrayList<OptionConfiguration> opConfigurationArrayList = new ArrayList<>();
        for (DynamicOptions option : dynamicOptionsArrayList){
            if (option.hasASelection()){
                OptionConfiguration op = option.asOptionConfiguration();
                // keep only sub-options that have children and produced some configuration
                if ((option.getDynamicOptionsArrayList().size() > 0 || option.getDynamicItemsArrayList().size() > 0)
                        && (op.getOptionConfigurationArrayList().size() > 0 || op.getItemConfigurationArrayList().size() > 0)){
                    opConfigurationArrayList.add(op);
                }

            }
        }
        // An item with sub-items is kept only when its configuration lists at least one sub-item.
        // A plain item is kept only with a non-null, positive quantity.
        ArrayList<ItemConfiguration> itemConfigurationArrayList = new ArrayList<>();
        for (DynamicItems item  : dynamicItemsArrayList){
            if (item.hasASelection()){
            ItemConfiguration i = item.asItemConfiguration();
            if(item.hasSubItems()){
                if (i.getSubItemConfigurationArrayList().size() > 0){
                    itemConfigurationArrayList.add(i);
                }
            }else{
                if (i.getQuantity() != null && i.getQuantity() > 0){
                    itemConfigurationArrayList.add(i);
                }
            }
            }
        }
        // An object is always returned, even when both lists are empty. The parent's filter above
        // drops such results.
        optionConfiguration = new OptionConfiguration(optionID,itemConfigurationArrayList,opConfigurationArrayList);
        return optionConfiguration;
    }

    /**
     * Sub-option totals come first. Items are counted only when those totals sum to exactly zero.
     * Example: sub-options totalling 0 with items holding 2 give 2, and a sub-option total of 1
     * gives 1 whatever the items hold.
     */
    public Float selectionQuantity (){
        Float i = 0f;
        for (DynamicOptions option : dynamicOptionsArrayList){
            i = i + option.selectionQuantity();
        }
        if (i == 0f){
            for (DynamicItems item : dynamicItemsArrayList){
                i = i + item.selectionQuantity();
            }
        }

        return i;
    }

    /**
     * Collects the selected leaves and writes names onto them. Each sub-item gets its parent
     * item's name, and every collected item gets this option's name. Sub-options are read
     * recursively only when this option has no items.
     */
    public ArrayList<DynamicItems> selectedItems (){
        ArrayList<DynamicItems> items= new ArrayList<>();
        if (dynamicItemsArrayList.size() > 0){
            for (DynamicItems item:dynamicItemsArrayList){
                if (item.hasSubItems()){
                    for (DynamicItems sub : item.getSubItems()){
                        if (sub.hasASelection()){
                            sub.setSelectedParentName(item.getItem().getItemName());
                            sub.setProductOptionName(getOption().getOptionName());
                            items.add(sub);
                        }

                    }
                }else{
                    if ( item.hasASelection()){
                        item.setProductOptionName(getOption().getOptionName());
                        items.add(item);}
                }


            }
            }else{
                if (dynamicOptionsArrayList.size() > 0){
                    for (DynamicOptions option : dynamicOptionsArrayList){
                        if (option.hasASelection()){
                            items.addAll(option.selectedItems());
                        }

                    }
                }
            }

        return items;
    }

    /**
     * Builds a label from the option's own min, max and included only, and gives an empty string
     * unless all three are set. The first matching rule wins, so min 1, max 1, included 2 yields
     * the required single choice, not the final rule. Example: min 0, max 3, included 2 gives "2 "
     * followed by the included-optional text. Example: min 2, max 4, included 0 matches no rule
     * and gives an empty string.
     */
    public String validRuleRangeString (){
        String rule = "";
        if (getOption().getMinPick() != null && getOption().getMaxPick() != null && getOption().getIncluded() != null) {
            if (getOption().getMinPick() == 0 && getOption().getMaxPick() == 1 && getOption().getIncluded() == 0) {
                rule = MyApplication.getAppContext().getString(R.string.select_one_optional);
            } else if (getOption().getMinPick() == 1 && getOption().getMaxPick() == 1 && getOption().getIncluded() >= 0) {
                rule = MyApplication.getAppContext().getString(R.string.select_one_required);
            } else if (getOption().getMinPick() == 0 && getOption().getMaxPick() > 0 && getOption().getIncluded() > 0) {
                rule = getOption().getIncluded() + " " + MyApplication.getAppContext().getString(R.string.included_optional);
            } else if (getOption().getMinPick() == 1 && getOption().getMaxPick() > 1 && getOption().getIncluded() == 0) {
                rule = MyApplication.getAppContext().getString(R.string.select_one_or_more);
            } else if (getOption().getMinPick() == 0 && getOption().getMaxPick() > 1 && getOption().getIncluded() == 0) {
                rule = MyApplication.getAppContext().getString(R.string.select_one_or_more_optional);
            } else if (getOption().getMinPick() > 0 && getOption().getMaxPick() > 0 && getOption().getIncluded() > 0) {
                rule = MyApplication.getAppContext().getString(R.string.select_atleast)+ " " + getOption().getMinPick() +"("+getOption().getIncluded() + " " + MyApplication.getAppContext().getString(R.string.included) + ")";
            }
        }


            return rule;
    }

    /**
     * Shows the current quantity against the option's own maxPick. It gives an empty string when
     * that maxPick is null and does not fall back to parentmaxPick.
     */
    public String selectionRuleString (){
        String x = "";
        if (getOption().getMaxPick() != null) {
            x = ExtensionsKt.doubleStringToNumber(selectionQuantity() + "",2,0) + " " + MyApplication.getAppContext().getString(R.string.cv2_out_of) + " " + getOption().getMaxPick() + " " + MyApplication.getAppContext().getString(R.string.cv2_selected);
        }
        return x;
    }

    public String validRuleRangeStringForParentOption (){
        return validRuleRangeString();
    }

    /**
     * Reads only the option's own minPick, so a minimum inherited through parentminPick does not
     * make the option required.
     */
    public boolean isRequired (){
        if ( getOption().getMinPick() != null){
            if ( getOption().getMinPick() >= 1) {
                return true;
            }
        }
        return false;
    }



    /**
     * With items, the leaf names are joined with ",". Without items, each selected sub-option's
     * names are appended followed by ",", so the result ends with a comma. Example: sub-options
     * giving "A" and "B" produce "A,B,".
     */
    public String selectedItemsNames (){
        ArrayList<String> selectedNames = new ArrayList<>();

        if (dynamicItemsArrayList.size() > 0){
            for (DynamicItems item : dynamicItemsArrayList){
                if (item.getSubItems() != null && item.getSubItems().size() > 0){
                    for (DynamicItems sub: item.getSubItems()){
                        if ( sub.hasASelection()){
                            selectedNames.add(sub.selectedNamesWithQuantity(false));
                        }
                    }

                }else{
                    if (item.hasASelection()){
                        selectedNames.add(item.selectedNamesWithQuantity(false));
                    }
                }

            }
            String s = Joiner.on(",").join(selectedNames);
            if (s != "," || s != null){
                return s;
            }

        }else{
            if (dynamicOptionsArrayList.size() > 0){
                StringBuilder s = new StringBuilder();
                for ( DynamicOptions option : dynamicOptionsArrayList){
                    if (option.hasASelection()){
                        s.append(option.selectedItemsNames());
                        s.append(",");
                    }

                }

                return s.toString();
            }
        }
        return "";
    }

    /**
     * Unlike selectedItemsNames, this does not descend into sub-items here. Each selected item
     * formats its own names. With sub-options, each selected sub-option's text is followed by the
     * separator.
     */
    public String optionWithSelectedItems (String separator){
        ArrayList<String> selectedNames = new ArrayList<>();
        if (dynamicItemsArrayList.size() > 0){
            ArrayList<DynamicItems> itemList = new ArrayList<>();

            for (DynamicItems item : dynamicItemsArrayList){
                if (item.hasASelection()){
                    itemList.add(item);
                }
            }

                for (DynamicItems item : itemList){
                    selectedNames.add(item.selectedNamesWithQuantity(false));
                }


            String s = Joiner.on(separator).join(selectedNames);

            if (s != "," || s != "\n" || s != null){
                return s;
            }

        }else{
            if (dynamicOptionsArrayList.size() > 0){
                ArrayList<DynamicOptions> list = new ArrayList<>();
                for ( DynamicOptions option : dynamicOptionsArrayList){
                    if (option.hasASelection()){
                        list.add(option);
                    }
                }
                StringBuilder s = new StringBuilder();
                for ( DynamicOptions option : list){
                    s.append(option.optionWithSelectedItems(separator));
                    s.append(separator);
                }

                return s.toString();
            }
        }
        return "";
    }

    /**
     * Returns true when any sub-option or item reports a selection, checking sub-options first. An
     * option with no children returns false.
     */
    public Boolean hasASelection (){
        for (DynamicOptions option : dynamicOptionsArrayList){
            if (option.hasASelection()){
                return true;
            }

        }

        for (DynamicItems item : dynamicItemsArrayList){
            if (item.hasASelection()){

               return true;

            }
        }

        return false;
    }
    /**
     * Returns maxPick minus the current quantity. Example: max 3 with 1 selected gives 2, and the
     * result can go negative. An own maxPick of 0 gives null without trying the parent value. Only
     * a null own maxPick falls back to parentmaxPick, and a parent value of 0 or null gives null.
     */
    public Float remainingToMax (){
        if (getOption().getMaxPick() != null ){
           if ( getOption().getMaxPick() > 0){
            return getOption().getMaxPick() - selectionQuantity();
           }else{
               return null;
           }
        }else{
            if (parentmaxPick != null && parentmaxPick > 0){
                return parentmaxPick - selectionQuantity();
            }else
            return null;
        }
    }
    /**
     * True for single-choice rules, (min 0, max 1) or (min 1, max 1). A child option uses its own
     * pair when both values are set and otherwise the inherited pair. A top-level option uses its
     * own values directly.
     */
    public Boolean canSelect (){
        if (hasParentOption){
            if (getOption().getMinPick() != null && getOption().getMaxPick() != null){
                if (getOption().getMinPick() == 0 && getOption().getMaxPick() == 1){
                    return true;
                }else if (getOption().getMinPick() == 1 && getOption().getMaxPick() == 1){
                    return true;
                }else{
                    return false;
                }
            }else{
                if (parentminPick == 0 && parentmaxPick == 1){
                    return true;
                }else if (parentminPick == 1 && parentmaxPick == 1){
                    return true;
                }else{
                    return false;
                }
            }
        }else{
            if (getOption().getMinPick() == 0 && getOption().getMaxPick() == 1){
                return true;
            }else if (getOption().getMinPick() == 1 && getOption().getMaxPick() == 1){
                return true;
            }else{
                return false;
            }
        }


    }

    /**
     * Uses the option's own values only. It returns true for (0,1), (1,1) and (0,0), and false for
     * every other pair.
     */
    public Boolean canSelect2 (){

         if (getOption().getMinPick() == 0 && getOption().getMaxPick() == 1){
                return true;
            }else if (getOption().getMinPick() == 1 && getOption().getMaxPick() == 1){
                return true;
            }else if ( getOption().getMinPick() == 0 && getOption().getMaxPick() > 1){
                return false;
            } else if ( getOption().getMinPick() == 1 && getOption().getMaxPick() > 1){
                return false;
            } else if ( getOption().getMinPick() == 0 && getOption().getMaxPick() == 0){
                return true;
            }
         else{
             return false;
        }

    }


    /**
     * Returns how many more units are needed to reach the minimum, 0 once it is met, and null when
     * no positive minimum applies. Example: min 2 with 0.5 selected gives 1.5. An own minPick of 0
     * gives null and does not fall back to parentminPick.
     */
    public Float distanceToMinimum (){
        if (getOption().getMinPick() != null){
            if (getOption().getMinPick() > 0 ){
                if (selectionQuantity() >= getOption().getMinPick()){
                    return 0f;
                }else{
                    return   getOption().getMinPick() - selectionQuantity();
                }
            }
        }else {
            if (parentminPick != null){
                if (parentminPick > 0 ){
                    if (selectionQuantity() >= parentminPick){
                        return 0f;
                    }else{
                        return   parentminPick - selectionQuantity();
                    }
                }
            }
        }
        return null;
    }

    /**
     * This predicate and the four after it test the option's own min and max only, never the
     * inherited values.
     */
    public Boolean canSelectOnlyOneOrNone () {
        if (getOption().getMinPick() == 0 && getOption().getMaxPick() == 1) {
            return true;
        }else {
            return false;
        }
    }
    public Boolean canSelectOnlyOne () {
        if (getOption().getMinPick() == 1 && getOption().getMaxPick() == 1) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Min 0 and max above 1. Min 1 with max above 1 is handled by the next method.
     */
    public Boolean canSelectMultipleOrNone () {
        if (getOption().getMinPick() == 0 && getOption().getMaxPick() > 1) {
            return true;
        }else {
            return false;
        }
    }
    public Boolean canSelectMultipleWithOneDefault () {
        if (getOption().getMinPick() == 1 && getOption().getMaxPick() > 1) {
            return true;
        }else {
            return false;
        }
    }

    public Boolean canSelectNone () {
        if (getOption().getMinPick() == 0 && getOption().getMaxPick() == 0) {
            return true;
        }else {
            return false;
        }
    }

    public Integer getOptionID() {
        return optionID;
    }

    public NYOptions getOption() {
        return option;
    }

    /**
     * Falls back to the option name when the action text is null or empty. getOptionDescription
     * does the same for the description.
     */
    public String getOptionActionText (){
        if (getOption().getOptionActionText() != null && !getOption().getOptionActionText().equals("")) {
            return getOption().getOptionActionText();
        }else{
            return getOption().getOptionName();
        }
    }

    public String getOptionDescription (){
        if (getOption().getOptionDescription() != null && !getOption().getOptionDescription().equals("")) {
            return getOption().getOptionDescription();
        }else{
            return getOption().getOptionName();
        }
    }

    /**
     * Replaces a null list with an empty one. Such a null can come from the Parcel constructor,
     * because Android's createTypedArrayList returns null for a list that was written as null.
     */
    public ArrayList<DynamicItems> getDynamicItemsArrayList() {
        if (dynamicItemsArrayList == null){
            dynamicItemsArrayList = new ArrayList<>();
        }
        return dynamicItemsArrayList;
    }

    public ArrayList<DynamicOptions> getDynamicOptionsArrayList() {
        if (dynamicOptionsArrayList == null){
            dynamicOptionsArrayList = new ArrayList<>();
        }
        return dynamicOptionsArrayList;
    }

    /**
     * One-line summary starting with 'O'. The marker is one of three strings, chosen by whether
     * the subtree is valid and whether the quantity is zero. Building it walks the whole subtree
     * through isValidatedConfiguration.
     */
    @Override
    public String toString(){
        String s;
        String info = "\u2504name :"+getOption().getOptionName();
        String id = "\u2504id :"+getOption().getOptionID();
        String qty = "\u2504q:"+selectionQuantity();
        if(isValidatedConfiguration()){
            if (selectionQuantity() == 0){
                s = "\u2504\uD83D\uDD39\u2504";
            }else{
                s = "\u2504\uD83D\uDD38\u2504";
            }

        }else{
            s = "\u2504\uD83D\uDD3B\u2504";
        }
        String min = "\u2504m:"+getOption().getMinPick();
        String max = "|M:"+getOption().getMaxPick();
        String inc = "|i:"+getOption().getIncluded();
       return 'O' + s + info + " " + id + " " + min + max + inc+ '|' + qty + "\u2504\u2524";
    }

    /**
     * Checks a quantity against this option's range. A child option with both of its own limits
     * set checks its own max (0 means no upper bound), and checks its own min only when
     * parentmaxPick is non-null. Otherwise a child option uses the inherited pair. A top-level
     * option uses its own values, where a null or 0 max and a null min are unbounded. Example: min
     * 1, max 3 rejects 0 and 4 and accepts 2.
     */
    public Boolean checkInRangeOfMinMax (Float quantity){
        if (hasParentOption){
            if (getOption().getMaxPick() != null && getOption().getMinPick() != null){
                if ( getOption().getMaxPick() != null && getOption().getMaxPick() != 0){
                    if (quantity > getOption().getMaxPick()){
                        return false;
                    }
                }
                if ( parentmaxPick != null){
                    if (quantity < getOption().getMinPick()){
                        return false;
                    }
                }
                return true;
            }else {
                if ( parentmaxPick != null && parentmaxPick != 0){
                    if (quantity > parentmaxPick){
                        return false;
                    }
                }
                if ( parentmaxPick != null){
                    if (quantity < parentminPick){
                        return false;
                    }
                }
                return true;
            }

        }else{
            if (getOption().getMaxPick() != null && getOption().getMaxPick() != 0){
                if (quantity > getOption().getMaxPick()){
                    return false;
                }
            }
            if (getOption().getMinPick() != null){
                if (quantity < getOption().getMinPick()){
                    return false;
                }
            }
            return true;
        }

    }

    /**
     * Prints the subtree as indented text. Each child goes on its own line after the spacer and a
     * connector, and passes down the spacer extended by one vertical bar. A closing line is added
     * only when at least one child was appended.
     */
    public String fullDebuggerDescription(String spacer){

        StringBuilder string = new StringBuilder();
        string.append(toString());
        int initialSize = string.toString().length();
        for (DynamicOptions option : dynamicOptionsArrayList){string.append("\n"+spacer+"\u255F\u2500");string.append(option.fullDebuggerDescription(spacer+"\u2551"));}
        for (DynamicItems item : dynamicItemsArrayList){string.append("\n"+spacer+"\u255F\u2500");string.append(item.fullDebuggerDescription(spacer+"\u2551"));}
        if (initialSize < string.toString().length()){
            string.append("\n");
            string.append(spacer+"\u2568");
        }
        return string.toString();
    }
    /**
     * Builds one holder per item. An item with sub-items becomes an expandable holder with one
     * sub-holder per sub-item, and each sub-holder gets the parent's id, qMax and countAs as
     * floats. The expandable holder always gets the option's own limits, even null ones. A plain
     * item gets the option's own min and max when both are set, otherwise the inherited pair,
     * together with the own or the inherited included.
     */
    public List<OAV2AbstractViewHolder> createViewHolderListForSubOption() {
        List<OAV2AbstractViewHolder> viewHolderList = new ArrayList<>();
        if (getDynamicItemsArrayList() != null && getDynamicItemsArrayList().size() > 0) {
            for (DynamicItems dynamicItems : getDynamicItemsArrayList()) {
                if (dynamicItems.getSubItems() != null && dynamicItems.getSubItems().size() > 0) {
                    OAV2ExpandableLevel1ViewHolder OAV2ExpandableLevel1ViewHolder = new OAV2ExpandableLevel1ViewHolder("subOption_item_id_" + dynamicItems.getItem().getItemID(), dynamicItems,
                            getOption().getMaxPick(),
                            getOption().getMinPick(),
                            getOption().getIncluded());
                    for (DynamicItems subItem : dynamicItems.getSubItems()) {
                        OAV2CellSubItemViewHolder subItemViewHolder = new OAV2CellSubItemViewHolder("subOption_sub_ITEM_ID_" + subItem.getItem().getItemID(), subItem,
                                dynamicItems.getItem().getItemID(), dynamicItems.getQMax().floatValue(), dynamicItems.getItem().getCountAs().floatValue());
                        OAV2ExpandableLevel1ViewHolder.addSubItem(subItemViewHolder);
                    }
                    if (OAV2ExpandableLevel1ViewHolder.getSubItems().size() > 0)
                        viewHolderList.add(OAV2ExpandableLevel1ViewHolder);
                } else {
                    if (getOption().getMinPick() != null && getOption().getMaxPick() != null && getOption().getIncluded() != null) {
                        OAV2CellItemViewHolder itemViewHolder = new OAV2CellItemViewHolder("subOption_item_id_" + dynamicItems.getItem().getItemID(), dynamicItems,
                                getOption().getMaxPick(),
                                getOption().getMinPick(),
                                getOption().getIncluded());
                        viewHolderList.add(itemViewHolder);
                    } else {
                        if (getOption().getMinPick() != null && getOption().getMaxPick() != null) {
                            OAV2CellItemViewHolder itemViewHolder = new OAV2CellItemViewHolder("subOption_item_id_" + dynamicItems.getItem().getItemID(), dynamicItems,
                                    getOption().getMaxPick(),
                                    getOption().getMinPick(),
                                    getParentincluded());
                            viewHolderList.add(itemViewHolder);
                        } else {
                            if (getOption().getIncluded() != null) {
                                OAV2CellItemViewHolder itemViewHolder = new OAV2CellItemViewHolder("subOption_item_id_" + dynamicItems.getItem().getItemID(), dynamicItems,
                                        getParentmaxPick(),
                                        getParentminPick(),
                                        getOption().getIncluded());
                                viewHolderList.add(itemViewHolder);
                            } else {
                                OAV2CellItemViewHolder itemViewHolder = new OAV2CellItemViewHolder("subOption_item_id_" + dynamicItems.getItem().getItemID(), dynamicItems,
                                        getParentmaxPick(),
                                        getParentminPick(),
                                        getParentincluded());
                                viewHolderList.add(itemViewHolder);
                            }
                        }
                    }
                }
            }
        }
        return viewHolderList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the Parcel constructor field for field. Each nullable Integer is written as a
     * presence byte plus the value. Each Boolean becomes 0 for null, 1 for true and 2 for false.
     * The wrapped option goes through writeParcelable, so NYOptions must be Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (optionID == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(optionID);
        }
        dest.writeParcelable(option, flags);
        dest.writeTypedList(dynamicItemsArrayList);
        dest.writeTypedList(dynamicOptionsArrayList);
        dest.writeTypedList(freeItems);
        dest.writeTypedList(notFreeItems);
        if (parentminPick == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(parentminPick);
        }
        if (parentmaxPick == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(parentmaxPick);
        }
        if (parentincluded == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(parentincluded);
        }
        dest.writeByte((byte) (hasParentOption == null ? 0 : hasParentOption ? 1 : 2));
        dest.writeByte((byte) (canChargeBasePrice == null ? 0 : canChargeBasePrice ? 1 : 2));
    }

    /**
     * Android's Parcelable contract looks up this public static field by name to recreate
     * instances, including the sub-options read back in the Parcel constructor.
     */
    public static final Creator<DynamicOptions> CREATOR = new Creator<DynamicOptions>() {
        @Override
        public DynamicOptions createFromParcel(Parcel in) {
            return new DynamicOptions(in);
        }

        @Override
        public DynamicOptions[] newArray(int size) {
            return new DynamicOptions[size];
        }
    };

    /**
     * Flattens one level for the view: a header for this option and its items, then, for each
     * direct sub-option, a header followed by its items. Each item holder gets the option it
     * belongs to. Sub-items and deeper sub-options get no holders of their own.
     */
    public ArrayList<CV2_AbstractCellViewHolder> get_ViewHolder_List_For_CV2 (){
        ArrayList<CV2_AbstractCellViewHolder> viewHolderList  = new ArrayList<>();
        CV2_Option_ViewHolder parent_OptionViewHolder = new CV2_Option_ViewHolder("Parent_Option_ID_"+this.getOption().getOptionID(),this);
        viewHolderList.add(parent_OptionViewHolder);
        for (DynamicItems i : this.getDynamicItemsArrayList()) {
            CV2_Item_ViewHolder item_viewHolder = new CV2_Item_ViewHolder("Item_ID_"+i.getItemId(), i,this);
            viewHolderList.add(item_viewHolder);
        }
        if (hasSuboptions()) {
            for (DynamicOptions d : this.getDynamicOptionsArrayList()) {
                CV2_Option_ViewHolder optionViewHolder = new CV2_Option_ViewHolder("Sub_Option_ID_"+d.getOptionID(),d);
                viewHolderList.add(optionViewHolder);
                for (DynamicItems i: d.getDynamicItemsArrayList()) {
                    CV2_Item_ViewHolder item_viewHolder = new CV2_Item_ViewHolder("Item_ID_"+i.getItemId(), i,d);
                    viewHolderList.add(item_viewHolder);
                }
            }
        }
        return viewHolderList;
    }

    /**
     * Returns the position of the first direct sub-option whose id equals the given value, or -1
     * when none matches.
     */
    public int getIndexOfSubOptionById(int id){
        for (DynamicOptions op : this.getDynamicOptionsArrayList()){
            if (op.getOptionID().equals(id)){
                return this.getDynamicOptionsArrayList().indexOf(op);
            }
        }
        return -1;
    }

}
