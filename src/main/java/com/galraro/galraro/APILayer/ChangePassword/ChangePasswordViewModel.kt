/*
 * Holds the three fields of a change-password form as LiveData, checks each field on request and
 * reports the result through its own validation event. changePasswordAsync sends the given JSON
 * through the repository in viewModelScope. It first posts a loading state, then success for an
 * HTTP code from 200 to 204, or an error. The error carries the parsed error body's message or a
 * fixed fallback text. The validate methods read whatever the fields hold when called, so the
 * fields must be set first.
 */
package com.galraro.galraro.APILayer.ChangePassword

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.galraro.MaryBrowns.R
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.APILayer.SmsVerification.ValidationEnum
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.repository.Account.ChangePasswordRepository
import com.galraro.smoothterminal.utils.Resource
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope

class ChangePasswordViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        @JvmField
        var isEditing = false
        @JvmField
        var changePasswordLiveDataMerger: MediatorLiveData<*> = MediatorLiveData<Any?>()
    }

    val newPasswordObservable = MutableLiveData<String?>()
    val confirmPasswordObservable = MutableLiveData<String?>()
    val oldPasswordObservable = MutableLiveData<String?>()

    /**
     * Each changePasswordAsync call posts loading here, then exactly one of success, a no-network
     * error, a response error or an exception error.
     */
    val changePasswordLiveEvent = SingleLiveEvent<Resource<Any>>()
    /**
     * Returns the shared companion merger; the context and JSON arguments are not read.
     */
    fun changePassword(context: Context?, jsonObject: JsonObject?): MediatorLiveData<*> {
        return changePasswordLiveDataMerger
    }
    val validateOldPasswordEvent = SingleLiveEvent<ValidationEnum>()
    val validateNewPasswordEvent = SingleLiveEvent<ValidationEnum>()

    private fun validateOldPasswordEvent(ve: ValidationEnum) {
        validateOldPasswordEvent.value = ve
    }

    val validateConfirmPasswordEvent = SingleLiveEvent<ValidationEnum>()
    private fun validateNewPasswordEvent(ve: ValidationEnum) {
        validateNewPasswordEvent.value = ve
    }

    private fun validateConfirmPasswordEvent(ve: ValidationEnum) {
        validateConfirmPasswordEvent.value = ve
    }

    fun changePasswordAsync(jsonObject: JsonObject) {

        viewModelScope.launch {
            changePasswordLiveEvent.postValue(Resource.loading(null))
            try {
                // coroutineScope lets the no-network branch leave early with
                // return@coroutineScope, while the outer try still catches failures from the
                // repository call.
                coroutineScope {
                    if (!CheckNetwork().isNetworkAvailable()) {
                        changePasswordLiveEvent.postValue(
                                Resource.error(null, MyApplication.getAppContext()
                                        .getString(R.string.no_network_available))
                        )
                        return@coroutineScope
                    }
                    val update = ChangePasswordRepository.changePasswordAsync(jsonObject)
                    // 200 through 204 count as success, so 204 succeeds. A 205 response or a null
                    // response goes to the error branch, where a null response passes a null error
                    // body on.
                    if (update != null && update.code() in 200..204) {
                        changePasswordLiveEvent.postValue(Resource.success(null))
                    } else {
                        val detailError = ErrorHandler.getDetailError(update?.errorBody())
                        val errorMessage = detailError?.errorMessage

                        // If the error body yields no message, a fixed fallback text is used.
                        changePasswordLiveEvent.postValue(
                                Resource.error(
                                        detailError,
                                        errorMessage ?: "Error Occurred!"
                                )
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown inside the scope becomes an error with its message, or the
                // fallback text when the message is null.
                changePasswordLiveEvent.postValue(
                        Resource.error(
                                null, e.message
                                ?: "Error Occurred!"
                        )
                )
            }
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty.
     */
    fun validateOldPassword() {
        if (TextUtils.isEmpty(oldPasswordObservable.value)) {
            validateOldPasswordEvent(ValidationEnum.EMPTY_VAL)
        } else {
            validateOldPasswordEvent(ValidationEnum.VALID)
        }
    }

    fun validateNewPassword() {
        val password = newPasswordObservable.value
        if (TextUtils.isEmpty(password)) {
            validateNewPasswordEvent(ValidationEnum.EMPTY_VAL)
        } else {
            // The !! cannot fail here because isEmpty has already ruled out null. For example,
            // "ab" gives INVALID and "abc" gives VALID.
            if (password!!.length < 3) {
                validateNewPasswordEvent(ValidationEnum.INVALID)
            } else {
                validateNewPasswordEvent(ValidationEnum.VALID)
            }
        }
    }

    /**
     * Checks run in order: empty, shorter than 3, then equality with the new password. A mismatch
     * reports the same INVALID as a short value. A null new password makes any non-empty
     * confirmation of 3 or more characters INVALID.
     */
    fun validateConfirmPassword() {
        val password = confirmPasswordObservable.value
        val pass = newPasswordObservable.value
        if (TextUtils.isEmpty(password)) {
            validateConfirmPasswordEvent(ValidationEnum.EMPTY_VAL)
        } else {
            if (password!!.length < 3) {
                validateConfirmPasswordEvent(ValidationEnum.INVALID)
            } else {
                if (password != pass) {
                    validateConfirmPasswordEvent(ValidationEnum.INVALID)
                } else {
                    validateConfirmPasswordEvent(ValidationEnum.VALID)
                }
            }
        }
    }

}
