/*
 * Defines the closed set of events for the full-page editor's state: page initialisation requests
 * and results, draft saving and refresh, publishing, confirmation dialogs and menu taps, location
 * and restriction updates, collaborative-session changes and errors. Events without data are
 * singleton objects, and events with a payload are immutable data classes. Several data classes
 * override toString so that titles, body JSON, drafts, locations and restrictions never appear in
 * their string form.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state

import android.content.Intent
import android.graphics.drawable.Drawable

import com.atlassian.android.confluence.core.common.error.ErrorDetails
import com.atlassian.android.confluence.core.common.error.UserMessage
import com.atlassian.android.confluence.core.common.internal.model.Space
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.common.internal.model.content.draft.GroupRestriction
import com.atlassian.android.confluence.core.common.internal.model.content.draft.PageAncestor
import com.atlassian.android.confluence.core.common.internal.model.content.draft.UserRestriction
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.FullPageEditorModel
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError

/**
 * Because the hierarchy is sealed, a `when` over it can be exhaustive, so adding a subclass makes
 * every exhaustive `when` stop compiling until it handles the new case.
 */
sealed class FullPageEditorEvent {

    /**
     * Three variants wrap an EditPageRequest at increasing specificity (any request, an
     * unpublished page by id, a published page by id), while SavedPage carries only a local draft
     * id string.
     */
    sealed class InitializePage : FullPageEditorEvent() {
        data class NewUnpublishedPage(val editPageRequest: EditPageRequest) : InitializePage()
        data class ExistingUnpublishedPage(val editUnpublishedPageByIdRequest: EditPageRequest.EditExistingPageRequest.EditUnpublishedPageByIdRequest) : InitializePage()
        data class PublishedPage(val editPublishedPageByIdRequest: EditPageRequest.EditExistingPageRequest.EditPublishedPageByIdRequest) : InitializePage()
        data class SavedPage(val localDraftId: String) : InitializePage()
    }

    /**
     * Unless the sender supplies them, isNewDraft and isFromShare are false and
     * importedContentType is null.
     */
    data class InitializedPage(
        val model: FullPageEditorModel,
        val isNewDraft: Boolean = false,
        val isFromShare: Boolean = false,
        val importedContentType: String? = null
    ) : FullPageEditorEvent()

    object SavedDraftToDisk : FullPageEditorEvent()
    object PagePublished : FullPageEditorEvent()

    /**
     * Both variants expose the same abstract title and contentBodyJson, so a handler can read them
     * without knowing which variant it has. Being different classes, a PublishPage and a
     * PublishPageWoNotifyWatchers with identical fields are not equal.
     */
    sealed class PublishOperation : FullPageEditorEvent() {
        abstract val title: String
        abstract val contentBodyJson: String

        data class PublishPage(
            override val title: String,
            override val contentBodyJson: String
        ) : PublishOperation() {
            /**
             * Returns fixed text that omits title and contentBodyJson; equals and hashCode still
             * use both fields.
             */
            override fun toString() = "PublishPage(██)"
        }

        data class PublishPageWoNotifyWatchers(
            override val title: String,
            override val contentBodyJson: String
        ) : PublishOperation() {
            override fun toString() = "PublishPageWoNotifyWatchers(██)"
        }
    }

    object RefreshDraftFromDisk : FullPageEditorEvent()
    /**
     * The overridden toString prints no draft contents, while data-class equality still compares
     * the wrapped DraftPage.
     */
    data class DraftRefreshed(val draftPage: DraftPage) : FullPageEditorEvent() {
        override fun toString() = "DraftRefreshed(██)"
    }

    /**
     * It has the same fields as a PublishOperation but is not a subtype of it, so a `when` branch
     * on PublishOperation never matches it.
     */
    data class PublishRequested(val title: String, val contentBodyJson: String) : FullPageEditorEvent() {
        override fun toString() = "PublishRequested(██)"
    }

    object ContentBodyUnavailableOnPublish : FullPageEditorEvent()
    object PublishWoNotifyRequested : FullPageEditorEvent()
    object PagePublishCanceled : FullPageEditorEvent()
    object LocalAndRemoteDraftDeleted : FullPageEditorEvent()
    object LocalChangesDiscarded : FullPageEditorEvent()
    object DraftCancelled : FullPageEditorEvent()
    object CloseRequested : FullPageEditorEvent()
    /**
     * Carries the new version number together with a flag saying whether another user caused the
     * change.
     */
    data class PageVersionUpdated(val version: Int, val fromOtherUser: Boolean) : FullPageEditorEvent()
    data class PageLocationUpdated(
        val ancestors: List<PageAncestor>,
        val space: Space,
        val parentId: Long?,
        val parentTitle: String?
    ) : FullPageEditorEvent() {
        override fun toString() = "PageLocationUpdated(██)"
    }

    /**
     * Both restriction kinds are lists; either may be empty, and toString hides them.
     */
    data class PageRestrictionUpdated(
        val userRestrictions: List<UserRestriction>,
        val groupRestriction: List<GroupRestriction>
    ) : FullPageEditorEvent() {
        override fun toString() = "PageRestrictionUpdated(██)"
    }

    object DiscardLocalChangesConfirmationShown : FullPageEditorEvent()
    object DeleteDraftConfirmationShown : FullPageEditorEvent()
    object DiscardLocalChangesTapped : FullPageEditorEvent()
    object DeleteLocalAndRemoteDraftTapped : FullPageEditorEvent()
    object BreadcrumbTapped : FullPageEditorEvent()
    /**
     * Each of the two cancel events carries a FullPageEditorProgress supplied by the sender. Two
     * taps with equal progress values compare equal.
     */
    data class CancelDiscardLocalChangesTapped(val prevEditorProgress: FullPageEditorProgress) : FullPageEditorEvent()
    data class CancelDeleteLocalAndRemoteDraftTapped(val prevEditorProgress: FullPageEditorProgress) : FullPageEditorEvent()
    object ViewRestrictionsTapped : FullPageEditorEvent()
    object LocationMenuItemTapped : FullPageEditorEvent()
    object DeleteDraftMenuItemTapped : FullPageEditorEvent()
    object PageLocationChanged : FullPageEditorEvent()
    data class OnLinkClicked(val link: String) : FullPageEditorEvent()
    data class HandledLink(val intent: Intent) : FullPageEditorEvent()
    /**
     * TitleUpdated and BodyUpdated hide their payload in toString, just as the publish events do.
     */
    data class TitleUpdated(val title: String) : FullPageEditorEvent() {
        override fun toString() = "TitleUpdated(██)"
    }

    data class BodyUpdated(val contentJson: String) : FullPageEditorEvent() {
        override fun toString() = "BodyUpdated(██)"
    }

    /**
     * Collaborative edit event.
     */
    sealed class CollabEdit : FullPageEditorEvent() {
        /**
         * Three payload-free singletons; equality between them is identity.
         */
        object Connected : CollabEdit()
        object Disconnected : CollabEdit()
        object PermissionLost : CollabEdit()
    }

    /**
     * Each failure kind is its own subtype. Some carry ErrorDetails or a UserMessage, and others
     * carry the raw Throwable.
     */
    sealed class Errors : FullPageEditorEvent() {
        object UnrecoverableError : Errors()
        /**
         * Pairs the Throwable with the FullPageEditorEffect.InitializePage instance it belongs to.
         */
        data class InitializePageError(val error: Throwable, val effect: FullPageEditorEffect.InitializePage) : Errors()
        /**
         * fromPublish tells apart a message raised while publishing from any other message.
         */
        data class NeedsUserMessage(val error: UserMessage, val fromPublish: Boolean) : Errors()
        data class DiscardLocalChangesError(val error: ErrorDetails) : Errors()
        data class DeleteLocalAndRemoteDraftError(val error: ErrorDetails) : Errors()
        data class CancelDraftError(val error: ErrorDetails) : Errors()
        data class MediaItemFailedUpload(val error: MediaServicesError) : Errors()
        data class HandledGlobally(val error: ErrorDetails) : Errors()
        /**
         * Keeps both the ErrorDetails and the underlying Throwable for one publish failure.
         */
        data class PagePublishError(val error: ErrorDetails, val throwable: Throwable) : Errors()
        data class PageVersionUpdatesError(val error: Throwable) : Errors()
        data class PageLocationMovedError(val error: Throwable) : Errors()
        data class PageRestrictionUpdatesError(val error: Throwable) : Errors()
    }

    /**
     * The drawable is nullable, so this event can report that no icon is available.
     */
    data class SpaceBreadcrumbIconAvailable(val drawable: Drawable?) : FullPageEditorEvent()

}
