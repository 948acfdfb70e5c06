/*
 * Holds two order-type lists, display and internal, whose elements are typed Any.
 */
package com.galraro.galraroK.model.globalsearch

data class OrderTypes(
    val display_order_types: List<Any>,
    val internal_order_types: List<Any>
)
