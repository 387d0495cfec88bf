/*
 * Describes a history user by account id, display name and profile picture.
 */
package com.atlassian.android.confluence.core.common.internal.model.rest.expandables

import com.atlassian.mobile.confluence.rest.model.picture.RestPicture

data class RestHistoryUser(
    val accountId: String,
    val displayName: String,
    val profilePicture: RestPicture
) {
    /**
     * Prints no property values.
     */
    override fun toString(): String {
        return "RestHistoryUser(██)"
    }
}
