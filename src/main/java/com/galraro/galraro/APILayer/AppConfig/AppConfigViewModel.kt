/*
 * Fetches the app configuration and reports progress through one event stream. Loading is posted
 * first, then an error for no network, an API failure or an exception, or a success that carries
 * the whole response. Before success is posted, a non-null configuration is copied into
 * process-wide holders, so observers of success can read them. Each call launches a new coroutine
 * tied to the view model's lifetime.
 */
package com.galraro.galraro.APILayer.AppConfig

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.galraro.MaryBrowns.R
import com.galraro.galraro.Configuration.Features.FeaturesConfig
import com.galraro.galraro.Configuration.Payment.PaymentConfig
import com.galraro.galraro.MyApplication
import com.galraro.galraro.Network.CheckNetwork
import com.galraro.galraro.viewModelUtils.SingleLiveEvent
import com.galraro.galraroK.api.ErrorHandler
import com.galraro.galraroK.manager.PaymentManager
import com.galraro.smoothterminal.utils.Resource

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class AppConfigViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Gets loading and then one of error or success for each getAppConfig call.
     */
    val appConfigurationSuccessResultEvent = SingleLiveEvent<Resource<Any>>()

    fun getAppConfig(context: Context) {
        viewModelScope.launch() {
            appConfigurationSuccessResultEvent.postValue(Resource.loading(null))
            try {
                coroutineScope {
                    if (!CheckNetwork().isNetworkAvailable()) {
                        appConfigurationSuccessResultEvent.postValue(
                            Resource.error(
                                null, MyApplication.getAppContext().getString(R.string.no_network_available)
                            )
                        )
                        // Leaves the block before any request, so only the network error follows
                        // loading.
                        return@coroutineScope
                    }
                    // Source and platform id are fixed arguments here, not taken from context.
                    val data = AppConfigRepository.getAppConfigAsync(source = "mary_browns", 2)
                    if (data.isSuccessful) {
                        val response = data.body()
                        val appConfiguration = response?.appConfiguration;
                        // The holders are updated before success is posted, so observers see the
                        // new values. A null configuration skips the sync but still posts success.
                        appConfiguration?.let { syncAppConfigurationWithApi(it) };
                        appConfigurationSuccessResultEvent.postValue(Resource.success(response))
                    } else {
                        val detailError = ErrorHandler.getDetailError(data.errorBody())
                        // When the error body has no message, a fixed fallback text is used.
                        appConfigurationSuccessResultEvent.postValue(
                            Resource.error(
                                detailError, detailError?.errorMessage ?: "Error Occurred!"
                            )
                        )
                    }
                }
            } catch (exc: Exception) {
                // Any thrown failure, including a failed !! during sync, is logged and posted as an
                // error event.
                LogInstrumentation.e("App Config", " API Call GET App Config Methods Exception Endpoint : https://api.ordering.example/consumer/v2/config " + exc.message)
                appConfigurationSuccessResultEvent.postValue(Resource.error(null, exc.message ?: exc.toString()))
            }
        }
    }
    /**
     * Copies fields in order with no rollback. A failed !! on paymentMethods stops before any
     * write, while one on passwordComplexityMinLength leaves every earlier assignment in place.
     */
    private fun syncAppConfigurationWithApi(appConfiguration: AppConfiguration){
        appConfiguration?.let { it ->
            PaymentManager.acceptedPaymentMethodList = appConfiguration.paymentMethods!!
            if(appConfiguration.supportedLanguagesList != null)
                // Assigned only when the list is present, because this setter changes the locale
                // and the preferred language; a null list keeps the earlier values.
                AppConfigServiceManager.supportedLanguagesList = appConfiguration.supportedLanguagesList
            FeaturesConfig.isOrderAheadAvailable = appConfiguration.isOrderAheadEnabled
            FeaturesConfig.isScanToPayAvailable =appConfiguration.isScanToPayEnabled
            FeaturesConfig.isScanToLoyaltyAvailable = appConfiguration.scanForLoyaltyEnabled
            FeaturesConfig.isDeliveryEnabled = appConfiguration.isDeliveryEnabled
            FeaturesConfig.isTipAvailable = appConfiguration.isTipEnabled
            FeaturesConfig.isProductUpSellAvailable = appConfiguration.upSellCartEnabled
            FeaturesConfig.isBirthdayAvailable = appConfiguration.getBirthday
            FeaturesConfig.isReferralCodeAvailable = appConfiguration.showReferralCode
            FeaturesConfig.isValidateAvs = appConfiguration.validateAvs
            FeaturesConfig.isValidateAvsStreet = appConfiguration.validateAvsStreet
            FeaturesConfig.isCaptchaEnabled = appConfiguration.isCaptchaEnabled
            FeaturesConfig.isOrderPacingEnabled = appConfiguration.isOrderPacingEnabled
            // True only if the method list holds exactly "giftcard"; for example,
            // ["card","giftcard"] gives true.
            PaymentConfig.isGiftCardAvailable = appConfiguration.paymentMethods.contains("giftcard")
            PaymentConfig.isGiftCardBuyEnabled = appConfiguration.giftCardBuyEnabled
            PaymentConfig.isGiftCardReloadEnabled = appConfiguration.giftCardReloadEnabled

            AppConfigServiceManager.accepted_payment_method = appConfiguration.paymentMethods
            // A null value here makes updateOrderTypeListBasedOnAcceptedOrderTypes return the tabs
            // unchanged.
            AppConfigServiceManager.acceptedOrderTypes = appConfiguration.acceptedOrderTypes
            FeaturesConfig.isGuestOrderEnabled = appConfiguration.isGuestCheckoutEnabled
            // Without a gift_card block, the earlier CVV setting stays.
            if (appConfiguration.gift_card != null)
                FeaturesConfig.paymentCVVrequired = appConfiguration.gift_card!!.payment_cvv_required!!
            FeaturesConfig.passwordComplexityMinLength = appConfiguration.passwordComplexityMinLength!!
            FeaturesConfig.isPasswordLessLoginEnabled = appConfiguration.isPasswordLessLoginEnabled
            FeaturesConfig.tipConfiguration = appConfiguration.tipConfiguration
        }
    }
}
