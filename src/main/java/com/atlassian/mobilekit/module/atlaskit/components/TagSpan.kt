/*
 * Draws a tag label as a coloured rounded chip in place of the spanned characters, ignoring the
 * characters themselves. The constructor resolves every colour, dimension and the background
 * drawable once from the context. getSize reports the chip width for layout, and draw paints the
 * background, then the optional start drawable, then the text. Setting startDrawable calls
 * refreshListener so the host text can lay out again, because the width depends on whether a
 * drawable is present. A focused tag gets a stroke, and its box grows by the border width instead
 * of being inset by it.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.style.ReplacementSpan
import android.util.TypedValue
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.atlassian.mobilekit.module.atlaskit.R

@Suppress("LongParameterList")
class TagSpan(
    context: Context,
    private val tagText: String,
    val tagId: String,
    private val isFocused: Boolean = false,
    appearance: TagView.Appearance = TagView.Appearance.standard,
    shape: BaseAppearance.Shape = BaseAppearance.Shape(10f)
) : ReplacementSpan() {
    /**
     * If this TagSpan has an icon placed in the "start" position of the tag.
     */
    var startDrawable: Drawable? = null
        set(value) {
            field = value
            // The span's measured width changes with the drawable, so the owner must refresh for
            // the new size to take effect.
            refreshListener?.invoke(this)
        }

    /**
     * Runs as callback to notify that tagspans have been updated
     * so that the editable can be refreshed.
     */
    var refreshListener: ((TagSpan) -> Unit)? = null
    private val bgRect = Rect()
    private val borderColorSelected: Int
    private val textColor: Int
    private val tagBackground: GradientDrawable
    private val borderWidth: Int
    private val horizontalMargin: Int
    private val horizontalPadding: Int
    private val tagHeight: Int
    private val fixedTextSize: Float
    private val startDrawableSize: Int
    private val startDrawablePadding: Int
    private val isRtl: Boolean

    /**
     * The direction is captured once here and stays fixed for the life of this span.
     */
    init {
        isRtl = with(context.resources) {
            configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        }
        // The resolved attribute's raw data is used as the stroke colour, and it is only applied
        // when the tag is focused.
        borderColorSelected = with(context) {
            TypedValue().run {
                theme.resolveAttribute(R.attr.tagSelectedBorderColor, this, true)
                data
            }
        }

        val resources = context.resources
        textColor = ResourcesCompat.getColor(resources, appearance.textColor, context.theme)
        borderWidth = resources.getDimensionPixelSize(R.dimen.ak_tag_focused_border_width)
        horizontalMargin = resources.getDimensionPixelSize(R.dimen.ak_tag_span_horizontal_margin)
        horizontalPadding = resources.getDimensionPixelSize(R.dimen.ak_base_appearance_text_view_side_padding)
        @Suppress("UNUSED_VARIABLE")
        val tagBottomPadding = resources.getDimensionPixelSize(R.dimen.ak_tag_bottom_padding)
        tagHeight = resources.getDimensionPixelSize(R.dimen.ak_tag_height)
        fixedTextSize = resources.getDimension(R.dimen.ak_base_appearance_text_view_text_size)
        startDrawableSize = resources.getDimensionPixelSize(R.dimen.ak_tag_start_drawable_size)
        startDrawablePadding = resources.getDimensionPixelSize(R.dimen.ak_tag_start_padding)

        // Each span gets its own background drawable, so setting a stroke on it below affects only
        // this tag.
        tagBackground = appearance.createBackground(context, shape)

        if (isFocused) {
            tagBackground.setStroke(borderWidth, borderColorSelected)
        }
    }

    /**
     * The width is text width + 2 × (padding + margin), plus drawable size and padding when there
     * is a drawable, plus 2 × border. For example, text 50, padding 8, margin 4, border 2 and no
     * drawable gives 78. fm is left untouched, so line height comes from the text.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // apply changes the caller's paint in place, so the host paint keeps this text size
        // afterwards.
        val sizedPaint = paint.apply {
            textSize = fixedTextSize
        }
        return Math.round(measureText(sizedPaint, tagText, 0, tagText.lastIndex + 1)) + (borderWidth * 2)
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        paint.style = Paint.Style.FILL
        paint.color = textColor
        paint.textSize = fixedTextSize
        val textWidth = paint.measureText(tagText, 0, tagText.lastIndex + 1).toInt()

        // In right-to-left layout the drawable is pushed past the text to the trailing side;
        // otherwise it stays at the leading edge.
        val toDrawableX = if (isRtl && startDrawable != null) {
            (if (isFocused) 0 else borderWidth) + horizontalPadding + startDrawablePadding + textWidth
        } else {
            0
        }

        // This is the extra room reserved for the drawable, which widens the background and, in
        // left-to-right layout, shifts the text.
        val textToAnchorX = if (startDrawable == null) {
            0
        } else {
            startDrawablePadding + startDrawableSize
        }

        // A span starting at the very top moves its baseline up by the border width
        val baseline = if (top == 0) (y - borderWidth).toFloat() else y.toFloat()

        // An unfocused box is inset by the border, while a focused one starts at the margin and
        // grows by the border on each side. With x 0, margin 4, border 2, text 50 and padding 8,
        // the unfocused box spans 6 to 72 and the focused one spans 4 to 74.
        val left = (x.toInt() + horizontalMargin) + (if (isFocused) 0 else borderWidth)
        val leftOffset = left.toFloat()
        val topOffset = (top + (if (isFocused) 0 else borderWidth)).toFloat()
        val rightOffset = leftOffset +
            textWidth +
            (horizontalPadding * 2) +
            (if (isFocused) borderWidth * 2 else 0) +
            textToAnchorX
        val bottomOffset = topOffset + tagHeight + (if (isFocused) borderWidth * 2 else 0)
        bgRect.set(leftOffset.toInt(), topOffset.toInt(), rightOffset.toInt(), bottomOffset.toInt())
        tagBackground.bounds = bgRect
        tagBackground.draw(canvas)

        // This always adds the border width whatever the focus state, unlike the background's left
        // edge.
        val fromDrawableX = x.toInt() + horizontalMargin + borderWidth + startDrawablePadding + toDrawableX
        val fromDrawableY = top + borderWidth + startDrawablePadding
        val startDrawableSize = this.startDrawableSize
        startDrawable?.setBounds(
            fromDrawableX,
            fromDrawableY,
            fromDrawableX + startDrawableSize,
            fromDrawableY + startDrawableSize
        )
        startDrawable?.let {
            it.draw(canvas)
        }

        canvas.drawText(
            tagText,
            0,
            tagText.lastIndex + 1,
            x + horizontalPadding + horizontalMargin + borderWidth + (if (isRtl) 0 else textToAnchorX),
            baseline,
            paint
        )
    }

    /**
     * This gives the width without borders; getSize adds the two border widths.
     */
    private fun measureText(paint: Paint, sequence: CharSequence, start: Int, end: Int): Float =
        paint.measureText(sequence, start, end) + (horizontalPadding + horizontalMargin) * 2 +
            (if (startDrawable == null) 0 else startDrawableSize + startDrawablePadding)
}
