/*
 * A clickable span that passes its attrs string to the listener on click. When the listener is
 * null, a click does nothing.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.text.style.ClickableSpan
import android.view.View
import com.atlassian.mobilekit.renderer.core.render.ActionMarkListener

internal class ActionMark(private val attrs: String, private val actionMarkListener: ActionMarkListener?) : ClickableSpan() {

    override fun onClick(widget: View) {
        actionMarkListener?.onActionMarkClicked(attrs)
    }
}
