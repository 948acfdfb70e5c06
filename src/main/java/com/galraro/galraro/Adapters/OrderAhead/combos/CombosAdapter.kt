/*
 * Shows one card per DynamicCombo, with its name, its description, its price, a Picasso-loaded
 * image and a horizontal strip of item-group images built by ComboImageStackAdapter. Each holder
 * passes itself to the stack adapter as the ComboFragmentCallBacks. A tap on the card and a call
 * to its openComboDetails both go through openComboDetailsAction. That method reads the combo at
 * the holder's current adapter position and passes it to ComboCellClickCallback. dynamicCombosList
 * is a public var, read again at each bind and at each click.
 */
package com.galraro.galraro.Adapters.OrderAhead.combos

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Combo.ComboItemGroups
import com.galraro.galraro.Interface.ComboFragmentCallBacks
import com.galraro.galraro.Pojo.OrderAhead.Combo.DynamicCombo
import com.galraro.galraro.databinding.ComboListItemCellBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.SmoothTextUtils
import com.squareup.picasso.Picasso
import java.util.ArrayList

/**
 * Binding and clicks both index dynamicCombosList directly, so its size must match what the
 * RecyclerView was last told about.
 */
class CombosAdapter(private val context: Context, var dynamicCombosList: List<DynamicCombo>, private val comboCellClickCallback: ComboCellClickCallback) : RecyclerView.Adapter<CombosAdapter.CombosViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CombosViewHolder {
        val binding = ComboListItemCellBinding.inflate(LayoutInflater.from(context), parent, false)
        return CombosViewHolder(binding, comboCellClickCallback)
    }

    override fun onBindViewHolder(holder: CombosViewHolder, position: Int) {
        holder.bindComboData(dynamicCombosList[position])
    }

    override fun getItemCount(): Int {
        return dynamicCombosList.size
    }

    /**
     * Inner so it can reach the outer context and dynamicCombosList, which openComboDetailsAction
     * reads at click time.
     */
    inner class CombosViewHolder(private val binding: ComboListItemCellBinding, private val comboCellClickCallback: ComboCellClickCallback) : RecyclerView.ViewHolder(binding.root), ComboFragmentCallBacks, View.OnClickListener {
        private var comboImageStackAdapter: ComboImageStackAdapter? = null

        init {
            binding.comboCard.setOnClickListener(this)
            // The horizontal layout manager is set once per holder and survives recycling; only
            // the strip's adapter is swapped on each bind.
            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.comboItemStackView.layoutManager = linearLayoutManager
        }

        /**
         * A new stack adapter is built only for a non-empty group list. An empty list clears
         * the stack adapter this holder had.
         */
        private fun loadComboItemStackView(comboItemGroupsArrayList: ArrayList<ComboItemGroups?>) {
            if (comboItemGroupsArrayList.size > 0) {
                comboImageStackAdapter = ComboImageStackAdapter(context, comboItemGroupsArrayList, this)
                binding.comboItemStackView.adapter = comboImageStackAdapter
            } else {
                comboImageStackAdapter = null
                binding.comboItemStackView.adapter = null
            }
        }

        fun bindComboData(dynamicCombo: DynamicCombo) {
            binding.tvComboLabel.text = dynamicCombo.combo.comboName
            binding.tvComboLabel2.text = dynamicCombo.combo.comboDescription
            // Hiding the description when SmoothTextUtils.isEmpty reports it empty keeps a blank
            // line from taking space in the card.
            binding.tvComboLabel2.visibility = if (SmoothTextUtils.isEmpty(
                    dynamicCombo.combo.comboDescription
                )
            ) View.GONE else View.VISIBLE
            binding.btnPrice.text = dynamicCombo.combo.getComboPriceString(context, true)

            // With onlyScaleDown, an image larger than 2048 by 2048 is resized down and a smaller
            // one keeps its size; the preload drawable shows while the image loads.
            if (!TextUtils.isEmpty(dynamicCombo.combo.comboImageUrl)) {
                    Picasso.get()
                    .load(dynamicCombo.combo.comboImageUrl)
                    .resize(2048, 2048)
                    .onlyScaleDown()
                    .placeholder(R.drawable.preload)
                    .into(binding.comboImage)
            } else {
                // With no URL, the preload drawable is loaded outright, so a recycled holder does
                // not keep the previous combo's picture.
                Picasso.get()
                    .load(R.drawable.preload)
                    .resize(2048, 2048)
                    .onlyScaleDown()
                    .placeholder(R.drawable.preload)
                    .into(binding.comboImage)
            }
            // The strip adapter is rebuilt on every bind, so a recycled holder never shows the
            // groups of an earlier combo.
            val comboItemGroupsArrayList = dynamicCombo.combo.comboItemGroupsArrayList
            loadComboItemStackView(comboItemGroupsArrayList)
        }

        override fun openComboDetails() {
            openComboDetailsAction()
        }

        /**
         * Only comboCard is registered with this listener in init, so other ids fall through and
         * do nothing.
         */
        override fun onClick(view: View) {
            when (view.id) {
                R.id.comboCard -> {
                    Utilities.avoidDoubleClicks(view)
                    openComboDetailsAction()
                }
            }
        }

        private fun openComboDetailsAction() {
            val position = adapterPosition
            // adapterPosition is NO_POSITION while the item is being removed or before layout
            // settles, and indexing the list with it would fail.
            if (position == RecyclerView.NO_POSITION) return
            val combo = dynamicCombosList[position]
            // Called here as well so that the openComboDetails path, which skips onClick, gets the
            // same call; a card tap makes it twice.
            Utilities.avoidDoubleClicks(binding.comboCard)
            comboCellClickCallback.onComboProductClick(combo)
        }
    }
}
