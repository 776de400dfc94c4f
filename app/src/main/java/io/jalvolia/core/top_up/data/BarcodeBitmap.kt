package io.jalvolia.core.top_up.data

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/** The pay-in-store barcode as the backend sends it (card_content: the image, base64). */
internal fun bitmapFromBarcode(barcode: String): Bitmap {
    val bytes = Base64.decode(barcode, Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}
