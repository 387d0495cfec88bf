package com.atlassian.android.confluence.core.feature.viewpage.analytics.ui

import com.atlassian.android.confluence.core.common.analytics.UiEvent
import com.atlassian.android.confluence.core.feature.viewpage.analytics.PageEvent

/**
 * These strings fill the action name, subject, subject id and object type of every event below, so
 * changing one changes all events that share it.
 */
private const val CLICKED = "clicked"

private const val BUTTON = "button"

private const val EDIT = "edit"

private const val ITEM = "item"

private const val MOVE = "move"

private const val STAR_PAGE = "starPage"

private const val LIKED_USER = "likedUser"

private const val IS_STARRED = "isStarred"

private const val CREATE = "createPage"

private const val PAGE = "page"

/**
 * Each nested type pins one fixed combination of action, subject and subject id. A new UI
 * interaction needs a new type, not new arguments.
 */
sealed class ViewPageUiEvent : UiEvent {
    sealed class ContentEvent : UiEvent {
        override fun getContainerType(): String = TODO()

        override fun getContainerId(): String = TODO()
    }

    /**
     * The object id is the event's page id turned into a string. The attributes record content
     * type and renderer.
     */
    data class PageLikedUser(private val event: PageEvent.PageLikedUserUiEvent) : ContentEvent() {

        override fun getTags(): List<String> = emptyList()

        override fun getObjectId(): String = event.pageId.toString()

        /**
         * The content type's enum name is lowercased, so a constant named PAGE is sent as "page".
         */
        override fun getAttributeMap(): Map<String, Any> = hashMapOf(
            "pageType" to event.contentType.name.toLowerCase(),
            "renderer" to event.rendererType.value
        )

        override fun getObjectType(): String = PAGE

        override fun getActionSubjectId(): String = LIKED_USER

        override fun getActionSubject(): String = BUTTON

        override fun getActionName(): String = CLICKED
    }

    /**
     * This event is not tied to an existing page, so its object id and object type are left empty.
     */
    class CreatePageMenuItemClicked : ContentEvent() {
        override fun getAttributeMap(): Map<String, Any> = emptyMap()

        override fun getTags(): List<String> = emptyList()

        override fun getObjectId(): String = ""

        override fun getObjectType(): String = ""

        override fun getActionSubjectId(): String = CREATE

        override fun getActionSubject(): String = ITEM

        override fun getActionName(): String = CLICKED
    }

    data class EditPageMenuItemClicked(val pageId: String) : ContentEvent() {
        override fun getAttributeMap(): Map<String, Any> = emptyMap()

        override fun getTags(): List<String> = emptyList()

        override fun getObjectId(): String = pageId

        override fun getObjectType(): String = PAGE

        override fun getActionSubjectId(): String = EDIT

        override fun getActionSubject(): String = ITEM

        override fun getActionName(): String = CLICKED
    }

    data class MovePageMenuItemClicked(val pageId: String) : ContentEvent() {
        override fun getAttributeMap(): Map<String, Any> = emptyMap()

        override fun getTags(): List<String> = emptyList()

        override fun getObjectId(): String = pageId

        override fun getObjectType(): String = PAGE

        override fun getActionSubjectId(): String = MOVE

        override fun getActionSubject(): String = ITEM

        override fun getActionName(): String = CLICKED
    }

    /**
     * Shares subject id EDIT with EditPageMenuItemClicked. Only the subject, BUTTON versus ITEM,
     * tells the two entry points apart.
     */
    data class EditPageButtonClicked(val pageId: String) : ContentEvent() {

        override fun getAttributeMap(): Map<String, Any> = emptyMap()

        override fun getTags(): List<String> = emptyList()

        override fun getObjectId(): String = pageId

        override fun getObjectType(): String = PAGE

        override fun getActionSubjectId(): String = EDIT

        override fun getActionSubject(): String = BUTTON

        override fun getActionName(): String = CLICKED
    }

    data class PageStarredClicked(private val event: PageEvent.PageStarredUiEvent) : ContentEvent() {

        override fun getObjectId(): String = event.pageId.toString()

        /**
         * The only attribute is the event's starred flag, sent under the key isStarred.
         */
        override fun getAttributeMap(): Map<String, Any> = hashMapOf(
            IS_STARRED to event.isStarred
        )

        override fun getTags(): List<String> = emptyList()

        override fun getObjectType(): String = PAGE

        override fun getActionSubjectId(): String = STAR_PAGE

        override fun getActionSubject(): String = BUTTON

        override fun getActionName(): String = CLICKED
    }
}
