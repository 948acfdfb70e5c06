/*
 * Shows campuses as clickable cards, each with its name and a font icon, and reports which card
 * was tapped by position. The adapter binds each Campus to a holder, and the holder registers
 * itself as the card's click listener. On a tap, onClick forwards the holder's current adapter
 * position to the caller's CampusItemCallBack, and the caller resolves the campus from its own
 * list.
 */
package com.galraro.galraro.Adapters.Payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galraro.MaryBrowns.R
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.CampusListItemBinding
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.model.Campus.Campus

class CampusListAdapter(
    private val mContext: Context,
    private val campusList: ArrayList<Campus>,
    private val callBack: CampusItemCallBack
) : RecyclerView.Adapter<CampusListAdapter.CampusListViewHolder>() {

    private lateinit var binding: CampusListItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): CampusListViewHolder {
        binding = CampusListItemBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return CampusListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CampusListViewHolder, i: Int) {
        holder.bindCampusData(campusList[i])
    }

    override fun getItemCount(): Int {
        return campusList.size
    }

    inner class CampusListViewHolder(private val binding: CampusListItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        fun bindCampusData(campus: Campus) {
            binding.apply {
                tvCampusName.text = campus.campusName
                FontManager.setFontAwesomeOnImageView(
                    ivCampusIcon,
                    R.string.font_awesome_campus_icon,
                    R.color.campus_card_icon_color,
                    KeysConfig.fontAwesomeFontSize.toInt()
                )
                // The position is read when the card is tapped, not captured here, so a recycled
                // card reports the row it now shows.
                cvCampus.setOnClickListener(this@CampusListViewHolder)
            }
        }

        override fun onClick(v: View) {
            when (v.id) {
                binding.cvCampus.id -> {
                    // adapterPosition can be RecyclerView.NO_POSITION (-1) while the layout is
                    // updating, and that value is passed on unchanged.
                    callBack.onItemClicked(adapterPosition)
                }
            }
        }
    }

    interface CampusItemCallBack {
        fun onItemClicked(index: Int)
    }
}
