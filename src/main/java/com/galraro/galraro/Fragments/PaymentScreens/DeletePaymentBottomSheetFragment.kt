/*
 * Bottom sheet that asks the user to confirm deleting a payment method and reports a confirmed
 * delete through PaymentMethodCallBack. It reuses the delete-address layout with the payment
 * message swapped in. Its confirm button notifies the callback and closes, and its other button
 * only closes.
 */
package com.galraro.galraro.Fragments.PaymentScreens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.Interface.PaymentMethodCallBack
import com.galraro.galraro.databinding.DeleteAddressLayoutDialogBinding

class DeletePaymentBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: DeleteAddressLayoutDialogBinding
    /**
     * Set only by newInstance; a fragment the system recreates from state never gets it, so such
     * a sheet closes itself.
     */
    private lateinit var paymentMethodCallBack: PaymentMethodCallBack

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DeleteAddressLayoutDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewInflation(view)
        // Recreated by the system, the sheet has lost its callback, so it is closed.
        if (!::paymentMethodCallBack.isInitialized) dismiss()
    }

    /**
     * Wires both buttons; it runs before the callback check in onViewCreated, so a sheet without a
     * callback still gets listeners just before it closes.
     */
    private fun viewInflation(view: View) {
        binding.tvDeleteAddressMsg.text =
            resources.getString(R.string.payment_delete_text_message)

        // The callback runs first, while the sheet is still showing; any exception from the
        // dismiss that follows is printed instead of propagated.
        binding.btnDeleteAddress.setOnClickListener {
            paymentMethodCallBack.paymentMethodCallback()
            try {
                dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Cancelling closes the sheet without notifying the callback.
        binding.tvDeleteAddress.setOnClickListener {
            dismiss()
        }
    }

    override fun getTheme() = R.style.EntryFlowBottomSheetDialog

    companion object {

        /**
         * Builds the sheet with its callback already set, which onViewCreated needs for the sheet
         * to stay open.
         */
        fun newInstance(paymentMethodCallBack: PaymentMethodCallBack): DeletePaymentBottomSheetFragment {
            val fragment = DeletePaymentBottomSheetFragment()
            fragment.paymentMethodCallBack = paymentMethodCallBack
            return fragment
        }
    }
}
