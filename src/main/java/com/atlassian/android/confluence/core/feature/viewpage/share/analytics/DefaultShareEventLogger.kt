/*
 * Builds share analytics events from page and share-sheet details and forwards each one to the
 * user tracker. The share button click and the app chosen in the native share sheet are logged as
 * UI events, while a completed share is logged as a track event. Both share-sheet events are
 * attributed to the native share sheet screen.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.analytics

import com.atlassian.android.confluence.core.common.analytics.ConnieUserTracker
import com.atlassian.android.confluence.core.common.analytics.Screen
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.viewpagecomments.viewpage.analytics.RendererType
import com.atlassian.android.confluence.viewpagecomments.viewpage.analytics.ViewPage

class DefaultShareEventLogger(private val userTracker: ConnieUserTracker) : ShareEventLogger {

    override fun logPageShareButtonClickedEvent(
        pageId: Long,
        contentType: ContentType,
        rendererType: RendererType,
        screenName: ViewPage,
        originId: String?,
        isContentRestricted: Boolean?
    ) {
        // The version is always the literal v2, which the event then emits as its version
        // attribute.
        val event = ShareUiEvent.PageShareButtonClickedEvent(
            pageId,
            contentType,
            rendererType,
            screenName,
            originId,
            "v2",
            isContentRestricted
        )
        // The screen comes from the event's own field, so it matches the page or comments screen
        // that was passed in.
        userTracker.logUiWithObject(event.screen, event)
    }

    override fun logAppSelectedInNativeShareSheetEvent(
        pageId: Long,
        originId: String,
        duration: Long,
        activityType: String,
        isContentRestricted: Boolean?
    ) {
        val event = ShareUiEvent.AppSelectedInNativeShareSheetEvent(pageId, originId, duration, activityType, isContentRestricted)
        userTracker.logUiWithObject(Screen.NativeShareSheetScreen, event)
    }

    override fun logSuccessfulAtlassianShare(pageId: String, contentType: String, originId: String, isContentRestricted: Boolean?) {
        val event = SuccessfulAtlassianShareEvent(pageId, contentType, originId, isContentRestricted)
        userTracker.logTrackWithObject(Screen.NativeShareSheetScreen, event)
    }
}
