/*
 * Supplies customer details, issue type and optional custom fields for feedback.
 */
package com.atlassian.android.confluence.core.feature.feedback

interface FeedbackDataProvider {
    val customerInformation: CustomerInformation

    val issueType: JiraIssueType

    val customFieldsData: Map<String, Any>?
}
