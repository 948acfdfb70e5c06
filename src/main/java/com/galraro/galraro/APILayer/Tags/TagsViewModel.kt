/*
 * Runs three network calls (anonymous session creation, the tag list and one tag's detail) inside
 * viewModelScope. Each call reports to its own SingleLiveEvent as a loading, success or error
 * Resource. Each call first checks connectivity and, when offline, posts an error with the
 * localized no-network text instead of calling the repository. A successful session call saves the
 * session id in private SharedPreferences and fires anonymousEvent. A successful tag fetch fills
 * tagsObservable, which feeds tagsDataMerger.
 */
package com.galraro.galraro.APILayer.Tags

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.AnonymousSession.AnonymousLoginResponse
import com.galraro.galraro.APILayer.AnonymousSession.AnonymousRepository
import com.galraro.galraro.APILayer.LoginV2.LoginV2Request
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.smoothterminal.utils.Resource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import retrofit2.Response

class TagsViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Backing event for anonymousEvent; the getter returns this same instance, so observers of
     * either see the same calls.
     */
    var mAnonymousEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val anonymousEvent: SingleLiveEvent<Boolean>
        get() {
            return mAnonymousEvent
        }
    /**
     * Called by getSessionIdAsync only after the session id has been written, so observers can
     * rely on it being stored.
     */
    fun anonymousEvent() {
        mAnonymousEvent.call()
    }

    /*TAGS DATA*/
    var tagsObservable : MutableLiveData<ArrayList<TagsData>> = MutableLiveData()
    /**
     * Has no source until the first successful getTagsAsync attaches tagsObservable, so it holds
     * no value before then.
     */
    var tagsDataMerger  : MediatorLiveData<ArrayList<TagsData>> = MediatorLiveData()

    var getSessionIdLiveEvent: SingleLiveEvent<Resource<Any>> = SingleLiveEvent()

    fun getSessionIdAsync(){
        viewModelScope.launch{
            // Loading is posted before the connectivity check, so observers see loading even when
            // the call fails at once.
            getSessionIdLiveEvent.postValue(Resource.loading(null))
            try {
                coroutineScope {
                    if (!CheckNetwork().isNetworkAvailable()) {
                        val message = MyApplication.getAppContext().getString(R.string.no_network_available)
                        getSessionIdLiveEvent.postValue(Resource.error(null, message!!))
                    } else {
                        val iLoginV2 = LoginV2Request()
                        iLoginV2.loginV2AnonymousRequest("mary_browns", 2)

                        val response : Response<AnonymousLoginResponse>? = AnonymousRepository.createAnonymousSessionAsync(iLoginV2)

                        // A null response gives a null code, and null in 200..204 is false, so it
                        // takes the error branch; for example, 204 counts as success.
                        if (response?.code() in 200..204 ){
                            val data = response?.body()

                            val sp = getApplication<Application>().getSharedPreferences(
                                "credentialmarybrownsProduction",
                                Context.MODE_PRIVATE
                            )
                            val spe: SharedPreferences.Editor = sp.edit()
                            // An empty body or missing data throws here; the catch below turns
                            // that into an error Resource, and no id is saved.
                            spe.putString("session_id", data!!.data!!.sessionId)
                            // apply updates the in-memory preferences at once and writes to disk
                            // later, so reads made after the event already see the new id.
                            spe.apply()
                            anonymousEvent()
                            getSessionIdLiveEvent.postValue(Resource.success(data))
                        } else {
                            val error = ErrorHandler.getDetailError(response?.errorBody())
                            // When the parsed error has no errorMessage, let yields null and a
                            // null value is posted instead of an error Resource.
                            getSessionIdLiveEvent.postValue(error?.errorMessage?.let { Resource.error(error, it) })
                        }
                    }
                }
            }catch (e: Exception){
                // Any exception from the repository, the cast or the !! checks ends here, with a
                // fixed text when it has no message.
                getSessionIdLiveEvent.postValue(Resource.error(null, e.message ?: "Error Occurred!"))
            }

        }
    }

    var tagsDataLiveEvent: SingleLiveEvent<Resource<Any>> = SingleLiveEvent()
    fun getTagsAsync(){
        viewModelScope.launch{
            tagsDataLiveEvent.postValue(Resource.loading(null))
            try {
                coroutineScope {
                    if (!CheckNetwork().isNetworkAvailable()) {
                        val message = MyApplication.getAppContext().getString(R.string.no_network_available)
                        tagsDataLiveEvent.postValue(Resource.error(null, message!!))
                    } else {

                        val response = TagsRepository.getTagsAsync()
                        if (response?.code() in 200..204 ){
                            val data = response?.body()
                            // This is set directly rather than posted because viewModelScope runs
                            // on the main thread, so the list is already in place when the merger
                            // re-attaches the source below.
                            tagsObservable.value = data!!.data as ArrayList<TagsData>
                            // a source may only be added once per observer, so drop the earlier one first
                            tagsDataMerger.removeSource(tagsObservable)
                            tagsDataMerger.addSource(tagsObservable){merged -> tagsDataMerger.value = merged}
                            tagsDataLiveEvent.postValue(Resource.success(data))
                        } else {
                            val error = ErrorHandler.getDetailError(response?.errorBody())
                            tagsDataLiveEvent.postValue(error?.errorMessage?.let { Resource.error(error, it) })
                        }
                    }
                }
            }catch (e: Exception){
                tagsDataLiveEvent.postValue(Resource.error(null, e.message ?: "Error Occurred!"))
            }

        }
    }

    /*GET TAG DETAIL WITH TAG_ID API CALL*/
    val tagDetailByTagIDLiveEvent : SingleLiveEvent<Resource<Any>> = SingleLiveEvent()
    fun getTagDetailByTagIDAsync(tagId: Int){
        viewModelScope.launch {
            tagDetailByTagIDLiveEvent.postValue(Resource.loading(null))
            try {
                coroutineScope {
                    if (!CheckNetwork().isNetworkAvailable()){
                        val message = MyApplication.getAppContext().getString(R.string.no_network_available)
                        tagDetailByTagIDLiveEvent.postValue(Resource.error(null, message))
                    } else {

                        val response: Response<TagDetailsResponse?>? =
                            TagsRepository.getTagDetailByTagIDAsync(tagId)

                        // The detail body is passed on as is and may be null, so success here does
                        // not promise data.
                        if (response?.code() in 200..204) {
                            val isData = response?.body()

                            tagDetailByTagIDLiveEvent.postValue(Resource.success(isData))

                        } else {
                            val error = ErrorHandler.getDetailError(response?.errorBody())
                            tagDetailByTagIDLiveEvent.postValue(error?.errorMessage?.let { Resource.error(error, it) })
                        }
                    }
                }

            } catch (e:Exception) {
                tagDetailByTagIDLiveEvent.postValue(Resource.error(null, e.message?:"Error Occurred!"))
            }
        }
    }
}
