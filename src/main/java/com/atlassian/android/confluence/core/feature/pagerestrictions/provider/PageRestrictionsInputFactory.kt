/*
 * Turns domain PageRestrictions into the GraphQL PageRestrictionsInput, with one entry for READ
 * and one for UPDATE. Each entry is built by filtering the user and group restrictions on that
 * restriction type.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.provider

import com.apollographql.apollo.api.Input
import com.atlassian.android.confluence.core.common.internal.model.content.draft.PageRestrictions
import com.atlassian.android.confluence.core.common.internal.model.content.draft.RestrictionType
import com.atlassian.android.confluence.core.type.PageGroupRestrictionInput
import com.atlassian.android.confluence.core.type.PageRestrictionInput
import com.atlassian.android.confluence.core.type.PageRestrictionsInput
import com.atlassian.android.confluence.core.type.PageUserRestrictionInput

class PageRestrictionsInputFactory {
    fun from(pageRestrictions: PageRestrictions): PageRestrictionsInput = PageRestrictionsInput(
        read = toPageRestrictionInput(pageRestrictions, RestrictionType.READ),
        update = toPageRestrictionInput(pageRestrictions, RestrictionType.UPDATE)
    )

    /**
     * Users map to their account ids and groups to their names. A type with no matches still gets
     * empty lists, not absent fields, because fromNullable wraps a non-null list. For example,
     * with only READ user restrictions, update is sent as user = [] and group = [].
     */
    private fun toPageRestrictionInput(
        pageRestrictions: PageRestrictions, restrictionType: RestrictionType
    ): Input<PageRestrictionInput> = PageRestrictionInput(user = Input.fromNullable(pageRestrictions.userRestrictions.filter {
        it.restrictionType == restrictionType
    }.map {
        PageUserRestrictionInput(id = it.user.accountId)
    }), group = Input.fromNullable(pageRestrictions.groupRestrictions.filter {
        it.restrictionType == restrictionType
    }.map {
        PageGroupRestrictionInput(name = it.group.name)
    })).let { Input.fromNullable(it) }
}
