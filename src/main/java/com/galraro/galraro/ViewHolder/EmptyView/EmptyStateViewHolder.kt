/*
 * Decides once, at creation, which parts of an empty-state item to show, using only what the
 * inflated layout already holds; nothing here changes them later.
 */
package com.galraro.galraro.ViewHolder.EmptyView

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R

class EmptyStateViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val emptyViewImage: ImageView = itemView.findViewById(R.id.iv_empty_view_image)
    private val emptyViewTitle: TextView = itemView.findViewById(R.id.tv_empty_view_title)
    private val emptyViewDescription: TextView = itemView.findViewById(R.id.tv_empty_view_description)

    init {
        // A drawable with no intrinsic width, such as a plain color, reports -1, so the image is
        // hidden.
        if (emptyViewImage.drawable.intrinsicWidth > 0)
            emptyViewImage.visibility = View.VISIBLE
        else
            emptyViewImage.visibility = View.GONE

        if (TextUtils.isEmpty(emptyViewTitle.text))
            emptyViewTitle.visibility = View.GONE
        else
            emptyViewTitle.visibility = View.VISIBLE

        emptyViewDescription.visibility = if (TextUtils.isEmpty(emptyViewDescription.text)) View.GONE else View.VISIBLE
    }
}
