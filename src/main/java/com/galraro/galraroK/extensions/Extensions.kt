/*
 * RecyclerView and formatting helpers. Two extensions compute a DiffUtil diff between an adapter's
 * previous and new lists and dispatch fine-grained notify calls to that adapter. One of them is
 * specialised for cart items, comparing products and combos by the string form of their
 * configuration. The remaining functions inflate layouts, capitalise text and format numeric
 * strings.
 */
package com.galraro.galraroK.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo
import com.galraro.galraro.Pojo.OrderAhead.DynamicCartItem
import com.galraro.galraro.Pojo.OrderAhead.DynamicProduct
import java.text.NumberFormat
import java.util.Locale

/**
 * Passing the parent lets the inflated root take its layout params from this ViewGroup;
 * attachToRoot defaults to false so the caller, such as a RecyclerView, does the attaching.
 */
fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
}


/**
 * The diff runs synchronously on the calling thread. oldList must be exactly what the adapter
 * showed before, and the adapter should already be serving newList when updates are dispatched, or
 * positions will not match.
 */
fun <T> RecyclerView.Adapter<*>.autoNotify(oldList: List<T>, newList: List<T>, compare: (T, T) -> Boolean) {
    val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Identity comes from the caller's compare; contents use equals, so an item with the
            // same identity but unequal data is dispatched as a change.
            return compare(oldList[oldItemPosition], newList[newItemPosition])
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            // The default DiffUtil payload is null, so changed items are rebound in full.
            return super.getChangePayload(oldItemPosition, newItemPosition)
        }
    })
    result.dispatchUpdatesTo(this)
}


/**
 * Both identity and contents use the same test, so a changed item always counts as different. A
 * product whose configuration string changes is dispatched as a removal plus an insertion, never
 * as an in-place change.
 */
fun RecyclerView.Adapter<*>.autoNotifyCart(oldList: List<DynamicCartItem>, newList: List<DynamicCartItem>) {
    val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList.size
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

            if (oldList[oldItemPosition] is DynamicProduct && newList[newItemPosition] is DynamicProduct) {

                val oldObj = oldList[oldItemPosition] as DynamicProduct
                val newObj = newList[newItemPosition] as DynamicProduct

                return oldObj.configuredProduct.toString() == newObj.configuredProduct.toString()

            } else if (oldList[oldItemPosition] is DynamicCombo && newList[newItemPosition] is DynamicCombo) {

                val oldObj = oldList[oldItemPosition] as DynamicCombo
                val newObj = newList[newItemPosition] as DynamicCombo

                return oldObj.comboConfiguredProduct.toString() == newObj.comboConfiguredProduct.toString()

            } else {
                // Mixed types, such as a product against a combo, and other item types fall back
                // to equals.
                return oldList[oldItemPosition] == newList[newItemPosition]
            }

        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

            if (oldList[oldItemPosition] is DynamicProduct && newList[newItemPosition] is DynamicProduct) {

                val oldObj = oldList[oldItemPosition] as DynamicProduct
                val newObj = newList[newItemPosition] as DynamicProduct

                return oldObj.configuredProduct.toString() == newObj.configuredProduct.toString()

            } else if (oldList[oldItemPosition] is DynamicCombo && newList[newItemPosition] is DynamicCombo) {

                val oldObj = oldList[oldItemPosition] as DynamicCombo
                val newObj = newList[newItemPosition] as DynamicCombo

                return oldObj.comboConfiguredProduct.toString() == newObj.comboConfiguredProduct.toString()

            } else {
                return oldList[oldItemPosition] == newList[newItemPosition]
            }
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return super.getChangePayload(oldItemPosition, newItemPosition)
        }
    })
    result.dispatchUpdatesTo(this)
}

/**
 * Uppercases only the first character, using the device's default locale; an empty string comes
 * back unchanged.
 */
fun firstCapital(string: String): String = string.capitalize(Locale.getDefault())


/**
 * Example: "1234.5" with both digit limits 2 gives "1,234.50" in an English locale. Grouping and
 * the decimal mark follow the default locale.
 */
fun doubleStringToNumber(string: String, maximumFractionDigits: Int, minimumFractionDigits: Int
): String {
    try {
        val longV = java.lang.Double.parseDouble(string)
        val formatter = NumberFormat.getNumberInstance()
        formatter.maximumFractionDigits = maximumFractionDigits
        formatter.minimumFractionDigits = minimumFractionDigits
        // Strips any ASCII letters the formatted text contains, so only digits, separators and
        // symbols remain.
        return formatter.format(longV).replace("[a-zA-Z]".toRegex(), "")
    } catch (e: Exception) {
        // Input that is not a number, such as "abc", comes back untouched.
        return string
    }
}
