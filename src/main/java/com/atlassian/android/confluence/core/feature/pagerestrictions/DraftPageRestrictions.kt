/*
 * Extension properties over a draft page's restrictions: the overall type comes from
 * determineRestriction, and the four lists split the page's user and group restrictions by kind,
 * READ or UPDATE. Each property is recomputed on every access and filters into a new list, so a
 * caller that reads one repeatedly may want to keep the result.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.internal.model.content.draft.GroupRestriction
import com.atlassian.android.confluence.core.common.internal.model.content.draft.PageRestrictionType
import com.atlassian.android.confluence.core.common.internal.model.content.draft.RestrictionType
import com.atlassian.android.confluence.core.common.internal.model.content.draft.UserRestriction
import com.atlassian.android.confluence.core.feature.pagerestrictions.state.determineRestriction

/**
 * Delegates entirely to determineRestriction with this draft.
 */
val DraftPage.pageRestrictionType: PageRestrictionType
    get() = determineRestriction(this)

/**
 * Entries of any other restriction type are dropped, and an empty source gives an empty list.
 */
val DraftPage.readGroupRestrictions: List<GroupRestriction>
    get() = pageRestrictions.groupRestrictions.filter { it.restrictionType == RestrictionType.READ }

val DraftPage.readUserRestrictions: List<UserRestriction>
    get() = pageRestrictions.userRestrictions.filter { it.restrictionType == RestrictionType.READ }

val DraftPage.updateUserRestrictions: List<UserRestriction>
    get() = pageRestrictions.userRestrictions.filter { it.restrictionType == RestrictionType.UPDATE }

val DraftPage.updateGroupRestrictions: List<GroupRestriction>
    get() = pageRestrictions.groupRestrictions.filter { it.restrictionType == RestrictionType.UPDATE }
