/*
 * Shows a scan-to-pay screen: a QR image built from the cached payment code, the user's preferred
 * payment method with its expiry state, an error banner and an optional row of preset tips.
 * Payment methods are fetched through PaymentViewModel, stored in PaymentManager on success, and
 * read back by loadView. loadView redraws the whole screen after view creation, after each resume
 * and after each successful fetch. Choosing a preset tip or entering a custom one appends the tip
 * to the payment code and regenerates the QR image. Shared state lives in PaymentManager (methods
 * list, custom tip value, close flag) and PaymentCodeServiceManager (QR code).
 */
package com.galraro.galraro.Fragments.Pay

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.PaymentCode.PaymentCodeServiceManager
import com.galraro.galraro.APILayer.PaymentCode.QRCode
import com.galraro.galraro.Activities.Base.BaseFragment
import com.galraro.galraro.Activities.PaymentScreens.PaymentActivity
import com.galraro.galraro.Adapters.Payment.TipValueSelectorAdapter
import com.galraro.galraro.Configuration.Features.FeaturesConfig
import com.galraro.galraro.Fragments.Orderahead.Checkout.AddCustomTipAmountFragment
import com.galraro.galraro.Interface.TipCallBacks
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.Pojo.OurCustomPojo.Tip
import com.galraro.galraro.databinding.FragmentScanToPayBinding
import com.galraro.galraro.Extras.CustomDialog
import com.galraro.galraro.extras.SmoothDelayUtils
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.ScanToPayUtils
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.manager.PaymentManager
import com.galraro.galraroK.model.payment.PaymentCard
import com.galraro.galraroK.model.payment.PaymentDataResponse
import com.galraro.galraroK.ui.payment.PaymentViewModel
import com.galraro.smoothterminal.utils.Status

/**
 * Implements TipCallBacks so the tip adapter can report a preset choice through sendTipValue or
 * ask for the custom-tip dialog through openCustomTipFragment.
 */
class ScanToPayFragment : BaseFragment(), TipCallBacks, View.OnClickListener {
    private lateinit var binding: FragmentScanToPayBinding
    /**
     * Snapshot of PaymentManager's list, taken again on each loadView; a null or empty list
     * selects the add-card state.
     */
    private var paymentMethodsList: List<PaymentCard>? = null
    /**
     * Set by loadView when a code exists; refreshQRCode does nothing while it is null, so a tip
     * chosen before a code is available leaves the image unchanged.
     */
    private var qrCode: QRCode? = null
    private lateinit var tipValueSelectorAdapter: TipValueSelectorAdapter
    private val paymentViewModel: PaymentViewModel by viewModels()
    private var waitDialog: WaitDialog? = null
    /**
     * Limits the expired-card alert path to the first expired render per fragment instance; later
     * renders only recolor the expiry text and show the badge.
     */
    private var isFirstTimeShowDialog = true
    /**
     * Replaced by setTipView from the configured preset amounts each time it runs.
     */
    private var tipList: MutableList<Tip> = ArrayList()

    companion object {
        // A new instance is handed out on every call, so fields such as isFirstTimeShowDialog and
        // qrCode start afresh with each use of newInstance.
        fun newInstance(): Fragment {
            return ScanToPayFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Every other method reads binding, so none of them may run before this assignment.
        binding = FragmentScanToPayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: listeners and the hidden banner are set first, then the fetch and its
        // observer, then an immediate draw from already cached data.
        viewInflation()
        setUpViewModel()
        loadView()
    }

    private fun viewInflation() {
        FontManager.setFontAwesomeOnImageView(
            binding.includeGenericErrorLayout.ivGenericError,
            R.string.order_setting_pos_offline_alert_icon,
            R.color.generic_error_layout_icon_color, KeysConfig.fontAwesomeFontSize.toInt()
        )
        // The banner starts hidden; loadView or the view model observer decides whether to show
        // it.
        binding.includeGenericErrorLayout.cvGenericError.visibility = View.GONE
        binding.tvChangePayment.setOnClickListener(this)
        binding.clAddCreditCard.setOnClickListener(this)
    }

    private fun setUpViewModel() {
        // The fetch is deferred through SmoothDelayUtils rather than run inline; its result
        // arrives through the observer registered next.
        SmoothDelayUtils.delay(1) {
            paymentViewModel.getPaymentMethodsAsync()
        }
        // Observed with the fragment itself as lifecycle owner, not viewLifecycleOwner, and
        // registered once per onViewCreated.
        paymentViewModel.getPaymentMethodLiveEvent.observe(this, Observer { resource ->
            resource?.run {
                when (resource.status) {
                    Status.SUCCESS -> {
                        waitDialog?.dismiss()
                        if (resource.data is PaymentDataResponse) {
                            // The non-null assertion means a success response whose data field is
                            // null throws here.
                            val list: List<PaymentCard> = (resource.data as PaymentDataResponse).data!!
                            PaymentManager.setPaymentMethodsList(list)
                        }
                        // loadView is deferred, so it runs after the banner is cleared on the
                        // following line; if no QR code exists, it shows the QR error again.
                        SmoothDelayUtils.delay(1) {
                            PaymentManager.isPaymentActivityClose.postValue(true)
                            loadView()
                        }
                        showHidePageBannerError("")
                    }
                    Status.ERROR -> {
                        waitDialog?.dismiss()
                        // Prefers the server's ErrorResponse message; otherwise the resource's own
                        // message is shown as text.
                        if (resource.data != null && resource.data is ErrorResponse) {
                            val errorResponse: ErrorResponse = resource.data as ErrorResponse
                            showHidePageBannerError(errorResponse.errorMessage)
                        } else {
                            showHidePageBannerError(message.toString())
                        }
                    }
                    Status.LOADING -> {
                        // The wait dialog calls do nothing while waitDialog is null.
                        waitDialog?.show()
                    }
                    else -> {}
                }
            }
        })
    }

    private fun loadView() {
        // The tip card shows only when a tip configuration exists and its scan_to_pay section
        // enables tips.
        if (FeaturesConfig.tipConfiguration != null && FeaturesConfig.tipConfiguration.scan_to_pay.is_tip_enabled) binding.cvTipLayout.visibility = View.VISIBLE else binding.cvTipLayout.visibility = View.GONE

        paymentMethodsList = PaymentManager.getPaymentMethodsList()
        view?.let {
            // Custom tips reach this screen through PaymentManager.customTipValue; empty values
            // are ignored, which is why setModifyTipAmount posts an empty string after applying
            // one.
            PaymentManager.customTipValue.observe(viewLifecycleOwner) { customTipValue ->
                if (!TextUtils.isEmpty(customTipValue)) {
                    setModifyTipAmount(customTipValue)
                }
            }
        }
        // Here the QR image encodes the bare payment code; tips are added later by refreshQRCode.
        if (PaymentCodeServiceManager.getQrCode() != null) {
            qrCode = PaymentCodeServiceManager.getQrCode()
            val paymentCode = qrCode!!.getPaymentCode()
            ScanToPayUtils.generateQRCode(qrCode, paymentCode, binding.ivQrCode)
            showHidePageBannerError("")
        } else {
            showHidePageBannerError(resources.getString(R.string.error_generating_qr_code))
        }

        // isAdded guards the resource and context lookups below, since loadView also runs from
        // delayed callbacks.
        if (paymentMethodsList != null && !paymentMethodsList!!.isEmpty() && isAdded) {
            binding.cvPaymentLayout.visibility = View.VISIBLE
            binding.cvEmptyPayment.visibility = View.GONE
            binding.tvChangePayment.visibility = View.VISIBLE
            binding.paymentCard.paymentCard.visibility = View.VISIBLE
            binding.clAddCreditCard.visibility = View.GONE
            FontManager.setFontAwesomeOnImageView(
                binding.paymentCard.tick, R.string.font_awesome_check,
                R.color.default_payment_method_card_tick_icon_color,
                KeysConfig.fontAwesomeFontSize.toInt()
            )
            // The cast requires the stored list to be an ArrayList at runtime.
            loadPaymentCardView(paymentMethodsList as ArrayList<PaymentCard>)
        } else {
            binding.cvPaymentLayout.visibility = View.GONE
            binding.cvEmptyPayment.visibility = View.VISIBLE
            binding.tvChangePayment.visibility = View.INVISIBLE
            binding.paymentCard.paymentCard.visibility = View.GONE
            binding.ivCreditCard.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_credit_card, R.color.font_awesome_credit_card_color, FontManager.Payment_Method_FontAwesome_Dimen))
            binding.clAddCreditCard.visibility = View.VISIBLE
        }
        // Rebuilds the tip list and adapter on every loadView call.
        if (isAdded && FeaturesConfig.tipConfiguration != null) {
            setTipView()
        }
    }

    private fun loadPaymentCardView(requestModelPaymentMethodList: ArrayList<PaymentCard>?) {
        if (requestModelPaymentMethodList != null && !requestModelPaymentMethodList.isEmpty()) {
            // Only the first payment method is shown, and only when it is the preferred one
            val paymentCard = requestModelPaymentMethodList[0]
            if (paymentCard.isPreferred) {
                // The expiry string must have at least seven characters. Example: "2027-09-30"
                // gives substring(2,4) = "27" and substring(5,7) = "09", so the label is the
                // expiry text, a space, then "09/27".
                val tempData: String = if (!TextUtils.isEmpty(paymentCard.details!!.expiryDate) && isAdded) {
                    val dateMonth = paymentCard.details!!.expiryDate!!.substring(2, 4)
                    val dateYear = paymentCard.details!!.expiryDate!!.substring(5, 7)
                    binding.paymentCard.ivDots.visibility = View.VISIBLE
                    getString(R.string.expiry) + Utilities.space() + dateYear + "/" + dateMonth
                } else {
                    ""
                }
                // Gift and campus cards skip the expiry display and the expiry check; only other
                // card types reach handleExpiryBadgeAndAlert.
                if (paymentCard.type == "gift_card" && isAdded) {
                    val number = paymentCard.formatMethodToShowInGiftCard(requireContext())
                    binding.paymentCard.ivDots.visibility = View.GONE
                    binding.paymentCard.tvCreditExpiry.visibility = View.GONE
                    binding.paymentCard.tvCreditCard.text = number
                    binding.paymentCard.paymentCardImage.setImageBitmap(
                        FontManager.setBitmapFromFontAwesomeString(
                            R.string.font_awesome_gift_card,
                            R.color.font_awesome_gift_card_color,
                            KeysConfig.fontAwesomePaymentMethodFontSize.toInt()
                        )
                    )
                } else if (paymentCard.type == "campus_card" && isAdded) {
                    binding.paymentCard.ivDots.visibility = View.GONE
                    val number = paymentCard.formatMethodToShowInCampusCard()
                    binding.paymentCard.tvCreditCard.text = number
                    binding.paymentCard.tvCreditExpiry.text = ""
                    binding.paymentCard.paymentCardImage.setImageBitmap(FontManager.setBitmapFromFontAwesomeArray(R.string.font_awesome_campus_card, R.color.font_awesome_campus_card_color, FontManager.Payment_Method_FontAwesome_Dimen))
                } else {
                    val number = paymentCard.formatMethodToShowInCreditCard()
                    binding.paymentCard.tvCreditCard.text = number
                    binding.paymentCard.tvCreditCard.visibility = View.VISIBLE
                    binding.paymentCard.tvCreditExpiry.text = tempData
                    binding.paymentCard.tvCreditExpiry.visibility = View.VISIBLE
                    binding.paymentCard.paymentCardImage.setImageResource(
                        PaymentManager.getPaymentMethodImageBasedOnTypeOfCard(paymentCard)
                    )
                    handleExpiryBadgeAndAlert(paymentCard)
                }
            }
        }
    }

    private fun handleExpiryBadgeAndAlert(paymentCard: PaymentCard) {
        // Three cases: the first expired render takes the alert path and marks the card, later
        // expired renders only mark it, and a valid card resets the color and hides the badge.
        if (isFirstTimeShowDialog && paymentCard.isCardExpired()) {
            // Cleared before the dialog is built, so the alert path runs at most once for this
            // instance.
            isFirstTimeShowDialog = false
            var title =
                resources.getString(R.string.our_records_indicate_that_your_selected)
            val listener = DialogInterface.OnClickListener { dialog, i ->

            }

            var text_for_Button_positive_text_view =
                getString(R.string.text_button_got_it)
            val customDialog: CustomDialog = CustomDialog(
                requireContext(),
                null,
                title,
                null,
                text_for_Button_positive_text_view,
                null,
                listener,
                false
            )
            // Red expiry text plus the visible badge mark an expired card.
            binding.paymentCard.tvCreditExpiry.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.red
                )
            )
            binding.badgeExpiry.visibility = View.VISIBLE
        } else if (paymentCard.isCardExpired()) {
            binding.paymentCard.tvCreditExpiry.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.red
                )
            )
            binding.badgeExpiry.visibility = View.VISIBLE
        } else {
            binding.paymentCard.tvCreditExpiry.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_expiry_data_when_is_not_expired
                )
            )
            binding.badgeExpiry.visibility = View.GONE
        }
    }

    private fun setTipView() {
        // Lays the preset tip amounts out as a single horizontal row.
        val llm = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTipValue.layoutManager = llm
        tipList = Utilities.setTipDataInt(FeaturesConfig.tipConfiguration.scan_to_pay.preset_tip_amounts)
        tipValueSelectorAdapter =
            TipValueSelectorAdapter(context!!, tipList, this, "scan", null)
        binding.rvTipValue.adapter = tipValueSelectorAdapter
    }

    private fun refreshQRCode(tipValue: String) {
        if (qrCode != null) {
            try {
                // The tip value is appended to the payment code encoded in the QR image
                val paymentCode = qrCode!!.getPaymentCode()
                // Example: payment code "AB12" and tip "5" encode "AB125"; each call starts from
                // the bare code, so successive tips replace each other rather than accumulate.
                val code = paymentCode + tipValue
                ScanToPayUtils.generateQRCode(qrCode, code, binding.ivQrCode)
            } catch (e: java.lang.Exception) {
                // On failure the previous QR image stays in place.
                e.printStackTrace()
            }
        }
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            // Both buttons open PaymentActivity with activity=SCAN; the onResume refresh then
            // picks up any change made there.
            binding.tvChangePayment.id -> {
                Utilities.avoidDoubleClicks(binding.tvChangePayment)
                val intent = Intent(context, PaymentActivity::class.java)
                intent.putExtra("activity", "SCAN")
                startActivity(intent)
            }
            binding.clAddCreditCard.id -> {
                Utilities.avoidDoubleClicks(binding.clAddCreditCard)
                // For guest users the add-card button does nothing.
                if (!isGuestUser) {
                    val intent = Intent(context, PaymentActivity::class.java)
                    intent.putExtra("activity", "SCAN")
                    startActivity(intent)
                }
            }
        }
    }

    override fun openCustomTipFragment(custom: String) {
        val bundle = Bundle()
        // The current custom value is handed to the dialog under the "tipValue" key.
        bundle.putString("tipValue", custom)
        val addCustomTipAmountFragment =
            AddCustomTipAmountFragment()
        addCustomTipAmountFragment.arguments = bundle
        addCustomTipAmountFragment.show(
            requireActivity().supportFragmentManager, "add_custom_tip_amount"
        )
    }

    override fun sendTipValue(tipPrice: Int) {
        // Preset tips arrive as whole numbers, so 5 becomes "5" before being appended.
        refreshQRCode(tipPrice.toString())
    }

    private fun setModifyTipAmount(customTip: String) {
        // Requires setTipView to have created the adapter first; otherwise the lateinit access
        // throws.
        tipValueSelectorAdapter.notifyCustomTipChange(customTip, "scan")
        refreshQRCode(customTip)
        // Clearing the shared value stops the observer from applying the same tip again.
        PaymentManager.customTipValue.postValue("")
    }

    override fun onResume() {
        super.onResume()
        // Refetches and redraws when the screen returns, for example from PaymentActivity; this
        // loadView uses cached data, and the success callback runs it again with fresh data.
        SmoothDelayUtils.delay(1) {
            paymentViewModel.getPaymentMethodsAsync()
            loadView()
        }
    }

    fun showHidePageBannerError(msg: String) {
        // An empty message hides the banner and clears its text; any other text shows the banner
        // with that message.
        if (msg.length == 0) {
            binding.includeGenericErrorLayout.cvGenericError.visibility = View.GONE
            binding.includeGenericErrorLayout.tvGenericErrorText.text = ""
        } else {
            binding.includeGenericErrorLayout.cvGenericError.visibility = View.VISIBLE
            binding.includeGenericErrorLayout.tvGenericErrorText.text = msg
        }
    }
}
