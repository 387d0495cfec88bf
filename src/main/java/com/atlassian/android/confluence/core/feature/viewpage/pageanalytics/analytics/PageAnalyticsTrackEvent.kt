/*
 * Track event for rendered page analytics; pageId becomes the subject id, so null yields "null",
 * and screen is stored under the screen-displayed attribute.
 */
package com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.analytics

import com.atlassian.android.confluence.core.common.analytics.BaseTrackEvent

data class PageAnalyticsTrackEvent(val pageId: Long?, val screen: String) : BaseTrackEvent() {
    override val actionName = ACTION_RENDERED
    override val actionSubject = ACTION_SUBJECT_PAGE_ANALYTICS
    override val actionSubjectId = pageId.toString()
    override val attributeMap = mapOf(SCREEN_DISPLAYED to screen)
}
