/*
 * Holds a restriction's users and groups, read from the JSON keys "user" and "group", each as a
 * list.
 */
package com.atlassian.android.confluence.core.common.internal.model.rest.content.create.restriction

import com.atlassian.mobile.confluence.rest.model.user.RestGroup
import com.google.gson.annotations.SerializedName

data class RestMappedRestrictions(
    @SerializedName("user") val userRestrictions: List<RestRestrictionUser>,
    @SerializedName("group") val groupRestrictions: List<RestGroup>
)
