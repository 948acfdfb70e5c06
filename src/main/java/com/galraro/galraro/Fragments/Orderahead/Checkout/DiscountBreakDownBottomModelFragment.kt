package com.galraro.galraro.Fragments.Orderahead.Checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.Adapters.OrderAhead.OAV2Cart.CreditBreakdownAdapter
import com.galraro.galraro.databinding.DiscountBreakdownBottomSheetFragmentBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraroK.model.cart.ValidateCart

/**
 * The constructor arguments are not saved in the fragment arguments, so a sheet the system
 * recreates, through the no-argument form, has no cart and closes.
 */
class DiscountBreakDownBottomModelFragment(
    private val context: FragmentActivity? = null,
    private val validateCartPriceObject: ValidateCart? = null
) : BottomSheetDialogFragment() {

    private lateinit var binding: DiscountBreakdownBottomSheetFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DiscountBreakdownBottomSheetFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (validateCartPriceObject == null) dismiss() else viewInflation()
    }

    private fun viewInflation() {
        // The activity passed to the constructor supplies the layout manager's context, while the
        // adapter uses requireContext().
        binding.rvCreditBreakdown.layoutManager = LinearLayoutManager(context)
        val creditBreakdownAdapter = CreditBreakdownAdapter(requireContext(), validateCartPriceObject)
        binding.rvCreditBreakdown.adapter = creditBreakdownAdapter
        // The total credit is rounded to two decimals and shown with a leading minus sign as a
        // discount.
        binding.tvTotalDiscountValue.text =
            "-" + Utilities.roundString(validateCartPriceObject!!.total_credit_applied.toString(), 2, 2)
        binding.btnCloseDiscountBottomView.setOnClickListener {
            dismiss()
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
