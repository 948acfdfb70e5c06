/*
 * Models an order that Gson reads from API JSON, where each @SerializedName gives the JSON key,
 * and adds helpers that turn raw order data into values for display. The untyped drop-off field is
 * turned into DropOffAddress on each call by writing it back to JSON and parsing it again.
 * getOrderCombosAndProductsList checks combos against ComboServiceManager.combosList and products
 * against MenuManager.productHashMap, so it reflects the current menu only once those shared
 * caches are loaded. As a side effect it rebuilds availableOrderItems, which holds only the items
 * that passed those checks.
 */
package com.galraro.galraro.APILayer.Order

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.galraro.galraro.APILayer.Addresses.AddressObject
import com.galraro.galraro.APILayer.Addresses.AddressServiceManager
import com.galraro.galraro.APILayer.Business.BusinessAddress
import com.galraro.galraro.APILayer.Business.BusinessDetail
import com.galraro.galraro.APILayer.Combo.ComboServiceManager
import com.galraro.galraro.APILayer.Combo.NYCombo
import com.galraro.galraro.APILayer.Transactions.Transactions
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo
import com.galraro.galraro.Pojo.OrderAhead.DynamicCartItem
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct
import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct
import com.galraro.galraro.extras.Utilities
import com.galraro.galraroK.manager.MenuManager
import com.galraro.galraroK.model.cart.ServiceFees
import com.galraro.galraroK.model.locations.dropoff.DropOffAddress
import com.galraro.galraroK.model.payment.PaymentCard
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

@Instrumented
data class Order(
    @field:SerializedName("order_id")
    var orderID: String,
    @field:SerializedName("external_order_number")
    val externalOrderNumber: String?,
    @field:SerializedName("business_id")
    var businessID: Int,
    @field:SerializedName("parent_business_id")
    var parent_business_id: Int?,
    @field:SerializedName("subtotal")
    val subTotal: Double?,
    @field:SerializedName("tip")
    val tip: Double?,
    @field:SerializedName("total_credit_applied")
    val totalCreditApplied: Double?,
    @field:SerializedName("tax")
    val tax: Double?,
    @field:SerializedName("total")
    val total: Double?,
    @field:SerializedName("total_summary")
    val totalSummary: TotalSummary?,
    @field:SerializedName("order_created_at")
    val orderCreatedAt: String?,
    @field:SerializedName("order_date")
    var orderDate: String?,
    @field:SerializedName("special_instruction")
    val specialInstruction: String?,
    @field:SerializedName("firebase_uri")
    var firebaseUri: String?,
    @field:SerializedName("source")
    val source: String?,
    @field:SerializedName("loyalty_earned")
    val loyaltyEarned: Double?,
    @field:SerializedName("loyalty_redeemed")
    val loyaltyRedeemed: Double?,
    @field:SerializedName("is_gift_card_order")
    val isGiftCardOrder: Boolean,
    @field:SerializedName("timezone")
    val timezone: String?,
    @field:SerializedName("status")
    val status: String?,
    @field:SerializedName("order_type")
    val orderType: String?,
    @field:SerializedName("config_products")
    val orderProducts: ArrayList<NYProduct>,
    @field:SerializedName("products")
    val onlyProducts: ArrayList<NYProduct>,
    @field:SerializedName("transactions")
    val transactionsList: ArrayList<Transactions>?,
    @field:SerializedName("business_address")
    val businessAddress: BusinessAddress?,
    @field:SerializedName("business_detail")
    val businessDetail: BusinessDetail?,
    @field:SerializedName("customer_address")
    val customerAddress: AddressObject?,
    @field:SerializedName("drop_off_address")
    private var dropOffLocationsOption: Any?,
    @field:SerializedName("combos")
    val orderCombos: ArrayList<NYCombo>?,
    @field:SerializedName("service_fees")
    val serviceFees: ArrayList<ServiceFees> = ArrayList(),
    var availableOrderItems: ArrayList<DynamicCartItem> = ArrayList()
) {
    // Declared in the class body rather than the primary constructor, so this field and isPartial
    // are left out of the data class's equals, hashCode, copy and toString.
    var firebaseOrder: FirebaseOrder? = null
    var isPartial: Boolean = true

    //Blank constructor
    constructor() : this("",
        "",
        0,
        0,
        0.0,
        0.0,
        0.0,
        0.0,
        0.0,
        null,
        "",
        "",
        "",
        "",
        "",
        0.0,
        0.0,
        false,
        "",
        "0",
        "",
        ArrayList<NYProduct>(),
        ArrayList<NYProduct>(),
        null,
        null,
        null,
        null,
        null,
        null
    )

    // Gson gives an Any field a generic map or list, so the value is written back to JSON and
    // parsed as DropOffAddress. If the field is null, the JSON is "null" and the result is null.
    // Any exception during the round trip also yields null.
    fun getDropOffLocationsOption(): DropOffAddress? {
        return try {
            val json = GsonInstrumentation.toJson(Gson(), dropOffLocationsOption)
            GsonInstrumentation.fromJson(Gson(), json, DropOffAddress::class.java)
        } catch (e: Exception) {
            null
        }
    }

    //Joins the nested drop-off option values into one comma-separated line
    fun getDropOffOptionStringSingleLine(): String {
        // Same round trip as getDropOffLocationsOption but with no try/catch, so a value that
        // cannot be parsed throws to the caller.
        val json = GsonInstrumentation.toJson(Gson(), dropOffLocationsOption)
        var dropOffAddress = GsonInstrumentation.fromJson(Gson(), json, DropOffAddress::class.java)

        val stringBuilder = StringBuilder()

        // Walks down the nested options, appending each optionValue followed by ", ", then moving
        // to the first optionObject entry. It stops at a node missing its label or value, or at a
        // node with no children. For "Building A" with child "Floor 2", the builder holds
        // "Building A, Floor 2, ".
        while (dropOffAddress?.optionLabel != null && dropOffAddress?.optionValue != null) {
            stringBuilder.append(dropOffAddress!!.optionValue!! + ", ")
            if (dropOffAddress!!.optionObject.size > 0)
                dropOffAddress = dropOffAddress!!.optionObject.get(0)
            else
                break
        }

        // Trimming removes the trailing space, so the text ends in ",". The cut length comes from
        // the untrimmed builder: 21 - 2 = 19 characters of "Building A, Floor 2," gives "Building
        // A, Floor 2".
        if (stringBuilder.toString().trim().endsWith(",")) {
            return stringBuilder.toString().trim()
                .substring(0, stringBuilder.toString().length - 2)

        }
        // With no usable option at the top level, the builder is empty and "" is returned.
        return stringBuilder.toString().trim()

    }

    // Wraps only onlyProducts (JSON key "products"), with each product's own options;
    // orderProducts and orderCombos are not used here.
    fun getOrderDynamicProducts(): ArrayList<DynamicProduct> {
        val orderDynamicProductArrayList: ArrayList<DynamicProduct> = ArrayList<DynamicProduct>()
        for (nyProduct in onlyProducts) {
            val dynamicProduct = DynamicProduct(nyProduct, nyProduct.productOptions)
            orderDynamicProductArrayList.add(dynamicProduct)
        }
        return orderDynamicProductArrayList
    }


    // Returns every combo and then every product of the order, each flagged available or not.
    // Unavailable items stay in the returned list. Example: one active, available combo and one
    // product missing from the menu give a list of 2 and an availableOrderItems of 1.
    fun getOrderCombosAndProductsList(): ArrayList<DynamicCartItem> {

        val productsGlobalHashmap = MenuManager.productHashMap
        val orderDynamicCartItem: ArrayList<DynamicCartItem> = ArrayList<DynamicCartItem>()
        val combosListGlobal = ComboServiceManager.combosList

        // Replaced on each call, so calling again does not add items twice.
        availableOrderItems = ArrayList<DynamicCartItem>()

        if (orderCombos != null) {
            for (nYCombo in orderCombos) {
                val dynamicCombo = DynamicCombo(nYCombo)
                // counter is the position of the current item group, pairing it with the entry at
                // the same index in dynamicComboProductItemGroups. Both lists must line up in
                // length and order.
                var counter = 0

                for (comboItemGroups in nYCombo.comboItemGroupsArrayList) {

                    for (comboItems in comboItemGroups.comboItemsList) {
                        if (comboItems.isSelected) {
                            val dynamicComboProductItemGroup =
                                dynamicCombo.dynamicComboProductItemGroups[counter]
                            // If several items in one group are selected, each assignment
                            // overwrites the last, so the final selected item wins. A selected
                            // item without a product throws on the !! unwrap.
                            dynamicComboProductItemGroup.selectedDynamicProduct =
                                DynamicProduct(
                                    comboItems.product,
                                    comboItems.product!!.productOptions,
                                    comboItems.product!!.variantID
                                )
                        }
                    }
                    counter++
                }

                // Matched by comboId only, against the globally loaded combo list.
                val matchingGlobalCombos =
                    combosListGlobal.filter { it.comboId == dynamicCombo.comboId }

                //Adding the combos to available order items if present in ALL available combos
                if (!matchingGlobalCombos.isNullOrEmpty()) {
                    if (
                        dynamicCombo.combo.comboAvailabilityArrayList.isNotEmpty() && dynamicCombo.combo.comboAvailabilityArrayList.get(0).isAvailable){
                        if (dynamicCombo.combo.isActive)

                    {
                        dynamicCombo.isAvailable = true
                        availableOrderItems.add(dynamicCombo)
                    } else {
                        dynamicCombo.isAvailable = false
                    }
                }else
                {
                    dynamicCombo.isAvailable = false
                }

            } else

            {
                dynamicCombo.isAvailable = false
            }
            orderDynamicCartItem.add(dynamicCombo)
        }
    }

    // Each product is looked up by product ID in the current menu. A missing ID means the product
    // is not on the menu; a hit that is null or reports unavailable means it is out of stock.
    for (nyProduct in onlyProducts) {
        val nyDynamicProduct = DynamicProduct(nyProduct, nyProduct.productOptions)

        //CHECKING AVAILABLE PRODUCTS>>>>>>>>>

        if (productsGlobalHashmap.containsKey(nyDynamicProduct.getProductID())) {
            val nyProductLatest = productsGlobalHashmap[nyDynamicProduct.getProductID()]

            if (nyProductLatest != null && nyProductLatest.isProductAvailable()) {

                nyDynamicProduct.setProductAvailable(true)
                availableOrderItems.add(nyDynamicProduct)

            } else
            //PRODUCT OUT OF STOCK >>OOS
            {
                nyDynamicProduct.setProductAvailable(false)
            }
        } else
        //PRODUCT NOT ON THE CURRENT MENU
        {
            nyDynamicProduct.setProductAvailable(false)
        }
        orderDynamicCartItem.add(nyDynamicProduct)
    }
    return orderDynamicCartItem
}

    // Only the first transaction's payment method is used. The result is null when
    // transactionsList is null or empty.
    fun getPaymentMethod(): PaymentCard? {
        if (transactionsList != null && transactionsList.size > 0) {
            return transactionsList!!.get(0).paymentMethod
        } else
            return null
    }

    // Returns "" when businessDetail is missing, but displayName itself may still be null.
    fun getStoreName(): String? {
        return if (businessDetail != null)
            businessDetail!!.displayName
        else
            ""
    }

    // Reformats orderCreatedAt from "yyyy-MM-dd HH:mm:ss" into a month-name form with a dash
    // before the 12-hour time. TextUtils.isEmpty treats null like "", so a failed conversion falls
    // back to the raw orderDate.
    fun getFormattedDateForUI(): String? {

        val changedDateTime = Utilities.changeDateTimeFormat(
            "yyyy-MM-dd HH:mm:ss",
            "MMMM dd - hh:mm a",
            orderCreatedAt
        )
        return if (TextUtils.isEmpty(changedDateTime))
            orderDate
        else
            changedDateTime
    }


    // Same conversion and fallback as getFormattedDateForUI, with a comma instead of a dash
    // between date and time.
    fun getFormattedDateForOrderStatusUI(): String? {

        val changedDateTime = Utilities.changeDateTimeFormat(
            "yyyy-MM-dd HH:mm:ss",
            "MMMM dd, hh:mm a",
            orderCreatedAt
        )
        return if (TextUtils.isEmpty(changedDateTime))
            orderDate
        else
            changedDateTime
    }


    // Parses orderDate, not orderCreatedAt, in the order's own timezone. A null or empty timezone
    // leaves the device default. TimeZone.getTimeZone maps an unknown ID to GMT. A ParseException
    // returns null, but a null orderDate throws from the !! because only ParseException is caught.
    fun getDateConvertedWithTimeZone(): Date? {
        var convertedDate: Date? = null
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        if (timezone != "") {
            if (timezone != null) {
                sdf.setTimeZone(TimeZone.getTimeZone(timezone))
            }
        }
        try {
            convertedDate = sdf.parse(orderDate!!)
            return convertedDate
        } catch (e: ParseException) {
        }
        return convertedDate
    }

    // Works only for delivery orders (case-insensitive) whose customer address ID is above 0. Such
    // orders need customerAddress and its ID to be non-null, because both are force-unwrapped. The
    // first saved address with the same ID is returned; otherwise the result is null.
    fun getUserAddressBasedOnId(): AddressObject? {
        var userAddressObject: AddressObject? = null

        //If its an order type delivery & user has a main address
        if (orderType.equals("delivery", true) &&
            customerAddress!!.customer_address_id!! > 0
        ) {

            //Checking if user has updated his own address list
            if (AddressServiceManager.getAddressObjectList()!!.size > 0) {
                val addressObjectList = AddressServiceManager.getAddressObjectList()
                if (addressObjectList != null) {
                    for (addressObject in addressObjectList) {
                        if (addressObject!!.customer_address_id == customerAddress!!.customer_address_id) {
                            userAddressObject = addressObject
                            break
                        }
                    }
                }
            }
        }
        return userAddressObject
    }


    // Every branch ends in null when the field is null and in the stored value otherwise, so 0 is
    // returned as 0.
    fun getParentBusinessId(): Int? {

        if (parent_business_id != null && parent_business_id == 0 && this.parent_business_id == null) {
            return null
        } else if (this.parent_business_id == null) {
            return null
        } else {
            return this.parent_business_id
        }
    }


}
