/*
 * Shows a list of store hours in which the first row uses a separate "today" layout.
 * getItemViewType returns 0 for position 0 and 1 for every other position. onCreateViewHolder
 * inflates the matching layout for that type. onBindViewHolder copies the day and hours from the
 * entry at the same index. Both holder types look up the same view ids, so binding is identical
 * apart from the layout.
 */
package com.galraro.galraro.Adapters.Location

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.StoreHours

/**
 * The entry at index 0 is always styled as today, so the list must be ordered with today first.
 */
class StoreHoursAdapter(private val context: Context, private var hoursList: List<StoreHours>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view: View = LayoutInflater.from(context).inflate(R.layout.today_store_hours_cell, parent, false)
            TodayHoursViewHolder(view)
        } else {
            val view: View = LayoutInflater.from(context).inflate(R.layout.store_hours_cell, parent, false)
            StoreHoursViewHolder(view)
        }
    }

    /**
     * With a seven-entry list, row 0 binds into a TodayHoursViewHolder and rows 1 to 6 bind into
     * StoreHoursViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StoreHoursViewHolder) {
            holder.tvDay.text = hoursList[position].day
            holder.tvHours.text = hoursList[position].hours
        }
        if (holder is TodayHoursViewHolder) {
            holder.tvDay.text = hoursList[position].day
            holder.tvHours.text = hoursList[position].hours
        }
    }

    override fun getItemCount(): Int {
        // An empty list yields no rows.
        return hoursList.size
    }

    class StoreHoursViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val tvDay: TextView = itemView.findViewById(R.id.tv_day_of_the_week)
        val tvHours: TextView = itemView.findViewById(R.id.tv_hours)
    }

    /**
     * This is kept as a separate class so the is-checks in onBindViewHolder can tell the two row
     * types apart.
     */
    class TodayHoursViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val tvDay: TextView = itemView.findViewById(R.id.tv_day_of_the_week)
        val tvHours: TextView = itemView.findViewById(R.id.tv_hours)
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            else -> 1
        }
    }
}
