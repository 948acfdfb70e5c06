/*
 * Shows searched product hits in a list. Each new row inflates a GlobalSearchProductItemBinding,
 * wrapped in a GlobalSearchProductViewHolder that carries the product click callback. Binding
 * hands the hit at that position to the holder.
 */
package com.galraro.galraro.Adapters.GlobalSearch

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galraro.galraro.ViewHolder.GlobalSearch.GlobalSearchProductViewHolder
import com.galraro.galraro.databinding.GlobalSearchProductItemBinding
import com.galraro.galraroK.model.globalsearch.Hit

class GlobalSearchProductAdapter(private val context: Context,private val searchedProductsList: List<Hit>,
                                 private val onProductClickListener : (hit : Hit) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var binding: GlobalSearchProductItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = GlobalSearchProductItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GlobalSearchProductViewHolder(context, binding,onProductClickListener)
    }

    override fun getItemCount(): Int {
        return searchedProductsList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound, but onCreateViewHolder only ever returns
        // GlobalSearchProductViewHolder, so every row reaches bind.
        when(holder)
        {
            is GlobalSearchProductViewHolder ->{
                holder.bind(searchedProductsList[position])
            }
        }
    }
}
