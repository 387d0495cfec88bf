/*
 * Decodes any stream whose header no registered Glide parser recognises, treating it as SVG and
 * rasterising it into a pooled ARGB_8888 bitmap. handles() is the gate. decode() parses the stream
 * with AndroidSVG, renders a Picture at the requested or intrinsic size, and draws that picture
 * onto the bitmap.
 */
package com.atlassian.mobilekit.glideextensions.svg

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType.UNKNOWN
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream
import kotlin.Int.Companion.MIN_VALUE

class SvgAsBitmapDecoder(
    private val parsers: List<ImageHeaderParser>,
    private val bitmapPool: BitmapPool,
    private val arrayPool: ArrayPool
) : ResourceDecoder<InputStream, Bitmap> {

    /**
     * SvgAsBitmapDecoder can handle all format except registered by other decoders.
     */
    override fun handles(source: InputStream, options: Options): Boolean {
        return ImageHeaderParserUtils.getType(parsers, source, arrayPool) == UNKNOWN
    }

    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<Bitmap> {
        return try {
            val svg = SVG.getFromInputStream(source)
            // Glide passes Int.MIN_VALUE for both sides when the original size is requested, so
            // the SVG keeps its own dimensions. Any other pair, such as 200 and 100, sets the
            // document size to 200x100 and renders the picture at that size.
            val picture: Picture = if (width == MIN_VALUE && height == MIN_VALUE) {
                svg.renderToPicture()
            } else {
                svg.setDocumentWidth(width.toFloat())
                svg.setDocumentHeight(height.toFloat())
                svg.renderToPicture(width, height)
            }
            // The bitmap takes the picture's size, so a 200x100 picture fills it exactly. The
            // non-null assertion throws if the pool returns null.
            val bitmap = bitmapPool.get(picture.width, picture.height, Bitmap.Config.ARGB_8888)!!
            val canvas = Canvas(bitmap)
            canvas.drawPicture(picture)
            SimpleResource(bitmap)

        } catch (e: SVGParseException) {
            // Only parse errors are wrapped, so Glide sees them as a failed load. Other exceptions
            // pass through unchanged.
            throw IOException("Cannot load SVG as Bitmap from stream", e)
        }    }
}
