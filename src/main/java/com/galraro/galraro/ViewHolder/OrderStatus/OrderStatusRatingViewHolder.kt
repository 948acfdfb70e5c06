/*
 * Lets the user rate an order once it reaches certain statuses, and sends the rating through
 * SubmitRatingInterface. bindView decides whether the card shows at all. The rating bar's change
 * listener shows the comment field and submit button only for a non-zero rating. A tap on submit
 * checks the network, checks the rating and passes the rating and comments to the interface.
 */
package com.galraro.galraro.ViewHolder.OrderStatus

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Order.Order
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.extras.Utilities
import com.galraro.galraroK.api.interfaces.SubmitRatingInterface

class OrderStatusRatingViewHolder(
    itemView: View,
    private val context: Context,
    private val submitRatingInterface: SubmitRatingInterface
) : RecyclerView.ViewHolder(
    itemView
), View.OnClickListener {
    private val etInstruction: EditText
    private val ratingBar: RatingBar
    private val tvSubHeader: TextView
    private val btnSubmit: Button
    private val cvRating: CardView
    private var rating = 0f
    private var comments = ""
    fun bindView(order: Order) {
        // The rating card is shown only for order statuses 2, 5 and 4
        if (order.firebaseOrder != null && (order.firebaseOrder
                ?.status == 2 || order.firebaseOrder
                ?.status == 5 || order.firebaseOrder
                ?.status == 4)
        ) {
            Utilities.setVisibilityOfCard(true, cvRating)
        } else {
            Utilities.setVisibilityOfCard(false, cvRating)
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.btnSubmit) {
            if (!CheckNetwork().isNetworkAvailable()) {
                Utilities.showAlerter(context, context.getString(R.string.no_network_available))
            } else {
                // Both values are read fresh from the views on every submit, so these fields hold
                // only the last attempt.
                rating = ratingBar.getRating()
                comments = etInstruction.getText().toString()
                // A zero rating gets an alert and is not sent.
                if (rating > 0) {
                    submitRatingInterface.submitRating(rating, comments)
                    // Only the comment text is cleared after sending; the rating bar keeps its
                    // value.
                    etInstruction.setText("")
                } else {
                    Utilities.showAlerter(
                        context,
                        context.getString(R.string.error_provide_valid_rating)
                    )
                }
            }
        } else if (view.id == R.id.rating) {
            // Tapping the rating bar shows the comment field and submit button whatever the
            // current rating is.
            etInstruction.setVisibility(View.VISIBLE)
            btnSubmit.setVisibility(View.VISIBLE)
        }
    }

    init {
        tvSubHeader = itemView.findViewById(R.id.tv_sub_header)
        etInstruction = itemView.findViewById(R.id.instructions)
        ratingBar = itemView.findViewById(R.id.rating)
        btnSubmit = itemView.findViewById(R.id.btnSubmit)
        cvRating = itemView.findViewById(R.id.cv_rating)
        // Only the submit button gets this holder as its click listener.
        btnSubmit.setOnClickListener(this)
        // 0f.toString() gives "0.0", so clearing the bar hides the input and the button, while a
        // rating such as 3.5 gives "3.5" and shows them.
        ratingBar.setOnRatingBarChangeListener(RatingBar.OnRatingBarChangeListener { ratingBar1, rating, b ->
            if (rating.toString() == "0.0") {
                etInstruction.setVisibility(View.GONE)
                btnSubmit.setVisibility(View.GONE)
            } else {
                etInstruction.setVisibility(View.VISIBLE)
                btnSubmit.setVisibility(View.VISIBLE)
            }
        })
    }
}
