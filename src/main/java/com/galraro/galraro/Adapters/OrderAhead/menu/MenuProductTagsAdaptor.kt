/*
 * Binds a list of tag entries into rounded pill views for a RecyclerView, with one row per
 * TagsData. Each view holder shows the tag text if there is any, then paints the pill from the
 * entry's detail: the text colour, the fill colour and an optional icon loaded through Picasso. An
 * entry with no detail stops early with a light grey pill and no icon. Every holder reaches the
 * adapter's shape helper because the holder is an inner class.
 */
package com.galraro.galraro.Adapters.OrderAhead.menu

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Tags.TagsData
import com.galraro.galraro.databinding.MenuProductTagItemBinding
import com.galraro.galraroK.util.ColorParseUtil
import com.squareup.picasso.Picasso

class MenuProductTagsAdaptor(private var context: Context?, private val tagsDataCustomResponse: ArrayList<TagsData>) :
    RecyclerView.Adapter<MenuProductTagsAdaptor.MenuProductTagViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuProductTagViewHolder {
        return MenuProductTagViewHolder(
            MenuProductTagItemBinding.inflate(
                LayoutInflater.from(context),
                parent, false
            )
        );
    }

    override fun onBindViewHolder(holder: MenuProductTagViewHolder, position: Int) {
        holder.bindData(tagsDataCustomResponse.get(position))
    }

    override fun getItemCount(): Int {
        return tagsDataCustomResponse.size
    }

    /**
     * Builds a new rounded rectangle drawable and sets it as the view's background, so each bind
     * replaces the previous pill. Callers pass the same colour for the fill and the 2-pixel
     * stroke, so the border does not show.
     */
    fun createTagPillsShape(v:View,fillColor:Int,strokeColor:Int){
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        shape.cornerRadius = 25F
        shape.setColor(fillColor)
        shape.setStroke(2, strokeColor)
        v.background = shape
    }

    inner class MenuProductTagViewHolder(private val binding: MenuProductTagItemBinding): RecyclerView.ViewHolder(binding.root){

        fun bindData(tagsData: TagsData){
            // A null or blank value hides the label completely instead of leaving an empty gap in
            // the pill.
            if (!tagsData.value.isNullOrBlank()) {
                binding.tagName.visibility = View.VISIBLE
                binding.tagName.text = tagsData.value
            } else {
                binding.tagName.visibility = View.GONE
            }

            // Tags without details get a plain light grey pill and no icon
            tagsData.detail?: run {
                binding.tagImage.visibility = View.GONE
                val color = ColorParseUtil.parseColorString("#f3f3f3")
                createTagPillsShape(binding.tagItemClick, color, color)
                // Returns from bindData, so the detail block below runs only when detail is
                // non-null.
                return
            }

            tagsData.detail?.apply {
                if (foregroundColor!=null) binding.tagName.setTextColor(ColorParseUtil.parseColorString(foregroundColor))

                if (this.backgroundColor!=null){
                    val color = ColorParseUtil.parseColorString(this.backgroundColor)
                    createTagPillsShape(binding.tagItemClick, color, color)
                }else{
                    // With no background colour, the pill uses the app's tag colour resource.
                    // Context must be non-null here, or the !! throws.
                    createTagPillsShape(binding.tagItemClick, context!!.getColor(R.color.tag_background_color), context!!.getColor(R.color.tag_background_color))
                }


                val imageUrl = icon
                imageUrl?.let {
                    binding.tagImage.visibility = View.VISIBLE
                    // The icon is shrunk to fit within 256 by 256 only when it is larger and is
                    // never enlarged. The preload drawable shows until the download finishes.
                    Picasso.get()
                        .load(imageUrl)
                        .resize(256, 256)
                        .onlyScaleDown()
                        .placeholder(R.drawable.preload)
                        .into(binding.tagImage)

                } ?: run {
                    binding.tagImage.visibility = View.GONE
                }
            }
        }

    }
}
