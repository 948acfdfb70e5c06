/*
 * Provides a shared base for the bottom-sheet screens of the sign-in flow, which react to the
 * results of login, business and token requests made through view models scoped to the host
 * activity. onCreate registers three observers. An auto-login success starts the profile and
 * business loads, and the business result then picks the no-location screen, the location picker
 * or the home screen. A token result is stored and used to sign in to Firebase Auth. Screen
 * changes start a new activity on a cleared task and finish the host, or close dialogs instead
 * when GetStartedFragment.shouldStayOnSameScreen is set.
 */
package com.galraro.galraro.Activities.Base

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.Business.BusinessServiceManager
import com.galraro.galraro.APILayer.Business.BusinessViewModel
import com.galraro.galraro.APILayer.Business.Place
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.APILayer.LoginV2.LoginServiceManager
import com.galraro.galraro.APILayer.LoginV2.LoginV2Response
import com.galraro.galraro.APILayer.LoginV2.LoginV2ViewModel
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsViewModel
import com.galraro.galraro.Activities.Home.HomeActivityV1
import com.galraro.galraro.Activities.Location.LocationActivity
import com.galraro.galraro.Activities.LoyaltyRegistration.LoyaltyRegistrationActivity
import com.galraro.galraro.Activities.OrderAhead.OAV2Cart.CartActivity
import com.galraro.galraro.Configuration.Features.FeaturesConfig
import com.galraro.galraro.FirebaseAnalyticsManager.FBALoginManager
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.utils.BottomSheetFragmentUtil
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.manager.FireBaseTokenManager
import com.galraro.galraroK.model.firebasetoken.FirebaseTokenResponse
import com.galraro.galraroK.ui.fireBaseToken.FireBaseTokenViewModel
import com.galraro.galraroK.ui.welcome.NoLocationActivity
import com.galraro.galraroK.ui.welcome.forgotpassword.VerificationMethod
import com.galraro.galraroK.ui.welcome.getStarted.GetStartedFragment
import com.galraro.galraroK.ui.welcome.getStarted.GetStartedFragmentAsActivity
import com.galraro.galraroK.ui.welcome.login.VerificationCodeFragment

/**
 * Open so sign-in screens can extend it; each subclass gets the shared view models and the
 * observers registered in onCreate.
 */
@Instrumented
open class IntroFlowBaseFragment : BottomSheetDialogFragment() {
    /**
     * Set in onCreate; firebaseAuthWithCustomToken throws through checkNotNull if it runs before
     * that.
     */
    private var firebaseAuth: FirebaseAuth? = null

    /**
     * activityViewModels shares these instances with the host activity and its other fragments, so
     * a request started elsewhere in the activity reaches these observers.
     */
    val loginV2ViewModel: LoginV2ViewModel by activityViewModels()
    val businessViewModel: BusinessViewModel by activityViewModels()
    val profileDetailsViewModel: ProfileDetailsViewModel by activityViewModels()
    val fireBaseTokenViewModel: FireBaseTokenViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener runs once the sheet is shown and its views exist, so the full-height setup
        // can reach them; the cast holds because BottomSheetDialogFragment builds a
        // BottomSheetDialog.
        dialog.setOnShowListener { dialogInterface ->
            BottomSheetFragmentUtil.setupFullHeight(dialogInterface as BottomSheetDialog, requireActivity())
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAuth = FirebaseAuth.getInstance()
        // Observers use this fragment as lifecycle owner, so they stop when it is destroyed and
        // are added once per instance here.
        firebaseViewModelResponseHandler()
        businessViewModelResponseHandler()
        loginV2ViewModelResponseHandler()
    }

    private fun businessViewModelResponseHandler() {
        businessViewModel.getBusinessLiveEvent.observe(this) { response ->
            if (response != null) {
                when (response.status) {
                    com.galraro.smoothterminal.utils.Status.SUCCESS -> {
                        // No business available goes to the no-location screen before any saved
                        // place is read.
                        if (BusinessServiceManager.checkForNoBusiness()) {
                            navigateToNoLocationScreen()
                        } else {
                            if (KeysConfig.hasParentChildBusiness) {
                                // The saved place is JSON under CURRENTPLACE; a missing key gives
                                // an empty string, which Gson parses to null, sending the user to
                                // choose a location first.
                                val sharedPreferences = requireActivity().getSharedPreferences("credentialmarybrownsProduction", Context.MODE_PRIVATE)
                                val selectedPlace = GsonInstrumentation.fromJson(Gson(), sharedPreferences.getString("CURRENTPLACE", ""), Place::class.java)
                                if (selectedPlace == null) {
                                    val intent = Intent(requireActivity(), LocationActivity::class.java)
                                    intent.putExtra("FROM", "entryScreen")
                                    // Clearing the task and finishing the host leaves nothing to
                                    // go back to in the sign-in flow.
                                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                    startActivity(intent)
                                    requireActivity().finish()
                                } else {
                                    // The restored place is marked as picked with its drop-off
                                    // fields cleared, so no drop-off data from the saved copy
                                    // carries over.
                                    selectedPlace.dropOffLocationsOptions = null
                                    selectedPlace.dropOffLocationsRequest = null
                                    UserSelectedPlaceData.userPickedOutAPlace(selectedPlace, selectedPlace.id.toInt(), true)
                                    navigateToHomeScreen()
                                }
                            } else {
                                navigateToHomeScreen()
                            }
                        }
                    }
                    com.galraro.smoothterminal.utils.Status.ERROR -> {
                        if (response.data is ErrorResponse) {
                            val data = response.data as ErrorResponse
                            // An alert appears only when the error has a details object; any other
                            // error leaves the screen unchanged.
                            if (data.errors.detailsObject != null) {
                                Utilities.showAlerter(requireActivity(), data.errorMessage)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun navigateToLoyaltyRegistration() {
        val intent = Intent(requireActivity(), LoyaltyRegistrationActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    private fun loginV2ViewModelResponseHandler() {
        loginV2ViewModel.sendToVerifySmsLiveEvent.observe(this) { response ->
            if (response != null) {
                when (response.status) {
                    com.galraro.smoothterminal.utils.Status.SUCCESS -> {
                        // With passwordless login on, an UNCONFIRMED status opens the code screen
                        // tagged register; any other status opens it tagged login with the stored
                        // method, or SMS when none is stored. A null payload opens it only when a
                        // method is stored.
                        if (FeaturesConfig.isPasswordLessLoginEnabled) {
                            if (response.data != null) {
                                if (response.data is LoginV2Response) {
                                    if ((response.data as LoginV2Response).status == "UNCONFIRMED") {
                                        VerificationCodeFragment().show(requireActivity().supportFragmentManager, "register")
                                    } else {
                                        if (LoginServiceManager.passwordLessLoginMethod != null) {
                                            VerificationCodeFragment(passwordlessLoginMethod = LoginServiceManager.passwordLessLoginMethod)
                                                .show(requireActivity().supportFragmentManager, "login")
                                        } else {
                                            VerificationCodeFragment(passwordlessLoginMethod = VerificationMethod.SMS)
                                                .show(requireActivity().supportFragmentManager, "login")
                                        }
                                    }
                                }
                            } else {
                                if (LoginServiceManager.passwordLessLoginMethod != null) {
                                    VerificationCodeFragment(passwordlessLoginMethod = LoginServiceManager.passwordLessLoginMethod)
                                        .show(requireActivity().supportFragmentManager, "login")
                                }
                            }
                        } else {
                            // A new fragment has no tag yet, so this screen is shown with a null
                            // tag.
                            val verificationCodeFragment = VerificationCodeFragment()
                            verificationCodeFragment.show(requireActivity().supportFragmentManager, verificationCodeFragment.tag)
                        }
                        // The event and dismiss run on every success; the code screen was shown
                        // through the activity's manager, so it stays after this sheet closes.
                        FBALoginManager.smsVerificationOpenForInActiveUserFailEvent()
                        dismiss()
                    }
                    com.galraro.smoothterminal.utils.Status.ERROR -> {
                        if (response.data is ErrorResponse) {
                            val data = response.data as ErrorResponse
                            if (data.errors.detailsObject != null) {
                                // Errors with a details object restart at the Get Started activity
                                // and finish the host.
                                startActivity(Intent(requireActivity(), GetStartedFragmentAsActivity::class.java))
                                requireActivity().finish()
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
        // Auto-login success only starts the profile and business requests; the business observer
        // above then decides where to go.
        loginV2ViewModel.autoLoginSuccessEvent.observe(this) { response ->
            profileDetailsViewModel.getProfileData()
            businessViewModel.getBusinessData(requireActivity())
        }
        // Auto-login failure goes to the Get Started activity and finishes the host.
        loginV2ViewModel.autoLoginFailEvent.observe(this) { response ->
            startActivity(Intent(requireActivity(), GetStartedFragmentAsActivity::class.java))
            requireActivity().finish()
        }
    }

    private fun firebaseViewModelResponseHandler() {
        fireBaseTokenViewModel.firebaseTokenResponseLiveEvent.observe(this) { response ->
            checkNotNull(response)
            when (response.status) {
                com.galraro.smoothterminal.utils.Status.SUCCESS -> {
                    val firebaseTokenResponse = response.data as FirebaseTokenResponse?
                    val fireBaseToken = firebaseTokenResponse?.firebaseData?.fireBaseToken
                    // checkNotNull throws IllegalStateException when the response or the token
                    // inside it is null, so a success without a token does not reach the sign-in.
                    checkNotNull(fireBaseToken)
                    // The token is stored before signing in, so it is kept whatever the sign-in
                    // outcome.
                    FireBaseTokenManager.setFirebaseAuthenticationToken(fireBaseToken)
                    firebaseAuthWithCustomToken(fireBaseToken)
                }
                com.galraro.smoothterminal.utils.Status.ERROR -> {
                    if (response.data is ErrorResponse) {
                        val data = response.data as ErrorResponse
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * With shouldStayOnSameScreen set, dialogs in this fragment's manager are closed rather than
     * opening home on a new task.
     */
    private fun navigateToHomeScreen() {
        if (GetStartedFragment.shouldStayOnSameScreen) {
            dismissAllDialogs(fragmentManager)
        } else {
            val intent = Intent(requireActivity(), HomeActivityV1::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            requireActivity().finish()
        }
    }

    private fun navigateToNoLocationScreen() {
        val intent = Intent(requireActivity(), NoLocationActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * Sign-in completes asynchronously; both outcomes are only logged at error level and nothing
     * else is notified.
     */
    fun firebaseAuthWithCustomToken(token: String?) {
        // token!! throws NullPointerException when the token is null, before any sign-in is
        // attempted.
        checkNotNull(firebaseAuth)
            .signInWithCustomToken(token!!)
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    LogInstrumentation.e("IntroFlowBaseFragment", " signInWithCustomToken  task.isSuccessful()    ")
                } else {
                    if (task.exception != null && task.exception!!.message != null) {
                        LogInstrumentation.e(
                            "IntroFlowBaseFragment",
                            " firebaseAuth  signInWithCustomToken  task.getException()  " + task.exception!!.message
                        )
                    } else {
                        LogInstrumentation.e("IntroFlowBaseFragment", " firebaseAuth  signInWithCustomToken task.getException()  ")
                    }
                }
            }
    }

    /**
     * With shouldStayOnSameScreen set only the sheet is dismissed; otherwise the host is finished
     * too unless it is CartActivity, so a cart host stays open.
     */
    fun finish() {
        if (GetStartedFragment.shouldStayOnSameScreen) {
            dismiss()
        } else {
            // activity?.run skips everything once the fragment is detached, so requireActivity
            // inside cannot meet a missing activity.
            activity?.run {
                dismiss()
                LogInstrumentation.e("IntoBaseFag", "Activity  is  CartActivity:" + (requireActivity() is CartActivity))
                if (requireActivity() !is CartActivity) {
                    requireActivity().finish()
                }
            }
        }
    }

    // Dismisses every dialog fragment in the manager and its children, then closes the activity unless it is the cart.
    fun dismissAllDialogs(fragmentManager: FragmentManager?) {
        // A null manager or fragment list ends this branch of the recursion with nothing
        // dismissed.
        val fragmentList = fragmentManager?.fragments
        if (fragmentList == null) {
            return
        }
        for (fragment in fragmentList) {
            if (fragment is DialogFragment) {
                // dismissAllowingStateLoss lets dialogs close even after the activity has saved
                // its state.
                fragment.dismissAllowingStateLoss()
            }

            // Recursing into each child manager also closes dialogs nested inside other fragments.
            val childFragmentManager = fragment.childFragmentManager
            dismissAllDialogs(childFragmentManager)
        }

        if (requireActivity() !is CartActivity) {
            requireActivity().finish()
        }
    }

    /**
     * Applies the entry-flow bottom-sheet style to every sheet built from this base.
     */
    override fun getTheme(): Int = R.style.EntryFlowBottomSheetDialog

    companion object {
        /**
         * Shared across all instances; other classes read it but can change it only through
         * setNewUserRegistration.
         */
        var newUserRegistration = false
            private set

        fun setNewUserRegistration(regisaration: Boolean) {
            newUserRegistration = regisaration
        }
    }
}
