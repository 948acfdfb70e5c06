/*
 * Hook that receives the LoyaltyData item whose history details should open.
 */
package com.galraro.galraro.Interface

import com.galraro.galraroK.model.loyalty.LoyaltyData

interface LoyaltyHistoryCallBacks {
    fun openLoyaltyHistoryDetails(data: LoyaltyData)
}
