/*
 * Creates a new digital loyalty card as soon as the screen opens and reports the outcome in place.
 * viewInflation hides and styles the error banner, posts a LoyaltyRequest through LoyaltyViewModel
 * and observes loyaltyDataObservable. On success, after a SmoothDelayUtils delay, the texts switch
 * to the done wording, the animation stops and the Done button appears, which restarts the task at
 * home. On error, the animation stops and the server message appears in a BottomAlertFragment
 * whose positive button closes this screen.
 */
package com.galraro.galraro.Activities.LoyaltyRegistration

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.Activities.Base.BaseActivity
import com.galraro.galraro.Activities.Home.HomeActivityV1
import com.galraro.galraro.Activities.PointsTransfer.BottomAlertFragment
import com.galraro.galraro.Interface.BottomAlertCallbacks
import com.galraro.galraro.databinding.ActivityNewDigitalLoyaltyRegistrationBinding
import com.galraro.galraro.extras.SmoothDelayUtils
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.model.loyalty.LoyaltyRequest
import com.galraro.galraroK.ui.loyalty.LoyaltyViewModel
import com.galraro.smoothterminal.utils.Status

class NewDigitalLoyaltyRegistrationActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityNewDigitalLoyaltyRegistrationBinding
    private val loyaltyViewModel: LoyaltyViewModel by viewModels()
    /**
     * Assigned only in showError, and the alert callbacks read it, so they can only run once an
     * error alert has been built; before that, lateinit access throws.
     */
    private lateinit var bottomAlertFragment: BottomSheetDialogFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewDigitalLoyaltyRegistrationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewInflation()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun viewInflation() {
        binding.appbar.activityTitle.text = getString(R.string.loyalty_new_card_nav_title)
        binding.appbar.toolbar.navigationIcon =
            FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color)

        binding.loyaltyGenericErrorLayout.cvGenericError.visibility = View.GONE
        FontManager.setFontAwesomeOnImageView(
            binding.loyaltyGenericErrorLayout.ivGenericError,
            R.string.order_setting_pos_offline_alert_icon,
            R.color.generic_error_layout_icon_color,
            65
        )
        binding.loyaltyGenericErrorLayout.tvGenericErrorText.maxLines = 15
        binding.loyaltyGenericErrorLayout.cvGenericError.cardElevation = 0f
        binding.loyaltyGenericErrorLayout.cvGenericError.radius = 0f
        binding.btnDone.setOnClickListener(this)

        // This runs on every onCreate, so recreating the activity, for example on rotation, posts
        // the request again.
        loyaltyViewModel.postLoyaltyApi(
            this,
            LoyaltyRequest(true, "", "")
        )

        // Updates are tied to this activity's lifecycle, and a null resource is skipped by let.
        loyaltyViewModel.loyaltyDataObservable.observe(this, { resource ->
            resource?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        waitDialog?.dismiss()

                        // The text, animation and button changes happen only inside the delayed
                        // lambda; an empty string passed to showHidePageBannerError hides and
                        // clears the banner.
                        SmoothDelayUtils.delay(5) {
                            binding.newLoyaltyTitle.text = getString(R.string.loyalty_new_card_done_title)
                            binding.newLoyaltyDetails.text = getString(R.string.loyalty_new_card_body)
                            binding.lottieAnimationView.cancelAnimation()
                            showHidePageBannerError("")
                            binding.btnDone.visibility = View.VISIBLE
                        }


                    }
                    Status.ERROR -> {
                        waitDialog?.dismiss()
                        binding.lottieAnimationView.cancelAnimation()
                        // An ERROR resource must carry an ErrorResponse in data; the cast throws
                        // otherwise, including when data is null.
                        val errorResponse = it.data as ErrorResponse
                        showError(errorResponse.errors.message)
                    }
                    Status.LOADING -> {
                        waitDialog?.dismiss()
                    }
                    else -> {
                    }
                }
            }
        })
    }


    override fun onClick(v: View?) {
        if (v?.id == binding.btnDone.id) {
            val intent = Intent(this, HomeActivityV1::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        }
    }

    /**
     * An empty message hides the banner and clears its text; any other message shows it, e.g.
     * "Network down" makes the card visible with that text.
     */
    public fun showHidePageBannerError(errorMessage: String) {
        if (errorMessage.isEmpty()) {
            binding.loyaltyGenericErrorLayout.cvGenericError.visibility = View.GONE
            binding.loyaltyGenericErrorLayout.tvGenericErrorText.text = ""
        } else {
            binding.loyaltyGenericErrorLayout.cvGenericError.visibility = View.VISIBLE
            binding.loyaltyGenericErrorLayout.tvGenericErrorText.text = errorMessage
        }

    }


    /**
     * Shared by every alert built in showError: positive dismisses the sheet and finishes this
     * screen, negative only dismisses it.
     */
    private var doneBottomAlertCallbacks = object : BottomAlertCallbacks {
        override fun bottomAlertPositiveClick() {
            bottomAlertFragment.dismiss()
            finish()
        }

        override fun bottomAlertNegativeClick() {
            bottomAlertFragment.dismiss()
        }

    }


    private fun showError(message: String) {
        // Each call builds a fresh sheet and overwrites bottomAlertFragment, so the callbacks
        // always dismiss the latest one.
        bottomAlertFragment = BottomAlertFragment.newInstance(
            null,
            null,
            "",
            message,
            "OK",
            "",
            doneBottomAlertCallbacks,
            false, false
        )
        bottomAlertFragment.show(supportFragmentManager, bottomAlertFragment.tag)
    }
}
