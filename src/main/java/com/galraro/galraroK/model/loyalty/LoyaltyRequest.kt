/*
 * Holds a loyalty number, PIN and a create flag for one request.
 */
package com.galraro.galraroK.model.loyalty

data class LoyaltyRequest(val create: Boolean, val loyalty_number : String, val pin : String)
