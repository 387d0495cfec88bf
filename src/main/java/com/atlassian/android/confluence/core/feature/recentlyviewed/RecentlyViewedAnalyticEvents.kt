/*
 * Defines the UI event for a click on a recently viewed list item and maps its fields onto UiEvent
 * properties. The constants fix the action, subject, object type and attribute keys, so only page
 * id, position, size and section vary.
 */
package com.atlassian.android.confluence.core.feature.recentlyviewed

import com.atlassian.android.confluence.core.common.analytics.UiEvent

private const val ACTION_SUBJECT_ID_RECENTS = "recents"
private const val ACTION_SUBJECT_LIST_ITEM = "listItem"
private const val OBJECT_TYPE_PAGE = "page"
private const val TARGET_PAGE_ID_KEY = "targetPageId"
private const val LIST_ITEM_POSITION_KEY = "listItemPosition"
private const val LIST_ITEM_SIZE_KEY = "listItemSize"
private const val SECTION_KEY = "section"

/**
 * Performed UI analytics for Recently Viewed Pages
 */
sealed class RecentlyViewedAnalyticEvents : UiEvent {

    data class ListItemClickedEvent(
        private val targetPageId: Long,
        private val listItemPosition: Int,
        private val listItemSize: Int,
        private val section: String
    ) : UiEvent {
        override val actionName get() = "clicked"
        override val actionSubject get() = ACTION_SUBJECT_LIST_ITEM
        override val actionSubjectId get() = ACTION_SUBJECT_ID_RECENTS
        override val objectType get() = OBJECT_TYPE_PAGE
        /**
         * The page id appears twice: here as a string object id, and as a Long under targetPageId
         * in the attribute map.
         */
        override val objectId get() = targetPageId.toString()
        override val containerId: String get() = ""
        override val containerType: String get() = ""
        /**
         * This is a getter, so each read builds a new map from the four constructor values.
         */
        override val attributeMap get() = hashMapOf<String, Any>(
            TARGET_PAGE_ID_KEY to targetPageId,
            LIST_ITEM_POSITION_KEY to listItemPosition,
            LIST_ITEM_SIZE_KEY to listItemSize,
            SECTION_KEY to section
        )
        override val tags = emptyList<String>()
    }
}
