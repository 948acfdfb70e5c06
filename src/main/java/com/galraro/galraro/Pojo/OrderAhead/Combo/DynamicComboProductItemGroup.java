/*
 * Holds one combo item group together with its candidate products and the one product chosen for
 * it. The constructor builds the candidates by copying products from the menu product map and
 * narrowing their prices to the variants the group allows. It takes its default pick from a
 * selected-product list that DynamicCombo shares across all groups, and it marks each product it
 * claims so that no other group can claim it. The candidates can later be replaced, either with a
 * fetched product response or with a ready-made list.
 */
package com.galraro.galraro.Pojo.OrderAhead.Combo;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.galraro.galraro.APILayer.Combo.ComboItemGroups;
import com.galraro.galraro.APILayer.Combo.ComboItems;
import com.galraro.galraro.APILayer.Combo.GetProductsResponse;
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct;
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct;
import com.galraro.galraroK.manager.MenuManager;

import java.util.ArrayList;
import java.util.HashMap;

public class DynamicComboProductItemGroup {
    @Expose
    HashMap<Integer, NYProduct> productHashMap = new HashMap<>();
    @Expose
    HashMap<Integer, NYProduct> menuProductHashMap = new HashMap<>();
    @Expose
    ArrayList<DynamicProduct> dynamicProductArrayList = new ArrayList<>();
    @Expose
    public ArrayList<DynamicProduct> selectedDynamicProductArrayList = new ArrayList<>();

    @Expose
    DynamicProduct selectedDynamicProduct;

    @Expose
    ComboItemGroups comboItemGroups;

    public DynamicComboProductItemGroup() {
    }

    public DynamicComboProductItemGroup(ComboItemGroups comboItemGroups, ArrayList<DynamicProduct> selectedDynamicProductArrayList) {
        // Candidates come only from the menu map that MenuManager holds when this runs. Combo
        // items whose product id is absent from that map get no candidate.
        menuProductHashMap = MenuManager.INSTANCE.getProductHashMap();
        this.comboItemGroups = comboItemGroups;
        this.selectedDynamicProductArrayList = selectedDynamicProductArrayList;

        for (ComboItems comboItems : comboItemGroups.getComboItemsList()) {

            if (menuProductHashMap.containsKey(comboItems.getProductID())) {
                NYProduct menuProduct = menuProductHashMap.get(comboItems.getProductID());
                if (menuProduct != null) {
                    // Narrows the price list on a copy, so the product in the menu map keeps
                    // its full list.
                    Gson gson = new Gson();
                    NYProduct nyProduct = gson.fromJson(gson.toJson(menuProduct), NYProduct.class);
                    nyProduct.setProductPriceList(this.comboItemGroups.updateValidVariantList(nyProduct));
                    DynamicProduct dp = new DynamicProduct(nyProduct, nyProduct.getProductOptions());
                    dynamicProductArrayList.add(dp);
                }
            }

            // The default pick does not depend on whether a candidate was built above. If several
            // items are flagged as selected, each successful lookup overwrites the previous one,
            // so the last one wins.
            if (comboItems.isSelected()) {
                // get default selected selectedDynamicProduct by product
                DynamicProduct dynamicProduct = selectedDynamicProductBYId(comboItems.getProductID(), comboItems.getVariantId());
                if (dynamicProduct != null) {
                    this.selectedDynamicProduct = this.comboItemGroups.checkAndUpdateValidVariantForSelectedDynamicProduct(dynamicProduct);
                }
            }
        }
    }

    /**
     * Returns the first product that matches both ids and is not yet marked as used, and marks it
     * as used. For example, if two groups default to the same product and variant and the shared
     * list holds only one copy, the first group gets it and the second gets null. Both ids are
     * compared with equals on the product's own values, so those values must be non-null.
     */
    public DynamicProduct selectedDynamicProductBYId(Integer product_id, Integer variant_id) {
        for (DynamicProduct dynamicProduct : this.selectedDynamicProductArrayList) {
            if (dynamicProduct.getProductID().equals(product_id) && dynamicProduct.getVariantID().equals(variant_id) && !dynamicProduct.isUsedForComboProduct()) {
                dynamicProduct.setUsedForComboProduct(true);
                return dynamicProduct;
            }
        }
        return null;
    }


    public HashMap<Integer, NYProduct> getProductHashMap() {
        return productHashMap;
    }

    public ComboItemGroups getComboItemGroups() {
        return comboItemGroups;
    }

    public DynamicProduct getSelectedDynamicProduct() {
        return selectedDynamicProduct;
    }

    public void setSelectedDynamicProduct(DynamicProduct selectedDynamicProduct) {
        this.selectedDynamicProduct = selectedDynamicProduct;
    }


    public ArrayList<DynamicProduct> getDynamicProductArrayList() {
        return dynamicProductArrayList;
    }

    /**
     * A required group needs a selection whose own configuration is valid. An optional group is
     * always treated as valid, even if its selection is not.
     */
    public Boolean isValidatedConfiguration() {
        if (this.comboItemGroups.isRequired() && selectedDynamicProduct != null) {
            return selectedDynamicProduct.isValidatedConfiguration();
        } else if (this.comboItemGroups.isRequired()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Lists product ids in combo-item order and keeps any duplicates.
     */
    public ArrayList<Integer> getListOfProduct() {
        ArrayList<Integer> arrayList = new ArrayList<>();
        for (ComboItems comboItems : comboItemGroups.getComboItemsList()) {
            arrayList.add(comboItems.getProductID());
        }
        return arrayList;
    }

    public void setDynamicProductArrayList(GetProductsResponse getProductsResponse) {
        // Replaces the candidates built from the menu map with products from the response.
        dynamicProductArrayList = this.comboItemGroups.createDynamicProductArrayListFromGivenNYProductListAndUpdateVariantID(getProductsResponse.getProductList());
    }

    public void setDynamicProductArrayList(ArrayList<DynamicProduct> dynamicProductArrayList) {
        this.dynamicProductArrayList = dynamicProductArrayList;
    }
}
