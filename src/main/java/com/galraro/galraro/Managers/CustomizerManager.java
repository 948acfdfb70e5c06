/*
 * Holds the product customizer's state in static fields shared by the whole process: a mode
 * string, the product being customized (as an NYProduct or a DynamicProduct), the selected option,
 * and cart and combo positions. Callers begin a session through one of the start methods, which
 * clear the other product fields and the selected option before setting the new product and mode.
 * The screen then reads that state back through the getters. AddOrUpdateProductToCombo writes the
 * finished product into the combo held by ComboCustomizerManager.INSTANCE.
 * getUnavailableItemsCountForReOrder compares a previously ordered product with the current menu
 * version of it.
 */
package com.galraro.galraro.Managers;

import com.galraro.galraro.APILayer.Combo.ComboCustomizerManager;
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo;
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicComboProductItemGroup;
import com.galraro.galraro.Pojo.OrderAhead.ConfiguredProduct;
import com.galraro.galraro.Pojo.OrderAhead.DynamicOptions;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYItem;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYOptions;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;

import java.util.ArrayList;
import java.util.List;

public class CustomizerManager {

    /**
     * Starts as "NewProductCustomizer"; the start methods switch it between that,
     * "UpdateProductCustomizer", "NewComboProductCustomizer" and "UpdateComboProductCustomizer".
     */
    private static String CustomizerMode = "NewProductCustomizer";
    private static NYProduct nyProduct;
    private static DynamicProduct dynamicProduct;
    private static ConfiguredProduct defaultConfiguration;
    /**
     * -1 means no cart item position has been set; only startEditProductCustomizer assigns it
     * inside this class.
     */
    private static int cartItemPosition = -1;
    /**
     * -1 means no combo slot; AddOrUpdateProductToCombo checks this value before touching the
     * combo.
     */
    private static int comboProductPosition = -1;
    public static Boolean isModified = false;
    public static DynamicProduct dynamicProductForReorder = null;
    private static Boolean comboOpenFromReorder = false;

    public static String getCustomizerMode() {
        return CustomizerMode;
    }

    public static void setCustomizerMode(String customizerMode) {
        CustomizerMode = customizerMode;
    }

    public static NYProduct getNyProduct() {
        return nyProduct;
    }

    public static void setNyProduct(NYProduct nyProduct) {
        CustomizerManager.nyProduct = nyProduct;
    }

    public static DynamicProduct getDynamicProduct() {
        return dynamicProduct;
    }

    public static void setDynamicProduct(DynamicProduct dynamicProduct) {
        CustomizerManager.dynamicProduct = dynamicProduct;
    }

    public static void setDefaultConfiguration(ConfiguredProduct defaultConfiguration) {
        CustomizerManager.defaultConfiguration = defaultConfiguration;
    }

    public static int getCartItemPosition() {
        return cartItemPosition;
    }

    public static void setCartItemPosition(int cartItemPosition) {
        CustomizerManager.cartItemPosition = cartItemPosition;
    }

    public static int getComboProductPosition() {
        return comboProductPosition;
    }

    public static void setComboProductPosition(int comboProductPosition) {
        CustomizerManager.comboProductPosition = comboProductPosition;
    }

    private static DynamicOptions currentSelectedOption = null;

    public static DynamicOptions getCurrentSelectedOption() {
        return currentSelectedOption;
    }

    public static void setCurrentSelectedOption(DynamicOptions currentSelectedOption) {
        CustomizerManager.currentSelectedOption = currentSelectedOption;
    }

    public static void setComboOpenFromReorder(Boolean comboOpenFromReorder) {
        CustomizerManager.comboOpenFromReorder = comboOpenFromReorder;
    }

    /**
     * Returns false and changes nothing when no combo slot is set. Otherwise it fetches the combo,
     * replaces the selected product of the item group at comboProductPosition, and stores the
     * combo back. For example, position 1 puts the product into the second group.
     */
    public static Boolean AddOrUpdateProductToCombo(DynamicProduct product) {
        if (CustomizerManager.getComboProductPosition() != -1) {
            DynamicCombo dynamicCombo = ComboCustomizerManager.INSTANCE.getComboCustomizer();
            dynamicCombo.getDynamicComboProductItemGroups().get(CustomizerManager.getComboProductPosition()).setSelectedDynamicProduct(product);
            ComboCustomizerManager.INSTANCE.setComboCustomizer(dynamicCombo);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Cart and combo positions are not reset here or in the DynamicProduct overload, so they keep
     * whatever value an earlier session left.
     */
    public static void startNewProductCustomizer(NYProduct nyProduct) {
        setDynamicProduct(null);
        setDefaultConfiguration(null);
        setCurrentSelectedOption(null);
        setNyProduct(nyProduct);
        setCustomizerMode("NewProductCustomizer");
    }

    public static void startNewProductCustomizer(DynamicProduct dynamicProduct1) {
        setNyProduct(null);
        setDefaultConfiguration(null);
        setCurrentSelectedOption(null);
        setDynamicProduct(dynamicProduct1);
        setCustomizerMode("NewProductCustomizer");
    }

    public static void startEditProductCustomizer(DynamicProduct dynamicProduct, int position) {
        setNyProduct(null);
        setDefaultConfiguration(null);
        setCurrentSelectedOption(null);
        setDynamicProduct(dynamicProduct);
        setCartItemPosition(position);
        setCustomizerMode("UpdateProductCustomizer");
    }

    /**
     * isForupdate only picks the mode string; the state assignments are the same for a new combo
     * product and an updated one.
     */
    public static void startNewOrUpdateProductCustomizerForCombo(DynamicProduct dynamicProduct, int position, boolean isForupdate) {
        setNyProduct(null);
        setDefaultConfiguration(null);
        setCurrentSelectedOption(null);
        setDynamicProduct(dynamicProduct);
        setComboProductPosition(position);

        if (isForupdate) {
            setCustomizerMode("UpdateComboProductCustomizer");
        } else {
            setCustomizerMode("NewComboProductCustomizer");
        }
    }

    /**
     * Counts reordered items that the current product cannot supply. Example: the old order has
     * items A, B and C, and the current product has one option with A (available) and B
     * (unavailable). The matching loop adds 1 for B. The offered check then adds 1 for C, which
     * has no matching id, giving 2.
     */
    public static int getUnavailableItemsCountForReOrder(NYProduct nyProduct, DynamicProduct dynamicProduct) {
        List<Integer> itemIds = new ArrayList<>();
        List<NYItem> allItems = getAllItems(nyProduct);
        int count = 0;
        // The outer loop walks the options of the reordered product; the inner loop runs for every
        // current option, so an item is checked against each one.
        for (NYOptions nyOption : dynamicProduct.getProduct().getProductOptions()) {
            for (NYOptions option : nyProduct.getProductOptions()) {
                for (NYItem nyItem : nyOption.getItems()) {
                    // When the current option has items, an id match is counted only if that item
                    // is unavailable, and the break stops scanning after the first match.
                    if (option.getItems().size() > 0) {
                        for (NYItem item : option.getItems()) {
                            if (item.getItemID().equals(nyItem.getItemID())) {
                                if (item.isAvailable()) {
                                } else {
                                    count += 1;
                                }
                                break;
                            }
                        }
                    } else {
                        // When the current option has no items, each sub-item of the reordered
                        // item is looked up among the sub-item ids of all current top-level items
                        // and is counted if absent.
                        if (nyItem.getSubItemsList().size() > 0) {
                            for (NYItem subItem : nyItem.getSubItemsList()) {
                                for (NYItem nyItem1 : allItems) {
                                    for (NYItem item1 : nyItem1.getSubItemsList()) {
                                        // itemIds is refilled for every sub-item and never
                                        // cleared, so it only grows; membership is all that is
                                        // tested.
                                        itemIds.add(item1.getItemID());
                                    }
                                }
                                if (itemIds.contains(subItem.getItemID())) {
                                } else {
                                    count += 1;
                                }
                            }
                        }
                        // An item with no sub-items is matched by its id in the loop below.
                    }
                }
            }
            // Independently of the matching above, every reordered item whose id is missing from
            // the current product's top-level items adds 1; with no current options at all, every
            // reordered item is counted here.
            for (NYItem nyItem : nyOption.getItems()) {
                if (!isItemOffered(allItems, nyItem)) {
                    count += 1;
                }
            }
        }
        return count;
    }

    /**
     * Flattens only the top-level items of each option; sub-items are not included, so
     * isItemOffered never matches a sub-item id.
     */
    private static List<NYItem> getAllItems(NYProduct nyProduct) {
        List<NYItem> items = new ArrayList<>();
        for (NYOptions option : nyProduct.getProductOptions()) {
            for (NYItem item : option.getItems()) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Linear scan by item id equality; returns at the first match, and false for an empty list.
     */
    private static boolean isItemOffered(List<NYItem> items, NYItem nyItem) {
        for (NYItem item : items) {
            if (item.getItemID().equals(nyItem.getItemID())) {
                return true;
            }
        }
        return false;
    }
}
