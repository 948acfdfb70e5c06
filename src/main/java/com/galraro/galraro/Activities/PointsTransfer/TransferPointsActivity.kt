/*
 * Lets the user send part of their loyalty cents balance to another person's email address. On
 * creation the balance is read from LoyaltyViewModel.loyalty and shown, and text watchers on the
 * email and amount fields set field errors and the proceed button's state as the user types.
 * Tapping proceed checks every field again and, if all pass, opens a confirmation bottom sheet
 * whose positive callback builds a PostPointTransferRequestData and hands it to
 * PointsTransferViewModel. The view model's success event closes the sheet, clears the fields and
 * opens a success sheet, while its userMessage shows an alert. isTransferInProgress is reset by
 * each new confirmation and by either reply, and keeps repeated confirm taps from sending twice.
 */
package com.galraro.galraro.Activities.PointsTransfer

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.PointTransfer.PointsTransferViewModel
import com.galraro.galraro.APILayer.PointTransfer.PostPointTransferRequestData
import com.galraro.galraro.Activities.Base.BaseActivity
import com.galraro.galraro.Interface.BottomAlertCallbacks
import com.galraro.galraro.databinding.ActivityTransferPointsBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.model.loyalty.LoyaltyModelData
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel

/**
 * Implements View.OnClickListener so that loadData can register the activity itself on the proceed
 * button.
 */
class TransferPointsActivity : BaseActivity(), View.OnClickListener {
    private var binding: ActivityTransferPointsBinding? = null
    private var pointsTransferViewModel: PointsTransferViewModel? = null
    /**
     * Upper limit for the amount in onClick, shown as text in loadData; for example, a balance of
     * 120.0 shows "120.0 cents".
     */
    private var totalRewardsPoints = 0.0
    /**
     * These three fields are snapshots taken in onClick, and postPointsTransfer and
     * openSuccessBottomAlert use them instead of the live field text.
     */
    private var emailIdString: String? = ""
    private var pointsAmountString: String? = ""
    private var messageString: String? = ""
    /**
     * Holds whichever sheet was shown last, either the confirmation or the success sheet, and
     * every dismiss call goes through it.
     */
    private var bottomAlertFragment: BottomSheetDialogFragment? = null
    private var loyaltyModelData: LoyaltyModelData? = null

    private var bottomAlertSubtitleString = ""
    private var isTransferInProgress = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because viewInflation and setupViewModel dereference binding with !!.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transfer_points)
        viewInflation()
        setupViewModel()
    }

    private fun viewInflation() {
        binding!!.appbar.activityTitle.text = getString(R.string.transfer_cents)
        binding!!.appbar.toolbar.navigationIcon =
            FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color)
        binding!!.appbar.toolbar.setNavigationOnClickListener { onBackPressed() }

        // loadData needs LoyaltyViewModel.loyalty to be filled already, or its !! throws.
        loadData()
        validateEditText()
    }

    private fun validateEditText() {
        binding!!.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val emailString = s.toString()
                // An empty field only gets the required-field error; the button state is left to
                // validateButton in afterTextChanged.
                if (emailString.isEmpty()) {
                    binding!!.tlEmail.error = getString(R.string.Shared_requiredField_errorMessage)
                } else if (!Utilities.isEmailValid(emailString)) {
                    binding!!.tlEmail.error = getString(R.string.Entry_invalidEmail_errorMessage)
                    binding!!.btnProceedPointsTransfer.isEnabled = false
                } else {
                    // Clearing the error text and also turning errors off removes the error area
                    // from the layout.
                    binding!!.tlEmail.error = null
                    binding!!.tlEmail.isErrorEnabled = false
                }
            }

            // This runs after onTextChanged, so the button is recomputed once the field error has
            // been set.
            override fun afterTextChanged(s: Editable?) {
                validateButton()
            }
        })

        binding!!.etPointsAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val pointsAmount = s.toString()
                if (pointsAmount.isEmpty()) {
                    binding!!.tlPointsAmount.error = getString(R.string.Shared_requiredField_errorMessage)
                } else {
                    binding!!.tlPointsAmount.error = null
                    binding!!.tlPointsAmount.isErrorEnabled = false
                }
            }
            override fun afterTextChanged(s: Editable?) {
                validateButton()
            }
        })
    }

    /**
     * A method that setup view model
     */
    private fun setupViewModel() {
        // Scoped to this activity through ViewModelProviders.of(this).
        pointsTransferViewModel = ViewModelProviders.of(this).get(PointsTransferViewModel::class.java)
        pointsTransferViewModel!!.postPointsTransferSuccessSingleLiveEvent.observe(this) {
            // At this point bottomAlertFragment is the confirmation sheet opened in onClick.
            bottomAlertFragment!!.dismiss()
            isTransferInProgress = false
            // resetInputFields clears only the views, so the success subtitle still names the sent
            // amount and email from the snapshot fields.
            resetInputFields()
            openSuccessBottomAlert()
        }
        // Any message ends the in-progress state, so the still-open confirmation sheet can send
        // again.
        pointsTransferViewModel!!.userMessage.observe(this) { message ->
            isTransferInProgress = false
            Utilities.showAlerter(
                this,
                message
            )
        }
    }

    private fun loadData() {

        loyaltyModelData = LoyaltyViewModel.loyalty
        totalRewardsPoints = loyaltyModelData!!.loyaltyResponse.details.currentPointsBalance
        binding!!.tvRewardsPoints.text = "$totalRewardsPoints cents"
        binding!!.btnProceedPointsTransfer.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v!!.id == R.id.btnProceedPointsTransfer) {

            emailIdString = binding!!.etEmail.text.toString()
            // The amount passes through Utilities.removeLeadingZeroes, and that result is what
            // gets checked, shown in the subtitle and sent.
            pointsAmountString = Utilities.removeLeadingZeroes(binding!!.etPointsAmount.text.toString())
            messageString = binding!!.etMessage.text.toString()
            // Each check runs on its own, so one tap marks every failing field instead of stopping
            // at the first.
            var isValid = true
            if (emailIdString!!.isEmpty()) {
                binding!!.tlEmail.error = getString(R.string.Shared_requiredField_errorMessage)
                isValid = false
            }
            if (!Utilities.isEmailValid(emailIdString.toString())) {
                binding!!.tlEmail.error = getString(R.string.Entry_invalidEmail_errorMessage)
                isValid = false
            }
            if (pointsAmountString!!.isEmpty()) {
                binding!!.tlPointsAmount.error = getString(R.string.Shared_requiredField_errorMessage)
                isValid = false
            }
            // A zero amount blocks confirmation but sets no error message.
            if (pointsAmountString!!.isNotEmpty() && pointsAmountString!!.toInt() <= 0) {
                isValid = false
            }
            // Worked example: with a balance of 120.0 and an amount of "150", 150.0 > 120.0, so
            // the amount field shows the over-balance error.
            if (pointsAmountString!!.isNotEmpty() && pointsAmountString!!.toDouble() > totalRewardsPoints) {
                binding!!.tlPointsAmount.error = getString(R.string.PointsTransfer_amount_field_errorMessage)
                isValid = false
            }
            // A message longer than 500 characters blocks confirmation and shows no error.
            if (messageString!!.length > 500) isValid = false
            bottomAlertSubtitleString =
                "You are sending $pointsAmountString cents to $emailIdString"
            // The sheet opens only when isValid holds and the email and amount checks pass again.
            if (isValid && emailIdString!!.isNotEmpty() && Utilities.isEmailValid(emailIdString.toString()) && pointsAmountString!!.isNotEmpty()) {
                // A new confirmation may send again, e.g. after a send that failed without a reply.
                isTransferInProgress = false
                bottomAlertFragment = BottomAlertFragment.newInstance(
                    null,
                    null,
                    getString(R.string.PointsTransfer_pleaseConfirm_string),
                    bottomAlertSubtitleString,
                    getString(R.string.PointsTransfer_sendPoints_string),
                    getString(R.string.PointsTransfer_cancel_string),
                    transferPointBottomAlertCallbacks,
                    true,
                    false
                )
                bottomAlertFragment!!.show(
                    supportFragmentManager,
                    bottomAlertFragment!!.tag
                )
            }
        }
    }

    /**
     * The confirmation sheet stays open while the request runs; a second positive tap returns
     * early until a reply resets isTransferInProgress.
     */
    private val transferPointBottomAlertCallbacks: BottomAlertCallbacks = object : BottomAlertCallbacks {
        override fun bottomAlertPositiveClick() {
            if (isTransferInProgress) return
            isTransferInProgress = true
            postPointsTransfer()
        }

        override fun bottomAlertNegativeClick() {
            bottomAlertFragment!!.dismiss()
        }
    }


    /**
     * The success sheet gets an empty positive label, so only its negative "done" action does
     * anything, which is to dismiss it.
     */
    private val doneBottomAlertCallbacks: BottomAlertCallbacks = object : BottomAlertCallbacks {
        override fun bottomAlertPositiveClick() {
        }

        override fun bottomAlertNegativeClick() {
            bottomAlertFragment!!.dismiss()
        }
    }

    /**
     * A method that show success bottom alert
     */
    private fun openSuccessBottomAlert() {
        // Built from the snapshot fields taken in onClick, which still hold the sent values after
        // the inputs were cleared.
        bottomAlertSubtitleString =
            "You successfully transferred $pointsAmountString cents to $emailIdString"
        bottomAlertFragment = BottomAlertFragment.newInstance(
            R.string.font_awesome_tick_mark_icon,
            R.color.points_transfer_tick_mark_icon_color,
            getString(R.string.PointsTransfer_sent_string),
            bottomAlertSubtitleString,
            "",
            getString(R.string.PointsTransfer_done_string),
            doneBottomAlertCallbacks,
            true,
            false
        )
        bottomAlertFragment!!.show(
            supportFragmentManager,
            bottomAlertFragment!!.tag
        )
    }

    private fun resetInputFields() {
        // The views are cleared, but emailIdString, pointsAmountString and messageString keep
        // their values.
        binding!!.etEmail.text!!.clear()
        binding!!.etPointsAmount.text!!.clear()
        binding!!.etMessage.text!!.clear()
        binding!!.tlEmail.isErrorEnabled = false
        binding!!.tlPointsAmount.isErrorEnabled = false
    }

    private fun postPointsTransfer() {
        val postPointTransferRequestData = PostPointTransferRequestData()
        // pointsAmountString is non-empty here, because the confirmation sheet only opens after
        // onClick's checks pass.
        postPointTransferRequestData.points = pointsAmountString!!.toDouble()
        postPointTransferRequestData.email = emailIdString
        postPointTransferRequestData.message = messageString
        // Passes BaseActivity's activityWeakReference, not the activity itself.
        val activityWeakReference = this.activityWeakReference
        pointsTransferViewModel!!.transferPoints(
            activityWeakReference,
            postPointTransferRequestData
        )
    }

    /**
     * The button is enabled when either the email is valid or the amount is non-empty; for
     * example, a valid email with an empty amount enables it, and onClick then shows the
     * required-field error.
     */
    private fun validateButton() {
        val emailIdString = binding!!.etEmail.text.toString()
        val pointsAmount = Utilities.removeLeadingZeroes(binding!!.etPointsAmount.text.toString())

        binding!!.btnProceedPointsTransfer.isEnabled =
            Utilities.isEmailValid(emailIdString) || pointsAmount.isNotEmpty()
    }
}
