/*
 * Request body for a claim; Gson writes its token field under the key "token".
 */
package com.galraro.galraro.APILayer.PointTransfer

data class ClaimPointTransferRequest(
    var token: String? = null
)
