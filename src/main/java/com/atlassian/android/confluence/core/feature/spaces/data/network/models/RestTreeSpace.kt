/*
 * Holds one space from a REST space-tree response, filled in by Gson from JSON, with plain
 * immutable properties and no logic of its own.
 */
package com.atlassian.android.confluence.core.feature.spaces.data.network.models

import com.atlassian.android.confluence.core.common.internal.model.rest.space.RestSpaceCurrentUser
import com.atlassian.android.confluence.core.common.internal.model.rest.space.RestSpaceHomePage
import com.atlassian.android.confluence.core.feature.spaces.data.network.model.RestTreeSpaceType
import com.atlassian.mobile.confluence.rest.model.url.RestConnieUrl
import com.google.gson.annotations.SerializedName

data class RestTreeSpace(
    val id: Long,
    val key: String,
    val name: String,
    val type: String,
    @SerializedName("logoPath") val logoUrl: RestConnieUrl,
    val homePage: RestSpaceHomePage,
    @SerializedName("resultType") val spaceType: RestTreeSpaceType,
    val currentUser: RestSpaceCurrentUser
)
