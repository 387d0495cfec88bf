/*
 * Records whether the current user watches the space.
 */
package com.atlassian.android.confluence.core.common.internal.model.rest.space

data class RestSpaceCurrentUser(
    val watched: Boolean
)
