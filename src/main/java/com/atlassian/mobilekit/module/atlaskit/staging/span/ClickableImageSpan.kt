package com.atlassian.mobilekit.module.atlaskit.staging.span

import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import android.view.View

/**
 * An image of the text that tells [listener] its source when tapped.
 */
open class ClickableImageSpan(
    drawable: Drawable,
    source: String?,
    private val listener: OnImageClickListener?
) : ImageSpan(drawable, source.orEmpty()), ClickableSpan {

    interface OnImageClickListener {
        fun onImageClick(source: String?, view: View)
    }

    override fun onClick(view: View) {
        listener?.onImageClick(source, view)
    }
}
