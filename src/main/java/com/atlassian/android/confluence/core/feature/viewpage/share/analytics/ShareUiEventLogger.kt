/*
 * Declares the logging contract for share UI analytics: a tap on a page's share button, and the
 * app a user then picks in the native share sheet.
 */
package com.atlassian.android.confluence.core.feature.viewpage.share.analytics

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.viewpagecomments.viewpage.analytics.RendererType
import com.atlassian.android.confluence.viewpagecomments.viewpage.analytics.ViewPage

interface ShareUiEventLogger {
    fun logPageShareButtonClickedEvent(
        pageId: Long,
        contentType: ContentType,
        rendererType: RendererType,
        screenName: ViewPage,
        originId: String? = null,
        isContentRestricted: Boolean? = null
    )

    /**
     * Unlike the button click, originId is required here and only the restriction flag may be
     * omitted.
     */
    fun logAppSelectedInNativeShareSheetEvent(
        pageId: Long,
        originId: String,
        duration: Long,
        activityType: String,
        isContentRestricted: Boolean? = null
    )
}
