package com.atlassian.android.confluence.core.feature.feedback

/**
 * Kind of issue that the feedback is filed as.
 */
enum class JiraIssueType {
    BUG
}
