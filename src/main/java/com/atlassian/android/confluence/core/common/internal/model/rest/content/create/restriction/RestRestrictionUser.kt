/*
 * Restriction users come in two variants that share only accountId: the view variant adds a
 * display name and picture, and the update variant carries the id alone.
 */
package com.atlassian.android.confluence.core.common.internal.model.rest.content.create.restriction

import com.atlassian.mobile.confluence.rest.model.picture.RestPicture

sealed class RestRestrictionUser {

    abstract val accountId: String

    data class RestViewRestrictionUser(
        override val accountId: String,
        val displayName: String,
        val profilePicture: RestPicture
    ) : RestRestrictionUser() {
        /**
         * Returns fixed text, so printing an instance shows none of its property values.
         */
        override fun toString(): String {
            return "RestViewRestrictionUser(██)"
        }
    }

    data class RestUpdateRestrictionUser(override val accountId: String) : RestRestrictionUser()
}
