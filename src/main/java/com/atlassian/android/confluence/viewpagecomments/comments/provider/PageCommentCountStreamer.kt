/*
 * Exposes a page's comment count as a stream of integer updates.
 */
package com.atlassian.android.confluence.viewpagecomments.comments.provider

import kotlinx.coroutines.flow.Flow

interface PageCommentCountStreamer {

    fun commentCountFlow(): Flow<Int>
}
