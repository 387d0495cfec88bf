/*
 * Pairs a restriction type with the user it applies to.
 */
package com.atlassian.android.confluence.core.common.internal.model.content.draft

data class UserRestriction(
        val restrictionType: RestrictionType,
        val user: RestrictionUser
)
