/*
 * Fetches drop-off location data for a business id through DropOffLocationsRepository and reports
 * each request on one shared event. Both methods set a loading state, run the repository call in
 * viewModelScope, then post success with the response body or error with parsed details or an
 * exception message. Because both write to the same event, an observer only sees whichever call
 * finished last and cannot tell from the event which request produced it.
 */
package com.galraro.galraroK.ui.locations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.repository.locations.dropoff.DropOffLocationsRepository
import com.galraro.smoothterminal.utils.Resource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class DropOffLocationsViewModel: ViewModel() {

    /**
     * The payload is typed Any so the body of either request fits the same event.
     */
    val dropOffLocationsLiveEvent: SingleLiveEvent<Resource<Any>> = SingleLiveEvent()


    fun getDropOffLocationOptionsForChildBusiness(id: Int) {
        viewModelScope.launch {
            // This is set directly rather than posted, so loading goes out at once on the main
            // thread before any later postValue result.
            dropOffLocationsLiveEvent.value = Resource.loading<Any>(null)
            try{
                // coroutineScope lets an exception from the suspending repository call reach the
                // surrounding try.
                coroutineScope {
                    val response = DropOffLocationsRepository.getDropOffLocationRequestAsync(id)
                    if (response.isSuccessful) {
                        val data = response.body()
                        dropOffLocationsLiveEvent.postValue(Resource.success(data))
                    } else {
                        val error = ErrorHandler.getDetailError(response.errorBody())
                        // If the error body has no parsed message, the generic text is used.
                        dropOffLocationsLiveEvent.postValue(
                            Resource.error(error, error?.errors?.message ?: "Error Occurred!")
                        )

                    }
                }

            }catch (ex: Exception){
                // A thrown exception yields an error with no detail object, carrying the exception
                // message or the generic text.
                dropOffLocationsLiveEvent.postValue(Resource.error(null,ex.message?:"Error Occurred!"))
            }
        }
    }



    /**
     * This follows the same flow as the method above; only the repository request differs.
     */
    fun getDropOffLocationOptions(id: Int) {
        viewModelScope.launch {
            dropOffLocationsLiveEvent.value = Resource.loading<Any>(null)
            try{
                coroutineScope {
                    val response = DropOffLocationsRepository.getDropOffLocationOptionsRequestAsync(id)
                    if (response.isSuccessful) {
                        val data = response.body()
                        dropOffLocationsLiveEvent.postValue(Resource.success(data))
                    } else {
                        val error = ErrorHandler.getDetailError(response.errorBody())
                        dropOffLocationsLiveEvent.postValue(
                            Resource.error(error, error?.errors?.message ?: "Error Occurred!")
                        )

                    }
                }

            }catch (ex: Exception){
                dropOffLocationsLiveEvent.postValue(Resource.error(null,ex.message?:"Error Occurred!"))
            }
        }
    }

}
