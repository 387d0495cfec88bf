/*
 * Holds a page's user and group restrictions, and empty() gives an instance with neither, which
 * hasRestrictions reports as false.
 */
package com.atlassian.android.confluence.core.common.internal.model.content.draft

data class PageRestrictions(
    val userRestrictions: List<UserRestriction>,
    val groupRestrictions: List<GroupRestriction>
) {
    companion object {
        fun empty(): PageRestrictions = PageRestrictions(emptyList(), emptyList())
    }
}
