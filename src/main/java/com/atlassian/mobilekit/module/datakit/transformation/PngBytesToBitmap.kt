/*
 * Decodes image bytes into a Bitmap with default BitmapFactory options, reading the whole array
 * from offset 0. BitmapFactory detects the format itself.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Transforms PNG [ByteArray] data into [Bitmap].
 */
internal object PngBytesToBitmap : (ByteArray) -> Bitmap {
    override fun invoke(bytes: ByteArray): Bitmap {
        val options = BitmapFactory.Options()
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
    }
}
