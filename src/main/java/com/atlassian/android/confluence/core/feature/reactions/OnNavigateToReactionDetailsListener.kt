/*
 * Callback that opens the reaction details for one emoji on a piece of content.
 */
package com.atlassian.android.confluence.core.feature.reactions

import android.view.View

import com.atlassian.mobilekit.ari.Ari

interface OnNavigateToReactionDetailsListener {
    fun navigate(view: View, containerAri: Ari, contentAri: Ari, emojiId: String)
}
