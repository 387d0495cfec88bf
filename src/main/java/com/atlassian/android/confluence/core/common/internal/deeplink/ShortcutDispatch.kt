package com.atlassian.android.confluence.core.common.internal.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.atlassian.android.confluence.core.common.util.deeplink.DispatchOption
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * Handles confluence-shortcut URIs whose path ends in /shortcut/<action>, e.g.
 * confluence-shortcut://space/KB/shortcut/create will launch the editor and
 * confluence-shortcut://space/KB/shortcut/search will open search.
 */
class ShortcutDispatch : DispatchOption {
    /**
     * A URI in shortcut format with an unknown action still yields null, so later dispatch options
     * can try it.
     */
    override fun handleUri(context: Context, uri: Uri, includeBackStack: Boolean): Array<Intent>? = if (uriMatchesShortcutFormat(uri)) {
        attemptToCreatePendingIntent(context, uri)
    } else {
        Sawyer.safe.d("ShortcutDispatch", "ShortcutDispatch::handleUri() Uri does not end in /shortcut/*; not handling")
        null
    }
}
