package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image

import android.graphics.Bitmap
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.mediaservices.common.util.UUIDUtils
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.Charset
import java.security.MessageDigest

/**
 * This transformation resizes the bitmap if it is larger than our supported max texture size (2048x2048).
 * It checks bitmap sizes and resizes them as necessary, keeping the aspect ratio.
 */
internal class ImageConstraintTransformation(
    private val imageSizeConstrainer: ImageSizeConstrainer
) : BitmapTransformation() {

    /**
     * Random per instance, so the disk cache key never matches the output of another instance of
     * this transformation.
     */
    private val id = UUIDUtils.getRandomUuid()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(id.toByteArray(Charset.forName("UTF-8")))
    }

    override fun transform(pool: BitmapPool, bitmap: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val originalSize = Size(bitmap.width, bitmap.height)
        // Bitmaps within bounds are returned as they are, with no new allocation.
        return if (imageSizeConstrainer.alreadyWithinBounds(originalSize)) {
            bitmap
        } else {
            Sawyer.safe.d(TAG, "Transforming bitmap")
            val constrainedSize = imageSizeConstrainer.constrain(originalSize)
            // Filter false scales without bilinear filtering; the aspect ratio comes from
            // constrain().
            Bitmap.createScaledBitmap(bitmap, constrainedSize.width, constrainedSize.height, false)
        }
    }
}
