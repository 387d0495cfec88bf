/*
 * Renders a panel as a plate: the background and icon come from the background and icon helpers
 * for the panel's type, and drawBackground then picks a text colour that contrasts with the panel
 * fill.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.fabric.common.isLight
import com.atlassian.mobilekit.module.editor.content.CustomPanel
import com.atlassian.mobilekit.module.editor.content.Panel
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.renderer.core.PlateSpan
import com.atlassian.mobilekit.renderer.nativerenderer.R

internal class PanelSpan(
    private val context: Context,
    private val panel: Panel,
    emojiGetter: EmojiGetter?
) : PlateSpan(
    context,
    background(context, panel),
    icon(context, panel, emojiGetter),
    0
) {
    override fun drawBackground(
        canvas: Canvas,
        p: Paint,
        text: CharSequence,
        i: Int
    ) {
        // The paint colour is changed only after the plate is drawn, so the background keeps its
        // own colours and the new colour stays on the paint for the drawing that follows.
        super.drawBackground(canvas, p, text, i)

        // Only custom panels can count as dark; a colour that fails to parse or check counts as
        // light, giving the theme panel text colour, while a dark fill switches the text to N0.
        val isLight = if (panel is CustomPanel) {
            runCatching { com.atlassian.mobilekit.fabric.common.isLight(Color.parseColor((panel as CustomPanel).panelColor)) }.getOrDefault(true)
        } else {
            true
        }

        if (isLight) {
            p.color = context.getColorFromAttributes(R.attr.rendererPanelTextColor)
        } else {
            p.color = context.getColor(R.color.N0)
        }
    }
}
