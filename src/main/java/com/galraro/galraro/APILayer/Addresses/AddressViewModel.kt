/*
 * Runs the address list, create, update and delete requests through AddressRepository and reports
 * each outcome to observers through single-shot LiveData events. Every operation launches in
 * viewModelScope, posts a loading Resource, checks connectivity with CheckNetwork, and then posts
 * either success, when the HTTP code is from 200 to 204, or an error parsed from the error body by
 * ErrorHandler. A thrown exception becomes an error Resource carrying its message. A fetched list
 * is stored in AddressServiceManager and addressObservable, a created address goes to
 * addressAddObservable along with createAddressEvent, and delete outcomes also reach
 * userMessageObservable.
 */
package com.galraro.galraro.APILayer.Addresses

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.HomeFeed.HomeFeedViewModel
import com.galraro.galraro.APILayer.OrderSetting.OrderSettingServiceManager
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.smoothterminal.utils.Resource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class AddressViewModel(application: Application) : AndroidViewModel(application)  {
    /**
     * Each request event gets a loading Resource first and then one success or error Resource from
     * its method.
     */
    var getAddressListLiveEvent = SingleLiveEvent<Resource<Any>>()
    var createAddressLiveEvent = SingleLiveEvent<Resource<Any>>()
    /**
     * Typed as Any, yet updateAddress posts only Resource values into it, so observers must cast.
     */
    var updateAddressLiveEvent = SingleLiveEvent<Any>()
    /**
     * Nullable because deleteAddress posts null when a failed response yields no parsed error or
     * no error message.
     */
    var deleteAddressLiveEvent =SingleLiveEvent<Resource<Any>?>()

    /**
     * Holds the last fetched list; getAddress sets it through setAddress, and sets it again when
     * the list is non-empty.
     */
    val addressObservable = MutableLiveData<List<AddressObject>>()

    /**
     * Receives the body of a successful create response, cast to CreateAddressData.
     */
    val addressAddObservable = SingleLiveEvent<CreateAddressData?>()
    /**
     * Fired with no value after a successful create; declared star-projected, so outside code can
     * only observe it through createAddressEvent.
     */
    var mCreateAddressEvent: SingleLiveEvent<*> = SingleLiveEvent<Any?>()
    /**
     * Declared star-projected, so writes go through setUserMessage, which casts it back to an Any?
     * event.
     */
    var userMessageObservable: SingleLiveEvent<*> = SingleLiveEvent<Any?>()

    /**
     * Shared by createAddress and updateAddress, and fed only when an error body parses into a
     * non-null error.
     */
    val createAddressFailEvent = SingleLiveEvent<String?>()
    val createAddressFailEventForVM = SingleLiveEvent<Any?>()




    /**
     * Exposes mCreateAddressEvent read-only as far as its type allows.
     */
    val createAddressEvent: SingleLiveEvent<*>

        get() = mCreateAddressEvent



    /**
     * Keeps AddressServiceManager and addressObservable in step; setValue requires the main
     * thread, which viewModelScope uses by default.
     */
    internal fun setAddress(addresses: List<AddressObject>){
        AddressServiceManager.setAddressObjectList(addresses)
        addressObservable.value=addresses

    }

    /**
     * Called by createAddress after it posts the new address and before it posts success.
     */
    internal fun createAddressEvent() {
        mCreateAddressEvent.call()
    }


    /**
     * The unchecked cast is needed because the field's star-projected type accepts no values;
     * setValue means callers must be on the main thread.
     */
    fun setUserMessage(string:String?) {
        @Suppress("UNCHECKED_CAST")
        (userMessageObservable as SingleLiveEvent<Any?>).setValue(string)
    }


     /**
      * The context is used only when the list is non-empty, to reach the activity-scoped
      * HomeFeedViewModel.
      */
     fun getAddress(context: Context) {

         viewModelScope.launch {
             getAddressListLiveEvent.postValue(Resource.loading(null))
             try {
                 // coroutineScope makes a failure inside the block surface in the catch below as
                 // an ordinary exception.
                 coroutineScope {
                     if (!CheckNetwork().isNetworkAvailable()) {
                         val errorMessage =
                             MyApplication.getAppContext().getString(R.string.no_network_available)
                         getAddressListLiveEvent.postValue(
                             Resource.error(
                                 null,
                                 errorMessage
                             )
                         )

                     } else {

                         // When the repository returns null, nothing further is posted, so
                         // observers are left with the loading state.
                         AddressRepository.getAddressMethodAsync()?.let {
                             // Success means a code from 200 to 204: for example, 204 is treated
                             // as success, while 205 or 404 takes the error branch.
                             if (it.code() >= 200 && it.code() < 205) {
                                 // The double-bang operators turn a missing body or data into an
                                 // exception, which the catch reports as an error Resource.
                                 setAddress(it.body()!!.data!!)
                                 // An empty list clears the current order address; a non-empty one
                                 // also feeds the home feed merger when the given context is an
                                 // activity, and the merger then re-emits every later value of
                                 // addressObservable.
                                 if (it.body()!!.data!!.size > 0) {
                                     addressObservable.value = it.body()!!.data
                                     (context as? FragmentActivity)?.let { activity ->
                                     val homeFeedViewModel = ViewModelProvider(activity).get(
                                         HomeFeedViewModel::class.java)
                                     // Each non-empty fetch from an activity context registers
                                     // addressObservable with the merger, which forwards every new
                                     // list value unchanged.
                                     homeFeedViewModel.liveDataMerger.addSource<kotlin.collections.List<com.galraro.galraro.APILayer.Addresses.AddressObject>>(addressObservable) { value -> homeFeedViewModel.liveDataMerger.setValue(value) }
                                     }

                                 } else {
                                     // Clearing the current address keeps order settings from
                                     // pointing at an address that the server no longer lists.
                                     OrderSettingServiceManager.getCurrentAddressObservable().setValue(null)
                                 }
                                 // Posted last, so the stored list and the merger are updated
                                 // before observers see success.
                                 getAddressListLiveEvent.postValue(Resource.success(it.body()))


                             } else {
                                 val apiError = ErrorHandler.getDetailError(it.errorBody());
                                 // If the error body has no parseable error or message, null is
                                 // posted instead of an error Resource.
                                 getAddressListLiveEvent.postValue(apiError?.errorMessage?.let { it1 -> Resource.error(apiError, it1) })


                             }
                         }
                     }

                 }

             } catch (e: Exception) {
                 // The fallback text is used when the exception has no message.
                 getAddressListLiveEvent.postValue(
                     Resource.error(
                         null,
                         e.message ?: "Error Occurred!"

                     )
                 )
             }


     }
     }

         /**
          * The context parameter is not read; only the JSON body goes to the repository.
          */
         fun createAddress(activityWeakReference: Context, jsonObject: JsonObject) {
             viewModelScope.launch {
                 createAddressLiveEvent.postValue(Resource.loading(null))
                 try {
                     coroutineScope {
                         if (!CheckNetwork().isNetworkAvailable()) {
                             val errorMessage =
                                 MyApplication.getAppContext().getString(R.string.no_network_available)
                             createAddressLiveEvent.postValue(
                                 Resource.error(
                                     null,
                                     errorMessage
                                 )
                             )


                         } else {
                             // As in getAddress, a null response leaves the event in its loading
                             // state.
                             AddressRepository.createAddressMethodAsync(jsonObject)?.let {
                                 if (it.code() >= 200 && it.code() < 205) {
                                     // The body is cast to CreateAddressData, so a body of another
                                     // type throws here and is reported by the catch.
                                     addressAddObservable.postValue(it.body() as CreateAddressData?)
                                     createAddressEvent()
                                     // Posted after addressAddObservable and createAddressEvent,
                                     // so the new address is already available when success
                                     // arrives.
                                     createAddressLiveEvent.postValue(Resource.success(it.body()))

                                 } else {
                                     // An unparseable error body sends neither event, leaving
                                     // observers at loading.
                                     val apiError = ErrorHandler.getDetailError(it.errorBody());
                                     Utilities.getDetailErrorFromAPIError(it.errorBody())
                                     if (apiError != null) {
                                         createAddressLiveEvent.postValue(
                                             Resource.error(
                                                 apiError,
                                                 apiError.errorMessage
                                             )
                                         )
                                     }
                                     // The same parsed error is repeated as a plain message for
                                     // observers that only need text.
                                     if (apiError != null) {
                                         createAddressFailEvent.postValue(apiError.errorMessage)

                                     }

                                 }
                             }
                         }
                     }

                 } catch (e: Exception) {
                     createAddressLiveEvent.postValue(
                         Resource.error(
                             null,
                             e.message ?: "Error Occurred!"

                         )
                     )
                 }

             }


     }

    /**
     * Unlike the other operations, delete also reports offline, server failures and exceptions
     * through userMessageObservable.
     */
    fun deleteAddress(context: Context, customer_address_id: Int?) {
        viewModelScope.launch {
            deleteAddressLiveEvent.postValue(Resource.loading(null))
            try {
                coroutineScope {
                    if (!CheckNetwork().isNetworkAvailable()) {
                        val errorMessage =
                            MyApplication.getAppContext().getString(R.string.no_network_available)
                        deleteAddressLiveEvent.postValue(
                            Resource.error(
                                null,
                                errorMessage
                            )
                        )
                        // The same no-network text goes to both the Resource event and the user
                        // message.
                        setUserMessage(
                            MyApplication.getAppContext().getString(R.string.no_network_available)
                        )

                    } else {
                        // The id is passed on as given, including null.
                        AddressRepository.deleteAddressMethodAsync(customer_address_id)?.let {
                            if (it.code() >= 200 && it.code() < 205) {
                                deleteAddressLiveEvent.postValue(Resource.success(it.body()))

                            } else {
                                val apiError = ErrorHandler.getDetailError(it.errorBody());
                                // Its detail message is shown to the user even when the event
                                // below receives null.
                                val totalError = Utilities.getDetailErrorFromAPIError(it.errorBody())
                                deleteAddressLiveEvent.postValue(apiError?.errorMessage?.let { it1 -> Resource.error(apiError, it1) })
                                setUserMessage(
                                    totalError.detailErrorMessage
                                )


                            }
                        }
                    }
                }

            } catch (e: Exception) {
                // The user sees the fixed text, while the event carries the exception's own
                // message when there is one.
                setUserMessage("Error Occurred!")
                deleteAddressLiveEvent.postValue(
                    Resource.error(
                        null,
                        e.message ?: "Error Occurred!"

                    )
                )
            }

        }

    }

    /**
     * The context is not read; both the id and the JSON may be null and are passed on as given.
     */
    fun updateAddress(context: Context, customer_address_id: Int?,jsonObject: JsonObject?) {
        viewModelScope.launch {
            updateAddressLiveEvent.postValue(Resource.loading(null))
            try {
                coroutineScope {
                    if (!CheckNetwork().isNetworkAvailable()) {
                        val errorMessage =
                            MyApplication.getAppContext().getString(R.string.no_network_available)
                        updateAddressLiveEvent.postValue(
                            Resource.error(
                                null,
                                errorMessage
                            )
                        )
                    }

                    else {

                        // A null response from the repository leaves the update event in its
                        // loading state.
                        AddressRepository.updateAddressMethodAsync(customer_address_id,jsonObject)?.let {
                            // Same 200 to 204 success range as the other operations.
                            if (it.code() >= 200 && it.code() < 205) {
                                updateAddressLiveEvent.postValue(Resource.success(it.body()))

                            } else {
                                // Failures with no parsed error post nothing further to either
                                // event.
                                val apiError = ErrorHandler.getDetailError(it.errorBody());
                                Utilities.getDetailErrorFromAPIError(it.errorBody())
                                if (apiError != null) {
                                    updateAddressLiveEvent.postValue(
                                        Resource.error(
                                            apiError,
                                            apiError.errorMessage
                                        )
                                    )
                                }
                                // Update failures reuse createAddressFailEvent, so its observers
                                // cannot tell a failed update from a failed create.
                                if (apiError != null) {
                                    createAddressFailEvent.postValue(apiError.errorMessage)

                                }


                            }

                        }

                    }

                }

            } catch (e: Exception) {
                // Same fallback message rule as the other operations.
                updateAddressLiveEvent.postValue(
                    Resource.error(
                        null,
                        e.message ?: "Error Occurred!"

                    )
                )
            }

        }



    }

}
