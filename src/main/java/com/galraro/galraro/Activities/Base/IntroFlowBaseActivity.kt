/*
 * Every entry screen that extends this class shares one sign-in pipeline. onCreate gets four
 * activity-scoped view models and attaches an observer to each of their live events, so a subclass
 * only has to start a login on loginV2ViewModel. A sign-in fans out through onSignedIn into three
 * requests, and their answers come back on separate observers. Only the business answer moves the
 * user on, and it reads the shared BusinessServiceManager state, KeysConfig.hasParentChildBusiness
 * and the place saved in shared preferences. The Firebase token answer goes to
 * FireBaseTokenManager and then to a custom-token Firebase sign-in, whose failure is only logged.
 */
package com.galraro.galraro.Activities.Base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galraro.galraro.APILayer.Business.BusinessServiceManager
import com.galraro.galraro.APILayer.Business.BusinessViewModel
import com.galraro.galraro.APILayer.Business.Place
import com.galraro.galraro.APILayer.Business.UserSelectedPlaceData
import com.galraro.galraro.APILayer.LoginV2.LoginV2ViewModel
import com.galraro.galraro.APILayer.ProfileDetails.ProfileDetailsViewModel
import com.galraro.galraro.Activities.Home.HomeActivityV1
import com.galraro.galraro.Activities.Location.LocationActivity
import com.galraro.galraro.Activities.Register.SmsVerificationActivity
import com.galraro.galraro.KeysConfig
import com.galraro.galraro.extras.Utilities
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.galraroK.manager.FireBaseTokenManager
import com.galraro.galraroK.model.firebasetoken.FirebaseTokenResponse
import com.galraro.galraroK.ui.fireBaseToken.FireBaseTokenViewModel
import com.galraro.galraroK.ui.welcome.NoLocationActivity
import com.galraro.galraroK.ui.welcome.getStarted.GetStartedFragmentAsActivity
import com.galraro.smoothterminal.utils.Status
import java.lang.ref.WeakReference

/**
 * Base of the entry screens (splash, get started, login, SMS verification). It holds the view
 * models of the sign-in flow and routes once the user is in: a sign-in (auto, password or guest)
 * loads the profile and the businesses, and the business list decides the next screen, by the
 * same rules as IntroFlowBaseFragment: no business -> NoLocationActivity; parent/child businesses
 * with no saved place -> LocationActivity; otherwise HomeActivityV1. A failed auto-login goes back
 * to get started.
 */
@Instrumented
open class IntroFlowBaseActivity : AppCompatActivity() {

    /**
     * ViewModelProviders.of(this) scopes these to the activity, so the same instances survive a
     * configuration change and a request still in flight reports to the re-attached observers.
     */
    lateinit var loginV2ViewModel: LoginV2ViewModel
    lateinit var businessViewModel: BusinessViewModel
    lateinit var profileDetailsViewModel: ProfileDetailsViewModel
    lateinit var fireBaseTokenViewModel: FireBaseTokenViewModel
    private var firebaseAuth: FirebaseAuth? = null

    val activityWeakReference: Activity
        get() = WeakReference<Activity>(this).get()!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view models must exist before the handlers below observe them; reading a lateinit
        // field earlier throws.
        loginV2ViewModel = ViewModelProviders.of(this).get(LoginV2ViewModel::class.java)
        businessViewModel = ViewModelProviders.of(this).get(BusinessViewModel::class.java)
        profileDetailsViewModel = ViewModelProviders.of(this).get(ProfileDetailsViewModel::class.java)
        fireBaseTokenViewModel = ViewModelProviders.of(this).get(FireBaseTokenViewModel::class.java)
        firebaseAuth = FirebaseAuth.getInstance()
        // Each observe call is bound to this activity's lifecycle, so the observers stop when it
        // is destroyed, and onCreate registers them afresh on every creation.
        firebaseViewModelResponseHandler()
        businessViewModelResponseHandler()
        loginV2ViewModelResponseHandler()
    }

    /** After any sign-in: the profile, the businesses (which route on) and the Firebase token. */
    private fun onSignedIn() {
        // The three requests are independent and only the business answer navigates, so the
        // profile and token requests may still be running when this activity finishes.
        profileDetailsViewModel.getProfileData()
        businessViewModel.getBusinessData(this)
        fireBaseTokenViewModel.getFireBaseTokenAsync()
    }

    private fun loginV2ViewModelResponseHandler() {
        loginV2ViewModel.autoLoginSuccessEvent.observe(this) { onSignedIn() }
        loginV2ViewModel.autoLoginFailEvent.observe(this) {
            // The failed auto-login screen is not cleared from the task, but finish() removes this
            // one, so back does not return here.
            startActivity(Intent(this, GetStartedFragmentAsActivity::class.java))
            finish()
        }
        // A null response and any status other than SUCCESS or ERROR (such as a loading state) are
        // ignored.
        loginV2ViewModel.loginSuccessLiveEvent.observe(this) { response ->
            if (response != null) {
                when (response.status) {
                    Status.SUCCESS -> onSignedIn()
                    Status.ERROR -> {
                        val data = response.data
                        // An ErrorResponse body wins over the generic message, so its errorMessage
                        // is shown even when response.message is also set; a null or empty result
                        // shows no alert.
                        val message = if (data is ErrorResponse) data.errorMessage else response.message
                        if (!message.isNullOrEmpty()) Utilities.showAlerter(this, message)
                    }
                    else -> {}
                }
            }
        }
        // An unconfirmed account confirms its phone number first.
        loginV2ViewModel.sendToVerifySmsLiveEvent.observe(this) { response ->
            if (response != null && response.status == Status.SUCCESS && this !is SmsVerificationActivity) {
                // This screen is not finished, so back from the SMS screen returns here, and the
                // type check stops the SMS screen from stacking another copy of itself.
                startActivity(Intent(this, SmsVerificationActivity::class.java))
            }
        }
    }

    private fun businessViewModelResponseHandler() {
        businessViewModel.getBusinessLiveEvent.observe(this) { response ->
            if (response != null) {
                when (response.status) {
                    Status.SUCCESS -> {
                        // The empty-business case is tested first, so the saved-place lookup only
                        // runs when at least one business exists.
                        if (BusinessServiceManager.checkForNoBusiness()) {
                            navigateTo(NoLocationActivity::class.java)
                        } else if (KeysConfig.hasParentChildBusiness) {
                            // This is the same preferences file that LocationActivity reads the
                            // saved coordinates from.
                            val sharedPreferences = getSharedPreferences("credentialmarybrownsProduction", Context.MODE_PRIVATE)
                            // An empty or missing "CURRENTPLACE" gives null, which asks for a location.
                            val selectedPlace = GsonInstrumentation.fromJson(Gson(), sharedPreferences.getString("CURRENTPLACE", ""), Place::class.java)
                            if (selectedPlace == null) {
                                val intent = Intent(this, LocationActivity::class.java)
                                intent.putExtra("FROM", "entryScreen")
                                // This clears the task just as navigateTo does, but it also adds
                                // the FROM extra, which LocationActivity passes on to its store
                                // details.
                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(intent)
                                finish()
                            } else {
                                // Stale drop-off data of the saved place is not carried over.
                                selectedPlace.dropOffLocationsOptions = null
                                selectedPlace.dropOffLocationsRequest = null
                                // The saved place is registered as the current pick before the
                                // home screen starts, so home opens with it; the id is narrowed
                                // with toInt for the call.
                                UserSelectedPlaceData.userPickedOutAPlace(selectedPlace, selectedPlace.id.toInt(), true)
                                navigateTo(HomeActivityV1::class.java)
                            }
                        } else {
                            navigateTo(HomeActivityV1::class.java)
                        }
                    }
                    Status.ERROR -> {
                        // Only an ErrorResponse with a non-null errors.detailsObject raises an
                        // alert; any other error leaves the user on this screen with no message.
                        if (response.data is ErrorResponse) {
                            val data = response.data as ErrorResponse
                            if (data.errors.detailsObject != null) {
                                Utilities.showAlerter(this, data.errorMessage)
                            }
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun firebaseViewModelResponseHandler() {
        fireBaseTokenViewModel.firebaseTokenResponseLiveEvent.observe(this) { response ->
            if (response != null && response.status == Status.SUCCESS) {
                // A null anywhere in the chain (no data, no firebaseData or no token) skips both
                // storing the token and signing in.
                val fireBaseToken = (response.data as FirebaseTokenResponse?)?.firebaseData?.fireBaseToken
                if (fireBaseToken != null) {
                    // Stored first, so it is kept even if the sign-in fails.
                    FireBaseTokenManager.setFirebaseAuthenticationToken(fireBaseToken)
                    firebaseAuthWithCustomToken(fireBaseToken)
                }
            }
        }
    }

    private fun firebaseAuthWithCustomToken(token: String) {
        // The null-safe call skips the sign-in if firebaseAuth is unset, and routing never waits
        // for this result.
        firebaseAuth?.signInWithCustomToken(token)?.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                LogInstrumentation.e("IntroFlowBaseActivity", " signInWithCustomToken failed " + (task.exception?.message ?: ""))
            }
        }
    }

    /** Starts the screen as the only one of a new task and closes this one. */
    private fun navigateTo(screen: Class<out Activity>) {
        val intent = Intent(this, screen)
        // CLEAR_TASK only takes effect together with NEW_TASK; with both, every earlier screen is
        // dropped, so back from the new screen leaves the app.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }
}
