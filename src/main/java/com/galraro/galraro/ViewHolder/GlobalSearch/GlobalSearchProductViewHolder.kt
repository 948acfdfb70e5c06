/*
 * Binds one product hit to a search result row: name, image through ImageLoadingManager, and a
 * price rounded by Utilities.roundString. A combo's price arrives as a generic Gson map, so it is
 * turned back into JSON and parsed as ComboPrice to read its amount. Plain products are dimmed and
 * made unclickable when unavailable, while combos keep a click listener.
 */
package com.galraro.galraro.ViewHolder.GlobalSearch

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.galraro.galraro.ImageLoadingManager
import com.galraro.galraro.databinding.GlobalSearchProductItemBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraroK.model.globalsearch.ComboPrice
import com.galraro.galraroK.model.globalsearch.Hit

@Instrumented
class GlobalSearchProductViewHolder(
    private val context: Context,
    private val binding: GlobalSearchProductItemBinding,
    private val onProductClickListener: (globalSearchHit: Hit) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(hit: Hit) {
        binding.productName.text = hit.name
        ImageLoadingManager.loadImageView(context, binding.productImage, hit.image_url)
        if (hit.is_combo) {
            // Gson reads an untyped field into a LinkedTreeMap, so a JSON round trip is how a
            // typed ComboPrice is obtained here.
            val comboPrice = hit.price as LinkedTreeMap<*, *>
            val gson = Gson()
            val json = GsonInstrumentation.toJson(gson, comboPrice)
            val gson2 = Gson()
            val price = GsonInstrumentation.fromJson(gson2, json, ComboPrice::class.java)
            binding.productPrice.text = Utilities.roundString(price.amount.toString(), 2, 2)
            binding.globalSearchProductLayout.setOnClickListener(View.OnClickListener { onProductClickListener.invoke(hit) })
        } else {
            binding.productPrice.text = Utilities.roundString(hit.price.toString(), 2, 2)
            // Alpha and listener are both set on each bind, so a recycled plain row does not keep
            // a previous product's dimming or click target.
            if (hit.is_product_available) {
                binding.globalSearchProductLayout.alpha = 1f
                binding.globalSearchProductLayout.setOnClickListener(View.OnClickListener { onProductClickListener.invoke(hit) })
            } else {
                binding.globalSearchProductLayout.alpha = 0.5f
                binding.globalSearchProductLayout.setOnClickListener(null)
            }
        }
    }
}
