/*
 * Holds a space's id, key, name and current-user record; data-class equality compares all four.
 */
package com.atlassian.mobile.confluence.rest.model.content

import com.atlassian.android.confluence.core.common.internal.model.rest.space.RestSpaceCurrentUser

data class RestDetailedContentSpace(
    val id: Long,
    val key: String,
    val name: String,
    val currentUser: RestSpaceCurrentUser
)
