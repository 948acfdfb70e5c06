/*
 * Card brands recognised, with UNKNOWN_CARD standing for any other brand.
 */
package com.galraro.galraroK.enums

enum class TypeOfPaymentCards {
    UNKNOWN_CARD,
    AMEX_CARD,
    MASTER_CARD,
    VISA_CARD
}
