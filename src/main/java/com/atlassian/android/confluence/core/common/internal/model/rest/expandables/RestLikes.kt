/*
 * Pairs an integer like count with a boolean flag for the current user.
 */
package com.atlassian.android.confluence.core.common.internal.model.rest.expandables

data class RestLikes(
    val count: Int,
    val currentUser: Boolean
)
