/*
 * A latitude and longitude pair from the login payload; either may be null.
 */
package com.galraro.galraroK.api.login

class Location {
    val latitude: Double? = null
    val longitude: Double? = null
}
