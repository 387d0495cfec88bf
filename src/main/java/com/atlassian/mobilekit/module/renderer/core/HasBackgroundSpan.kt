package com.atlassian.mobilekit.module.renderer.core

import android.graphics.Canvas
import android.graphics.Paint

/**
 * Unlike ParagraphBackground, this gets no line number, so lines cannot be told apart.
 */
interface HasBackgroundSpan {
    /**
     * Similar to [ParagraphBackground.drawBackground], but for span-based (as opposed to paragraph-based) backgrounds.
     */
    fun drawBackground(canvas: Canvas, paint: Paint, currentText: CharSequence)
}
