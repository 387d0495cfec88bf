package com.atlassian.android.confluence.core.common.internal.model.rest.expandables

import com.google.gson.annotations.SerializedName

/**
 * Metadata for a particular content item
 */
data class RestMetadata(
    /**
     * Metadata for the logged in user
     */
    @SerializedName(value = "currentUser", alternate = ["currentuser"])
    val currentUser: RestCurrentUser
)
