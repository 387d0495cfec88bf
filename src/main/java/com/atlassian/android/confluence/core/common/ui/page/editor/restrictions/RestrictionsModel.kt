/*
 * Bundles the draft being edited, an animate flag and the tenant edition, for rendering the
 * restrictions screen.
 */
package com.atlassian.android.confluence.core.common.ui.page.editor.restrictions

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.internal.user.model.ConfluenceEdition

data class RestrictionsModel(
    val draftPage: DraftPage,
    val shouldAnimate: Boolean,
    val edition: ConfluenceEdition
) {
    /**
     * True only for the FREE edition.
     */
    val isFreeEditionTenant = ConfluenceEdition.FREE == edition
}
