/*
 * Shows the user's saved payment methods and lets them add, reload, set as default or remove cards
 * through bottom-sheet fragments. onCreate builds the views from the cached PaymentManager list,
 * then subscribes to the payment and campus view models, whose request results drive a shared wait
 * dialog and a page-level error banner. Each successful change to payment methods requests a fresh
 * list, which PaymentManager stores and pushes back to the adapter through livePaymentMethodList.
 * When opened with an "activity" extra of "checkout" or "SCAN", the screen closes itself once a
 * change has been reloaded or PaymentManager raises its close flag. Fragments report back through
 * the SendAmount, PaymentCardCallBack and CampusCallBack interfaces this class implements.
 */
package com.galraro.galraro.Activities.PaymentScreens

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.OrderAheadV2.Cart.CartManager
import com.galraro.galraro.Activities.Base.BaseActivity
import com.galraro.galraro.Adapters.Payment.PaymentCardAdapter
import com.galraro.galraro.Adapters.Payment.PaymentCardCallBack
import com.galraro.galraro.Configuration.Payment.PaymentConfig
import com.galraro.galraro.Fragments.PaymentScreens.AddCardBottomFragment
import com.galraro.galraro.Fragments.PaymentScreens.AddExistingGiftCardBottomFragment
import com.galraro.galraro.Fragments.PaymentScreens.AddGiftCartOptionDialogBottomFragment
import com.galraro.galraro.Fragments.PaymentScreens.AddPaypalCardBottomFragment
import com.galraro.galraro.Fragments.PaymentScreens.AuthenticateCampusBottomModal
import com.galraro.galraro.Fragments.PaymentScreens.CampusListBottomFragment
import com.galraro.galraro.Fragments.PaymentScreens.CreateDigitalGiftCardBottomFragment
import com.galraro.galraro.Fragments.PaymentScreens.CustomAmountToReloadGiftCardFragment
import com.galraro.galraro.Fragments.PaymentScreens.MakeDefaultOrRemoveFragment
import com.galraro.galraro.Fragments.PaymentScreens.ReloadGiftCardBottomFragment
import com.galraro.galraro.Interface.BottomAlertCallbacks
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.ActivityPaymentBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.manager.PaymentManager
import com.galraro.galraroK.model.Campus.GetCampusResponse
import com.galraro.galraroK.model.payment.PaymentCard
import com.galraro.galraroK.model.payment.PaymentDataResponse
import com.galraro.galraroK.model.payment.PaypalClientTokenResponse
import com.galraro.galraroK.ui.payment.CampusViewModel
import com.galraro.galraroK.ui.payment.PaymentViewModel
import com.galraro.smoothterminal.utils.Status

class PaymentActivity : BaseActivity(),
    View.OnClickListener,
    CustomAmountToReloadGiftCardFragment.SendAmount,
    PaymentCardCallBack,
    AuthenticateCampusBottomModal.CampusCallBack {

    private lateinit var binding : ActivityPaymentBinding
    /**
     * Created in viewInflation before any observer can run. The non-null assertions in the success
     * handlers depend on that order.
     */
    var paymentCardAdapter : PaymentCardAdapter? = null
    private var addCardBottomFragment : AddCardBottomFragment? = null
    private var addPaypalCardBottomFragment : AddPaypalCardBottomFragment? = null
    private var campusListBottomFragment : CampusListBottomFragment? = null
    val paymentViewModel : PaymentViewModel by viewModels()
    private val campusViewModel : CampusViewModel by viewModels()
    /**
     * Set to true only after a successful add, default, delete or PayPal-token event. Once set,
     * the next successful list load may close the screen. The first load from onCreate runs while
     * it is still false, so opening the screen never closes it.
     */
    private var reloadPaymentMethods = false
    /**
     * The value of the "activity" intent extra, or "" when the extra is absent. It is read when
     * events arrive, after onCreate has assigned it, and only "checkout" and "SCAN" allow the
     * screen to close itself.
     */
    private var startActivity : String? = ""
    private val DIALOG_FRAGMENT = 1
    private lateinit var bottomAlertFragment : BottomSheetDialogFragment
    /**
     * PayPal client token handed to AddPaypalCardBottomFragment. It stays "" until the token
     * request succeeds, so a tap on the PayPal row before then passes an empty token.
     */
    var clientToken : String = ""
    /**
     * Both buttons only dismiss bottomAlertFragment, so that lateinit field must be assigned
     * before either callback fires.
     */
    private var doneBottomAlertCallbacks: BottomAlertCallbacks = object : BottomAlertCallbacks {
        override fun bottomAlertPositiveClick() {
            bottomAlertFragment.dismiss()
        }

        override fun bottomAlertNegativeClick() {
            bottomAlertFragment.dismiss()
        }
    }

    /**
     * Binding and views must exist before setUpViewModel, because the observers write to binding
     * and the adapter. The list is fetched only when the PaymentManager cache is empty. Otherwise
     * the cached list seeded in viewInflation is shown as is.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment)
        viewInflation()
        setUpViewModel()
        if (PaymentManager.getPaymentMethodsList().isEmpty()){
            paymentViewModel.getPaymentMethodsAsync()
        }
        intent.apply {
            if(hasExtra("activity")){
                startActivity = getStringExtra("activity")
            }
        }
    }

    /**
     * Which add rows are visible comes from the server's accepted-method list: "paypal" and
     * "campus_card" each show their own row. The gift card row depends only on PaymentConfig, and
     * the credit card row is always shown. The PayPal token request starts here, before the rows
     * are built, so the token can arrive while the user looks at the screen.
     */
    private fun viewInflation() {
        if(PaymentManager.acceptedPaymentMethodList.contains("paypal"))
            paypalClientToken()
        binding.toolbarIncluded.activityTitle.text = resources.getString(R.string.payment_methods_title)
        binding.toolbarIncluded.toolbar.setNavigationOnClickListener { onBackPressed() }
        binding.clAddCreditCard.setOnClickListener(this)
        binding.clAddGiftCard.setOnClickListener(this)
        binding.clAddPaypalCard.setOnClickListener(this)
        binding.clAddCampusCard.setOnClickListener(this)

        if (KeysConfig.isBackIconFontAwesome) {
            binding.toolbarIncluded.toolbar.navigationIcon =
                FontManager.setBackArrowOnToolbar(R.color.font_awesome_back_arrow_toolbar_color)
        }

        binding.clAddCampusCard.visibility =
            if (PaymentManager.acceptedPaymentMethodList.isNotEmpty() && PaymentManager.acceptedPaymentMethodList.contains(
                    "campus_card"
                )
            ) View.VISIBLE else View.GONE
        binding.llPaymentMethods.visibility = View.VISIBLE
        binding.clAddGiftCard.visibility = if (PaymentConfig.isGiftCardAvailable) View.VISIBLE else View.GONE
        binding.tvGiftCard.text=getString(R.string.add_a_gift_card)
        binding.clAddPaypalCard.visibility =
            if (PaymentManager.acceptedPaymentMethodList.contains("paypal")) View.VISIBLE else View.GONE

        if (KeysConfig.isGiftCardIconFontAwesome) {
            binding.ivGiftCard.setImageBitmap(
                FontManager.setBitmapFromFontAwesomeArray(
                    R.string.font_awesome_gift_card,
                    R.color.font_awesome_gift_card_color,
                    FontManager.Payment_Method_FontAwesome_Dimen
                )
            )
        }
        if (KeysConfig.isCreditCardIconFontAwesome) {
            binding.ivCreditCard.setImageBitmap(
                FontManager.setBitmapFromFontAwesomeArray(
                    R.string.font_awesome_credit_card,
                    R.color.font_awesome_credit_card_color,
                    FontManager.Payment_Method_FontAwesome_Dimen
                )
            )
        }
        binding.ivCampusCard.setImageBitmap(
            FontManager.setBitmapFromFontAwesomeArray(
                R.string.font_awesome_campus_card,
                R.color.font_awesome_campus_card_color,
                FontManager.Payment_Method_FontAwesome_Dimen
            )
        )
        // The error banner starts hidden and flat (no elevation, square corners). Up to 15 lines
        // of message text fit before truncation.
        binding.paymentErrorLayout.cvGenericError.visibility = View.GONE
        FontManager.setFontAwesomeOnImageView(
            binding.paymentErrorLayout.ivGenericError,
            R.string.order_setting_pos_offline_alert_icon,
            R.color.generic_error_layout_icon_color,
            65
        )
        binding.paymentErrorLayout.tvGenericErrorText.maxLines = 15
        binding.paymentErrorLayout.cvGenericError.cardElevation = 0f
        binding.paymentErrorLayout.cvGenericError.radius = 0f
        binding.rvPaymentMethodList.layoutManager = LinearLayoutManager(this)
        paymentCardAdapter= PaymentCardAdapter(this)
        // The adapter starts with whatever PaymentManager already holds, which may be empty until
        // the first load finishes.
        paymentCardAdapter!!.paymentCardList = PaymentManager.getPaymentMethodsList()
        binding.rvPaymentMethodList.adapter = paymentCardAdapter
    }

    /**
     * Every request observer uses the same three states. LOADING shows the shared wait dialog.
     * SUCCESS dismisses it and usually clears the banner or triggers a reload. ERROR dismisses it
     * and shows a message in the banner.
     */
    private fun setUpViewModel(){
        paymentViewModel.apply {
            setDefaultPaymentMethodLiveEvent.observe(this@PaymentActivity) { resource ->
                if (resource != null) {
                    when (resource.status) {
                        // After a new default is set, the list is fetched again and
                        // reloadPaymentMethods is armed, so a screen opened from checkout or scan
                        // closes once the new list arrives. Posting "" to checkoutHasErrorAlert
                        // also clears any checkout error alert held in CartManager.
                        Status.SUCCESS -> {
                            waitDialog?.dismiss()
                            paymentViewModel.getPaymentMethodsAsync()
                            reloadPaymentMethods = true
                            paymentCardAdapter!!.notifyDataSetChanged()
                            Utilities.showToast(
                                this@PaymentActivity,
                                getString(R.string.default_payment_method_set)
                            )
                            CartManager.checkoutHasErrorAlert.postValue("")
                            showHidePageBannerError("")
                        }
                        Status.ERROR -> {
                            waitDialog?.dismiss()
                            // A server ErrorResponse in the data supplies the banner text.
                            // Otherwise the resource message is used, and a null message shows as
                            // the text "null" because toString is called on it.
                            if (resource.data != null && resource.data is ErrorResponse) {
                                val errorResponse = resource.data as ErrorResponse
                                showHidePageBannerError(errorResponse.errorMessage)
                            } else {
                                showHidePageBannerError(resource.message.toString())
                            }
                        }
                        Status.LOADING -> {
                            waitDialog?.show()
                        }
                    }
                }
            }
            deletePaymentMethodLiveEvent.observe(this@PaymentActivity) { resource ->
                if (resource != null) {
                    when (resource.status) {
                        // A successful delete takes the same reload-and-arm path as setting a
                        // default, but shows no toast and leaves the checkout alert alone.
                        Status.SUCCESS -> {
                            waitDialog?.dismiss()
                            paymentViewModel.getPaymentMethodsAsync()
                            reloadPaymentMethods = true
                            paymentCardAdapter!!.notifyDataSetChanged()
                        }
                        Status.ERROR -> {
                            waitDialog?.dismiss()
                            if (resource.data != null && resource.data is ErrorResponse) {
                                val errorResponse = resource.data as ErrorResponse
                                showHidePageBannerError(errorResponse.errorMessage)
                            } else {
                                showHidePageBannerError(resource.message.toString())
                            }

                        }
                        Status.LOADING -> {
                            waitDialog?.show()
                        }
                    }
                }
            }

            // This is the only observer that stores the fetched list in PaymentManager. That
            // update reaches the adapter through livePaymentMethodList. The screen closes only
            // when all three hold: a change armed reloadPaymentMethods, the list loaded, and the
            // screen was launched from "checkout" or "SCAN". For example, opened from checkout,
            // adding a card gives add SUCCESS, then reload, then this SUCCESS, then finish.
            getPaymentMethodLiveEvent.observe(this@PaymentActivity) {
                when (it!!.status) {
                    Status.SUCCESS -> {
                        waitDialog.dismiss()
                        if (it.data is PaymentDataResponse) {
                            it.data.data!!.apply {
                                PaymentManager.setPaymentMethodsList(this)
                                showHidePageBannerError("")
                                if (reloadPaymentMethods && (startActivity == "checkout" ||
                                            startActivity == "SCAN")
                                ) {
                                    finish()
                                }
                            }
                        }

                    }
                    Status.ERROR -> {
                        waitDialog.dismiss()
                        // Unlike the other observers, an error without an ErrorResponse body
                        // leaves the banner unchanged.
                        if (it.data is ErrorResponse) {
                            val errorResponse = it.data
                            showHidePageBannerError(errorResponse!!.errorMessage)

                        }
                    }
                    Status.LOADING -> {
                        waitDialog.show()
                    }
                }
            }

            // A new card is not added to the list here. The screen waits for the reload triggered
            // below to deliver the server's list.
            addPaymentCardLiveEvent.observe(this@PaymentActivity) {
                if (it != null) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            waitDialog?.dismiss()
                            LogInstrumentation.e("addPaymentCardLiveEvent",it.status.toString())
                            paymentViewModel.getPaymentMethodsAsync()
                            reloadPaymentMethods = true
                            paymentCardAdapter!!.notifyDataSetChanged()
                        }
                        Status.ERROR -> {
                            waitDialog?.dismiss()
                            if (it.data != null && it.data is ErrorResponse) {
                                val errorResponse = it.data as ErrorResponse
                                showHidePageBannerError(errorResponse.errorMessage)
                            } else {
                                showHidePageBannerError(it.message.toString())
                            }
                        }
                        Status.LOADING -> {
                            waitDialog?.show()
                        }
                    }
                }
            }
            // A successful PayPal token response also triggers a list reload and arms
            // reloadPaymentMethods. The token itself is stored by the observer registered in
            // paypalClientToken.
            paypalClientTokenResponseLiveEvent.observe(this@PaymentActivity) {
                if (it != null) {
                    when (it.status) {
                        Status.SUCCESS -> {
                            waitDialog?.dismiss()
                            paymentViewModel.getPaymentMethodsAsync()
                            reloadPaymentMethods = true
                            paymentCardAdapter!!.notifyDataSetChanged()
                        }
                        Status.ERROR -> {
                            waitDialog?.dismiss()
                            if (it.data != null && it.data is ErrorResponse) {
                                val errorResponse = it.data as ErrorResponse
                                showHidePageBannerError(errorResponse.errorMessage)
                            } else {
                                showHidePageBannerError(it.message.toString())
                            }
                        }
                        Status.LOADING -> {
                            waitDialog?.show()
                        }
                    }
                }
            }
        }

        PaymentManager.apply {
            // The adapter list is read back from PaymentManager rather than taken from the emitted
            // value. An empty list hides the "my payment methods" heading and shows the
            // empty-state view instead.
            livePaymentMethodList.observe(this@PaymentActivity){
                paymentCardAdapter?.paymentCardList = PaymentManager.getPaymentMethodsList()
                if (PaymentManager.getPaymentMethodsList().isEmpty()){
                    binding.tvMyPaymentMethod.visibility=View.GONE
                    binding.emptyPaymentView.visibility=View.VISIBLE
                }else{
                    binding.tvMyPaymentMethod.visibility=View.VISIBLE
                    binding.emptyPaymentView.visibility=View.GONE

                }
            }
            // The flag lives in shared PaymentManager state, so it is reset to false before
            // finishing. This stops it from closing the next PaymentActivity that observes it.
            // From any other origin the flag is ignored and stays set.
            isPaymentActivityClose.observe(this@PaymentActivity){
                if(it ==true && (startActivity == "checkout" || startActivity == "SCAN")){
                    isPaymentActivityClose.postValue(false)
                finish()
            }
        }
    }

        campusViewModel.apply {
            // A successful campus fetch with at least one campus stores the list in PaymentManager
            // and opens the campus picker, which reads it from there. An empty list clears the
            // banner but opens nothing.
            getCampusLiveData.observe(this@PaymentActivity){
                when(it!!.status){
                    Status.SUCCESS -> {
                        waitDialog.dismiss()
                        if(it.data is GetCampusResponse){
                            val campusModelList = it.data.component1()
                            showHidePageBannerError("")
                            if(campusModelList.isNotEmpty()){
                                PaymentManager.setCampusResponseMutableLiveData(campusModelList)
                                campusListBottomFragment = CampusListBottomFragment()
                                campusListBottomFragment!!.show(supportFragmentManager, "")
                            }
                        }
                    }
                    Status.ERROR -> {
                        waitDialog.dismiss()
                        if(it.data is ErrorResponse){
                            val errorResponse = it.data
                            showHidePageBannerError(errorResponse.errorMessage)
                        }
                    }
                    Status.LOADING -> {
                        waitDialog.show()
                    }
                }
            }
        }
    }

    /**
     * Each row is throttled against double taps before opening its flow. The gift card row opens a
     * buy-or-add choice when buying is enabled, or goes straight to adding an existing card when
     * it is not. The campus row opens no sheet here: it starts a fetch, and the getCampusLiveData
     * observer opens the picker.
     */
    override fun onClick(view: View) {
        when(view.id){
            binding.clAddCreditCard.id->{
                Utilities.avoidDoubleClicks(binding.clAddCreditCard)
                addCardBottomFragment = AddCardBottomFragment.newInstance(resources.getString(R.string.add_gift_card_text))
                addCardBottomFragment!!.isCancelable=false
                addCardBottomFragment!!.show(supportFragmentManager, "fragment_edit_name")
            }
            binding.clAddGiftCard.id->{
                Utilities.avoidDoubleClicks(binding.clAddGiftCard)
                if(PaymentConfig.isGiftCardBuyEnabled) {
                    AddGiftCartOptionDialogBottomFragment.newInstance().apply {
                        this.isCancelable = true
                    }.show(supportFragmentManager, "add_existing_gift_card")
                }
                else{
                    AddExistingGiftCardBottomFragment.newInstance().apply {
                        this.isCancelable = true
                    }.show(supportFragmentManager, "add_existing_gift_card")
                }
            }
            binding.clAddCampusCard.id -> {
                Utilities.avoidDoubleClicks(binding.clAddCampusCard)
                campusViewModel.getCampusAsync()
            }
            binding.clAddPaypalCard.id -> {
                Utilities.avoidDoubleClicks(binding.clAddPaypalCard)
                addPaypalCardBottomFragment= AddPaypalCardBottomFragment.newInstance(clientToken)
                addPaypalCardBottomFragment!!.isCancelable=true
                addPaypalCardBottomFragment!!.show(supportFragmentManager, "add_paypal_card")
            }

        }
    }

    /**
     * Starts the token request and observes the same event as setUpViewModel. On success this
     * observer keeps the token in clientToken and clears the banner. On error the banner shows
     * only when the data is an ErrorResponse.
     */
    private fun paypalClientToken() {
        paymentViewModel.paypalClientTokenMethodsAsync()
        paymentViewModel.paypalClientTokenResponseLiveEvent.observe(this@PaymentActivity) {
            when (it!!.status) {
                Status.SUCCESS -> {
                    waitDialog?.dismiss()
                    if (it.data is PaypalClientTokenResponse) {
                        clientToken = it.data.getClientToken()
                        showHidePageBannerError("")
                    }
                }
                Status.ERROR -> {
                    waitDialog?.dismiss()
                    if (it.data is ErrorResponse) {
                        showHidePageBannerError(it.data!!.errorMessage)
                    }
                }
                Status.LOADING -> {
                    waitDialog?.show()
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Passes an amount chosen in the custom-amount fragment to the open digital gift card sheet,
     * found by its tag. If that sheet is not showing, nothing happens. If it is showing, amount
     * must be non-null.
     */
    override fun sendData(amount: String?) {
        val createDigitalGiftCardVarBottomFragment = supportFragmentManager.findFragmentByTag(CreateDigitalGiftCardBottomFragment.getTAG()) as CreateDigitalGiftCardBottomFragment?
        createDigitalGiftCardVarBottomFragment?.onAmountChange(amount!!)
    }

    /**
     * Cards whose type is "gift_card" open the reload sheet. Every other type opens the sheet for
     * making the card the default or removing it.
     */
    override fun onPaymentCardClick(paymentCard: PaymentCard) {
        if(paymentCard.type == "gift_card"){
            openReloadGiftCardBottomFragment(paymentCard)
        } else {
            openMakeDefaultOrRemoveFragment(paymentCard)
        }
    }

    private fun openMakeDefaultOrRemoveFragment(paymentCard : PaymentCard){
        MakeDefaultOrRemoveFragment().apply {
            setPaymentCard(paymentCard)
        }.show(supportFragmentManager,"make_default_or_remove")
    }

    private fun openReloadGiftCardBottomFragment(paymentCard : PaymentCard){
        ReloadGiftCardBottomFragment().apply {
            setPaymentCard(paymentCard)
        }.show(supportFragmentManager,"reload_gift_card")
    }

    /**
     * Called from the campus authentication modal. It assumes the campus picker was created by a
     * successful campus fetch, otherwise the assertion throws.
     */
    override fun closeCampusModal() {
        campusListBottomFragment!!.dismiss()
    }



    /**
     * An empty message hides the banner and clears its text. Success paths pass "" so that an
     * earlier error does not stay on screen after a later request succeeds.
     */
    fun showHidePageBannerError(errorMessage : String) {
        if(errorMessage.isEmpty()) {
            binding.paymentErrorLayout.cvGenericError.visibility = View.GONE
            binding.paymentErrorLayout.tvGenericErrorText.setText("")
        } else {
            binding.paymentErrorLayout.cvGenericError.visibility = View.VISIBLE
            binding.paymentErrorLayout.tvGenericErrorText.setText(errorMessage)
        }
    }

}
