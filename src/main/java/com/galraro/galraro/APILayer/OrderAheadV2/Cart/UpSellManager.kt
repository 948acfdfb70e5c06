/*
 * Keeps one process-wide upsell product list that every caller reads and replaces.
 */
package com.galraro.galraro.APILayer.OrderAheadV2.Cart

import com.galraro.galraro.Pojo.OrderAhead.OrderAhead_V2.NYProduct

object UpSellManager {
    var upSellProductList: List<NYProduct> = ArrayList()
}
