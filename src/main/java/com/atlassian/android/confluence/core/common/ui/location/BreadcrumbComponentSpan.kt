/*
 * Draws one breadcrumb entry as a colored, clickable link and passes that entry to a callback when
 * it is tapped. The span finds its own range inside the full breadcrumb text and draws at reduced
 * opacity while pressed.
 */
package com.atlassian.android.confluence.core.common.ui.location

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

/**
 * custom [ClickableSpan] for clickable breadcrumbs
 */
internal data class BreadcrumbComponentSpan(
  private val component: BreadcrumbComponent,
  @ColorInt private val linkColor: Int,
  private val breadcrumb: String,
  private val onComponentClicked: (BreadcrumbComponent) -> Unit
) : ClickableSpan(), com.atlassian.mobilekit.module.atlaskit.staging.span.ClickableSpan {

  /**
   * indexOf returns the first match, so repeated text maps to its first occurrence. If the text is
   * absent, start is -1 and end is one less than the text's length.
   */
  val start = breadcrumb.indexOf(component.displayText)
  val end = start + component.displayText.length

  override fun onClick(widget: View) {
    onComponentClicked(component)
  }

  var active: Boolean = false

  /**
   * Stores the pressed flag so that the next draw uses the dimmed color.
   */
  override fun setPressed(isPressed: Boolean) {
    super<com.atlassian.mobilekit.module.atlaskit.staging.span.ClickableSpan>.setPressed(isPressed)
    active = isPressed
  }

  override fun updateDrawState(ds: TextPaint) {
    super.updateDrawState(ds)
    // Alpha 127 out of 255 draws the pressed link at about half opacity.
    ds.color = if (active) ColorUtils.setAlphaComponent(linkColor, 127) else linkColor
  }
}
