/*
 * Shows the gift card entry form for guest checkout and passes the entered card on to the guest
 * flow. The existing gift card layout is reused, with its payment header swapped for the guest
 * header. onCreateView inflates the binding, then onViewCreated wires up the views and fetches the
 * activity-scoped view model. The Continue button stays disabled until text watchers find the
 * required fields non-empty. On click, the card number and PIN are stored through
 * GuestUserDataManager under "gift_card", and this fragment's TAG is posted to
 * continueButtonLiveData so its observers can move on.
 */
package com.galraro.galraroK.ui.guestcheckout.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import com.google.android.material.textfield.TextInputLayout
import com.galraro.MaryBrowns.R
import com.galraro.galraro.Activities.Base.BaseFragment
import com.galraro.galraro.Configuration.Payment.PaymentConfig
import com.galraro.galraro.databinding.AddExistingGiftCardDialogBinding
import com.galraro.galraroK.manager.GuestUserDataManager
import com.galraro.galraroK.model.payment.AddPaymentCardDetails
import com.galraro.galraroK.ui.guestcheckout.GuestOrderingViewModel

class GuestAddGiftCardDetailsFragment : BaseFragment(), View.OnClickListener {

    companion object {
        /**
         * Posted as the value of continueButtonLiveData on Continue, so observers can tell which
         * guest step finished.
         */
        var TAG = "GuestAddGiftCardDetailsFragment"
    }

    private lateinit var binding: AddExistingGiftCardDialogBinding
    /**
     * Assigned in setupViewModel and read only in onClick, which cannot fire before onViewCreated
     * has returned.
     */
    private lateinit var guestOrderingViewModel: GuestOrderingViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AddExistingGiftCardDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click listener is registered before the view model is fetched, which is safe because
        // no click can arrive while onViewCreated is still running.
        viewInflation()
        setupViewModel()
    }

    fun viewInflation() {
        // Writes a flag through the GuestUserProfileDetailsFragment class rather than an instance,
        // so the value outlives this fragment.
        GuestUserProfileDetailsFragment.userProfileDetailsFill = true
        binding.rlPaymentScreenHeader.visibility = View.GONE
        binding.llGuestUserHeader.visibility = View.VISIBLE
        binding.btnAddExistingGiftCard.text = getString(R.string.GuestOrdering_continue_button_text)
        binding.btnAddExistingGiftCard.setOnClickListener(this)
        // Starts disabled; only the watchers below can enable it.
        binding.btnAddExistingGiftCard.isEnabled = false

        // Continue is enabled once the card number (and the PIN, when mandatory) is filled in
        binding.etGiftCardNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                           after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int,
                                       count: Int) {
                // With the PIN mandatory, a card number of "1234" and an empty PIN leave the
                // button disabled. When the PIN is optional, the same input enables it.
                if (PaymentConfig.isGiftCardPinNumberMandatory) {
                    binding.btnAddExistingGiftCard.isEnabled =
                        !TextUtils.isEmpty(binding.etGiftCardNumber.getText().toString()) &&
                            !TextUtils.isEmpty(binding.etPinNumber.getText().toString())
                } else {
                    binding.btnAddExistingGiftCard.isEnabled =
                        !TextUtils.isEmpty(
                            binding.etGiftCardNumber.getText().toString()
                        )
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Repeats the card-number watcher's rule so that editing either field re-checks the button
        // state; a change to the rule must be made in both watchers. When the PIN is optional, PIN
        // edits never change the outcome.
        binding.etPinNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                           after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int,
                                       count: Int) {
                if (PaymentConfig.isGiftCardPinNumberMandatory) {
                    binding.btnAddExistingGiftCard.isEnabled =
                        !TextUtils.isEmpty(binding.etGiftCardNumber.getText().toString()) &&
                            !TextUtils.isEmpty(binding.etPinNumber.getText().toString())
                } else {
                    binding.btnAddExistingGiftCard.isEnabled =
                        !TextUtils.isEmpty(binding.etGiftCardNumber.getText().toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun setupViewModel() {
        // Scoped to the activity, so this fragment shares one GuestOrderingViewModel instance with
        // the other fragments hosted in the same activity.
        guestOrderingViewModel = ViewModelProviders.of(requireActivity()).get(
            GuestOrderingViewModel::class.java)
    }

    override fun onClick(view: View) {
        when (view.id) {
            binding.btnAddExistingGiftCard.id -> {
                var paymentDetailsModel : AddPaymentCardDetails = AddPaymentCardDetails()
                paymentDetailsModel.cardNumber = binding.etGiftCardNumber.text.toString()
                // The PIN is copied even when it is empty, which the button rule allows whenever
                // the PIN is not mandatory.
                paymentDetailsModel.pin = binding.etPinNumber.text.toString()
                GuestUserDataManager.GuestUserCardObject("gift_card", paymentDetailsModel);

                // setValue must run on the main thread, which holds here because click callbacks
                // are delivered there.
                guestOrderingViewModel.continueButtonLiveData.setValue(TAG)
            }

        }
    }

    private fun validateIsNotEmpty(value: String?, layout: TextInputLayout): Boolean {
        return if (value == null || value.length == 0) {
            layout.error = this.getString(R.string.Shared_requiredField_errorMessage)
            binding.btnAddExistingGiftCard.isEnabled = false
            false
        } else {
            layout.error = null
            binding.btnAddExistingGiftCard.isEnabled = true
            true
        }
    }

}
