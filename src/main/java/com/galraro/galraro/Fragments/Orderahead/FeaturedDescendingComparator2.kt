package com.galraro.galraro.Fragments.Orderahead

import com.galraro.galraro.FlexibleAdapterViewHolder.Menu.OAV2MenuAbstractViewHolder

import java.util.Comparator

import kotlin.comparisons.compareValues

// Orders menu holders with featured products first; holders without a product count as null
class FeaturedDescendingComparator2<T> : Comparator<Any?> {
    /**
     * compareValues ranks null below false, so with the swapped order, holders without a product
     * sort after non-featured ones.
     */
    override fun compare(a: Any?, b: Any?): Int {
        return compareValues((b as OAV2MenuAbstractViewHolder<*>).product?.isFeatured, (a as OAV2MenuAbstractViewHolder<*>).product?.isFeatured)
    }
}
