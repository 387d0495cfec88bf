/*
 * Holds one space as read from the REST layer; its homepage, icon and current-user details may
 * each be null.
 */
package com.atlassian.android.confluence.core.common.internal.model.rest.space

import com.atlassian.mobile.confluence.rest.model.picture.RestPicture

data class RestSpace(
    val id: Long,
    val key: String,
    val name: String,
    val type: String,
    val homepage: RestSpaceHomePage?,
    val icon: RestPicture?,
    val currentUser: RestSpaceCurrentUser?
)
