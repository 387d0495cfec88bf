package com.atlassian.android.confluence.core.feature.notifications.data.network.model

/**
 * A partial representation of a notification comment. Implemented is just the
 * necessary parts for our current usage, in this case the comment id.
 */
internal data class RestComment(
    /**
     * Example: 1789628411
     */
    val id: Long
)
