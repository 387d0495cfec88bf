package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import com.atlassian.mobilekit.module.renderer.core.PlateSpan
import com.atlassian.mobilekit.renderer.nativerenderer.R

/**
 * The width of a code block's line-number gutter: a fixed padding plus one step per digit of numLines.
 */
internal fun getLineNumberPadding(context: Context?, numLines: Int): Int =
    PlateSpan.dpToPx(context, R.dimen.line_number_padding) +
        PlateSpan.dpToPx(context, R.dimen.line_number_padding_per_character) * numLines.toString().length

/**
 * The text inset of a code block line: the plate's top padding plus the line-number gutter.
 */
internal fun getTextPadding(context: Context?, numLines: Int): Int =
    PlateSpan.dpToPx(context, R.dimen.plate_padding_top) + getLineNumberPadding(context, numLines)
