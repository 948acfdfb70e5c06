/*
 * Runs the login flows for the screen: password login, passwordless login followed by a
 * verification code, and token or Facebook logins whose results come back through EventBus. The
 * coroutine flows post a loading Resource first. They then post an error to loginSuccessLiveEvent,
 * or route a success to loginSuccessLiveEvent or to sendToVerifySmsLiveEvent depending on the
 * account status. Auto and Facebook logins hand off to LoginV2ServiceManager after registering
 * this instance on the default bus, and the @Subscribe methods turn the matching results into
 * autoLoginSuccessEvent or autoLoginFailEvent. The bus registration stays until onCleared removes
 * it.
 */
package com.galraro.galraro.APILayer.LoginV2

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.APIError
import com.galraro.galraro.Configuration.Features.FeaturesConfig
import com.galraro.galraro.EventBus.ApiResultEvent
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.manager.GuestUserDataManager
import com.galraro.smoothterminal.utils.Resource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LoginV2ViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * This is the process-wide default bus, so every register is guarded by isRegistered because
     * registering the same subscriber twice throws.
     */
    private var eventBus: EventBus = EventBus.getDefault()

    /**
     * The setter is private, and onCleared swaps in a fresh instance so observers of the old one
     * get nothing further.
     */
    var loginSuccessEvent = SingleLiveEvent<LoginV2Response>()
        private set
    /**
     * Both events are set with setValue from the subscriber methods, so the bus must deliver on
     * the main thread or setValue throws.
     */
    val autoLoginSuccessEvent = SingleLiveEvent<LoginV2Response?>()
    val autoLoginFailEvent = SingleLiveEvent<APIError?>()
    /**
     * Read from shared preferences at the start of logIn and verifyCode; a missing key yields "0".
     */
    internal var longitude: String? = null
    internal var latitude: String? = null
    /**
     * Carries loading and error states for every coroutine flow, plus success for logins that need
     * no SMS step.
     */
    var loginSuccessLiveEvent: SingleLiveEvent<Resource<Any>> = SingleLiveEvent()
    /**
     * Receives only success values, for "UNCONFIRMED" accounts and for every successful
     * passwordless request.
     */
    var sendToVerifySmsLiveEvent: SingleLiveEvent<Resource<Any>> = SingleLiveEvent()

    override fun onCleared() {
        super.onCleared()
        loginSuccessEvent = SingleLiveEvent()
        // Unregistering lets the bus drop its reference to this cleared view model.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }

    private fun registerEventBus() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    }

    /**
     * context is force-unwrapped, so a null context throws before the coroutine starts, outside
     * the try block. isGuestUser is not read.
     */
    fun logIn(context: Context?, email: String?, password: String?, device_token: String?, isGuestUser: Boolean?, captcha_token: String?, site_key: String?) {
        val prefs = context!!.getSharedPreferences("credentialmarybrownsProduction", Context.MODE_PRIVATE)
        longitude = prefs.getString("longitude", "0")
        latitude = prefs.getString("latitude", "0")
        viewModelScope.launch {
            loginSuccessLiveEvent.postValue(Resource.loading(null))
            try {
                // coroutineScope gives the flow a label, so return@coroutineScope can end it right
                // after posting the no-network error.
                coroutineScope {
                    if (!CheckNetwork().isNetworkAvailable) {
                        val networkIssue = MyApplication.getAppContext().getString(R.string.no_network_available)
                        loginSuccessLiveEvent.postValue(Resource.error(null,networkIssue))
                        return@coroutineScope
                    }
                    val request = LoginV2Request()
                    // The captcha token and site key are sent only when the captcha feature flag
                    // is on.
                    if (!FeaturesConfig.isCaptchaEnabled)
                        request.loginV2Request(email, password, latitude, longitude, "mary_browns", 2, device_token)
                    else
                        request.loginV2RequestWithCaptcha(email, password, latitude, longitude, "mary_browns", 2,
                                device_token, captcha_token, site_key)

                    val response = LoginV2Repository.loginAsync(request)
                    // A null response makes the check "null in 200..204" false, so it falls into
                    // the error branch. A 205 or a 3xx also lands there, for example.
                    if (response?.code() in 200..204) {
                        val loginV2Response = response?.body()
                        // A 2xx with a null body or an empty token posts nothing after loading,
                        // yet the guest flag below is still cleared.
                        if (loginV2Response != null && loginV2Response.token != "") {
                            SessionManager.saveSessionIDInSharedPreferences(loginV2Response)
                            LoginServiceManager.setLoginV2Response(loginV2Response)
                            // Example: a 200 with token "x" and status "UNCONFIRMED" goes to SMS
                            // verification, while any other status posts a normal success.
                            if (loginV2Response.status == "UNCONFIRMED")
                                sendToVerifySmsLiveEvent.postValue(Resource.success(loginV2Response))
                            else
                                loginSuccessLiveEvent.postValue(Resource.success(loginV2Response))
                        }
                        GuestUserDataManager.isGuestUser = false
                    } else {
                        val detailError = ErrorHandler.getDetailError(response?.errorBody())
                        // When the error body has no message, a fixed fallback text is used.
                        loginSuccessLiveEvent.postValue(Resource.error(detailError, detailError?.errorMessage ?: "Error Occurred!"))
                    }
                }
            } catch (e: Exception) {
                // Exceptions from the request or the repository become an error state carrying the
                // exception message.
                loginSuccessLiveEvent.postValue(Resource.error(null,e.message ?: "Error Occurred!"))
            }
        }
    }

    /**
     * No location is read and no session is saved here. The session is saved later in verifyCode,
     * after the code is checked.
     */
    fun passwordLessLogIn(context: Context?, email: String?, phone_number: String?, isGuestUser: Boolean?,
                        captcha_token: String?, site_key: String?) {
        viewModelScope.launch {
            loginSuccessLiveEvent.postValue(Resource.loading(null))
            try {
                coroutineScope {
                    if (!CheckNetwork().isNetworkAvailable) {
                        val networkIssue = MyApplication.getAppContext().getString(R.string.no_network_available)
                        loginSuccessLiveEvent.postValue(Resource.error(null,networkIssue))
                        return@coroutineScope
                    }
                    val request = LoginV2Request()
                    if (!FeaturesConfig.isCaptchaEnabled) {
                        request.passwordLessLoginRequest(phone_number, email, "mary_browns")
                        request.platform_id = 2
                    }
                    else {
                        request.passwordLessLoginRequest(phone_number, email, "mary_browns")
                        request.platform_id = 2
                        request.captcha_token = captcha_token
                        request.site_key = site_key
                    }

                    val response = LoginV2Repository.passwordLessLoginAsync(request)
                    if (response?.code() in 200..204) {
                        val loginV2Response = response?.body()
                        // Any 2xx response goes to SMS verification, whatever its status, and its
                        // body may be null.
                        sendToVerifySmsLiveEvent.postValue(Resource.success(loginV2Response))
                        GuestUserDataManager.isGuestUser = false
                    } else {
                        val detailError = ErrorHandler.getDetailError(response?.errorBody())
                        loginSuccessLiveEvent.postValue(Resource.error(detailError, detailError?.errorMessage ?: "Error Occurred!"))
                    }
                }
            } catch (e: Exception) {
                loginSuccessLiveEvent.postValue(Resource.error(null,e.message ?: "Error Occurred!"))
            }
        }
    }

    fun verifyCode(context: Context?, email: String?, phone_number: String?, verification_code: String?, isGuestUser: Boolean?, device_token: String?) {
        val prefs = context!!.getSharedPreferences("credentialmarybrownsProduction", Context.MODE_PRIVATE)
        longitude = prefs.getString("longitude", "0")
        latitude = prefs.getString("latitude", "0")
        viewModelScope.launch {
            loginSuccessLiveEvent.postValue(Resource.loading(null))
            try {
                coroutineScope {
                    if (!CheckNetwork().isNetworkAvailable) {
                        val networkIssue = MyApplication.getAppContext().getString(R.string.no_network_available)
                        loginSuccessLiveEvent.postValue(Resource.error(null,networkIssue))
                        return@coroutineScope
                    }
                    // The verification request carries the stored location, just as logIn does.
                    val request = LoginV2Request.VerifyCode()
                    request.verifyCodeRequest(phone_number, email, 2, verification_code, "mary_browns", device_token, latitude, longitude)

                    val response = LoginV2Repository.verifyCodeAsync(request)
                    if (response?.code() in 200..204) {
                        val loginV2Response = response?.body()
                        if (loginV2Response != null && loginV2Response.token != "") {

                            // For an unconfirmed account, the phone number is saved as the
                            // passwordless contact and the login method is cleared, so the screen
                            // goes back to SMS verification.
                            if (loginV2Response != null && loginV2Response.status == "UNCONFIRMED") {
                                SessionManager.saveSessionIDInSharedPreferences(loginV2Response)
                                LoginServiceManager.setPasswordLessContactInfo(loginV2Response.phoneNumber)
                                LoginServiceManager.setPasswordLessLoginMethod(null)
                                sendToVerifySmsLiveEvent.postValue(Resource.success(loginV2Response))
                            }
                            else {
                                // For a confirmed account, the full response is stored and a
                                // normal success is posted. Unlike the other success paths, the
                                // guest flag is not changed here.
                                SessionManager.saveSessionIDInSharedPreferences(loginV2Response)
                                LoginServiceManager.setLoginV2Response(loginV2Response)
                                loginSuccessLiveEvent.postValue(Resource.success(loginV2Response))
                            }
                        }
                    } else {
                        val detailError = ErrorHandler.getDetailError(response?.errorBody())
                        loginSuccessLiveEvent.postValue(Resource.error(detailError, detailError?.errorMessage ?: "Error Occurred!"))
                    }
                }
            } catch (e: Exception) {
                loginSuccessLiveEvent.postValue( Resource.error(null,e.message ?: "Error Occurred!"))
            }
        }
    }

    fun autoLogIn(context: Context?, accessToken: String?, isGuestUser: Boolean?) {
        // Registering before the call ensures this instance is subscribed when the result event is
        // posted.
        registerEventBus()
        LoginV2ServiceManager.AutoLogIn(context, accessToken, isGuestUser)
    }

    fun loginWithFacebook(context: Context?, accessToken: String?, device_token: String?, shouldShowLoader: Boolean?) {
        // Registered first, like autoLogIn, so the result event finds this subscriber.
        registerEventBus()
        LoginV2ServiceManager.LoginWithFacebook(context, accessToken, device_token, shouldShowLoader)
    }

    /* EventBus API Result Event */
    @Subscribe
    fun onApiResultEvent(event: ApiResultEvent) {
        // Only results from these two end points are handled, and their response is cast to
        // LoginV2Response. Events from other end points on the shared bus are ignored.
        if ((event.end_point == "AUTO_LOGIN_REQUEST") || (event.end_point == "LOGIN_WITH_FB_REQUEST")) {
            val result = event.response as LoginV2Response
            // An unconfirmed account has its response stored without saving a session. A confirmed
            // one needs a non-empty token before the session is saved and success is signalled.
            if (result.status == "UNCONFIRMED") {
                LoginServiceManager.setLoginV2Response(result)
                sendToVerifySmsLiveEvent.postValue(Resource.success(result))
            }
            else {
                if ((result as LoginV2Response).token != "") {
                    SessionManager.saveSessionIDInSharedPreferences(result)
                    LoginServiceManager.setLoginV2Response(result)
                    autoLoginSuccessEvent.setValue(result)
                }
            }
        }
    }

    /* EventBus API Error Result Event */
    @Subscribe
    fun onApiErrorEvent(error: APIError) {
        // Errors are filtered by the same two end points, so failures from other requests on the
        // bus do not reach autoLoginFailEvent.
        if ((error.end_point == "AUTO_LOGIN_REQUEST") || (error.end_point == "LOGIN_WITH_FB_REQUEST")) {
            autoLoginFailEvent.setValue(error)
        }
    }
}
