/*
 * Defines commands the editor loop hands to the view; because they are FullPageEditorEffect
 * subtypes, they travel in the same effect lists as non-view effects, such as the list from
 * startCollabEditEffects.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state

import android.content.Intent
import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType

/**
 * Effects that are performed against the view.
 */
sealed class FullPageEditorViewEffect : FullPageEditorEffect() {
    // The content is kept out of toString so it never ends up in logs
    data class UpdateBody(val contentBodyJson: String) : FullPageEditorViewEffect() {
        /**
         * Fixed text replaces the body in toString, while equals and hashCode still compare the
         * JSON.
         */
        override fun toString(): String = "UpdateBody(\u2588\u2588)"
    }

    data class UpdateTitle(val title: String) : FullPageEditorViewEffect() {
        override fun toString(): String = "UpdateTitle(\u2588\u2588)"
    }

    data class StartCollabEditing(val remotePageId: Long, val contentType: ContentType) : FullPageEditorViewEffect()
    data class BroadcastTitleToCollabService(val title: String) : FullPageEditorViewEffect() {
        override fun toString(): String = "BroadcastTitleToCollabService(\u2588\u2588)"
    }

    /**
     * Commands that carry no data are objects, so every use is the same instance.
     */
    object StopCollabEditing : FullPageEditorViewEffect()
    object CloseEditor : FullPageEditorViewEffect()
    data class ShowSnackBar(val message: UserMessage) : FullPageEditorViewEffect()
    /**
     * The restriction and location screens are opened with a local draft id, not the remote page
     * id.
     */
    data class ShowRestrictionsScreen(val localDraftId: String) : FullPageEditorViewEffect()
    data class ShowLocationScreen(val localDraftId: String) : FullPageEditorViewEffect()
    data class OpenLinkInBrowser(val intent: Intent) : FullPageEditorViewEffect()
}
