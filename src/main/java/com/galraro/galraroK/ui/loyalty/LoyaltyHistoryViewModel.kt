/*
 * Loads the loyalty history and keeps it in the companion object, where it outlives any one view
 * model and can be read without one. A successful load replaces that shared copy first and then
 * sets the event, so an observer that calls getLoyaltyDataList sees the new data. The companion
 * also passes the chosen Order between screens.
 */
package com.galraro.galraroK.ui.loyalty

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.galraro.galraro.APILayer.Order.Order
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.utils.WaitDialog
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.model.loyalty.LoyaltyData
import com.galraro.galraroK.model.loyalty.LoyaltyHistoryData
import com.galraro.galraroK.repository.loyalty.LoyaltyRepository
import kotlinx.coroutines.launch

/**
 * Loads the customer's loyalty history (points earned, spent and transferred, grouped by date) and
 * keeps the last answer for the screens that list it. The order opened from a history row is
 * handed to the detail screen through [orderForDetailsScreen].
 */
class LoyaltyHistoryViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Private, and exposed only as the read type through the function below.
     */
    private val loyaltyHistoryDataSingleLiveEvent = SingleLiveEvent<LoyaltyHistoryData>()

    fun loyaltyHistoryDataSingleLiveEvent(): SingleLiveEvent<LoyaltyHistoryData> = loyaltyHistoryDataSingleLiveEvent

    /**
     * A failed or unreachable call leaves the kept history as it was and posts nothing.
     */
    fun getLoyaltyHistory(context: Context?) {
        // With a null context there is no dialog, but the history still loads.
        val waitDialog = context?.let { WaitDialog(it) }
        waitDialog?.show()
        viewModelScope.launch {
            try {
                if (CheckNetwork().isNetworkAvailable()) {
                    val response = LoyaltyRepository.getLoyaltyHistoryAsync()
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        // Stored before the event is set, for the ordering described above.
                        // viewModelScope runs on the main thread, so value can be set directly.
                        loyaltyHistoryData = body
                        loyaltyHistoryDataSingleLiveEvent.value = body
                    }
                }
            } catch (e: Exception) {
                // The screens keep showing the history they already have.
            } finally {
                // The dialog is dismissed on every path, including failures and the no-network
                // case.
                waitDialog?.dismiss()
            }
        }
    }

    companion object {
        /**
         * Shared by all instances for the life of the process, and written only by a successful
         * getLoyaltyHistory.
         */
        private var loyaltyHistoryData: LoyaltyHistoryData? = null

        /**
         * Read directly, but written only through setOrderForDetailsScreen.
         */
        var orderForDetailsScreen: Order? = null
            private set

        fun setOrderForDetailsScreen(order: Order?) {
            orderForDetailsScreen = order
        }

        /**
         * Every dated group's entries in one list, in the order the service sent them; empty until
         * the history has been loaded.
         */
        fun getLoyaltyDataList(): List<LoyaltyData> {
            val loyaltyDataList = ArrayList<LoyaltyData>()
            // A null history, group list or entry list adds nothing, so the result is never null.
            loyaltyHistoryData?.loyaltyHistoryArrayList?.forEach { history ->
                history.loyaltyDataArrayList?.let { loyaltyDataList.addAll(it) }
            }
            return loyaltyDataList
        }
    }
}
