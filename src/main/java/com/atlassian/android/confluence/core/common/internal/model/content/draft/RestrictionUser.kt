/*
 * Describes one user named in a draft restriction.
 */
package com.atlassian.android.confluence.core.common.internal.model.content.draft

data class RestrictionUser(
        val accountId: String,
        val displayName: String,
        val profilePicture: String
) {
    /**
     * Returns fixed text so the account id, name and picture are not printed.
     */
    override fun toString(): String = "RestrictionUser(██)"
}
