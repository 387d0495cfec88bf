/*
 * UI event logged when page analytics is dismissed: a button click whose subject id is
 * page-analytics.
 */
package com.atlassian.android.confluence.core.feature.viewpage.pageanalytics.analytics

import com.atlassian.android.confluence.core.common.analytics.BaseUiEvent

object PageViewerCloseUiEvent : BaseUiEvent() {
    override val actionName = ACTION_CLICKED
    override val actionSubject = ACTION_SUBJECT_BUTTON
    override val actionSubjectId = ACTION_SUBJECT_PAGE_ANALYTICS
}
