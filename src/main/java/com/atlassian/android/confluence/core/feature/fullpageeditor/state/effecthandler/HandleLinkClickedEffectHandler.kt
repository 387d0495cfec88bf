/*
 * Converts a link clicked in the editor into a view intent, which it returns inside a HandledLink
 * event. A link without a scheme is given "http" before the intent is built. onException logs the
 * failure and yields no event.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler

import android.content.Intent
import android.net.Uri
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEffect.HandleLinkClicked
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.FullPageEditorEvent
import com.atlassian.android.confluence.mobius.ErrorCatchingEffectHandler
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

private const val TAG = "HandleLinkClickedEffectHandler"

class HandleLinkClickedEffectHandler :
    ErrorCatchingEffectHandler<HandleLinkClicked, FullPageEditorEvent>() {

    /**
     * Uri.parse does no validation, so a malformed link still produces an intent here. Only a
     * missing scheme is changed.
     */
    override suspend fun onHandle(effect: HandleLinkClicked): FullPageEditorEvent.HandledLink {
        var uri = Uri.parse(effect.link)
        if (uri.scheme == null) {
            uri = uri.buildUpon().scheme("http").build()
        }
        Sawyer.unsafe.i(TAG, "Handled link clicked as uri: $uri")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        return FullPageEditorEvent.HandledLink(intent)
    }

    /**
     * Returning null means the click produces no follow-up event; the only trace of the failure is
     * this log entry.
     */
    override fun onException(t: Throwable, effect: HandleLinkClicked): FullPageEditorEvent? {
        Sawyer.safe.wtf(TAG, t, "Unable to handle link clicked in hybrid editor")
        return null
    }
}
