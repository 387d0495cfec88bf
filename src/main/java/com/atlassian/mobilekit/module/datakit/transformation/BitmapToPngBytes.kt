/*
 * Encodes a Bitmap as PNG bytes through an in-memory stream. PNG is lossless, so the quality
 * argument 100 does not change the pixels.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * Transforms [Bitmap] data to PNG [ByteArray].
 */
internal object BitmapToPngBytes : (Bitmap) -> ByteArray {
    override fun invoke(data: Bitmap): ByteArray {
        return ByteArrayOutputStream().let { stream ->
            data.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.toByteArray()
        }
    }
}
