/*
 * Shows a bottom sheet where the user enters an existing gift card number and, if configured, a
 * pin, and then asks the payment view model to add that card. The two text watchers turn the add
 * button on and off, a click runs validation, and a valid form builds an AddPaymentCardRequest for
 * PaymentViewModel.addPaymentCardAsync. The result comes back through addPaymentCardLiveEvent.
 * While loading, the observer shows a wait dialog. On success it stores the payment methods,
 * signals PaymentManager and dismisses the sheet; on error it shows the message in the generic
 * error banner.
 */
package com.galraro.galraro.Fragments.PaymentScreens

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.Configuration.Payment.PaymentConfig
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.AddExistingGiftCardDialogBinding
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.manager.PaymentManager
import com.galraro.galraroK.model.payment.AddPaymentCardDetails
import com.galraro.galraroK.model.payment.AddPaymentCardRequest
import com.galraro.galraroK.model.payment.PaymentDataResponse
import com.galraro.galraroK.ui.payment.PaymentViewModel
import com.galraro.smoothterminal.utils.Status

class AddExistingGiftCardBottomFragment : BottomSheetDialogFragment(),
    View.OnClickListener {

    /**
     * The view model is scoped to this fragment, so it is created on first access and lives as
     * long as the fragment.
     */
    private val paymentViewModel:PaymentViewModel by viewModels()
    private lateinit var binding: AddExistingGiftCardDialogBinding

    /**
     * Created in viewInflation; the observer calls it with ?., so a null dialog is skipped rather
     * than throwing.
     */
    private var waitDialog:WaitDialog? = null

    companion object{
        private lateinit var addGiftCartOptionDialogBottomFragment: AddExistingGiftCardBottomFragment

        /**
         * Each call builds a new fragment, stores it in the companion field (replacing any earlier
         * one) and returns it.
         */
        fun newInstance():AddExistingGiftCardBottomFragment {
            addGiftCartOptionDialogBottomFragment = AddExistingGiftCardBottomFragment()
            return addGiftCartOptionDialogBottomFragment
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, in onCreate, because it is applied when the dialog is
        // built in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogThemeNoFloating)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // binding is lateinit and is only assigned here, so reading it before onCreateView throws
        // UninitializedPropertyAccessException.
        binding = AddExistingGiftCardDialogBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewInflation runs first so that waitDialog and the banner exist before the observer can
        // deliver a result.
        viewInflation()
        setupViewModel()
    }

    /**
     * Opens the sheet expanded and skips the collapsed state
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // If the dialog is not a BottomSheetDialog, it is returned unchanged with default
        // behaviour.
        if (dialog is BottomSheetDialog) {
            val behavior: BottomSheetBehavior<FrameLayout> = dialog.behavior
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            return dialog
        }
        return dialog
    }

    private fun viewInflation() {
        waitDialog = WaitDialog(requireActivity())
        binding.ivClose.setOnClickListener(this)
        binding.btnAddExistingGiftCard.setOnClickListener(this)
        // The button starts disabled, and only the text watchers below enable it.
        binding.btnAddExistingGiftCard.isEnabled = false

        /**
         * Set icon on close button
         */

        FontManager.setFontAwesomeOnImageView(binding.ivClose,
            R.string.font_awesome_close,
            R.color.font_awesome_close_dialog_color,
            KeysConfig.fontAwesomeFontSize.toInt())


        /**
         * Show or hide the gift card pin field
         * depending on PaymentConfig.isGiftCardPinAvailable
         */
        if(PaymentConfig.isGiftCardPinAvailable){
            // Visibility depends only on isGiftCardPinAvailable, while the enabling and validation
            // rules read isGiftCardPinNumberMandatory.
            binding.lyEtPinNumber.visibility = View.VISIBLE
        }else{
            binding.lyEtPinNumber.visibility = View.GONE
        }


        /**
         * Layout for generic error hidden By default
         */
        binding.giftCardGenericErrorLayout.cvGenericError.visibility = View.GONE
        FontManager.setFontAwesomeOnImageView(binding.giftCardGenericErrorLayout.ivGenericError,
            R.string.order_setting_pos_offline_alert_icon,
            R.color.generic_error_layout_icon_color,
            KeysConfig.fontAwesomeFontSize.toInt())

        /**
         * Making text to show more lines
         */
        binding.giftCardGenericErrorLayout.tvGenericErrorText.maxLines = 15

        /**
         * Removing card elevation and corner radius
         */
        binding.giftCardGenericErrorLayout.cvGenericError.cardElevation = 0f
        binding.giftCardGenericErrorLayout.cvGenericError.radius = 0f


        //When any changes in entered gift card number
        binding.etGiftCardNumber.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // When the pin is mandatory, both fields must be non-empty. For example, number "1234"
            // with pin "" gives false or true, which is true, so the button is disabled. Otherwise
            // only the card number counts. Spaces are not stripped here, so " " counts as text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(PaymentConfig.isGiftCardPinNumberMandatory){
                    binding.btnAddExistingGiftCard.isEnabled =
                        !(TextUtils.isEmpty(binding.etGiftCardNumber.text.toString()) or TextUtils.isEmpty(binding.etPinNumber.text.toString()))
                }else{
                    binding.btnAddExistingGiftCard.isEnabled =
                        !TextUtils.isEmpty(binding.etGiftCardNumber.text.toString())
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        //When any changes in entered pin
        binding.etPinNumber.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // This repeats the number watcher's rule so that editing either field re-evaluates the
            // button; a change to the rule must be made in both watchers.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(PaymentConfig.isGiftCardPinNumberMandatory){
                    binding.btnAddExistingGiftCard.isEnabled =
                        !(TextUtils.isEmpty(binding.etGiftCardNumber.text.toString()) or TextUtils.isEmpty(binding.etPinNumber.text.toString()))
                }else{
                    binding.btnAddExistingGiftCard.isEnabled =
                        !TextUtils.isEmpty(binding.etGiftCardNumber.text.toString())
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    private fun setupViewModel() {

        // The observer is bound to the fragment's lifecycle through this, and null resources are
        // ignored.
        paymentViewModel.addPaymentCardLiveEvent.observe(this, Observer { resource ->
            if(resource != null) {
                when (resource.status) {
                    Status.SUCCESS -> {
                        // Success is only acted on when data is a PaymentDataResponse; any other
                        // data type takes no action.
                        if (resource.data is PaymentDataResponse) {
                            waitDialog?.dismiss()
                            // The !! throws NullPointerException if the response carries no data
                            // list.
                            PaymentManager.setPaymentMethodsList((resource.data as PaymentDataResponse).data!!)
                            // Passing an empty string hides and clears any earlier error banner.
                            showHidePageBannerError("")
                            // postValue notifies observers of isPaymentActivityClose before this
                            // sheet dismisses itself.
                            PaymentManager.isPaymentActivityClose.postValue(true)
                            this.dismiss()

                        }
                    }
                    Status.ERROR -> {
                        waitDialog?.dismiss()
                        // The server's ErrorResponse.errorMessage is preferred, and the resource's
                        // message, turned into a string, is the fallback.
                        if(resource.data != null && resource.data is ErrorResponse){
                            val errorResponse = resource.data  as ErrorResponse
                            showHidePageBannerError(errorResponse.errorMessage)
                        }else{
                            showHidePageBannerError("${resource.message}")
                        }
                    }
                    Status.LOADING -> {
                        // The dialog stays up until a SUCCESS carrying a PaymentDataResponse or an
                        // ERROR dismisses it.
                        waitDialog?.show()

                    }
                    else -> {
                    }
                }
            }
        })
    }


    /**
     * Validates the entered gift card number and pin,
     * then sends the request to add the gift card
     */
    private fun addExistingGiftCardValidation() {
        var isFieldValid = true
        // All spaces are removed before trimming, so "1234 5678 " becomes "12345678"; trim then
        // only drops other whitespace such as tabs or line breaks.
        val cardNumber = binding.etGiftCardNumber.text.toString().replace(" ","").trim()
        // The pin is only trimmed, so any inner spaces are kept and sent.
        val pinNumber = binding.etPinNumber.text.toString().trim()


        //Card number is required, else error msg
        if (cardNumber == ""){
            binding.lyGiftCardNumber.error = requireActivity().getString(R.string.Shared_requiredField_errorMessage)
            isFieldValid = false
        }

        /**
         * Pin is required only when PaymentConfig.isGiftCardPinNumberMandatory is set
         */

        if(PaymentConfig.isGiftCardPinNumberMandatory and (pinNumber == "")){
            binding.lyEtPinNumber.error = requireActivity().getString(R.string.Shared_requiredField_errorMessage)
            isFieldValid = false
        }

        if(isFieldValid){
            // Errors are cleared only on this path, once every required field has passed.
            binding.lyGiftCardNumber.error = null
            binding.lyEtPinNumber.error = null

            val cardDetails = AddPaymentCardDetails().apply {
                this.cardNumber = cardNumber
                // The pin is sent even when it is not mandatory, in which case it may be an empty
                // string.
                this.pin = pinNumber
            }

            // The first argument marks the request type as a gift card.
            val addPaymentCardRequest = AddPaymentCardRequest("gift_card",cardDetails)

            // Nothing is returned here; the outcome arrives through addPaymentCardLiveEvent, which
            // setupViewModel observes.
            paymentViewModel.addPaymentCardAsync(addPaymentCardRequest)

        }

    }


    override fun onClick(v: View) {
        // Views are matched by the ids of the two bound views that registered this listener.
        when(v.id){
            binding.ivClose.id->{
                this.dismiss()
            }

            binding.btnAddExistingGiftCard.id->{
                addExistingGiftCardValidation()
            }
        }
    }

    /**
     * An empty message hides the banner and clears its text; any other message sets the text and
     * shows the banner.
     */
    fun showHidePageBannerError(errorMessage: String){
        if(errorMessage.isEmpty()){
            binding.giftCardGenericErrorLayout.cvGenericError.visibility = View.GONE
            binding.giftCardGenericErrorLayout.tvGenericErrorText.text = ""
        }else{
            binding.giftCardGenericErrorLayout.cvGenericError.visibility = View.VISIBLE
            binding.giftCardGenericErrorLayout.tvGenericErrorText.text = errorMessage
        }
    }

}
