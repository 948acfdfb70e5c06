/*
 * Shows the business that fulfilled an order, found by place ID through BusinessServiceManager,
 * and dials it when its phone number is tapped. bindFulfilledBusinessInfo stores the found Place
 * in businessData, and onClick reads it back, so a bind must come before any tap.
 */
package com.galraro.galraro.ViewHolder.OrderStatus

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.BusinessServiceManager
import com.galraro.galraro.APILayer.Business.Place
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager

class OrderStatusFulfilledBusinessViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView),
    View.OnClickListener {
    private var cvOrderFulfilledBusiness: ConstraintLayout? = null
    private var tvBusinessName: TextView? = null
    private var ivPhone: ImageView? = null
    private var tvPhoneNum: TextView? = null
    private var businessData: Place? = null
    private var context: Context? = null
    fun bindFulfilledBusinessInfo(placeId: Int) {
        // The lookup runs twice, once to test and once to store; a null result takes the else
        // branch and hides the whole card.
        if (BusinessServiceManager.getPlaceByID(placeId) != null) {
            businessData = BusinessServiceManager.getPlaceByID(
                placeId
            )
            cvOrderFulfilledBusiness!!.visibility = View.VISIBLE
            tvBusinessName!!.setText(businessData!!.name)
            // A null or zero-length phone hides both the number and its icon, so no icon shows
            // without a number to dial.
            if (businessData!!.phone == null || businessData!!.phone.length == 0) {
                tvPhoneNum!!.visibility = View.GONE
                ivPhone!!.visibility = View.GONE
            } else {
                tvPhoneNum!!.setText(businessData!!.phone)
                FontManager.setFontAwesomeOnImageView(
                    ivPhone,
                    R.string.font_awesome_phone_icon,
                    R.color.order_status_details_fulfilled_business_phone_icon_color,
                    KeysConfig.fontAwesomeFontSize.toInt()
                )
            }
        } else {
            cvOrderFulfilledBusiness!!.visibility = View.GONE
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.tv_phone_num) {
            // Utilities.getPhoneNumber turns the stored phone into the text placed after "tel:";
            // businessData must be set here, since the !! throws otherwise.
            val phoneNumber = Utilities.getPhoneNumber(businessData!!.phone)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("tel:$phoneNumber"))
            context!!.startActivity(intent)
        }
    }
}
