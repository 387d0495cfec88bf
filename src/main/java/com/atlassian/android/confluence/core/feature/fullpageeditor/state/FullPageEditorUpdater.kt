/*
 * Builds effects for the editor's update step: an analytics effect describing a publish, and the
 * effects that start collaborative editing and watch a draft for remote changes.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state

import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.FullPageEditorModel
import java.util.Locale

private const val TAG = "DefaultFullPageEditorUpdater"


internal fun publishedAnalyticEffect(model: FullPageEditorModel): FullPageEditorAnalyticsEffect {
    // Unpublished drafts report PublishCreate and all others report PublishEdit; both branches use
    // !! on the draft metadata, its space and the space id, so a null in any of them throws.
    return if (model.draftPage.isForUnpublishedPage) {
        FullPageEditorAnalyticsEffect.PublishCreate(
            spaceId = model.draftPage.draftMetadata!!.space!!.id!!.toString(),
            pageId = model.draftPage.remotePageId.toString()
        )
    } else {
        // The content type name is lowercased with Locale.ROOT, so the value does not depend on
        // the device locale.
        FullPageEditorAnalyticsEffect.PublishEdit(
            pageId = model.draftPage.remotePageId.toString(),
            spaceId = model.draftPage.draftMetadata!!.space!!.id!!.toString(),
            versionNumber = model.draftPage.getUpdatedVersion(),
            notifiedWatchers = model.draftPage.notifyWatchers,
            contentType = model.draftPage.contentType.name.lowercase(Locale.ROOT)
        )
    }
}

/**
 * Returns four effects in a fixed order: first the view effect that starts collab editing, then
 * the observers for version, location and restriction updates of the same draft.
 */
internal fun startCollabEditEffects(draftPage: DraftPage): List<FullPageEditorEffect> = listOf(
    FullPageEditorViewEffect.StartCollabEditing(
        remotePageId = draftPage.remotePageId,
        contentType = draftPage.contentType
    ),
    FullPageEditorEffect.ObservePageVersionUpdates(draftPage),
    FullPageEditorEffect.ObservePageLocationUpdates(draftPage),
    FullPageEditorEffect.ObservePageRestrictionUpdates(draftPage)
)
