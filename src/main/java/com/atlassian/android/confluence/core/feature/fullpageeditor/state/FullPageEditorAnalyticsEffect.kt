/*
 * Defines the analytics effects the full-page editor emits, each one a FullPageEditorEffect that
 * also implements one analytics effect interface: ScreenEffect, TrackEffect, UiEffect or
 * OperationalEffect. Each subtype fixes the screen it belongs to and builds its event in a
 * property initializer from its constructor values, so the event is made once, when the effect is
 * created. The two private factory functions at the top drop null attribute values before the
 * event is built, so subtypes can pass optional attributes without checking for null first.
 */
package com.atlassian.android.confluence.core.feature.fullpageeditor.state

import com.atlassian.android.confluence.core.common.analytics.OperationalEvent
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.analytics.ScreenEvent
import com.atlassian.android.confluence.core.common.analytics.TrackEvent
import com.atlassian.android.confluence.core.common.analytics.UiEvent
import com.atlassian.android.confluence.mobius.analytics.DataTrackEvent
import com.atlassian.android.confluence.mobius.analytics.DataUiEvent
import com.atlassian.android.confluence.mobius.analytics.LogType
import com.atlassian.android.confluence.mobius.analytics.OperationalEffect
import com.atlassian.android.confluence.mobius.analytics.ScreenEffect
import com.atlassian.android.confluence.mobius.analytics.TrackEffect
import com.atlassian.android.confluence.mobius.analytics.UiEffect

/**
 * Removes every attribute entry whose value is null, then narrows the remaining values with !!,
 * which cannot throw because the filter has already taken out the nulls. For example, mapOf("a" to
 * 1, "b" to null) becomes a map holding only "a" to 1. Callers that track an object without a
 * container can leave containerType and containerId at their defaults.
 */
private fun DataTrackEvent(
    containerType: String = "",
    containerId: String = "",
    objectType: String,
    objectId: String,
    action: String,
    actionSubject: String,
    attributeData: Map<String, Any?>
) = DataTrackEvent(
    containerType = containerType,
    containerId = containerId,
    objectType = objectType,
    objectId = objectId,
    actionName = action,
    actionSubject = actionSubject,
    attributeMap = attributeData.filterValues { it != null }.mapValues { it.value!! }
)

/**
 * This is the UI-event counterpart of the function above. It applies the same null filtering and
 * maps the short name action onto actionName.
 */
private fun DataUiEvent(
    objectType: String,
    objectId: String,
    actionSubjectId: String,
    actionSubject: String,
    action: String,
    attributeData: Map<String, Any?>
) = DataUiEvent(
    objectType = objectType,
    objectId = objectId,
    actionName = action,
    actionSubject = actionSubject,
    actionSubjectId = actionSubjectId,
    attributeMap = attributeData.filterValues { it != null }.mapValues { it.value!! }
)

/**
 * Sealed, so every analytics effect of the editor is declared in this class.
 */
sealed class FullPageEditorAnalyticsEffect : FullPageEditorEffect() {
    object EditorShown : FullPageEditorAnalyticsEffect(), ScreenEffect {
        override val screenEvent: ScreenEvent = Screen.EditPageScreen
    }

    // importedContentType is optional. It stays null unless the draft was created from imported
    // content.
    data class DraftInitialized(
        val pageId: String,
        val isFromShare: Boolean,
        val importedContentType: String? = null
    ) : FullPageEditorAnalyticsEffect(), TrackEffect {
        override val screenEvent: Screen.EditPageScreen = Screen.EditPageScreen
        /**
         * importVersion is set to "default" only when importedContentType is non-null. With no
         * import, both keys are null and the filter drops them, so the event carries only
         * isFromShare.
         */
        override val trackEvent: TrackEvent = DataTrackEvent(
            objectType = "page",
            objectId = pageId,
            action = "created",
            actionSubject = "draft",
            attributeData = mapOf(
                "isFromShare" to isFromShare,
                "importedContentType" to importedContentType,
                "importVersion" to importedContentType?.let { "default" }
            )
        )
        /**
         * Only PublishCreate and PublishEdit set a space container, and those two use
         * ContainerAndObject. This one has no container, so it uses Object.
         */
        override val logType: LogType = LogType.Object
    }

    data class PublishTapped(val pageId: String, val pageType: String) :
        FullPageEditorAnalyticsEffect(), UiEffect {

        override val screenEvent: ScreenEvent = Screen.EditPageScreen
        /**
         * Both attributes are always non-null, so the null filter drops nothing here. The editor
         * attribute is fixed to "v2".
         */
        override val uiEvent: UiEvent = DataUiEvent(
            objectType = "page",
            objectId = pageId,
            actionSubjectId = "publish",
            actionSubject = "button",
            action = "clicked",
            attributeData = mapOf(
                "pageType" to pageType,
                "editor" to "v2"
            )
        )
        override val logType: LogType = LogType.Object
    }

    data class PublishWithoutNotifyWatchesTapped(val pageId: String) :
        FullPageEditorAnalyticsEffect(), UiEffect {
        /**
         * These menu effects report against the actions modal rather than the edit screen.
         */
        override val screenEvent: Screen.EditPageActionsModal = Screen.EditPageActionsModal
        /**
         * editMenuItemTapped is shared by the menu items. Each item passes its own identifier as
         * the second argument.
         */
        override val uiEvent: UiEvent = editMenuItemTapped(pageId, "publishWithoutNotifyingWatchers")
        override val logType: LogType = LogType.Object
    }

    data class LocationMenuItemTapped(val pageId: String) :
        FullPageEditorAnalyticsEffect(), UiEffect {
        override val screenEvent: Screen.EditPageActionsModal = Screen.EditPageActionsModal
        override val uiEvent: UiEvent = editMenuItemTapped(pageId, "location")
        override val logType: LogType = LogType.Object
    }

    data class PublishConfirmed(val pageId: String) :
        FullPageEditorAnalyticsEffect(), UiEffect {

        override val screenEvent: Screen.PublishPageConfirmationModal = Screen.PublishPageConfirmationModal
        /**
         * No attributes are passed, so the event carries only the page and button identity.
         */
        override val uiEvent: UiEvent = DataUiEvent(
            objectType = "page",
            objectId = pageId,
            actionSubjectId = "publishPageButton",
            actionSubject = "button",
            action = "clicked"
        )
        override val logType: LogType = LogType.Object
    }

    data class PublishCancelled(val pageId: String) :
        FullPageEditorAnalyticsEffect(), UiEffect {

        /**
         * This shares its modal with PublishConfirmed. The two differ only in actionSubjectId, so
         * that value is what tells a confirm from a cancel.
         */
        override val screenEvent: Screen.PublishPageConfirmationModal = Screen.PublishPageConfirmationModal
        override val uiEvent: UiEvent = DataUiEvent(
            objectType = "page",
            objectId = pageId,
            actionSubjectId = "cancelPublishPageButton",
            actionSubject = "button",
            action = "clicked"
        )
        override val logType: LogType = LogType.Object
    }

    data class PublishConfirmShown(val pageId: String) : FullPageEditorAnalyticsEffect(), ScreenEffect {
        override val screenEvent: ScreenEvent = Screen.PublishPageConfirmationModal
    }

    // Publishing a new page reports the space as the container as well as the page.
    data class PublishCreate(val spaceId: String, val pageId: String) :
        FullPageEditorAnalyticsEffect(), TrackEffect {

        override val screenEvent: Screen.EditPageScreen = Screen.EditPageScreen
        /**
         * The action here is "created" with subject "page", which separates it from
         * DraftInitialized, whose action is also "created" but with subject "draft". pageType is
         * fixed to "page", whereas PublishEdit takes the content type from the caller.
         */
        override val trackEvent: TrackEvent = DataTrackEvent(
            containerType = "space",
            containerId = spaceId,
            objectType = "page",
            objectId = pageId,
            action = "created",
            actionSubject = "page",
            attributeData =  mapOf(
                "pageType" to "page",
                "editor" to "v2"
            )
        )
        override val logType: LogType = LogType.ContainerAndObject
    }
    // A singleton because it has no per-page data. The operational event is built once, from
    // publishPageOperationAction.
    object PublishArchitectureTypeEvent : FullPageEditorAnalyticsEffect(), OperationalEffect {
        override val screenEvent: ScreenEvent = Screen.EditPageScreen
        override val operationalEvent: OperationalEvent = publishPageOperationAction("mobius")
    }

    data class PublishEdit(
        val spaceId: String,
        val pageId: String,
        val versionNumber: Int,
        val notifiedWatchers: Boolean,
        val contentType: String
    ) : FullPageEditorAnalyticsEffect(), TrackEffect {

        override val screenEvent: Screen.EditPageScreen = Screen.EditPageScreen
        /**
         * Every attribute is non-null. versionNum records the page version being published, and
         * notifiedWatchers records whether watchers were notified.
         */
        override val trackEvent: TrackEvent = DataTrackEvent(
            containerType = "space",
            containerId = spaceId,
            objectType = "page",
            objectId = pageId,
            action = "updated",
            actionSubject = "page",
            attributeData =  mapOf(
                "versionNum" to versionNumber,
                "notifiedWatchers" to notifiedWatchers,
                "pageType" to contentType,
                "editor" to "v2"
            )
        )
        override val logType: LogType = LogType.ContainerAndObject
    }

    // This effect has no pageId. The UI event is built from the page type and whether the page is
    // unpublished.
    data class CloseTapped(
        val pageType: String,
        val isForUnpublishedPage: Boolean
    ) : FullPageEditorAnalyticsEffect(), UiEffect {
        override val screenEvent: ScreenEvent = Screen.EditPageScreen
        /**
         * closeTapped receives isForUnpublishedPage, so closing a draft and closing a published
         * page can produce different events.
         */
        override val uiEvent: UiEvent = closeTapped(pageType, isForUnpublishedPage)
        override val logType: LogType = LogType.Object
    }

    // Only a screen event is produced for the discard confirmation, so there is no logType here.
    data class DiscardLocalChangesConfirmationShown(
        val pageId: String
    ) : FullPageEditorAnalyticsEffect(), ScreenEffect {
        override val screenEvent: ScreenEvent = Screen.DiscardChangesModal
    }

    // This is a separate modal from the discard one, used when deleting both the local and the
    // remote draft.
    data class DeleteLocalAndRemoteDraftConfirmationShown(
        val pageId: String
    ) : FullPageEditorAnalyticsEffect(), ScreenEffect {
        override val screenEvent: ScreenEvent = Screen.DeletePageModal
    }

    data class ConfirmDiscardLocalChangesTapped(
        val pageId: String
    ) : FullPageEditorAnalyticsEffect(), UiEffect {
        override val screenEvent: ScreenEvent = Screen.DiscardChangesModal
        /**
         * Confirming and cancelling in each modal use separate helper functions, so the four
         * confirm and cancel effects produce four distinct events.
         */
        override val uiEvent: UiEvent = discardLocalChangesConfirmationUiEvent(pageId)
        override val logType: LogType = LogType.Object
    }

    data class ConfirmDeleteLocalAndRemoteDraftTapped(
        val pageId: String
    ) : FullPageEditorAnalyticsEffect(), UiEffect {
        override val screenEvent: ScreenEvent = Screen.DeletePageModal
        override val uiEvent: UiEvent = deleteLocalAndRemoteDraftConfirmationUiEvent(pageId)
        override val logType: LogType = LogType.Object
    }

    data class CancelDiscardLocalChangesTapped(val pageId: String) :
        FullPageEditorAnalyticsEffect(), UiEffect {
        override val screenEvent: ScreenEvent = Screen.DiscardChangesModal
        override val uiEvent: UiEvent = discardLocalChangesCancelationUiEvent(pageId)
        override val logType: LogType = LogType.Object
    }

    data class CancelDeleteLocalAndRemoteDraftTapped(val pageId: String) :
        FullPageEditorAnalyticsEffect(), UiEffect {
        override val screenEvent: ScreenEvent = Screen.DeletePageModal
        override val uiEvent: UiEvent = deleteLocalAndRemoteDraftCancelationUiEvent(pageId)
        override val logType: LogType = LogType.Object
    }

    data class BreadcrumbTapped(val pageId: String) : FullPageEditorAnalyticsEffect(), UiEffect {
        override val screenEvent: ScreenEvent = Screen.EditPageScreen
        /**
         * Unlike the other UI events, no actionSubjectId or attributes are passed here.
         */
        override val uiEvent: UiEvent = DataUiEvent(
            objectType = "page",
            objectId = pageId,
            actionSubject = "breadcrumb",
            action = "clicked"
        )
        override val logType: LogType = LogType.Object
    }

    data class EditorToolbarRestrictions(val pageId: String, val isRestricted: Boolean) :
        FullPageEditorAnalyticsEffect(), UiEffect {
        override val screenEvent: ScreenEvent = Screen.EditPageScreen
        /**
         * The Boolean is turned into a word before it is sent. For example, isRestricted = true
         * sends "locked" and false sends "unlocked".
         */
        override val uiEvent: UiEvent = editorRestrictionsToolbarUiEvent(pageId, if (isRestricted) "locked" else "unlocked")
        override val logType: LogType = LogType.Object
    }
}
