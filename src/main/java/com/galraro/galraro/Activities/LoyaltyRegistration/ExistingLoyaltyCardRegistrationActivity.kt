/*
 * Links an existing loyalty card to the account: the user enters a card number and PIN, and they
 * are posted through LoyaltyViewModel. onCreate inflates the binding, then viewInflation sets up
 * the toolbar, a hidden error banner, the click listeners, the result observer and two text
 * watchers that control the link button. Tapping the button validates both fields and calls
 * postLoyaltyApi. The observer then shows the wait dialog while loading, shows the error message
 * in the banner on failure, or opens HomeActivityV1 on a fresh task on success. The about-PIN link
 * opens a bottom sheet, and each of its buttons simply dismisses it.
 */
package com.galraro.galraro.Activities.LoyaltyRegistration

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.Activities.Base.BaseActivity
import com.galraro.galraro.Activities.Home.HomeActivityV1
import com.galraro.galraro.Activities.PointsTransfer.BottomAlertFragment
import com.galraro.galraro.Interface.BottomAlertCallbacks
import com.galraro.galraro.databinding.ActivityExistingLoyaltyCardRegistrationBinding
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.model.loyalty.LoyaltyRequest
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel
import com.galraro.smoothterminal.utils.Status

class ExistingLoyaltyCardRegistrationActivity : BaseActivity(), View.OnClickListener {

    private val loyaltyViewModel: LoyaltyViewModel by viewModels()

    private lateinit var binding: ActivityExistingLoyaltyCardRegistrationBinding

    /**
     * Assigned only in onAboutPinClick, and read only by the callbacks below, which can only fire
     * from the sheet created there.
     */
    private lateinit var bottomAlertFragment: BottomSheetDialogFragment

    /**
     * Both buttons just close the sheet; no other action follows.
     */
    private val doneBottomAlertCallbacks = object : BottomAlertCallbacks {
        override fun bottomAlertPositiveClick() {
            bottomAlertFragment.dismiss()
        }

        override fun bottomAlertNegativeClick() {
            bottomAlertFragment.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityExistingLoyaltyCardRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewInflation()
    }

    private fun viewInflation() {
        binding.appbar.activityTitle.text =
            getString(R.string.loyalty_link_card_nav_title)
        binding.appbar.toolbar.navigationIcon =
            FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color)
        binding.appbar.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.loyaltyGenericErrorLayout.cvGenericError.visibility = View.GONE
        FontManager.setFontAwesomeOnImageView(
            binding.loyaltyGenericErrorLayout.ivGenericError,
            R.string.order_setting_pos_offline_alert_icon,
            R.color.generic_error_layout_icon_color,
            65
        )
        binding.loyaltyGenericErrorLayout.tvGenericErrorText.maxLines = 15
        binding.loyaltyGenericErrorLayout.cvGenericError.cardElevation = 0F
        binding.loyaltyGenericErrorLayout.cvGenericError.radius = 0F

        binding.tvAboutPin.setOnClickListener(this)

        // Starts disabled; the text watchers below enable it only once both fields hold at least
        // one character.
        binding.btnLinkLoyalty.isEnabled = false
        binding.btnLinkLoyalty.setOnClickListener(this)

        loyaltyViewModel.loyaltyDataObservable.observe(this, Observer {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        waitDialog?.dismiss()
                        // An empty message hides the banner and clears any earlier error text.
                        showHidePageBannerError("")

                        val intent = Intent(this, HomeActivityV1::class.java)
                        // CLEAR_TASK together with NEW_TASK empties the back stack, so pressing
                        // back on the home screen cannot return here; finish() also ends this
                        // activity.
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                        finish()
                    }
                    Status.ERROR -> {

                        waitDialog?.dismiss()
                        // The error case reads the message from the ErrorResponse carried in the
                        // resource's data and shows it in the page banner.
                        val error: ErrorResponse = it.data as ErrorResponse
                        showHidePageBannerError(error.errors.message)

                    }
                    Status.LOADING -> {
                        waitDialog?.show()
                    }
                }
            }
        })

        binding.etGiftCardNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {

                // Only acts when the PIN field already has text. For example, with PIN "12",
                // clearing the card number sets enabled to false and typing "5" sets it to true.
                // With an empty PIN the button keeps its current state, which is already disabled
                // because the PIN watcher sets false when the PIN is cleared.
                if (editable != null) {
                    if (binding.etPinNumber.text!!.length > 0) {
                        binding.btnLinkLoyalty.isEnabled = editable.length > 0
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.etPinNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {

                // Mirrors the card-number watcher: the PIN length decides the state only while the
                // card number is non-empty.
                if (editable != null) {
                    if (binding.etGiftCardNumber.text!!.length > 0) {
                        binding.btnLinkLoyalty.isEnabled = editable.length > 0
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

    }

    override fun onBackPressed() {
        // Sets the right-slide transition for this activity's exit before the default back
        // handling finishes it.
        overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out)
        super.onBackPressed()
    }

    override fun onClick(view: View?) {

        when (view?.id) {

            binding.btnLinkLoyalty.id -> {
                onLoyaltyClick()
            }

            binding.tvAboutPin.id -> {
                onAboutPinClick()
            }
        }

    }

    /**
     * Both checks always run, so an error can show on both fields at once. Text is trimmed only
     * for the check, so "  " enables the button but fails here. The untrimmed text is sent only
     * when both checks pass, and the stale errors are cleared first.
     */
    private fun onLoyaltyClick() {
        var flag = true
        if (binding.etGiftCardNumber.text.toString().trim().isEmpty()) {
            binding.lyGiftCardNumber.error =
                getString(R.string.Shared_requiredField_errorMessage)
            flag = false
        }
        if (binding.etPinNumber.text.toString().trim().isEmpty()) {
            binding.lyEtPinNumber.error =
                getString(R.string.Shared_requiredField_errorMessage)
            flag = false
        }

        if (flag) {
            binding.lyGiftCardNumber.error = null
            binding.lyEtPinNumber.error = null
            val cardNumber = binding.etGiftCardNumber.text.toString()
            val pin = binding.etPinNumber.text.toString()
            loyaltyViewModel.postLoyaltyApi(this, LoyaltyRequest(false, cardNumber, pin))
        }
    }

    private fun onAboutPinClick() {
        val optionMsgTitle = getString(R.string.loyalty_card_about_pin_title)
        val optionMsgDescription = getString(R.string.loyalty_card_about_pin_description)
        // Stored in the field before show() so that doneBottomAlertCallbacks can dismiss this same
        // instance; "OK" is the positive label and the negative label is empty.
        bottomAlertFragment = BottomAlertFragment.newInstance(
            null,
            null,
            optionMsgTitle,
            optionMsgDescription,
            "OK",
            "",
            doneBottomAlertCallbacks,
            true,
            false
        )
        bottomAlertFragment.show(supportFragmentManager, bottomAlertFragment.tag)
    }

    /**
     * An empty string hides the banner and any other text shows it. The success branch calls this
     * with "" to clear an earlier error.
     */
    fun showHidePageBannerError(errorMessage: String) {
        if (errorMessage.isEmpty()) {
            binding.loyaltyGenericErrorLayout.cvGenericError.visibility = View.GONE
            binding.loyaltyGenericErrorLayout.tvGenericErrorText.text = ""
        } else {
            binding.loyaltyGenericErrorLayout.cvGenericError.visibility = View.VISIBLE
            binding.loyaltyGenericErrorLayout.tvGenericErrorText.text = errorMessage
        }
    }
}
