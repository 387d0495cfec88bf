/*
 * Pairs an account id, display name and profile picture, all non-null.
 */
package com.atlassian.mobile.confluence.rest.model.content

import com.atlassian.mobile.confluence.rest.model.picture.RestPicture

data class RestDetailedUser(
    val accountId: String,
    val profilePicture: RestPicture,
    val displayName: String
)
