/*
 * Defines the UI analytics event for a click on a row of the starred list. Fixed strings fill the
 * action, subject and object type fields, the page id is sent as the object id, and both container
 * fields are left empty. The click's page id, row position and list size are also added to the
 * attribute map.
 */
package com.atlassian.android.confluence.core.feature.starred.analytics

import com.atlassian.android.confluence.core.common.analytics.UiEvent

sealed class StarredPagesAnalyticEvents : UiEvent {

    data class ListItemClickedEvent(
        private val targetPageId: Long,
        private val listItemPosition: Int,
        private val listItemSize: Int
    ) : UiEvent {
        override val actionName: String
            get() = "clicked"
        override val actionSubject: String
            get() = ACTION_SUBJECT_LIST_ITEM
        override val actionSubjectId: String
            get() = ACTION_SUBJECT_ID_STARRED
        override val objectType: String
            get() = OBJECT_TYPE_PAGE
        override val objectId: String
            get() = targetPageId.toString()
        override val containerType: String
            get() = ""
        override val containerId: String
            get() = ""
        override val tags: List<String> = emptyList()
        /**
         * Built afresh on each read: page 7 at position 2 in a list of 10 gives targetPageId 7,
         * listItemPosition 2 and listItemSize 10.
         */
        override val attributeMap: Map<String, Any>
            get() = hashMapOf(
                TARGET_PAGE_ID_KEY to targetPageId,
                LIST_ITEM_POSITION_KEY to listItemPosition,
                LIST_ITEM_SIZE_KEY to listItemSize
            )
    }
}

private const val ACTION_SUBJECT_ID_STARRED = "starred"
private const val ACTION_SUBJECT_LIST_ITEM = "listItem"

private const val LIST_ITEM_SIZE_KEY = "listItemSize"
private const val LIST_ITEM_POSITION_KEY = "listItemPosition"
private const val TARGET_PAGE_ID_KEY = "targetPageId"

private const val OBJECT_TYPE_PAGE = "page"
