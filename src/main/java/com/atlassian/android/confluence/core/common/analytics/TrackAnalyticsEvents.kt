/*
 * Builds the space watch and unwatch track event: SpaceWatch maps its two fields onto TrackEvent,
 * with the space id as the container and the watch flag choosing the action name.
 */
package com.atlassian.android.confluence.core.common.analytics

sealed class TrackAnalyticsEvents : TrackEvent {

    data class SpaceWatch(
        private val spaceId: Long,
        private val isWatched: Boolean
    ) : TrackEvent {

        override val tags: List<String> = emptyList()
        override val objectType: String
            get() = TODO()
        override val objectId: String
            get() = TODO()
        /**
         * A spaceId of 42 becomes the containerId "42".
         */
        override val containerId: String
            get() = spaceId.toString()
        /**
         * isWatched true gives "watched" and false gives "unwatched"; actionSubject and
         * containerType are both "space".
         */
        override val actionName: String
            get() = if (isWatched) WATCHED else UNWATCHED
        override val actionSubject: String
            get() = SPACE
        override val actionSubjectId: String?
            get() = null
        override val attributeMap: Map<String, Any>?
            get() = null
        override val containerType: String
            get() = SPACE
    }
}

private const val SPACE = "space"
private const val WATCHED = "watched"
private const val UNWATCHED = "unwatched"
