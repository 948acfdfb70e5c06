/*
 * The two states that LoyaltyModelData derives from the external status string.
 */
package com.galraro.galraroK.model.loyalty

enum class LoyaltyRegisteredStatus {
    NOT_REGISTERED, REGISTERED
}
