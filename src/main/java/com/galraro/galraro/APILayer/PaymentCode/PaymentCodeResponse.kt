/*
 * Gson model that maps the data field to a QR code and exposes that code's order ID.
 */
package com.galraro.galraro.APILayer.PaymentCode

import com.google.gson.annotations.SerializedName

data class PaymentCodeResponse(
    @SerializedName("data")

    var qrCode: QRCode
) {

    val orderId: String
        get() =  if (qrCode != null) qrCode.orderID else ""

}
