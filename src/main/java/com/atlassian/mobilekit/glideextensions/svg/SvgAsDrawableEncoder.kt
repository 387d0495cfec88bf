/*
 * Writes decoded SVG drawables to Glide's disk cache. It rasterises the PictureDrawable into a
 * pooled ARGB_8888 bitmap and delegates the file writing to Glide's BitmapEncoder. Drawables of
 * any other type are not written.
 */
package com.atlassian.mobilekit.glideextensions.svg

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.io.File

class SvgAsDrawableEncoder(
    private val bitmapPool: BitmapPool,
    private val arrayPool: ArrayPool
) : ResourceEncoder<Drawable> {

    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        // TRANSFORMED makes Glide cache the resource after transformation rather than the source
        // data, so the stored file is the rendered bitmap.
        return EncodeStrategy.TRANSFORMED
    }

    override fun encode(data: Resource<Drawable>, file: File, options: Options): Boolean {
        val drawable: Drawable = data.get()
        if (drawable is PictureDrawable) {
            val bitmap = bitmapPool.get(
                drawable.picture.width,
                drawable.picture.height,
                Bitmap.Config.ARGB_8888
            )!!
            val canvas = Canvas(bitmap)
            canvas.drawPicture(drawable.picture)
            // BitmapResource ties the bitmap to the pool, so it can go back there when released.
            // The encoder's success flag is returned unchanged.
            return BitmapEncoder(arrayPool).encode(BitmapResource(bitmap, bitmapPool), file, options)
        }
        // Returning false reports that no file was written.
        return false
    }
}
