/*
 * Converts bitmaps to PNG bytes and decodes bytes back into bitmaps.
 */
package com.atlassian.mobilekit.module.datakit.transformation

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

/**
 * PNG is lossless, so the quality value 100 has no effect.
 */
public open class BitmapMapper : TypedMapperTemplate<Bitmap>(
    toBytesMapper = { data ->
        val bos = ByteArrayOutputStream()
        data.compress(Bitmap.CompressFormat.PNG, 100, bos)
        bos.toByteArray()
    },
    fromBytesMapper = { bytes ->
        val bitmapOptions = BitmapFactory.Options()
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bitmapOptions)
    }
)
