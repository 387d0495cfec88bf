package com.atlassian.mobilekit.module.atlaskit.staging.span

import android.text.style.URLSpan
import android.view.View

/**
 * A link whose tap goes first to [listener]; only when the listener does not take it is the link opened as usual.
 */
open class OverridableUrlSpan(url: String?, private val listener: OnLinkClickListener?) : URLSpan(url), ClickableSpan {

    interface OnLinkClickListener {
        /**
         * @return true when the tap was handled and the link must not be opened.
         */
        fun onLinkClick(url: String?): Boolean
    }

    override fun onClick(view: View) {
        if (listener?.onLinkClick(url) != true) {
            super.onClick(view)
        }
    }
}
