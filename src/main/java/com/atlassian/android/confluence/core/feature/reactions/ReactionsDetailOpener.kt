/*
 * Declares the callback that opens reaction details for a selected emoji.
 */
package com.atlassian.android.confluence.core.feature.reactions

import com.atlassian.mobilekit.ari.Ari

interface ReactionsDetailOpener {
    fun openReactionsDetail(objectAri: Ari, containerAri: Ari, selectedEmoji: String)
}
