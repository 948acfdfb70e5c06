/*
 * Fetches the customer's loyalty history asynchronously and reports the outcome as events on the
 * EventBus, and also holds state that other screens read. getOrderHistory shows a wait dialog,
 * checks connectivity and enqueues the request. Each outcome it handles dismisses the dialog, then
 * posts either an ApiResultEvent carrying the response body or an APIError tagged with an error
 * code. getLoyaltyDataList flattens whatever is stored in loyaltyHistoryData, which this object
 * reads but never assigns. The order for the detail screen passes through a setter and getter
 * pair, so openLoyaltyHistoryDetailScreen must run before the detail screen reads it.
 */
package com.galraro.galraro.APILayer.LoyaltyHistory

import android.content.Context
import com.galraro.MaryBrowns.R
import com.galraro.galraro.APILayer.APIError
import com.galraro.galraro.APILayer.Loyalty.LoyaltyData
import com.galraro.galraro.APILayer.Loyalty.LoyaltyHistoryData
import com.galraro.galraro.APILayer.NYServices
import com.galraro.galraro.APILayer.Order.Order
import com.galraro.galraro.Endpoints
import com.galraro.galraro.EventBus.ApiResultEvent
import com.galraro.galraro.extras.Utilities
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.utils.WaitDialog
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object LoyaltyHistoryServiceManager {

    /**
     * Being a var, it can be replaced, and every post in this object goes through whatever it
     * holds at the moment of posting.
     */
    var eventBus: EventBus = EventBus.getDefault()

    /**
     * This is the source for getLoyaltyDataList and stays null until something outside this object
     * sets it.
     */
    var loyaltyHistoryData: LoyaltyHistoryData? = null
    /**
     * Holds the order last passed to openLoyaltyHistoryDetailScreen, and is null until then or
     * when null was passed.
     */
    private var orderForDetailsScreen: Order? = null


    @JvmStatic
    fun getOrderHistory(context: Context) {
        // The dialog is shown before the network check, so every exit path, the offline one
        // included, has to dismiss it.
        var waitDialog = WaitDialog(context)
        waitDialog.show()
        // When offline, no request is made and subscribers get an APIError with the no-network
        // code instead.
        if (CheckNetwork().isNetworkAvailable.not()) {
            waitDialog.dismiss()
            val apiError = APIError(
                Endpoints.API_NO_NETWORK_ERROR,
                context.getString(R.string.no_network_available),
                "https://api.orderhub.example/consumer/v2/customers/loyalty/history"
            )
            eventBus.post(apiError)
            return
        }
        var nyService = NYServices.getNYServiceInstance(context)
        val loyaltyHistory = nyService.loyaltyHistory
        // The !! throws if the service returns no call. The callbacks run later, so results reach
        // callers only through the event bus, never as a return value.
        loyaltyHistory!!.enqueue(object : Callback<LoyaltyHistoryData> {
            override fun onResponse(call: Call<LoyaltyHistoryData>?, response: Response<LoyaltyHistoryData>?) {
                waitDialog.dismiss()
                // A null response fails every range test, and codes outside 200..599, such as a
                // 3xx, post no event after the dialog closes.
                if (response?.code() in 200..299) {
                    // The body may be null even on success, and it is forwarded as it is.
                    val apiResultEvent =
                        ApiResultEvent(response?.body(), "https://api.orderhub.example/consumer/v2/customers/loyalty/history")
                    eventBus.post(apiResultEvent)
                } else if (response?.code() in 400..499) {
                    val errorBody = response?.errorBody()
                    val errorMessage = Utilities.getDetailErrorFromAPIError(errorBody)
                    // If the error body yields no detail message, a 4xx posts nothing.
                    errorMessage?.let {
                        val apiError = APIError(
                            Endpoints.API_ERROR_400,
                            errorMessage.detailErrorMessage,
                            "https://api.orderhub.example/consumer/v2/customers/loyalty/history"
                        )
                        eventBus.post(apiError)
                    }
                } else if (response?.code() in 500..599) {
                    val errorBody = response?.errorBody()
                    val errorMessage = Utilities.getDetailErrorFromAPIError(errorBody)
                    errorMessage?.let {
                        val apiError = APIError(
                            Endpoints.API_ERROR_500,
                            errorMessage.detailErrorMessage,
                            "https://api.orderhub.example/consumer/v2/customers/loyalty/history"
                        )
                        eventBus.post(apiError)
                    }
                    // This generic message is posted for every 5xx, after any parsed detail error
                    // posted just above.
                    val apiError = APIError(
                        Endpoints.API_ERROR_500,
                        context.getString(R.string.Error_500),
                        "https://api.orderhub.example/consumer/v2/customers/loyalty/history"
                    )
                    eventBus.post(apiError)
                }

            }

            override fun onFailure(call: Call<LoyaltyHistoryData>?, t: Throwable?) {
                waitDialog.dismiss()
                // Cancels the same call the callback was registered on, then reports the
                // throwable's message, which may be null.
                loyaltyHistory.cancel()
                val apiError = APIError(
                    Endpoints.API_FAILURE_ERROR,
                    t?.message,
                    "https://api.orderhub.example/consumer/v2/customers/loyalty/history"
                )
                eventBus.post(apiError)
            }
        })

    }

    /**
     * Concatenates each history entry's list in order, so entries holding 2 and 3 items give 5. A
     * null loyaltyHistoryData gives an empty list, and each call builds a new list.
     */
    fun getLoyaltyDataList(): List<LoyaltyData> {
        val loyaltyDataList = ArrayList<LoyaltyData>()

        if (loyaltyHistoryData != null) {
            for (response in loyaltyHistoryData!!.loyaltyHistoryArrayList) {
                loyaltyDataList.addAll(response.loyaltyDataArrayList)
            }
        }

        return loyaltyDataList
    }

    fun getOrderForLoyaltyHistoryDetailScreen(): Order? {
        return orderForDetailsScreen
    }

    /**
     * This only stores the order and does no navigation; the detail screen reads it back through
     * getOrderForLoyaltyHistoryDetailScreen.
     */
    fun openLoyaltyHistoryDetailScreen(order: Order?) {
        orderForDetailsScreen = order
    }
}
