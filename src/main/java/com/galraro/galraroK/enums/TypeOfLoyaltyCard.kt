/*
 * Seven loyalty card styles, each constant named after a view holder style.
 */
package com.galraro.galraroK.enums

enum class TypeOfLoyaltyCard {
    LoyaltyTypeHalfArcStyleViewHolder,
    LoyaltyTypeTierStyleViewHolder,
    LoyaltyTypeHorizontalStyleViewHolder,
    LoyaltyTypePointsStyleViewHolder,
    LoyaltyIqFoodTierTypeStyleViewHolder,
    LoyaltyNewTierTypeStyleViewHolder,
    LoyaltyAckrooTypeStyleViewHolder
}
