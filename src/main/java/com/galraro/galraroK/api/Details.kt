/*
 * Carries the details block of a server error and rebuilds the local cart from the server's
 * validated cart. Gson fills the fields from the JSON keys named in the annotations, including the
 * server cart as a ValidateCartRequest. getNewCartArrayList walks CartManager.OAV2CartProducts in
 * order and keeps a local combo or product only when the server cart holds a match. It
 * reconfigures each kept product from the server copy, and marks the claimed server configured
 * items through setUsed, so those objects change as a side effect.
 */
package com.galraro.galraroK.api

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo
import com.galraro.galraro.Pojo.OrderAhead.ConfiguredProduct
import com.galraro.galraro.Pojo.OrderAhead.DynamicCartItem
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct
import com.galraro.galraroK.model.cart.ValidateCartRequest

/**
 * The three String fields take their text from the invalid_change, new_password and password keys,
 * while cartChanges and newCart describe the cart the server returned.
 */
@Instrumented
data class Details(
    @SerializedName("cart_changes")
    val cartChanges: ArrayList<String> = ArrayList(),
    @SerializedName("invalid_change")
    val pwdChangeError: String,
    @SerializedName("new_password")
    val newPasswordError: String,
    @SerializedName("password")
    val passwordError: String,
    @SerializedName("new_cart")
    val newCart: ValidateCartRequest
) {
    /**
     * Prints only the cart changes and the new cart; the three error strings are left out.
     */
    override fun toString(): String {
        return "\n Details: \n ${cartChanges} \n Cart : ${newCart}"
    }

    // Keeps the locally stored cart items that are still present in the server's validated cart.
    fun getNewCartArrayList(): List<DynamicCartItem> {

        // Returned as is, so the result is empty when either the server cart or the local cart is
        // null or empty.
        val newCartList = arrayListOf<DynamicCartItem>()

        val changes = arrayListOf<String>()

        newCart.cartArrayList?.takeIf { it.isNotEmpty() }?.let {   cartIetm->

                CartManager.OAV2CartProducts?.let { oldCart ->

                    if (oldCart != null && oldCart.isNotEmpty()) {

                        for (index in oldCart.indices) {
                            val item = oldCart[index]

                            // A combo is kept when any server item with a non-null comboId carries
                            // the same comboId, and it is added once for each such match.
                            if (item is DynamicCombo) {
                                val cartProduct = item
                                val validCombo = cartIetm.filter { it.comboId != null }

                                validCombo.forEach { currentCartItem->
                                     if(currentCartItem.comboId == cartProduct.comboId){
                                         newCartList.add(cartProduct)
                                     }
                                }

                            } else {

                                // Every local item that is not a DynamicCombo must be a
                                // DynamicProduct, or this cast throws ClassCastException.
                                val cartProduct = item as DynamicProduct

                                val validCombo = cartIetm.filter { it.comboId == null }
                                // Limits each local product to one server configured item, even
                                // when several server entries share its productID and variantID.
                                var claimed = false

                                validCombo.forEach { currentCartItem->

                                    for (index in currentCartItem.configuredCartItems.indices) {
                                        val serverConfigItem = currentCartItem.configuredCartItems[index]

                                        if (serverConfigItem.productID == cartProduct.productID &&
                                            serverConfigItem.configuredProduct.variantID == cartProduct.variantID
                                        ) {

                                            LogInstrumentation.e("QSR", "\n\n Server JSON     : ${serverConfigItem}")
                                            LogInstrumentation.e("QSR", "\n\n APP JSON        : ${cartProduct.configuredProduct}")
                                            LogInstrumentation.e("QSR", "\n\n COMPARE JSON    : ${serverConfigItem.toString() == cartProduct.configuredProduct.toString()}")
                                            LogInstrumentation.e("QSR", "\n\n isUsed    : ${serverConfigItem.isUsed()}")

                                            // Requiring isUsed() to be null keeps two local
                                            // products from binding to the same server item. With
                                            // two local entries of one product and variant and a
                                            // single server entry, the first marks it -1 and is
                                            // kept, and the second finds it used and is dropped.
                                            if (!claimed && serverConfigItem.isUsed() == null) {
                                                LogInstrumentation.e("QSR", "\n\n isUsed  == null Update Value  : ${serverConfigItem.isUsed()}")
                                                (serverConfigItem as ConfiguredProduct).setUsed(-1)
                                                claimed = true
                                                // Copies the server configuration onto the local
                                                // product before it is kept, so the returned item
                                                // reflects the server's version.
                                                cartProduct.setUpWithConfiguration(serverConfigItem)
                                                newCartList.add(cartProduct)
                                                LogInstrumentation.e("QSR", "\n\n AFTER Update Value  cartProduct.configuredCartItems[0].isUsed : ${(currentCartItem.configuredCartItems[0]  as ConfiguredProduct).isUsed()}")
                                            } else{
                                                LogInstrumentation.e("QSR", "\n\n isUsed  != null   : ${serverConfigItem.isUsed()}")
                                            }

                                        }
                                    }
                                }


                            }

                        }

                        LogInstrumentation.e("QSR", "\n newCartList Size : ${newCartList.size}  : \n ${newCartList}".toString())
                    }

                }
            }

        return newCartList
    }

}
