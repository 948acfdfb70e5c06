/*
 * A bottom sheet that checks one coupon code. A tap on apply stores the trimmed code in
 * enteredCode and asks PromoCodeViewModel to check it. The observer reacts to the answer: a valid
 * code is merged into CartManager's promo codes, the checkout sheet is asked to revalidate and
 * this sheet closes. Otherwise the reason is shown on the input field. Binding is set in
 * onCreateView and must exist before onViewCreated wires the listeners and the observer.
 */
package com.galraro.galraro.Fragments.Orderahead.Checkout

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager
import com.galraro.galraro.Interface.TipCallBacks
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.AddCouponCodeFragmentBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.model.promocode.PromoCodeRequest
import com.galraro.galraroK.model.promocode.PromoCodeResponse
import com.galraro.galraroK.ui.promocode.PromoCodeViewModel
import com.galraro.smoothterminal.utils.Status

/**
 * Checkout sheet for a coupon code. The code is checked against the order's business and order
 * type; a valid code joins CartManager's promo codes and the checkout validates the cart again,
 * so its totals include the discount. An unknown code leaves the list unchanged and says so.
 */
class AddCouponCodeFragment : BottomSheetDialogFragment(), View.OnClickListener {

    companion object {
        const val TAG = "AddCouponCodeFragment"
    }

    private lateinit var binding: AddCouponCodeFragmentBinding
    private lateinit var promoCodeViewModel: PromoCodeViewModel
    private var waitDialog: WaitDialog? = null
    /**
     * Set at tap time and read when the answer arrives, so the code that was checked is the one
     * added even if the text changed meanwhile.
     */
    private var enteredCode = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddCouponCodeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        waitDialog = WaitDialog(activity)
        binding.ivClose.setOnClickListener(this)
        binding.btnApplyCoupon.setOnClickListener(this)
        binding.btnApplyCoupon.isEnabled = false
        binding.etCouponCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button is enabled only for non-blank text. Typing clears any earlier error.
                binding.btnApplyCoupon.isEnabled = !s.isNullOrBlank()
                binding.inputCouponCode.error = null
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        setUpViewModel()
    }

    private fun setUpViewModel() {
        promoCodeViewModel = ViewModelProvider(this)[PromoCodeViewModel::class.java]
        // Observing with viewLifecycleOwner stops updates once the sheet's view is destroyed.
        promoCodeViewModel.promoCodeLiveEvent.observe(viewLifecycleOwner) { resource ->
            resource?.let {
                when (it.status) {
                    Status.LOADING -> waitDialog?.show()
                    Status.SUCCESS -> {
                        waitDialog?.dismiss()
                        val response = it.data as? PromoCodeResponse
                        // A successful call can still reject the code. The server's message is
                        // shown if there is one, and the default invalid coupon message otherwise.
                        if (response != null && response.data.isValid) {
                            addCodeAndValidateCart(enteredCode)
                            dismiss()
                        } else {
                            binding.inputCouponCode.error = response?.data?.message ?: getString(R.string.coupon_code_invalid_message)
                        }
                    }
                    Status.ERROR -> {
                        waitDialog?.dismiss()
                        val error = it.data
                        // Prefers the server's ErrorResponse message and falls back to the
                        // resource message.
                        binding.inputCouponCode.error =
                            if (error is ErrorResponse) error.errorMessage else it.message
                    }
                }
            }
        }
    }

    /**
     * The checkout sheet validates the cart whenever it is sent a tip; it gets the tip it already
     * has, so only the new promo code list makes a difference.
     */
    private fun addCodeAndValidateCart(code: String) {
        // The list is copied before the code is added, and a code already in the list is not added
        // again: [A] plus A stays [A].
        val codes = ArrayList(CartManager.getPromoCodesList())
        if (!codes.contains(code)) codes.add(code)
        CartManager.setPromoCodesList(codes)
        // If no fragment with that tag exists or it is not a TipCallBacks, the call is skipped and
        // nothing revalidates. toInt drops any fraction of the stored tip.
        val checkout = requireActivity().supportFragmentManager.findFragmentByTag(CheckoutBottomModalFragment.TAG)
        (checkout as? TipCallBacks)?.sendTipValue(CartManager.oAV2PlaceOrderRequest.tip.toInt())
    }

    override fun onClick(view: View) {
        when (view.id) {
            binding.ivClose.id -> dismiss()
            binding.btnApplyCoupon.id -> {
                Utilities.avoidDoubleClicks(binding.btnApplyCoupon)
                enteredCode = binding.etCouponCode.text.toString().trim()
                // Trimming means text made only of spaces counts as empty.
                if (enteredCode.isEmpty()) {
                    binding.inputCouponCode.error = getString(R.string.Shared_requiredField_errorMessage)
                    return
                }
                // In parent and child business setups the child location is used. With no picked
                // place, the business id is sent as null.
                val place = if (KeysConfig.hasParentChildBusiness) UserSelectedPlaceData.userPickedOutChildLocation
                            else UserSelectedPlaceData.userPickedOutALocation
                promoCodeViewModel.applyPromoCodeAsync(
                    PromoCodeRequest(
                        orderType = OrderSettingServiceManager.getOrderType(),
                        offerCode = enteredCode,
                        businessId = place?.id
                    )
                )
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
