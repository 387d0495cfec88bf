/*
 * Defines the single UI event for a click on the view-analytics button, built from shared action
 * constants.
 */
package com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.analytics

import com.atlassian.android.confluence.core.common.analytics.BaseUiEvent

object PageAnalyticsClickUiEvent : BaseUiEvent() {
    override val actionName: String = ACTION_CLICKED
    override val actionSubject: String = ACTION_SUBJECT_BUTTON
    override val actionSubjectId: String = ACTION_SUBJECT_VIEW_ANALYTICS
}
