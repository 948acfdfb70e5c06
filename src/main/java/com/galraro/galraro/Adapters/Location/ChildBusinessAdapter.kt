/*
 * Lists child business places in one of two layouts, chosen once at construction: the grid cell
 * when isLocationDetailsUI is true, otherwise the list cell. onCreateViewHolder builds the
 * matching holder and gives it the shared ChildBusinessCallBack. onBindViewHolder checks the
 * holder's type and feeds it the Place at that position.
 */
package com.galraro.galraro.Adapters.Location

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galraro.galraro.APILayer.Business.Place
import com.galraro.galraro.Interface.ChildBusinessCallBack
import com.galraro.galraro.databinding.ChildBusinessCellBinding
import com.galraro.galraro.databinding.ChildBusinessCellGridBinding

class ChildBusinessAdapter(
        private var placeList: List<Place>,
        private var context: Context,
        private var childBusinessCallBack: ChildBusinessCallBack,
        private var isLocationDetailsUI:Boolean):RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // viewType is ignored, so the flag alone picks the holder and every row in one adapter
        // shares the same layout.
        return if(isLocationDetailsUI) {
            val binding = ChildBusinessCellGridBinding.inflate(LayoutInflater.from(this.context), parent,false)
            ChildBusinessGridViewHolder(binding, context, childBusinessCallBack)
        } else  {
            val binding = ChildBusinessCellBinding.inflate(LayoutInflater.from(this.context), parent,false)
            ChildBusinessViewHolder(binding, context, childBusinessCallBack)
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when(holder) {
                is ChildBusinessViewHolder -> {
                    // Only the list holder also receives the position; the grid holder gets just
                    // the place.
                    holder.loadChildBusinessData(placeList[position], position)
                }
                is ChildBusinessGridViewHolder ->{
                    holder.loadChildBusinessDataForGrid(placeList[position])
                }
            }
    }

    override fun getItemCount(): Int {
        return placeList.size
    }
}
