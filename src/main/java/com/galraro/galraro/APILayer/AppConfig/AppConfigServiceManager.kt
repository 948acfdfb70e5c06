/*
 * Process-wide holder for values taken from the config API: payment methods, accepted order types
 * and supported languages. Assigning the language list is a write with side effects: it rebuilds
 * the preferred-language string from the device locales and may change the JVM default locale.
 * Order tabs are widened from the stored order types only when a caller asks.
 */
package com.galraro.galraro.APILayer.AppConfig

import android.content.res.Resources

import androidx.core.os.ConfigurationCompat

import com.galraro.galraro.APILayer.Business.AcceptedOrderTypesConfig

import java.util.Locale

import org.greenrobot.eventbus.EventBus

object AppConfigServiceManager {
    var eventBus: EventBus = EventBus.getDefault()
    @JvmStatic
    var userPreferredLanguage = "en"

    var accepted_payment_method: ArrayList<String> = ArrayList()

    @JvmStatic
    var supportedLanguagesList: ArrayList<String> = ArrayList()
        set(value) {
            field = value
            // Rebuilds userPreferredLanguage as the device locales joined by commas in priority
            // order; for example, en_US then fr_CA gives "en_US,fr_CA".
            userPreferredLanguage = ""
            val locales = ConfigurationCompat.getLocales(Resources.getSystem().configuration)
            for (i in 0 until locales.size()) {
                userPreferredLanguage += "${if (i == 0) "" else ","}${locales[i]}"
            }

            // Make a supported language that the device also uses the default locale
            if (supportedLanguagesList.size > 0) {
                // Each supported language that equals the first two characters of any device
                // locale sets the default locale, so the last match in list order wins; break only
                // leaves the inner loop.
                for (language in supportedLanguagesList) {
                    for (i in 0 until locales.size()) {
                        val deviceLanguage = locales[i].toString().substring(0, 2)
                        if (language == deviceLanguage) {
                            Locale.setDefault(Locale(language))
                            break
                        }
                    }
                }
            }
            field = value
        }
    var acceptedOrderTypes: AcceptedOrderTypesConfig? = null

    /**
     * Mutates and returns the same list, only ever adding tabs, each at most once. For example,
     * ["delivery"] with pickup and delivery data present becomes ["delivery","pickup"]. A null
     * config returns the list untouched.
     */
    fun updateOrderTypeListBasedOnAcceptedOrderTypes(orderSettingTabsList: ArrayList<String>): ArrayList<String> {
        if (acceptedOrderTypes == null) return orderSettingTabsList
        if (acceptedOrderTypes?.pickupPayOnArrival != null) {
            //If API data of Pay on arrival exist then we will show tab
            if (!orderSettingTabsList.contains("pickup")) {
                orderSettingTabsList.add("pickup") // Added pickup tab
            }
        }
        if (acceptedOrderTypes?.deliveryPayOnArrival != null) {
            //If API data of Pay on arrival exist then we will show tab
            if (!orderSettingTabsList.contains("delivery")) {
                orderSettingTabsList.add("delivery")//Added delivery tab
            }
        }
        // Drop-off follows the same rule: its tab is added only when its flag is present and the
        // tab is missing.
        if(acceptedOrderTypes?.dropOffPayOnArrivalFlag != null) {
            if (!orderSettingTabsList.contains("drop_off")) orderSettingTabsList.add(
                "drop_off"
            )
        }
        return orderSettingTabsList
    }
}
