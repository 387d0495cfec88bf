package com.atlassian.android.confluence.core.feature.viewpage.share.analytics

import com.atlassian.android.confluence.core.common.analytics.TrackEvent

/**
 * The page id is sent as the action subject id. Object and container fields are always empty
 * strings.
 */
data class SuccessfulAtlassianShareEvent(
    val pageId: String,
    val contentType: String,
    val originId: String,
    val isContentRestricted: Boolean?
) : TrackEvent {
    override fun getTags(): List<String> = emptyList()

    override fun getActionName(): String = SHARED

    override fun getActionSubject(): String = "page"

    override fun getActionSubjectId(): String? = pageId

    override fun getObjectType(): String = ""

    override fun getObjectId(): String = ""

    override fun getContainerType(): String = ""

    override fun getContainerId(): String = ""

    override fun getAttributeMap(): Map<String, Any?> = mutableMapOf<String, Any?>(
        "pageType" to contentType,
        ORIGIN_ID_GENERATED to originId
    ).apply {
        // An unknown restriction state omits isObjectRestricted rather than sending null, unlike
        // the button-click event.
        isContentRestricted?.let { put(IS_OBJECT_RESTRICTED, it) }
    }

}
