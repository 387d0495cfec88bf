/*
 * Builds the update step for a save: it reads the draft's current restriction, flips it, sets
 * progress to Saving, and emits a save effect along with an analytics record of the new and old
 * values.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.state

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.internal.model.content.draft.PageRestrictionType
import com.atlassian.android.confluence.core.common.internal.model.content.draft.hasRestrictions
import com.spotify.mobius.Next

private const val TAG = "RestrictionsUpdater"

internal fun generateSaveRestrictionEffects(model: RestrictionsState): RestrictionsNext {
    // A draft with restrictions gives PRIVATE, so the analytics effect receives PUBLIC as the new
    // value and PRIVATE as the old.
    val initialRestriction = determineRestriction(model.draftPage)

    // Saving toggles the page between public and private
    val newRestriction = when (initialRestriction) {
        PageRestrictionType.PUBLIC -> PageRestrictionType.PRIVATE
        PageRestrictionType.PRIVATE -> PageRestrictionType.PUBLIC
        // Listed to keep the when exhaustive; determineRestriction only ever returns PRIVATE or
        // PUBLIC.
        PageRestrictionType.MIXED -> PageRestrictionType.PUBLIC
    }
    val effects = setOf(
        RestrictionsEffect.SaveRestriction(model.draftPage),
        RestrictionsAnalyticsEffect.RestrictionsUpdated(
            model.draftPage.remotePageId.toString(),
            newRestriction.name,
            initialRestriction.name
        )
    )
    return Next.next(
        model.copy(progress = RestrictionsState.RestrictionsStateProgress.Saving),
        effects
    )
}

fun determineRestriction(draftPage: DraftPage) = when {
    draftPage.pageRestrictions.hasRestrictions() -> PageRestrictionType.PRIVATE
    else -> PageRestrictionType.PUBLIC
}
