/*
 * Builds its thumbnail, title and subtitle views once, at construction, and only changes their
 * content afterwards. Thumbnails come either from bytes decoded at once or from a Uri loaded by
 * Glide. clear() resets every part so a reused card shows nothing from its earlier item.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.view

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide

/**
 * A media card: a thumbnail above the file's name and details.
 */
class MediaCardVertical @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Crops to fill the card's width and adjusts its bounds to the image.
     */
    private val thumbnail = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        adjustViewBounds = true
    }
    /**
     * The title and subtitle each show a single line.
     */
    private val title = TextView(context).apply { maxLines = 1 }
    private val subtitle = TextView(context).apply { maxLines = 1 }

    /**
     * The address the thumbnail links to, if any.
     */
    var imageLink: String? = null
        /**
         * Renamed for the JVM because the property setter would otherwise clash with the public
         * setImageLink(String) below.
         */
        @JvmName("updateImageLink") private set

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(thumbnail, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(title)
        addView(subtitle)
    }

    fun setImageLink(url: String) {
        imageLink = url
    }

    fun setTitle(text: CharSequence?) {
        title.text = text
    }

    fun setSubtitle(text: CharSequence?) {
        subtitle.text = text
    }

    fun setThumbnail(byteArray: ByteArray) {
        // BitmapFactory returns null for bytes it cannot decode, which leaves the thumbnail empty.
        thumbnail.setImageBitmap(BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size))
    }

    fun setThumbnail(uri: Uri) {
        // Glide loads off the main thread and puts the image into the view when it arrives.
        Glide.with(context).load(uri).into(thumbnail)
    }

    fun clear() {
        imageLink = null
        // Cancels any Glide load still pending, so a late image doesn't appear on a reused card.
        Glide.with(context).clear(thumbnail)
        thumbnail.setImageDrawable(null)
        title.text = null
        subtitle.text = null
    }
}
