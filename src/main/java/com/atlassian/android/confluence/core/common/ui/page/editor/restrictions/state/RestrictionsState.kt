/*
 * Holds the state of the page restrictions screen: the draft page whose restrictions are edited,
 * an animation flag, the tenant's edition, and whether loading has finished.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions.state

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.internal.user.model.ConfluenceEdition

data class RestrictionsState(
    val draftPage: DraftPage = DraftPage(),
    val shouldAnimate: Boolean = false,
    val edition: ConfluenceEdition = ConfluenceEdition.FREE,
    val progress: RestrictionsStateProgress = RestrictionsStateProgress.InProgress
) {
    /**
     * Computed once per instance, so every copy() with a new edition recomputes it.
     */
    val isFreeEditionTenant = edition == ConfluenceEdition.FREE

    sealed class RestrictionsStateProgress {
        object InProgress : RestrictionsStateProgress()
        object Finished : RestrictionsStateProgress()
    }
}
