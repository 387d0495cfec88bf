/*
 * Chooses the icon and background drawable for each panel type for PanelSpan. Built-in types map
 * to fixed drawables, with icons tinted from theme attributes. Custom panels take an emoji icon
 * through the getter and a rounded rectangle filled with their own colour, falling back to the
 * info icon or info background when those cannot be produced. Neither when expression has an else
 * branch, so a new Panel subtype needs a branch in each.
 */
@file:JvmName("PanelSpanKt")

package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.CustomPanel
import com.atlassian.mobilekit.module.editor.content.ErrorPanel
import com.atlassian.mobilekit.module.editor.content.InfoPanel
import com.atlassian.mobilekit.module.editor.content.NotePanel
import com.atlassian.mobilekit.module.editor.content.Panel
import com.atlassian.mobilekit.module.editor.content.SuccessPanel
import com.atlassian.mobilekit.module.editor.content.WarningPanel
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.renderer.nativerenderer.R

internal fun icon(context: Context, panel: Panel, getter: EmojiGetter?): Drawable? {
    return when (panel) {
        is NotePanel -> context.getDrawable(R.drawable.ic_note_icon)?.apply {
            setTint(context.getColorFromAttributes(R.attr.rendererPanelNormalIcon))
        }
        is SuccessPanel -> context.getDrawable(R.drawable.ic_success_icon)?.apply {
            setTint(context.getColorFromAttributes(R.attr.rendererPanelSuccessIcon))
        }
        is ErrorPanel -> context.getDrawable(R.drawable.ic_error_icon)?.apply {
            setTint(context.getColorFromAttributes(R.attr.rendererPanelErrorIcon))
        }
        is WarningPanel -> context.getDrawable(R.drawable.ic_warning_icon)?.apply {
            setTint(context.getColorFromAttributes(R.attr.rendererPanelWarningIcon))
        }
        is InfoPanel -> context.infoPanelIcon()
        is CustomPanel -> {
            // Only when panelIcon is not the literal text "null" is there a fallback: a null
            // getter or a null lookup result gives the info icon. With "null", the getter is still
            // called, and a null result leaves the panel without an icon.
            if (panel.panelIcon != "null") {
                getter?.getDrawable(panel.panelIcon) ?: context.infoPanelIcon()
            } else {
                getter?.getDrawable(panel.panelIcon)
            }
        }
    }
}

private fun Context.infoPanelIcon(): Drawable? {
    return getDrawable(R.drawable.ic_info_icon)?.apply {
        // The labelled this is needed because inside apply, this refers to the drawable.
        setTint(this@infoPanelIcon.getColorFromAttributes(R.attr.rendererPanelInfoIcon))
    }
}

internal fun background(context: Context, panel: Panel): Drawable? {
    return when (panel) {
        is NotePanel -> context.getDrawable(R.drawable.panel_note_bg)
        is SuccessPanel -> context.getDrawable(R.drawable.panel_success_bg)
        is ErrorPanel -> context.getDrawable(R.drawable.panel_error_bg)
        is WarningPanel -> context.getDrawable(R.drawable.panel_warn_bg)
        is InfoPanel -> context.getDrawable(R.drawable.panel_info_bg)
        is CustomPanel -> {
            // Any Throwable here, such as an unparseable panelColor, is logged and turned into
            // null, so the info background is used instead.
            val customBackground: Drawable? = try {
                val cornerRadius = context.getDimenPixels(R.dimen.rectangle_radius).toFloat()
                GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    setCornerRadius(cornerRadius)
                    setColor(Color.parseColor(panel.panelColor))
                }
            } catch (e: Throwable) {
                Sawyer.safe.wtf("PanelSpan", e, "Unalbe to parse ${panel.panelColor} color")
                null
            }
            customBackground ?: context.getDrawable(R.drawable.panel_info_bg)
        }
    }
}
