/*
 * Renders a panel block on top of paragraph rendering. After the paragraph ends, it wraps
 * [start,end) in a PanelSpan styled by the panel type and adds vertical padding. The type comes
 * from the panelType attribute, or "info" when attrs are null. The padding rides on spans over the
 * first character and over one invisible character appended after the content.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.content.Context
import android.text.Editable
import android.text.Spannable

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Panel
import com.atlassian.mobilekit.module.editor.render.EmojiRender
import com.atlassian.mobilekit.module.renderer.core.PlateSpan
import com.atlassian.mobilekit.module.renderer.core.VerticalPaddingSpan
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.span.PanelSpan
import com.atlassian.mobilekit.renderer.nativerenderer.R

import kotlin.math.min

class PanelRender(renderConfig: BaseRenderer) : ParagraphRender(renderConfig) {

    override fun end(result: Editable, content: Content) {
        super.end(result, content)

        val context = renderer.context
        val panel = content.getPanel()
        // The panel span is set before applyPadding appends its character, so it stays on
        // [start,end) only.
        applyPanelSpan(context, result, panel)
        applyPadding(context, result, start, end)
    }

    override fun isBlockContainer() = true

    private fun Content.getPanel(): Panel {
        val panelAttrs = attrs
        return if (panelAttrs == null) {
            Panel.from("info")
        } else {
            // A missing panelType key reaches Panel.from as the string "null", because toString on
            // a null value gives that.
            Panel.from(panelAttrs["panelType"].toString())
        }
    }

    private fun applyPanelSpan(context: Context, spannable: Editable, panel: Panel) {
        spannable.setSpan(
            PanelSpan(context, panel, (renderer as? EmojiRender.Handler)?.emojiGetter),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE or Spannable.SPAN_PRIORITY
        )
    }

    private fun applyPadding(context: Context, spannable: Spannable, spanStart: Int, spanEnd: Int) {
        spannable.apply {
            (spannable as Editable).append('\u200e') // invisible char that carries the bottom padding
            // Example: with spanStart 5 and spanEnd 20, finalEnd is 21. The top half-padding goes
            // on [5,6) and the full bottom padding on [20,21). For empty content, min clamps the
            // top span to zero length.
            val finalEnd = spanEnd + 1
            //start
            setSpan(
                VerticalPaddingSpan(getPadding(context) / 2, true),
                spanStart, min(spanStart + 1, finalEnd - 1),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            //end
            setSpan(
                VerticalPaddingSpan(getPadding(context), false),
                finalEnd - 1,
                finalEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun getPadding(context: Context): Int {
        return PlateSpan.dpToPx(
            context,
            R.dimen.plate_padding
        ) * 2
    }
}
