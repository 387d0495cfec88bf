/*
 * A shimmer-animated layout that inflates a single box image and tints that box's shape background
 * with a colour from XML attributes or the theme style, falling back to a default colour.
 */
package com.atlassian.mobilekit.module.core.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import com.atlassian.mobilekit.module.profiles.R
import com.facebook.shimmer.ShimmerFrameLayout

class ShimmerBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.mk_profile_shimmer_box, this, true)
        // Attributes are resolved from the XML first, then from the theme's shimmerBoxViewStyle
        // attribute, then from the ShimmerBoxViewStyle style.
        val attrArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ShimmerBoxView, R.attr.shimmerBoxViewStyle, R.style.ShimmerBoxViewStyle)
        // The colour is applied only when the image background is a GradientDrawable; any other
        // background is left untouched. The fallback colour is B300.
        val imageView = findViewById<ImageView>(R.id.shimmerBoxImage)
        (imageView.background as? GradientDrawable)?.let { shape ->
            shape.setColor(attrArray.getColor(R.styleable.ShimmerBoxView_boxColor, context.getColor(R.color.B300)))
        }
        // Recycling must come after the colour is read, because the array cannot be used once it
        // has been recycled.
        attrArray.recycle()
    }

}
