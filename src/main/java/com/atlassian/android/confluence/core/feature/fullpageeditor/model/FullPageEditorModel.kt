/*
 * Immutable state of the full-page editor: the draft page, its editing and publish-button status,
 * collaborative-editing state, and breadcrumb details. Callers make changed copies through the
 * data class copy. The flags isRestricted and spaceName are computed once, when an instance is
 * built. getFormattedLocation builds the breadcrumb text from the draft's space and ancestor
 * pages.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.model

import android.graphics.drawable.Drawable
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.internal.model.content.draft.PageAncestor
import com.atlassian.android.confluence.core.common.internal.model.content.draft.hasRestrictions
import com.atlassian.android.confluence.core.common.ui.location.BreadcrumbComponent.PageComponent
import com.atlassian.android.confluence.core.common.ui.location.BreadcrumbComponent.SpaceComponent
import com.atlassian.android.confluence.core.common.ui.location.LocationFormatter
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.CollabEditState

data class FullPageEditorModel(
    val draftPage: DraftPage,
    val draftStatus: DraftStatus,
    val publishButtonStatus: PublishButtonStatus = PublishButtonStatus.DISABLED,
    val collabEditState: CollabEditState = CollabEditState.Undetermined,
    val spaceBreadcrumbIcon: Drawable? = null,
    val isSavedDraft: Boolean = false
) {
    override fun toString(): String {
        // Replaces the generated output so that no draft field appears in the string form.
        return "FullPageEditorModel(\u2588\u2588)"
    }

    /**
     * Stored at construction, so it reflects only the restrictions of the draft this copy was
     * built with.
     */
    val isRestricted = draftPage.pageRestrictions.hasRestrictions()

    private val spaceName = draftPage.draftMetadata?.space?.name

    /**
     * Adds the space part only when the space name is known. Every remaining ancestor becomes a
     * page part that shares the draft's space key.
     */
    fun getFormattedLocation(): CharSequence = LocationFormatter.breadcrumbContentFrom(
        spaceName?.let {
            SpaceComponent(
                draftPage.draftMetadata?.space?.key,
                it,
                draftPage.remotePageId,
                draftPage.title,
                draftPage.contentType == ContentType.BLOGPOST
            )
        },
        getAncestorsWithoutHomepage().map {
            PageComponent(
                it.id,
                draftPage.draftMetadata?.space?.key,
                it.title
            )
        }
    )

    /**
     * Example: with ancestors [H, A, B] and homepage id H, the result is [A, B]. When there is no
     * homepage id, the list comes back unchanged.
     */
    private fun getAncestorsWithoutHomepage(): List<PageAncestor> {
        val homepageId = draftPage.draftMetadata?.space?.homepage?.id
        return draftPage.ancestors
            .run { if (homepageId != null) filterNot { it.id == homepageId } else this }
    }

    val isEditing: Boolean get() = (DraftStatus.EDITING == draftStatus)

    val isPublishButtonEnabled get() = PublishButtonStatus.ENABLED == publishButtonStatus
}
