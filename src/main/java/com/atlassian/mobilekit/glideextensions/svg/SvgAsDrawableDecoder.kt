/*
 * Decodes unrecognised streams as SVG into a PictureDrawable instead of a bitmap, so the rendered
 * drawing commands are replayed when the drawable is drawn. It uses the same header gate and
 * sizing rule as SvgAsBitmapDecoder but needs no bitmap pool.
 */
package com.atlassian.mobilekit.glideextensions.svg

import android.graphics.Picture
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream
import kotlin.Int.Companion.MIN_VALUE

class SvgAsDrawableDecoder(
    private val parsers: List<ImageHeaderParser>,
    private val arrayPool: ArrayPool
) : ResourceDecoder<InputStream, Drawable> {

    /**
     * SvgAsDrawableDecoder can handle all format except registered by other decoders.
     */
    override fun handles(source: InputStream, options: Options): Boolean {
        return ImageHeaderParserUtils.getType(parsers, source, arrayPool) == UNKNOWN
    }

    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<Drawable> {
        return try {
            val svg = SVG.getFromInputStream(source)
            // Int.MIN_VALUE for both sides is Glide's original-size request, so the SVG keeps its
            // intrinsic size. Any other pair, such as 64 and 64, sets the root document size to
            // 64x64 before rendering.
            val picture: Picture = if (width == MIN_VALUE && height == MIN_VALUE) {
                svg.renderToPicture()
            } else {
                svg.setDocumentWidth(width.toFloat())
                svg.setDocumentHeight(height.toFloat())
                svg.renderToPicture(width, height)
            }
            val drawable = PictureDrawable(picture)
            // The explicit type argument yields a Resource<Drawable>, as decode() declares.
            // Because the Java generic is invariant, a SimpleResource<PictureDrawable> would not
            // match that return type.
            SimpleResource<Drawable>(drawable)
        } catch (e: SVGParseException) {
            // Parse failures surface as IOException, so Glide records the load as failed.
            throw IOException("Cannot load SVG as Drawable from stream", e)
        }
    }
}
