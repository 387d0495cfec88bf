/*
 * Defines the UI analytics events for sharing a page. Each event supplies the action, subject,
 * object and attribute map that the base UI event exposes. The button click event reports whether
 * the click came from the comments screen. The share sheet event reports the chosen activity type,
 * the origin id and a duration.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.analytics

import com.atlassian.android.confluence.core.common.analytics.BaseUiEvent
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.viewpagecomments.viewpage.analytics.RendererType
import com.atlassian.android.confluence.viewpagecomments.viewpage.analytics.ViewPage

import java.util.Locale

object ShareUiEvent {

    @Suppress("TooManyFunctions")
    data class PageShareButtonClickedEvent(
        val pageId: Long,
        val contentType: ContentType,
        val rendererType: RendererType,
        val screen: ViewPage,
        val originId: String?,
        val version: String?,
        val isContentRestricted: Boolean?
    ) : BaseUiEvent() {
        @Suppress("UNCHECKED_CAST")
        override val attributeMap: Map<String, Any> get() {
            return mutableMapOf<String, Any?>(
                "pageType" to contentType.name.lowercase(Locale.ENGLISH),
                "renderer" to rendererType.value,
                "originProduct" to "confluence",
                "isObjectRestricted" to isContentRestricted
            ).apply {
                // The origin id and version are added only when they are non-null, whereas
                // isObjectRestricted is always present and may be null.
                originId?.let {
                    put("originIdGenerated", it)
                }
                version?.let {
                    put("version", it)
                }
            } as Map<String, Any>
        }

        override val actionName: String get() = "clicked"
        override val actionSubject: String get() = "button"
        /**
         * Any screen other than the comments screen reports share.
         */
        override val actionSubjectId: String get() = if (screen is ViewPage.ViewPageCommentsScreen) "shareComment" else "share"

        override val objectId: String get() = pageId.toString()
        override val objectType: String get() = "page"
    }

    data class AppSelectedInNativeShareSheetEvent(
        val pageId: Long,
        val originId: String,
        val duration: Long,
        val activityType: String,
        val isContentRestricted: Boolean? = null
    ) : BaseUiEvent() {
        override val actionName: String get() = "closed"
        override val actionSubject: String get() = "nativeShareSheet"
        override val actionSubjectId: String? get() = null
        override val objectId: String get() = pageId.toString()
        override val objectType: String get() = "page"
        /**
         * isCompleted is always the string null, not a null value.
         */
        @Suppress("UNCHECKED_CAST")
        override val attributeMap: Map<String, Any> get() = mutableMapOf<String, Any?>(
            "activityType" to activityType,
            "isCompleted" to "null",
            "originIdGenerated" to originId,
            "isObjectRestricted" to isContentRestricted,
            "duration" to duration
        ) as Map<String, Any>
    }
}
