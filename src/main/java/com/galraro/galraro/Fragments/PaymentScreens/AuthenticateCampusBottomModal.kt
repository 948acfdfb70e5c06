/*
 * Lets the user connect a campus card: it reads a campus id from the fragment arguments and a user
 * name and password from two input fields, then sends them through CampusViewModel. A successful
 * authentication triggers a payment-method reload through PaymentViewModel. When that reload
 * succeeds, the list goes to PaymentManager and both this sheet and the host's campus modal close.
 * Both LiveData observers share one WaitDialog, showing it on LOADING and dismissing it on ERROR
 * or SUCCESS. The host must implement CampusCallBack, or attaching fails.
 */
package com.galraro.galraro.Fragments.PaymentScreens

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.Activities.PointsTransfer.BottomAlertFragment
import com.galraro.galraro.Interface.BottomAlertCallbacks
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.FragmentAuthenticateCampusBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.manager.PaymentManager
import com.galraro.galraroK.model.Campus.AuthenticateCampusRequest
import com.galraro.galraroK.model.payment.PaymentDataResponse
import com.galraro.galraroK.ui.payment.CampusViewModel
import com.galraro.galraroK.ui.payment.PaymentViewModel
import com.galraro.smoothterminal.utils.Status

/**
 * Bottom sheet that connects a campus card by authenticating the user's
 * campus credentials, then reloads the payment methods.
 */
class AuthenticateCampusBottomModal : BottomSheetDialogFragment(),
    View.OnClickListener {
    private var campusCallBack: CampusCallBack? = null
    private lateinit var binding: FragmentAuthenticateCampusBinding
    private var bottomAlertFragment: BottomSheetDialogFragment? = null
    private var waitDialog: WaitDialog? = null
    /**
     * Set once from the arguments in viewInflation and copied into each authentication request.
     */
    private var campusId = ""
    /**
     * userName and password are re-read from the input fields on every connect click, just before
     * validation.
     */
    private var userName = ""
    private var password = ""

    /**
     * Created in setUpVieModel during onViewCreated, which runs before any click can reach the
     * non-null assertion in onClick.
     */
    private var campusViewModel: CampusViewModel? = null

    /**
     * The viewModels() delegate creates this lazily, scoped to this fragment, on first access.
     */
    val paymentViewModel: PaymentViewModel by viewModels()

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAuthenticateCampusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewInflation(view)
        setUpVieModel()

    }

    private fun viewInflation(view: View) {
        waitDialog = WaitDialog(context)
        // The arguments must contain a non-null "campusId" string; a missing bundle or key throws
        // here and the view never finishes setting up.
        campusId = this.arguments!!.getString("campusId")!!
        FontManager.setFontAwesomeOnImageView(
            binding.ivClose,
            R.string.font_awesome_close,
            R.color.black,
            KeysConfig.fontAwesomeFontSize
        )
        binding.ivClose.setOnClickListener(this)

        binding.btnConnectCampusCard.setOnClickListener(this)

    }


    /**
     * Both observers use the fragment itself as lifecycle owner, so they stay registered for the
     * fragment's lifetime rather than the view's.
     */
    private fun setUpVieModel() {
        campusViewModel = ViewModelProviders.of(this).get(CampusViewModel::class.java)

        paymentViewModel.getPaymentMethodLiveEvent.observe(this) {
            when (it.status) {
                Status.ERROR -> {
                    waitDialog?.dismiss()
                    if (it.data is ErrorResponse) {
                        Utilities.showAlerter(context, (it.data as ErrorResponse).errorMessage)
                    }
                }
                Status.SUCCESS -> {
                    waitDialog?.dismiss()
                    if (it.data is PaymentDataResponse) {
                        // The response's data must be non-null, or the assertion throws before the
                        // modals can close.
                        PaymentManager.setPaymentMethodsList(((it.data as PaymentDataResponse).data)!!)
                        closeBottomModals()
                    }
                }
                Status.LOADING -> {
                    waitDialog?.show()
                }
                else -> {
                }
            }
        }


        campusViewModel!!.getAuthenticateCampusLiveData.observe(this, {

            when (it.status) {
                Status.ERROR -> {
                    waitDialog?.dismiss()
                    if (it.data is ErrorResponse) {
                        // Failures open a separate alert sheet and leave this sheet open, so the
                        // user can correct the credentials and retry.
                        openFailureBottomAlert((it.data as ErrorResponse).errorMessage)
                    }
                }
                Status.SUCCESS -> {
                    waitDialog?.dismiss()
                    // This sheet stays open after authentication; it closes only when the
                    // payment-method reload reports success.
                    paymentViewModel.getPaymentMethodsAsync()
                }
                Status.LOADING -> {
                    waitDialog?.show()
                }
                else -> {
                }
            }
        })

    }

    /**
     * The host is told to close its own campus modal before this sheet dismisses itself; with no
     * callback, only this sheet closes.
     */
    private fun closeBottomModals() {
        if (campusCallBack != null)
            campusCallBack!!.closeCampusModal()
        dismiss()
    }

    override fun onDetach() {
        super.onDetach()
        campusCallBack = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enforces the CampusCallBack contract at attach time, so the callback is non-null while
        // the fragment is attached.
        if (context is CampusCallBack) {
            campusCallBack = context
        } else throw RuntimeException("$context" + "must implement OnFragmentCommunicationListener")
    }


    override fun getTheme(): Int {
        return R.style.OrderSettingBottomSheetDialogTheme
    }

    private fun openFailureBottomAlert(message: String) {
        val okText = getString(R.string.Shared_alertView_okButton)
        val cancelText = ""
        bottomAlertFragment = BottomAlertFragment.newInstance(
            null, null, message, ""
            , okText, cancelText, doneBottomAlertCallbacks, true, false
        )
        bottomAlertFragment!!.show(
            childFragmentManager,
            bottomAlertFragment!!.tag
        )
    }

    /**
     * Both buttons only dismiss the alert. bottomAlertFragment is assigned before show, so it is
     * set whenever these run.
     */
    private var doneBottomAlertCallbacks: BottomAlertCallbacks = object : BottomAlertCallbacks {
        override fun bottomAlertPositiveClick() {
            bottomAlertFragment!!.dismiss()
        }

        override fun bottomAlertNegativeClick() {
            bottomAlertFragment!!.dismiss()
        }
    }

    override fun onClick(v: View?) {
        val id = v!!.id
        when {
            id == binding.btnConnectCampusCard.id -> {
                // Each field is checked before deciding, so both errors can show at once. For
                // example, if both fields are empty, both layouts show the required-field error
                // and no request is sent.
                var isValid = true
                userName = binding.etUserName.text.toString()
                password = binding.etPassword.text.toString()
                if (userName.isEmpty()) {
                    binding.tilUsernameInputLayout.error =
                        getString(R.string.Shared_requiredField_errorMessage)
                    isValid = false
                }
                if (password.isEmpty()) {
                    binding.tilPasswordInputLayout.error =
                        getString(R.string.Shared_requiredField_errorMessage)
                    isValid = false
                }
                if (isValid) {
                    val request = AuthenticateCampusRequest()
                    request.campusId = campusId
                    request.userName = userName
                    request.password = password
                    // Results arrive through getAuthenticateCampusLiveData, which the observer
                    // registered in setUpVieModel handles.
                    campusViewModel!!.authenticateCampusAsync(request)
                }
            }
            id == binding.ivClose.id -> {
                dismiss()
            }
        }
    }

    /**
     * Implemented by the host context so this sheet can ask it to close its campus modal after
     * payment methods reload.
     */
    interface CampusCallBack {
        fun closeCampusModal()
    }
}
