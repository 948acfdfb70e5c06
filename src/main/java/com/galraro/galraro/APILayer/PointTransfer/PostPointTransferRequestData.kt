/*
 * Holds the transfer body: points, email and message, each nullable.
 */
package com.galraro.galraro.APILayer.PointTransfer

data class PostPointTransferRequestData(
    var points: Double? = null,
    var email: String? = null,
    var message: String? = null
)
