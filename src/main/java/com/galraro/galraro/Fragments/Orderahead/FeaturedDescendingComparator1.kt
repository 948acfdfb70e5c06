/*
 * Sorts menu view holders so featured products come first: compareValues ranks false below true,
 * and swapping b and a reverses that order.
 */
package com.galraro.galraro.Fragments.Orderahead

import com.galraro.galraro.FlexibleAdapterViewHolder.Menu.OAV2MenuAbstractViewHolder

import java.util.Comparator

import kotlin.comparisons.compareValues

// Orders menu holders with featured products first
class FeaturedDescendingComparator1 <T> : Comparator<Any> {

    override fun compare(a: Any, b:  Any): Int = compareValues((b as OAV2MenuAbstractViewHolder<*>).product.isFeatured, (a as OAV2MenuAbstractViewHolder<*>).product.isFeatured)
}
