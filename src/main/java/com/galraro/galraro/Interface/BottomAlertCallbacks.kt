/*
 * Two hooks a host implements to react to either alert button.
 */
package com.galraro.galraro.Interface

interface BottomAlertCallbacks {
    fun bottomAlertPositiveClick()
    fun bottomAlertNegativeClick()
}
