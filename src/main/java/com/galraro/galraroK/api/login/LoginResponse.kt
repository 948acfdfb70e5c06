/*
 * Top-level login body; data stays null when the JSON lacks it.
 */
package com.galraro.galraroK.api.login

class LoginResponse {
    val data: Data? = null
}
