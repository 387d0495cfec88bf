/*
 * Converts REST page restrictions into the GraphQL restrictions input, building the read and
 * update parts the same way from user account ids and group names.
 */
@file:JvmName("UpdatePageInputFactoryKt")

package com.atlassian.android.confluence.core.common.internal.model.content.draft.factory

import com.apollographql.apollo.api.Input
import com.atlassian.android.confluence.core.common.internal.model.rest.content.create.restriction.RestPageRestrictions
import com.atlassian.android.confluence.core.type.PageGroupRestrictionInput
import com.atlassian.android.confluence.core.type.PageRestrictionInput
import com.atlassian.android.confluence.core.type.PageRestrictionsInput
import com.atlassian.android.confluence.core.type.PageUserRestrictionInput

internal fun getPageInputRestrictions(restPageRestrictions: RestPageRestrictions): PageRestrictionsInput {
    // Each user keeps only its accountId and each group only its name. For example, users [a, b]
    // with no groups give user = [a, b] and group = [], and both lists are sent even when empty.
    val read = restPageRestrictions.read.restrictions.let {
        PageRestrictionInput(
            user = Input.optional(it.userRestrictions.map { PageUserRestrictionInput(it.accountId) }),
            group = Input.optional(it.groupRestrictions.map { PageGroupRestrictionInput(name = it.name) })
        )
    }

    val update = restPageRestrictions.update.restrictions.let {
        PageRestrictionInput(
            user = Input.optional(it.userRestrictions.map { PageUserRestrictionInput(it.accountId) }),
            group = Input.optional(it.groupRestrictions.map { PageGroupRestrictionInput(name = it.name) })
        )
    }

    // Both parts are built here and are never null, so Input.optional always marks them as
    // present.
    return PageRestrictionsInput(
        read = Input.optional(read),
        update = Input.optional(update)
    )
}
