/*
 * Models a completed share of a page as a track event whose action is "shared" on subject "page",
 * identified by the page id. Tags are empty and every object and container field is an empty
 * string.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.analytics

import com.atlassian.android.confluence.core.common.analytics.TrackEvent

data class SuccessfulAtlassianShareEvent(
    val pageId: String,
    val contentType: String,
    val originId: String,
    val isContentRestricted: Boolean?
) : TrackEvent {
    override val tags: List<String> get() = emptyList()

    override val actionName: String get() = SHARED

    override val actionSubject: String get() = "page"

    override val actionSubjectId: String? get() = pageId

    override val objectType: String get() = ""

    override val objectId: String get() = ""

    override val containerType: String get() = ""

    override val containerId: String get() = ""

    override val attributeMap: Map<String, Any>? get() = mutableMapOf<String, Any>(
        "pageType" to contentType,
        ORIGIN_ID_GENERATED to originId
    ).apply {
        // The restriction key is added only when the flag is known, so a null leaves the key out
        // rather than storing null.
        isContentRestricted?.let { put(IS_OBJECT_RESTRICTED, it) }
    }

}
