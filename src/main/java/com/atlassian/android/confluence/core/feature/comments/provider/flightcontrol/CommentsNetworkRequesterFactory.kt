/*
 * Creates a CommentsNetworkRequester for a page id provider and renderer mode.
 */
package com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol

interface CommentsNetworkRequesterFactory {
    fun create(pageId: suspend () -> String, isFabricRenderer: Boolean): CommentsNetworkRequester
}
