/*
 * Encodes a string as a QR code and draws it into a bitmap, with black for set modules and white
 * elsewhere.
 */
package com.galraro.galraro.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

class SmoothQRCodeGenerator {

    companion object {

        fun generatorQRCode(qrCode: String, mySize: Int): Bitmap {

            val hintMap = mutableMapOf<EncodeHintType, Int>()
            // This keeps a quiet zone one module wide around the code.
            hintMap[EncodeHintType.MARGIN] = 1

            val qrCodeWriter: QRCodeWriter = QRCodeWriter()

            // The writer scales the matrix up to the requested size, or larger if the code needs
            // more room, so the bitmap is at least mySize on each side.
            val bitMatrix: BitMatrix =
                qrCodeWriter.encode(qrCode.toString(), BarcodeFormat.QR_CODE, mySize, mySize, hintMap)
            val width: Int = bitMatrix.getWidth()
            val height: Int = bitMatrix.getHeight()

            val bmp: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            // Each pixel is set one at a time; at size 500 that is 250,000 setPixel calls.
            for (x in 0..<width) {
                for (y in 0..<height) {
                    bmp.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }

            return bmp

        }
    }
}
