/*
 * Turns a list of accepted card network names into a row of card logos in a RecyclerView. Each
 * string is handed, by position, to its view holder, which picks a matching drawable or hides the
 * image when the name is not recognized. The list is only read, so the item count always equals
 * its size.
 */
package com.galraro.galraro.Adapters.Payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galraro.MaryBrowns.R
import com.galraro.galraro.databinding.ItemAccptedPaymentMethodBinding

class AcceptedPaymentMethodListAdapter(
    private val context: Context,
    private val acceptedPaymentCardList: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only the most recently inflated binding; each view holder keeps its own binding, and
     * that is the one used when data is bound.
     */
    private lateinit var binding: ItemAccptedPaymentMethodBinding

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        binding = ItemAccptedPaymentMethodBinding.inflate(LayoutInflater.from(context), viewGroup, false)
        return AcceptedPaymentMethodViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        if (viewHolder is AcceptedPaymentMethodViewHolder) {
            (viewHolder).bindPaymentCardDetailsToDisplayCard(acceptedPaymentCardList[i])
        }
    }

    override fun getItemCount(): Int {
        return acceptedPaymentCardList.size
    }

    inner class AcceptedPaymentMethodViewHolder(private val binding: ItemAccptedPaymentMethodBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindPaymentCardDetailsToDisplayCard(cardDetails: String?) {
            // Matching is exact and case-sensitive, so "Visa" or a null entry falls to the else
            // branch and hides the logo instead of leaving a recycled row's old image visible.
            when (cardDetails) {
                "discover" -> {
                    binding.ivPaymentCard.visibility = View.VISIBLE
                    binding.ivPaymentCard.setImageResource(R.drawable.cc_discover)
                }

                "visa" -> {
                    binding.ivPaymentCard.visibility = View.VISIBLE
                    binding.ivPaymentCard.setImageResource(R.drawable.cc_visa)
                }

                "amex" -> {
                    binding.ivPaymentCard.visibility = View.VISIBLE
                    binding.ivPaymentCard.setImageResource(R.drawable.cc_american_express)
                }

                "mastercard" -> {
                    binding.ivPaymentCard.visibility = View.VISIBLE
                    binding.ivPaymentCard.setImageResource(R.drawable.cc_mastercard)
                }

                else -> binding.ivPaymentCard.visibility = View.GONE
            }
        }
    }
}
