/*
 * Defines the analytics events sent when a user clicks on the view-page screen. Each event fixes
 * an actionName, actionSubject and actionSubjectId that say what was clicked, plus an objectType
 * and objectId for the page and a map of extra attributes. Every property is a getter, so its
 * value is worked out again on each read from the constructor arguments. The concrete events
 * extend the nested ContentEvent rather than ViewPageUiEvent directly.
 */
package com.atlassian.android.confluence.core.feature.viewpage.analytics.ui

import com.atlassian.android.confluence.core.common.analytics.UiEvent
import com.atlassian.android.confluence.core.feature.viewpage.analytics.PageEvent

/**
 * These constants are shared across the events; each event pairs one action name with one subject
 * and one subject id, and most events use page as their object type.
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

sealed class ViewPageUiEvent : UiEvent {
    /**
     * Base class of every concrete event below; it supplies containerType and containerId, so
     * subclasses override only the remaining UiEvent members.
     */
    sealed class ContentEvent : UiEvent {
        override val containerType: String get() = TODO()

        override val containerId: String get() = TODO()
    }

    data class PageLikedUser(private val event: PageEvent.PageLikedUserUiEvent) : ContentEvent() {

        override val tags: List<String> get() = emptyList()

        override val objectId: String get() = event.pageId.toString()

        /**
         * Builds a new HashMap on every read. pageType is the lowercased enum constant name, so a
         * constant named FOO_BAR is sent as foo_bar; renderer holds the renderer type's value.
         */
        override val attributeMap: Map<String, Any> get() = hashMapOf(
            "pageType" to event.contentType.name.lowercase(),
            "renderer" to event.rendererType.value
        )

        override val objectType: String get() = PAGE

        override val actionSubjectId: String get() = LIKED_USER

        override val actionSubject: String get() = BUTTON

        override val actionName: String get() = CLICKED
    }

    /**
     * A plain class rather than a data class, so two instances compare by identity and are never
     * equal; it carries no page id.
     */
    class CreatePageMenuItemClicked : ContentEvent() {
        override val attributeMap: Map<String, Any> get() = emptyMap()

        override val tags: List<String> get() = emptyList()

        override val objectId: String get() = ""

        override val objectType: String get() = ""

        override val actionSubjectId: String get() = CREATE

        override val actionSubject: String get() = ITEM

        override val actionName: String get() = CLICKED
    }

    /**
     * Uses the same actionSubjectId, edit, as EditPageButtonClicked; only actionSubject (item
     * here, button there) tells the menu entry apart from the button.
     */
    data class EditPageMenuItemClicked(val pageId: String) : ContentEvent() {
        override val attributeMap: Map<String, Any> get() = emptyMap()

        override val tags: List<String> get() = emptyList()

        override val objectId: String get() = pageId

        override val objectType: String get() = PAGE

        override val actionSubjectId: String get() = EDIT

        override val actionSubject: String get() = ITEM

        override val actionName: String get() = CLICKED
    }

    data class MovePageMenuItemClicked(val pageId: String) : ContentEvent() {
        override val attributeMap: Map<String, Any> get() = emptyMap()

        override val tags: List<String> get() = emptyList()

        override val objectId: String get() = pageId

        override val objectType: String get() = PAGE

        override val actionSubjectId: String get() = MOVE

        override val actionSubject: String get() = ITEM

        override val actionName: String get() = CLICKED
    }

    data class EditPageButtonClicked(val pageId: String) : ContentEvent() {

        override val attributeMap: Map<String, Any> get() = emptyMap()

        override val tags: List<String> get() = emptyList()

        override val objectId: String get() = pageId

        override val objectType: String get() = PAGE

        override val actionSubjectId: String get() = EDIT

        override val actionSubject: String get() = BUTTON

        override val actionName: String get() = CLICKED
    }

    data class PageStarredClicked(private val event: PageEvent.PageStarredUiEvent) : ContentEvent() {

        override val objectId: String get() = event.pageId.toString()

        /**
         * Sends the event's starred flag under the isStarred key, for example {isStarred=true}; a
         * new map is built on every read.
         */
        override val attributeMap: Map<String, Any> get() = hashMapOf(
            IS_STARRED to event.isStarred
        )

        override val tags: List<String> get() = emptyList()

        override val objectType: String get() = PAGE

        override val actionSubjectId: String get() = STAR_PAGE

        override val actionSubject: String get() = BUTTON

        override val actionName: String get() = CLICKED
    }
}
