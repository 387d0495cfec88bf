/*
 * Declares the editor's effects as one sealed hierarchy, plus factory functions that build
 * analytics events. The effects cover page and draft initialization, create/edit/publish
 * experience tracking, saving, refreshing, publishing, discarding or deleting drafts, collab
 * errors, breadcrumbs and pub-sub observation. Every UI-event factory goes through a private
 * DataUiEvent overload. That overload renames short argument names onto the library's field names.
 * Shared string constants supply the subjects, actions and item ids.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state

import com.atlassian.android.confluence.core.common.analytics.OperationalEvent
import com.atlassian.android.confluence.core.common.error.ConfluenceError
import com.atlassian.android.confluence.core.common.internal.model.content.draft.DraftPage
import com.atlassian.android.confluence.core.experience.ExperienceName
import com.atlassian.android.confluence.core.feature.editpage.EditPageRequest
import com.atlassian.android.confluence.core.feature.fullpageeditor.model.FullPageEditorModel
import com.atlassian.android.confluence.core.feature.fullpageeditor.state.effecthandler.PubSubEffect
import com.atlassian.android.confluence.mobius.analytics.DataUiEvent
import com.atlassian.android.confluence.mobius.analytics.ExperienceAbort
import com.atlassian.android.confluence.mobius.analytics.ExperienceFail
import com.atlassian.android.confluence.mobius.analytics.ExperienceStart
import com.atlassian.android.confluence.mobius.analytics.ExperienceSuccess
import com.atlassian.android.confluence.mobius.logging.Breadcrumb
import com.atlassian.android.confluence.mobius.logging.BreadcrumbEffect

/**
 * Candidate values for the arch argument of publishPageOperationAction, which copies it unchanged
 * into the event's "arch" attribute.
 */
const val MOBIUS_ARCH = "mobius"

const val LCE_ARCH = "lce"

private const val CREATE_EXPERIENCE = "create-page"
private const val PUBLISH_EXPERIENCE = "publish-page"
private const val EDIT_EXPERIENCE = "edit-page"

/**
 * Builds the publish operational event with action "publish", subject "page" and the caller's arch
 * as the only attribute; for example, passing MOBIUS_ARCH gives attributes {arch=mobius}.
 */
fun publishPageOperationAction(arch: String) =
    OperationalEvent(
        PUBLISH,
        PAGE,
        attributes = mapOf("arch" to arch)
    )

/**
 * Top-level const vals resolve regardless of declaration order, so these can come after the
 * functions that use them.
 */
private const val PUBLISH = "publish"
private const val PAGE = "page"
private const val SPACE = "space"

/**
 * Close-button click event: draftType is "create" when isForUnpublishedPage is true and "edit"
 * otherwise, so closeTapped("page", true) yields properties {pageType=page, draftType=create}.
 */
fun closeTapped(
    pageType: String,
    isForUnpublishedPage: Boolean
) = DataUiEvent(
    subject = PAGE,
    subjectLocalId = "",
    action = CLICKED,
    element = BUTTON,
    itemId = CLOSE_EDITOR,
    properties = mapOf(
        PAGE_TYPE to pageType,
        "draftType" to if (isForUnpublishedPage) CREATE else EDIT
    )
)

private const val PAGE_TYPE = "pageType"

private const val CLOSE_EDITOR = "closeEditor"
private const val BUTTON = "button"

/**
 * Menu-item click event: the menuItem string becomes the item id directly, the element is "item"
 * rather than "button", and properties stay empty.
 */
internal fun editMenuItemTapped(
    pageId: String,
    menuItem: String
) = DataUiEvent(
    subject = PAGE,
    action = CLICKED,
    element = ITEM,
    itemId = menuItem,
    subjectLocalId = pageId
)

private const val ITEM = "item"
private const val EDIT = "edit"
private const val CREATE = "create"

/**
 * This and the three factories below differ only in item id; each records a button click with the
 * given page id as the subject local id and no properties.
 */
fun discardLocalChangesConfirmationUiEvent(pageId: String) = DataUiEvent(
    subject = PAGE,
    action = CLICKED,
    element = BUTTON,
    itemId = DISCARD_CHANGES,
    subjectLocalId = pageId
)

fun deleteLocalAndRemoteDraftConfirmationUiEvent(pageId: String) = DataUiEvent(
    subject = PAGE,
    action = CLICKED,
    element = BUTTON,
    itemId = DELETE_UNPUBLISHED_PAGE,
    subjectLocalId = pageId
)

fun discardLocalChangesCancelationUiEvent(pageId: String) = DataUiEvent(
    subject = PAGE,
    action = CLICKED,
    element = BUTTON,
    itemId = CANCEL_DISCARD_CHANGES,
    subjectLocalId = pageId
)

fun deleteLocalAndRemoteDraftCancelationUiEvent(pageId: String) = DataUiEvent(
    subject = PAGE,
    action = CLICKED,
    element = BUTTON,
    itemId = CANCEL_DELETE_UNPUBLISHED_PAGE,
    subjectLocalId = pageId
)

private const val DISCARD_CHANGES = "discardChanges"
private const val DELETE_UNPUBLISHED_PAGE = "deleteUnpublishedPage"

private const val CANCEL_DISCARD_CHANGES = "cancelDiscardChanges"
private const val CANCEL_DELETE_UNPUBLISHED_PAGE = "cancelDeleteUnpublishedPage"

private const val CLICKED = "clicked"
private const val UNLOCKED = "unlocked"
private const val LOCKED = "locked"

/**
 * The item id is always "unlockIcon" whatever the state; the state goes only into properties, so
 * currentState "locked" yields {currentState=locked}.
 */
fun editorRestrictionsToolbarUiEvent(pageId: String, currentState: String) = DataUiEvent(
    subject = PAGE,
    action = CLICKED,
    element = NAVIGATION_ITEM,
    itemId = UNLOCK_ICON,
    subjectLocalId = pageId,
    properties = mapOf(CURRENT_STATE to currentState)
)

private const val NAVIGATION_ITEM = "navigationItem"
private const val UNLOCK_ICON = "unlockIcon"
private const val CURRENT_STATE = "currentState"

private const val IMPORTED_CONTENT_TYPE = "importedContentType"
private const val IS_FROM_SHARE = "isFromShare"
private const val IMPORT_VERSION = "importVersion"
private const val IMPORT_VERSION_VALUE = "default"

const val IS_SAVED_DRAFT = "isSavedDraft"

private const val CREATED = "created"
private const val DRAFT = "draft"
private const val UPDATED = "updated"

/**
 * Private overload sharing the library type's name. Named arguments such as subject and itemId
 * match only this function. It maps subject to objectType, subjectLocalId to objectId, action to
 * actionName, element to actionSubject, itemId to actionSubjectId and properties to attributeMap,
 * and defaults properties to an empty map.
 */
private fun DataUiEvent(
    subject: String,
    action: String,
    element: String,
    itemId: String,
    subjectLocalId: String,
    properties: Map<String, Any> = emptyMap()
) = DataUiEvent(
    objectType = subject,
    objectId = subjectLocalId,
    actionName = action,
    actionSubject = element,
    actionSubjectId = itemId,
    attributeMap = properties
)

/**
 * Because the class is sealed, every subtype is known at compile time, so a when over
 * FullPageEditorEffect can be exhaustive without an else branch.
 */
sealed class FullPageEditorEffect {

    // Page-initialization variants. The two existing-page cases take narrowed request subtypes, so
    // an unpublished-by-id request cannot be passed where a published-by-id one is expected.
    // SavedPage needs only a local draft id.
    sealed class InitializePage : FullPageEditorEffect() {
        data class NewUnpublishedPage(val editPageRequest: EditPageRequest) : InitializePage()
        data class ExistingUnpublishedPage(
            val editUnpublishedPageByIdRequest: EditPageRequest.EditExistingPageRequest.EditUnpublishedPageByIdRequest
        ) :
            InitializePage()

        data class PublishedPage(
            val editPublishedPageByIdRequest: EditPageRequest.EditExistingPageRequest.EditPublishedPageByIdRequest
        ) : InitializePage()

        data class SavedPage(val localDraftId: String) : InitializePage()
    }

    // Draft-initialization variants; unlike the page variants, ExistingDraft accepts any
    // existing-page request rather than one by-id subtype.
    sealed class InitializeDraft : FullPageEditorEffect() {
        data class NewDraft(val editPageRequest: EditPageRequest) : InitializeDraft()
        data class ExistingDraft(val editByIdRequest: EditPageRequest.EditExistingPageRequest) : InitializeDraft()
        data class SavedDraft(val draftId: String) : InitializeDraft()
    }

    // Each experience family has four effects, implementing ExperienceStart, Success, Fail and
    // Abort. experienceName defaults to the family's name object, so callers normally pass only
    // attributes, plus error for Fail or reason for Abort.
    sealed class PageCreateExperienceEffect : FullPageEditorEffect() {
        data class PageCreateExperienceStart(
            override val experienceName: ExperienceName = PageCreateExperience(),
            override val attributes: Map<String, Any> = emptyMap()
        ) : ExperienceStart, PageCreateExperienceEffect()

        data class PageCreateExperienceSuccess(
            override val experienceName: ExperienceName = PageCreateExperience(),
            override val attributes: Map<String, Any> = emptyMap()
        ) : ExperienceSuccess, PageCreateExperienceEffect()

        /**
         * error has no default and follows the defaulted experienceName, so callers must name it
         * or also pass experienceName positionally.
         */
        data class PageCreateExperienceFail(
            override val experienceName: ExperienceName = PageCreateExperience(),
            override val error: ConfluenceError,
            override val attributes: Map<String, Any> = emptyMap()
        ) : ExperienceFail, PageCreateExperienceEffect()

        /**
         * reason is required but comes after two defaulted parameters, so in practice it is passed
         * by name.
         */
        data class PageCreateExperienceAbort(
            override val experienceName: ExperienceName = PageCreateExperience(),
            override val attributes: Map<String, Any> = emptyMap(),
            override val reason: String
        ) : ExperienceAbort, PageCreateExperienceEffect()
    }

    // Same four-effect shape as the create family, defaulting to PageEditExperience.
    sealed class PageEditExperienceEffect : FullPageEditorEffect() {
        data class PageEditExperienceStart(
            override val experienceName: ExperienceName = PageEditExperience(),
            override val attributes: Map<String, Any> = emptyMap()
        ) : ExperienceStart, PageEditExperienceEffect()

        data class PageEditExperienceSuccess(
            override val experienceName: ExperienceName = PageEditExperience(),
            override val attributes: Map<String, Any> = emptyMap()
        ) : ExperienceSuccess, PageEditExperienceEffect()

        data class PageEditExperienceFail(
            override val experienceName: ExperienceName = PageEditExperience(),
            override val error: ConfluenceError,
            override val attributes: Map<String, Any> = emptyMap()
        ) : ExperienceFail, PageEditExperienceEffect()

        data class PageEditExperienceAbort(
            override val experienceName: ExperienceName = PageEditExperience(),
            override val attributes: Map<String, Any> = emptyMap(),
            override val reason: String
        ) : ExperienceAbort, PageEditExperienceEffect()
    }

    // Publish family, defaulting to PagePublishExperience; these are distinct types from the
    // create and edit effects, so a when can tell the three families apart.
    sealed class PagePublishExperienceEffect : FullPageEditorEffect() {
        data class PagePublishExperienceStart(
            override val experienceName: ExperienceName = PagePublishExperience(),
            override val attributes: Map<String, Any> = emptyMap()
        ) : ExperienceStart, PagePublishExperienceEffect()

        data class PagePublishExperienceSuccess(
            override val experienceName: ExperienceName = PagePublishExperience(),
            override val attributes: Map<String, Any> = emptyMap()
        ) : ExperienceSuccess, PagePublishExperienceEffect()

        data class PagePublishExperienceFail(
            override val experienceName: ExperienceName = PagePublishExperience(),
            override val error: ConfluenceError,
            override val attributes: Map<String, Any> = emptyMap()
        ) : ExperienceFail, PagePublishExperienceEffect()

        data class PagePublishExperienceAbort(
            override val experienceName: ExperienceName = PagePublishExperience(),
            override val attributes: Map<String, Any> = emptyMap(),
            override val reason: String
        ) : ExperienceAbort, PagePublishExperienceEffect()
    }

    // Data classes, so instances with the same name string are equal; each experience effect
    // builds a fresh default instance.
    data class PageCreateExperience(override val name: String = "create-page") : ExperienceName
    data class PageEditExperience(override val name: String = "edit-page") : ExperienceName
    data class PagePublishExperience(override val name: String = "publish-page") : ExperienceName

    // Carries the whole editor model to persist, whereas RefreshDraftFromDisk is an object that
    // carries nothing and is one shared instance.
    data class SaveDraftToDisk(val model: FullPageEditorModel) : FullPageEditorEffect()
    object RefreshDraftFromDisk : FullPageEditorEffect()
    // PublishPage and DeleteLocalAndRemoteDraft carry the DraftPage they act on, while
    // DiscardLocalChanges and CancelDraft are data-less singletons.
    data class PublishPage(val draftPage: DraftPage) : FullPageEditorEffect()

    object DiscardLocalChanges : FullPageEditorEffect()
    data class DeleteLocalAndRemoteDraft(val draftPage: DraftPage) : FullPageEditorEffect()
    object CancelDraft : FullPageEditorEffect()

    /**
     * message is the collab service's error text, a JSON object with a data.status code.
     */
    data class CollabEditError(val message: String) : FullPageEditorEffect()

    // toString returns a fixed placeholder instead of the generated field listing, so the
    // breadcrumb never appears when the effect is turned into a string.
    data class EditorBreadcrumbEffect(override val breadcrumb: Breadcrumb) : FullPageEditorEffect(), BreadcrumbEffect {
        override fun toString(): String = "EditorBreadcrumbEffect(${"██"})"
    }

    // Masks url in toString the same way; url may be null.
    data class LoadSpaceBreadcrumbIconEffect(val url: String?) : FullPageEditorEffect() {
        override fun toString(): String = "LoadSpaceBreadcrumbIconEffect(${"██"})"
    }

    // The three observe effects implement PubSubEffect by overriding its draftPage, and each masks
    // that page in toString.
    data class ObservePageVersionUpdates(override val draftPage: DraftPage) : FullPageEditorEffect(), PubSubEffect {
        override fun toString(): String = "ObservePageVersionUpdates(${"██"})"
    }

    data class ObservePageLocationUpdates(override val draftPage: DraftPage) : FullPageEditorEffect(), PubSubEffect {
        override fun toString(): String = "ObservePageLocationUpdates(${"██"})"
    }

    data class ObservePageRestrictionUpdates(override val draftPage: DraftPage) : FullPageEditorEffect(), PubSubEffect {
        override fun toString(): String = "ObservePageRestrictionUpdates(${"██"})"
    }

    data class HandleLinkClicked(val link: String) : FullPageEditorEffect()
}
