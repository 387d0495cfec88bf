package com.atlassian.android.confluence.core.feature.feedback

/**
 * Supplies the customer, issue type and custom fields for feedback.
 */
interface FeedbackDataProvider {
    fun getCustomerInformation(): CustomerInformation

    fun getIssueType(): JiraIssueType

    fun getCustomFieldsData(): Map<String, Any>
}
