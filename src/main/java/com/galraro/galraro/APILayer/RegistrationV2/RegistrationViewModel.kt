/*
 * Runs a registration form. The UI writes each field into its MutableLiveData, each validate
 * method reads one field and sends a ValidationEnum result through that field's private event, and
 * the UI reaches those events through the matching getter. registrationAsync is separate from
 * validation and nothing here calls the validators before it. It posts a loading state, sends the
 * request through RegistrationRepository and reports the outcome on registrationLiveEvent. After a
 * successful response it can store the session through SessionManager.
 */
package com.galraro.galraro.APILayer.RegistrationV2

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.LoginV2.LoginV2Response
import com.galraro.galraro.APILayer.LoginV2.SessionManager
import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.api.ErrorResponse
import com.galraro.smoothterminal.utils.Resource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import retrofit2.Response

class RegistrationViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Each registrationAsync call posts a loading state here first, then a success or error
     * resource that carries either the parsed body or an ErrorResponse and message.
     */
    val registrationLiveEvent = SingleLiveEvent<Resource<Any?>>()
    private var getRegistrationLiveDataMerger: MediatorLiveData<*> = MediatorLiveData<Any>()
    /**
     * These field holders start with no value until the UI sets them, so every validator has to
     * allow for a null read.
     */
    val passwordObservable = MutableLiveData<String>()
    val lastNameObservable = MutableLiveData<String>()
    val firstNameObservable = MutableLiveData<String>()
    val mobileObservable = MutableLiveData<String>()
    val birthObservable = MutableLiveData<String>()
    val emailObservable = MutableLiveData<String>()
    /**
     * The per-field events are set with .value in the private setters below, so the validators
     * must be called on the main thread.
     */
    private val emailEvent = SingleLiveEvent<ValidationEnum>()
    private val firstnameEvent = SingleLiveEvent<ValidationEnum>()
    private val lastNameEvent = SingleLiveEvent<ValidationEnum>()
    private val passwordEvent = SingleLiveEvent<ValidationEnum>()
    private val mobileEvent = SingleLiveEvent<ValidationEnum>()
    private val birthEvent = SingleLiveEvent<ValidationEnum>()
    override fun onCleared() {
        super.onCleared()
        getRegistrationLiveDataMerger = MediatorLiveData<Any>()
    }

    fun registrationAsync(registrationRequest: RegistrationRequest) {

        viewModelScope.launch() {
            registrationLiveEvent.postValue(Resource.loading(null))
            try {
                // The coroutineScope block lets return@coroutineScope end the work early when
                // there is no network, and failures inside it still reach the catch below.
                coroutineScope {
                    val checkNetwork = CheckNetwork()
                    if (!checkNetwork.isNetworkAvailable()) {
                        var s = MyApplication.getAppContext()
                            .getString(R.string.no_network_available)
                        registrationLiveEvent.postValue(Resource.error(null, s))
                        return@coroutineScope
                    }
                    // The repository may return null. Then responseCode is null, "null in
                    // 200..204" is false, and the error branch runs with a null error body.
                    val response: Response<RegistrationResponse>? = RegistrationRepository.registrationAsync(registrationRequest)
                    val responseCode: Int? = response?.code()
                    var responseMessage: ErrorResponse?
                    if (responseCode in 200..204) {
                        val loginResponse: LoginV2Response? = response?.body() as LoginV2Response?
                        registrationLiveEvent.postValue(Resource.success(loginResponse))
                        // The session is saved only after success has been posted, and only when
                        // the cast body is not null.
                        if (loginResponse != null && loginResponse?.token != "") {
                            SessionManager.saveSessionIDInSharedPreferences(
                                loginResponse)
                        }
                    } else {
                        responseMessage = ErrorHandler.getDetailError(response?.errorBody())
                        // When the error body carries no message, a fixed fallback text is used
                        // for the error resource.
                        registrationLiveEvent.postValue(Resource.error(responseMessage, responseMessage?.errorMessage ?: "Error Occurred!"))
                    }

                }
            } catch (e: Exception) {
                // Any exception thrown while checking the network or making the request becomes an
                // error resource with no payload.
                registrationLiveEvent.postValue(Resource.error(null, e.message ?: "Error Occurred!"))
            }

        }
    }




    /**
     * Each private setter pairs with a public getter, and the same pattern repeats for every
     * field, so observers can read the event but cannot set it.
     */
    private fun validateFirstNameEvent(ve: ValidationEnum) {
        firstnameEvent.value = ve
    }

    fun getValidateFirstNameEvent(): SingleLiveEvent<ValidationEnum> {
        return firstnameEvent
    }

    private fun validateEmailEvent(ve: ValidationEnum) {
        emailEvent.value = ve
    }

    fun getValidateEmailEvent(): SingleLiveEvent<ValidationEnum> {
        return emailEvent
    }

    private fun validateLastNameEvent(ve: ValidationEnum) {
        lastNameEvent.value = ve
    }

    fun getValidateLastNameEvent(): SingleLiveEvent<ValidationEnum> {
        return lastNameEvent
    }

    private fun validatePasswordEvent(ve: ValidationEnum) {
        passwordEvent.value = ve
    }

    fun getValidatePasswordEvent(): SingleLiveEvent<ValidationEnum> {
        return passwordEvent
    }

    private fun validateMobileEvent(ve: ValidationEnum) {
        mobileEvent.value = ve
    }

    fun getValidateMobileEvent(): SingleLiveEvent<ValidationEnum> {
        return mobileEvent
    }

    private fun validateBirthEvent(ve: ValidationEnum) {
        birthEvent.value = ve
    }

    fun getValidateBirthEvent(): SingleLiveEvent<ValidationEnum> {
        return birthEvent
    }

    fun validateFirstName() {
        var validEvent = ValidationEnum.VALID
        val firstname = firstNameObservable.value
        // A first name that was never set is null, which is not equal to "", so it reports VALID.
        // A blank value such as "  " is also VALID.
        if (firstname == "") {
            validEvent = ValidationEnum.EMPTY_VAL
            validateFirstNameEvent(validEvent)
        } else {
            validEvent = ValidationEnum.VALID
            validateFirstNameEvent(validEvent)
        }
    }


    fun validateEmail() {
        var validEvent = ValidationEnum.VALID
        val email = emailObservable.value
        // When the email was never set, no event is sent, so observers get nothing until the field
        // has a value.
        if (email != null) {
            if (email == "") {
                validEvent = ValidationEnum.EMPTY_VAL
                validateEmailEvent(validEvent)
            } else {
                // Same pattern as the platform's e-mail address matcher
                validEvent = if (Regex("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+").matches(email)) {
                    ValidationEnum.VALID
                } else {
                    ValidationEnum.INVALID
                }
                validateEmailEvent(validEvent)
            }
        }
    }

    fun validateLastName() {
        var validEvent = ValidationEnum.VALID
        val lastName = lastNameObservable.value
        if (lastName == "") {
            validEvent = ValidationEnum.EMPTY_VAL
            validateLastNameEvent(validEvent)
        } else {
            validEvent = ValidationEnum.VALID
            validateLastNameEvent(validEvent)
        }
    }


    fun validatePassword() {
        var validEvent = ValidationEnum.VALID
        val password = passwordObservable.value
        // The password cases run like this: null or "" gives EMPTY_VAL, one or two characters give
        // INVALID, and "abc" or longer gives VALID.
        if (password == null || password == "") {
            validEvent = ValidationEnum.EMPTY_VAL
            validatePasswordEvent(validEvent)
        } else {
            if (password!!.length < 3) {
                validEvent = ValidationEnum.INVALID
                validatePasswordEvent(validEvent)
            } else {
                validEvent = ValidationEnum.VALID
                validatePasswordEvent(validEvent)
            }
        }
    }

    fun validateMobile() {
        var validEvent = ValidationEnum.VALID
        val phone = mobileObservable.value
        // A null phone sends no event. Length counts every character, so "0412 34567" (10
        // characters, including the space) is VALID, while "+61412345678" (12 characters) is
        // INVALID.
        if (phone != null) {
            if (phone.equals("")) {
                validEvent = ValidationEnum.EMPTY_VAL
                validateMobileEvent(validEvent)
            } else if (phone.length != 10) {
                validEvent = ValidationEnum.INVALID
                validateMobileEvent(validEvent)
            } else {
                validEvent = ValidationEnum.VALID
                validateMobileEvent(validEvent)
            }
        }
    }

    // The birth date is accepted whether it is filled in or not
    fun validateBirth() {
        // An event is still sent every time so that observers of the birth field get a result,
        // just like the other fields.
        var validEvent = ValidationEnum.VALID
        var birthdate = birthObservable.value
        if( TextUtils.isEmpty(birthdate)){
                validEvent = ValidationEnum.VALID
                validateBirthEvent(validEvent)
        }else{
            validEvent = ValidationEnum.VALID
            validateBirthEvent(validEvent)
        }

    }



}
