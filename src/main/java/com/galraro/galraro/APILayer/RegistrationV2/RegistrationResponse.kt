package com.galraro.galraro.APILayer.RegistrationV2

import com.galraro.galraro.APILayer.LoginV2.LoginV2Response

/**
 * Registration answers with the same body as login (the session token, the account status and the
 * phone number under "data"), so RegistrationRepository returns a LoginV2Response.
 */
typealias RegistrationResponse = LoginV2Response
