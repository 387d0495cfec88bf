/*
 * Builds the analytics events that the full-page editor reports: one operational event for
 * publishing, tagged with the editor architecture, and UI click events for the close button, its
 * confirm and cancel choices, edit menu items and the restrictions toolbar icon. Each builder is a
 * pure function that returns a new event from its arguments and the shared string constants below.
 * Nothing is sent from here; callers decide when to emit the events.
 */
@file:JvmName("FullPageEditorEffectKt")

package com.atlassian.android.confluence.core.feature.fullpageeditor.state

import com.atlassian.android.confluence.core.common.analytics.OperationalEvent
import com.atlassian.android.confluence.mobius.analytics.DataUiEvent

/**
 * The arch argument is stored under the "arch" attribute; MOBIUS_ARCH and LCE_ARCH are the two
 * values defined here for it.
 */
internal fun publishPageOperationAction(arch: String) = OperationalEvent(
    action = "publish",
    subject = PAGE,
    attributes = mapOf("arch" to arch)
)

internal const val MOBIUS_ARCH = "mobius"
internal const val LCE_ARCH = "lce"

private const val LOCKED = "locked"
private const val UNLOCKED = "unlocked"

private const val BUTTON = "button"
private const val CLICKED = "clicked"
private const val ITEM = "item"
private const val NAVIGATION_ITEM = "navigationItem"
private const val PAGE = "page"
private const val PUBLISH = "publish"
private const val SPACE = "space"

private const val DISCARD_CHANGES = "discardChanges"
private const val CANCEL_DISCARD_CHANGES = "cancelDiscardChanges"

private const val DELETE_UNPUBLISHED_PAGE = "deleteUnpublishedPage"
private const val CANCEL_DELETE_UNPUBLISHED_PAGE = "cancelDeleteUnpublishedPage"

private const val CLOSE_EDITOR = "closeEditor"

private const val CURRENT_STATE = "currentState"

private const val UNLOCK_ICON = "unlockIcon"

private const val CREATED = "created"
private const val UPDATED = "updated"
private const val EDIT = "edit"
private const val CREATE = "create"
private const val PAGE_TYPE = "pageType"

/**
 * No page id is passed, so the page is described only by its pageType and draftType attributes.
 * draftType is "create" when isCreate is true and "edit" otherwise.
 */
internal fun closeTapped(pageType: String, isCreate: Boolean) = DataUiEvent(
    eventSource = BUTTON,
    elementName = CLOSE_EDITOR,
    subject = PAGE,
    subjectId = "",
    action = CLICKED,
    attributes = mapOf(
        PAGE_TYPE to pageType,
        "draftType" to if (isCreate) CREATE else EDIT
    )
)

/**
 * When isCreate is true the element is deleteUnpublishedPage, and when it is false it is
 * discardChanges.
 */
internal fun closeConfirmationUiEvent(pageId: String, isCreate: Boolean) = DataUiEvent(
    eventSource = BUTTON,
    elementName = if (isCreate) DELETE_UNPUBLISHED_PAGE else DISCARD_CHANGES,
    subject = PAGE,
    subjectId = pageId,
    action = CLICKED
)

/**
 * Uses the same isCreate split as closeConfirmationUiEvent but with the cancel names, so the
 * confirm and cancel events for one dialog pair up.
 */
internal fun closeCancelationUiEvent(pageId: String, isCreate: Boolean) = DataUiEvent(
    eventSource = BUTTON,
    elementName = if (isCreate) CANCEL_DELETE_UNPUBLISHED_PAGE else CANCEL_DISCARD_CHANGES,
    subject = PAGE,
    subjectId = pageId,
    action = CLICKED
)

/**
 * menuItem becomes the element name unchanged, so each item's event is identified only by the
 * string the caller gives.
 */
internal fun editMenuItemTapped(pageId: String, menuItem: String) = DataUiEvent(
    eventSource = ITEM,
    elementName = menuItem,
    subject = PAGE,
    subjectId = pageId,
    action = CLICKED
)

/**
 * Records the state passed in at the moment of the tap under the currentState attribute.
 */
internal fun editorRestrictionsToolbarUiEvent(pageId: String, currentState: String) = DataUiEvent(
    eventSource = NAVIGATION_ITEM,
    elementName = UNLOCK_ICON,
    subject = PAGE,
    subjectId = pageId,
    action = CLICKED,
    attributes = mapOf(CURRENT_STATE to currentState)
)
