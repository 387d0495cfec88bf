/*
 * Model of the restrictions loop: the draft being edited, an animation flag, the tenant edition
 * and the progress phase. All fields have defaults, so an empty state starts in Loading for a free
 * tenant.
 */
package com.atlassian.android.confluence.core.feature.pagerestrictions.state

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.internal.user.model.ConfluenceEdition

data class RestrictionsState(
    val draftPage: DraftPage = DraftPage(),
    val shouldAnimate: Boolean = false,
    val edition: ConfluenceEdition = ConfluenceEdition.FREE,
    val progress: RestrictionsStateProgress = RestrictionsStateProgress.Loading
) {
    /**
     * Computed once at construction from edition, and copy() computes it again.
     */
    val isFreeEditionTenant = edition == ConfluenceEdition.FREE
    sealed class RestrictionsStateProgress {
        object Loading : RestrictionsStateProgress()
        object UserInput : RestrictionsStateProgress()
        object Saving : RestrictionsStateProgress()
    }
}
