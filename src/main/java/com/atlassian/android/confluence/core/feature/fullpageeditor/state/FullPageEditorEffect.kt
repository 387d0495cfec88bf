package com.atlassian.android.confluence.core.feature.fullpageeditor.state

import com.atlassian.android.confluence.core.common.analytics.OperationalEvent
import com.atlassian.android.confluence.mobius.analytics.DataUiEvent

const val MOBIUS_ARCH = "mobius"

const val LCE_ARCH = "lce"

private const val CREATE_EXPERIENCE = "create-page"
private const val PUBLISH_EXPERIENCE = "publish-page"
private const val EDIT_EXPERIENCE = "edit-page"

/**
 * arch is stored as given under "arch". For example, MOBIUS_ARCH gives {"arch": "mobius"}, and no
 * other attributes are set.
 */
fun publishPageOperationAction(arch: String) =
    OperationalEvent(
        PUBLISH,
        PAGE,
        attributes = mapOf("arch" to arch)
    )

/**
 * Top-level constants may follow their use, since Kotlin resolves them regardless of declaration
 * order.
 */
private const val PUBLISH = "publish"
private const val PAGE = "page"
private const val SPACE = "space"

/**
 * subjectLocalId is always empty here. draftType is "create" when isForUnpublishedPage is true,
 * else "edit". For example, ("x", true) gives {pageType: "x", draftType: "create"}.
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
 * itemId is the caller's menuItem as given, and no properties are attached.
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
 * This and the next three events differ only in itemId. Subject, action and element are identical.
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
 * itemId is always "unlockIcon", so these taps are told apart only by the currentState property,
 * recorded as given.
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
