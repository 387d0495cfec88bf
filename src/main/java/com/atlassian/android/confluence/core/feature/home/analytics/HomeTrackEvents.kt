/*
 * Defines the analytics UI event payloads for the home tabs and the site switcher. Each payload is
 * a subclass of ActivityEvent that fills the remaining UiEvent fields from the private string
 * constants at the end of the file. The four create-page events follow one pattern in which
 * fromMenu switches both the action subject and the attribute map. The site-switcher events are
 * fixed clicks with no attributes. Each event object is built by the caller, such as
 * DefaultHomeEventsLogger, and handed to the user tracker.
 */
package com.atlassian.android.confluence.core.feature.home.analytics

import com.atlassian.android.confluence.core.common.analytics.UiEvent

import kotlin.collections.emptyList

sealed class HomeTrackEvents {

    /**
     * Gives every subclass the same fixed container and object values, so a subclass only supplies
     * the action fields, tags and attributes.
     */
    abstract class ActivityEvent : UiEvent {
        override val containerType: String = ""

        override val containerId: String = ""

        override val objectId: String
            get() = ""

        override val objectType: String
            get() = ""
    }

    /* -------------------------------------
                    Home Events
       ------------------------------------- */

    data class HomeCreateRecentsEvent(val fromMenu: Boolean) : ActivityEvent() {
        /**
         * This is the only data class of the create-page events, so two instances with the same
         * fromMenu compare equal.
         */
        override val tags: List<String> = emptyList()

        override val actionName: String
            get() = CLICKED

        override val actionSubjectId: String
            get() = CREATE_PAGE

        /**
         * A menu tap is reported as BUTTON and a tap inside the tab as ITEM.
         */
        override val actionSubject: String
            get() = if (fromMenu) BUTTON else ITEM

        /**
         * A new map is built on each read. For example, fromMenu false gives one entry,
         * selectedItemPageContext to recentlyVisitedScreen, and fromMenu true gives an empty map.
         */
        override val attributeMap: Map<String, Any>
            get() = if (fromMenu) HashMap() else mapOf(PAGE_CONTEXT to VISITED)
    }

    /**
     * Same shape as the recents event, but a tap inside the tab carries the context value
     * spacesScreen.
     */
    class HomeCreateSpacesEvent(val fromMenu: Boolean) : ActivityEvent() {
        override val tags: List<String> = emptyList()

        override val actionName: String
            get() = CLICKED

        override val actionSubjectId: String
            get() = CREATE_PAGE

        override val actionSubject: String
            get() = if (fromMenu) BUTTON else ITEM

        override val attributeMap: Map<String, Any>
            get() = if (fromMenu) HashMap() else mapOf(PAGE_CONTEXT to SPACES)
    }

    /**
     * Same shape as the recents event, with the context value savedScreen.
     */
    class HomeCreateSavedEvent(val fromMenu: Boolean) : ActivityEvent() {
        override val tags: List<String> = emptyList()

        override val actionName: String
            get() = CLICKED

        override val actionSubjectId: String
            get() = CREATE_PAGE

        override val actionSubject: String
            get() = if (fromMenu) BUTTON else ITEM

        override val attributeMap: Map<String, Any>
            get() = if (fromMenu) HashMap() else mapOf(PAGE_CONTEXT to SAVED)
    }

    /**
     * Same shape as the recents event, with the context value notificationsScreen.
     */
    class HomeCreateNotificationsEvent(val fromMenu: Boolean) : ActivityEvent() {
        override val tags: List<String> = emptyList()

        override val actionName: String
            get() = CLICKED

        override val actionSubjectId: String
            get() = CREATE_PAGE

        override val actionSubject: String
            get() = if (fromMenu) BUTTON else ITEM

        override val attributeMap: Map<String, Any>
            get() = if (fromMenu) HashMap() else mapOf(PAGE_CONTEXT to NOTIFICATIONS)
    }

    /**
     * A button click on siteSwitcher that is the same for every instance and carries no
     * attributes.
     */
    class HomeSiteSwitcherClickedEvent : ActivityEvent() {
        override val tags: List<String> = emptyList()

        override val actionName: String
            get() = CLICKED

        override val actionSubjectId: String
            get() = SITE_SWITCHER

        override val actionSubject: String
            get() = BUTTON

        override val attributeMap: Map<String, Any>
            get() = HashMap()
    }

    /**
     * Its action fields are stored once at construction rather than computed by getters, so each
     * instance reports clicked, listItem and siteSelected.
     */
    class SiteSwitcherSelectedSiteUi : ActivityEvent() {
        override val actionName: String = CLICKED

        override val actionSubject: String = LIST_ITEM

        override val actionSubjectId: String = SITE_SELECTED

        override val tags: List<String> = emptyList()

        override val attributeMap: Map<String, Any>
            get() = HashMap()
    }

    /**
     * Differs from SiteSwitcherSelectedSiteUi only in actionSubject: it keeps the same
     * siteSelected subject id, so the two are told apart by cancel versus listItem.
     */
    class SiteSwitcherCancelledUi : ActivityEvent() {
        override val actionName: String = CLICKED

        override val actionSubject: String = CANCEL

        override val actionSubjectId: String = SITE_SELECTED

        override val tags: List<String> = emptyList()

        override val attributeMap: Map<String, Any>
            get() = HashMap()
    }
}

/* -------------------------------------
                Strings
   ------------------------------------- */

private const val CREATE_PAGE = "createPage"
/**
 * These constants are private to this file, so only the events above can use them.
 */
private const val CLICKED = "clicked"
private const val PAGE_CONTEXT = "selectedItemPageContext"
/**
 * The page-context values here and below name the screen where an in-tab create tap happened.
 */
private const val VISITED = "recentlyVisitedScreen"
private const val BUTTON = "button"
private const val ITEM = "item"
private const val SPACES = "spacesScreen"
private const val SAVED = "savedScreen"
private const val NOTIFICATIONS = "notificationsScreen"
private const val SITE_SWITCHER = "siteSwitcher"
private const val SITE_SELECTED = "siteSelected"
private const val LIST_ITEM = "listItem"
private const val CANCEL = "cancel"
