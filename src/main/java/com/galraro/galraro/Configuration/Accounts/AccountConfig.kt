/*
 * Holds fixed flags and a contact phone string for account settings.
 */
package com.galraro.galraro.Configuration.Accounts

object AccountConfig {
    val isAccountIconsFontAwesome = true
    val showInitialsForAccount = false
    val isShowWebViewForContactUs = true
    val showAppVersion = true
    val contactPhone = ""
}
