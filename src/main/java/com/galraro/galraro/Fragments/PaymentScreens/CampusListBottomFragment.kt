/*
 * Shows a bottom sheet of campuses and authenticates the user against the one picked, then reloads
 * payment methods. The list comes from PaymentManager.liveCampusList. An SSO campus opens
 * SSO_WebView for a result, and the returned token goes to CampusViewModel. Any other campus opens
 * AuthenticateCampusBottomModal. A successful campus authentication starts
 * paymentViewModel.getPaymentMethodsAsync, and a successful fetch stores the cards in
 * PaymentManager and closes the sheet, while one WaitDialog covers both requests.
 */
package com.galraro.galraro.Fragments.PaymentScreens

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.galraro.MaryBrowns.R
import com.galraro.galraro.Activities.PointsTransfer.BottomAlertFragment
import com.galraro.galraro.Activities.WebViews.SSO_WebView
import com.galraro.galraro.Adapters.Payment.CampusListAdapter
import com.galraro.galraro.Interface.BottomAlertCallbacks
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.databinding.BottomSheetFragmentCampusesBinding
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.FontManager
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.manager.PaymentManager
import com.galraro.galraroK.model.Campus.AuthenticateCampusRequestWithSSO
import com.galraro.galraroK.model.Campus.Campus
import com.galraro.galraroK.model.payment.PaymentCard
import com.galraro.galraroK.model.payment.PaymentDataResponse
import com.galraro.galraroK.ui.payment.CampusViewModel
import com.galraro.galraroK.ui.payment.PaymentViewModel
import com.galraro.smoothterminal.utils.Status

class CampusListBottomFragment : BottomSheetDialogFragment(), CampusListAdapter.CampusItemCallBack,
    View.OnClickListener {

    private lateinit var binding: BottomSheetFragmentCampusesBinding

    /**
     * Holds the alert last opened by openFailureBottomAlert; the callbacks below dereference it
     * with !!, so they expect an alert to exist whenever they fire.
     */
    private var bottomAlertFragment: BottomSheetDialogFragment? = null
    /**
     * Assigned only when liveCampusList emits a non-null list; onItemClicked indexes into it with
     * the adapter's position.
     */
    private lateinit var campusList: ArrayList<Campus>
    private var campusViewModel: CampusViewModel? = null
    val paymentViewModel: PaymentViewModel by viewModels()
    /**
     * Shared by both observers: shown on LOADING and after the SSO result, and dismissed on
     * SUCCESS or ERROR.
     */
    private var waitDialog: WaitDialog? = null
    private lateinit var campusListAdapter: CampusListAdapter

    override fun getTheme(): Int {
        return R.style.OrderSettingBottomSheetDialogTheme
    }

    /**
     * The positive button closes the alert and the whole campus sheet; the negative button closes
     * only the alert, leaving the list open for another try.
     */
    private val doneBottomAlertCallbacks: BottomAlertCallbacks = object : BottomAlertCallbacks {
        override fun bottomAlertPositiveClick() {
            bottomAlertFragment!!.dismiss()
            dismiss()
        }

        override fun bottomAlertNegativeClick() {
            bottomAlertFragment!!.dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetFragmentCampusesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewInflation()
    }

    private fun viewInflation() {
        FontManager.setFontAwesomeOnImageView(
            binding.ivClose,
            R.string.font_awesome_close,
            R.color.black,
            KeysConfig.fontAwesomeFontSize.toInt()
        )
        binding.ivClose.setOnClickListener(this)
        waitDialog = WaitDialog(context)
        loadCampusData()
        // Both list and request observers use the fragment itself as lifecycle owner.
        setUpVieModel()
    }

    private fun setUpVieModel() {
        // Scoped to this fragment, so each sheet instance gets its own campus view model.
        campusViewModel = ViewModelProviders.of(this).get(CampusViewModel::class.java!!)

        paymentViewModel.getPaymentMethodLiveEvent.observe(this) { resource ->
            when (resource!!.status) {
                Status.SUCCESS -> {
                    waitDialog?.dismiss()
                    // Only a PaymentDataResponse payload is stored and closes the sheet; any other
                    // SUCCESS payload just hides the wait dialog.
                    if (resource.data is PaymentDataResponse) {
                        PaymentManager
                            .setPaymentMethodsList((resource.data as PaymentDataResponse).data as MutableList<PaymentCard>)
                        dismiss()
                    }
                }
                Status.ERROR -> {
                    waitDialog?.dismiss()
                    // An ERROR whose payload is not an ErrorResponse hides the wait dialog and
                    // shows nothing.
                    if (resource.data is ErrorResponse) {
                        val errorResponse = resource.data as ErrorResponse
                        Utilities.showAlerter(
                            context,
                            errorResponse.errorMessage
                        )
                    }
                }
                Status.LOADING -> waitDialog?.show()
                else -> {}
            }
        }

        campusViewModel!!.getAuthenticateCampusLiveData.observe(this) { resource ->
            when (resource!!.status) {
                Status.SUCCESS -> {
                    waitDialog?.dismiss()
                    // Authentication success chains into the payment-method fetch, so the sheet
                    // closes only when that fetch succeeds.
                    paymentViewModel.getPaymentMethodsAsync()

                }
                Status.ERROR -> {
                    waitDialog?.dismiss()
                    if (resource.data is ErrorResponse) {
                        val errorResponse = resource.data as ErrorResponse
                        // Authentication failures use the bottom alert, whose positive button also
                        // closes this sheet, while payment fetch failures use an alerter.
                        openFailureBottomAlert(errorResponse.errorMessage)
                    }
                }
                Status.LOADING -> waitDialog?.show()
                else -> {}
            }
        }

    }

    private fun openFailureBottomAlert(errorMessage: String) {
        val okButtonText = getString(R.string.Shared_alertView_okButton)
        // Only the message and the positive button text are filled; the other texts are empty
        // strings and the icons are null.
        bottomAlertFragment = BottomAlertFragment.newInstance(
            null, null, errorMessage, "", okButtonText, "",
            doneBottomAlertCallbacks,
            true, false
        )
        bottomAlertFragment!!.show(
            childFragmentManager,
            bottomAlertFragment!!.tag
        )
    }

    private fun loadCampusData() {
        // Each non-null emission replaces campusList and builds a new adapter; a null emission
        // keeps the previous list and adapter.
        PaymentManager.liveCampusList.observe(this) { campusesList ->
            if (campusesList == null) {
                return@observe
            }
            campusList = campusesList as ArrayList<Campus>
            campusListAdapter = CampusListAdapter(
                context!!,
                campusList, this
            )
            binding.rvCampusList!!.layoutManager =
                LinearLayoutManager(activity)
            binding.rvCampusList!!.adapter = campusListAdapter
        }
    }

    /**
     * Matching is exact and case-sensitive, so an authType of "SSO" takes the card modal branch.
     */
    override fun onItemClicked(position: Int) {
        // SSO campuses sign in through a web view; the others use the card authentication modal
        if (campusList[position].authType.contentEquals("sso")) {
            val intent = Intent(
                context,
                SSO_WebView::class.java
            )
            // The web view gets the URL and campus id as extras, and onActivityResult reads a
            // "campus_id" back from the returned intent.
            intent.putExtra("url", campusList[position].authUrl)
            intent.putExtra(
                "campus_id",
                campusList[position].campusId.toString()
            )
            startActivityForResult(intent, 24)
        } else {
            // The card modal receives the campus id as a string under the key "campusId".
            val bundle = Bundle()
            bundle.putString(
                "campusId",
                campusList[position].campusId.toString()
            )
            val modal = AuthenticateCampusBottomModal()
            modal.arguments = bundle
            modal.show(childFragmentManager, "authenticate_campus_card")
        }
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            binding.ivClose.id -> dismiss()
        }
    }

    /**
     * The request code is not checked, so any RESULT_OK result is treated as an SSO login; it
     * expects a data intent with extras carrying "token" and "campus_id".
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val extras = data!!.extras
            val token = extras!!.getString("token")
            val campusId = extras.getString("campus_id")
            campusViewModel?.authenticateCampusAsyncWithSSO(
                AuthenticateCampusRequestWithSSO(campusId, token)
            )
            // The dialog is shown right after the request starts; the authentication observer
            // dismisses it on success or error.
            waitDialog?.show()
        }
    }

}
