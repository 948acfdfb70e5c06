/*
 * Filters a product's price variants down to the product and variant pairs that a combo item group
 * allows, and turns fetched products into the list of wrapped products that combos work from. Gson
 * fills each group from JSON, with its combo items in comboItemsList. The filtering helpers read
 * only this group's items. Building the combo product list also reads the group list held by
 * ComboServiceManager, so that list must be filled before the call. Both building methods change
 * the price lists of the products passed in.
 */
package com.galraro.galraro.APILayer.Combo

import com.google.gson.annotations.SerializedName
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYPrice
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct

data class ComboItemGroups(
    @SerializedName("combo_item_group_id")
    var comboItemGroupId : Int? = null,
    @SerializedName("label")
    var label           : String? = null,
    @SerializedName("quantity")
    var quantity        : Int? = null,
    @SerializedName("is_required")
    var isRequired      : Boolean = false,
    @SerializedName("position")
    var position       : Int? = null,
    @SerializedName("combo_items")
    var comboItemsList : ArrayList<ComboItems> = arrayListOf()

){
 /**
  * True when any item in this group names both this product and this variant, and items with a
  * null ID never match. For items (5, 1) and (5, 2), product 5 with variant 2 matches but variant
  * 3 does not.
  */
 private fun searchNYProductIdAndVariantIDMatches(productID: Int, variantID: Int) : Boolean{
     for (autoComboItem in comboItemsList){
         if(autoComboItem.productID != null && autoComboItem.productID == productID)
         {
             if(autoComboItem.variantId != null && autoComboItem.variantId == variantID){
                    return true
             }
         }
     }
     return false;
 }
    fun updateValidVariantList(nyProduct: NYProduct): ArrayList<NYPrice> {
        val arrayNYPrice = arrayListOf<NYPrice>()
        // Keeps the prices in their source order and returns a new list, leaving the product
        // itself unchanged here.
        for (nyPrice in nyProduct.productPriceList)
         if(searchNYProductIdAndVariantIDMatches(nyProduct.productID.toInt(),nyPrice.variantID.toInt()))
             arrayNYPrice.add(nyPrice)
        return arrayNYPrice
    }
    fun createDynamicProductArrayListFromGivenNYProductListAndUpdateVariantID(nyProductList: ArrayList<NYProduct>) : ArrayList<DynamicProduct>{
        val dynamicListTemp = arrayListOf<DynamicProduct>()
        val combos_dynamicProductList = arrayListOf<DynamicProduct>()
        for (nyProduct in nyProductList){
        val nrPriceList =  updateValidVariantList(nyProduct);
           // Overwrites the product's own price list, so after this call the caller's products
           // keep only the allowed variants.
           nyProduct.productPriceList = nrPriceList
            dynamicListTemp.add(DynamicProduct(nyProduct,nyProduct.productOptions))
        }
        // Keyed by product ID, so if two products share an ID, the later one wins.
        val dynamicProductInfo : HashMap<Int,DynamicProduct> = HashMap<Int,DynamicProduct>()
        for (dynamicProduct in dynamicListTemp){
            dynamicProductInfo[dynamicProduct.productID] = dynamicProduct
        }
        // The output follows the order of the shared group list, not the input. A product is added
        // once for each combo item that names it, so items (5, 1) and (5, 2) add product 5 twice,
        // and products that no item names are dropped.
        for (autoComboGroup in ComboServiceManager.comboItemGroupsList)
           for (autoComboItem in autoComboGroup.comboItemsList){
            dynamicProductInfo[autoComboItem.productID]?.also {
                combos_dynamicProductList.add(it)
            }
        }
        return combos_dynamicProductList
    }
    fun checkAndUpdateValidVariantForSelectedDynamicProduct(dynamicProduct: DynamicProduct) : DynamicProduct{
        val nyPriceList = updateValidVariantList(dynamicProduct.product)
        dynamicProduct.product.productPriceList = nyPriceList
        dynamicProduct.variants = nyPriceList
        // Builds a fresh wrapper from the filtered product and carries the earlier
        // configuredProduct over to it through setUpWithConfiguration.
        val updatedDynamicProduct = DynamicProduct(dynamicProduct.product,dynamicProduct.product.productOptions)
        updatedDynamicProduct.setUpWithConfiguration(dynamicProduct.configuredProduct);
         return updatedDynamicProduct
    }
}
