/*
 * Turns a draft's user restriction into a database entity tied to one local draft, storing the
 * user's fields flat on that entity.
 */
@file:JvmName("UserRestrictionKt")

package com.atlassian.android.confluence.core.common.internal.model.content.draft

import com.atlassian.android.confluence.core.feature.drafts.data.database.PageDraftUserRestrictionEntity

/**
 * The restriction type is stored by its name, so renaming that value changes what gets stored.
 */
fun UserRestriction.toPageDraftUserRestriction(localDraftId: Long): PageDraftUserRestrictionEntity {
    return PageDraftUserRestrictionEntity(
            restrictionType = this.restrictionType.name,
            userAccountId = this.user.accountId,
            userDisplayName = this.user.displayName,
            userProfilePicture = this.user.profilePicture,
            localDraftId = localDraftId
    )
}
