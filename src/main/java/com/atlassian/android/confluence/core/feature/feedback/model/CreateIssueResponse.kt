package com.atlassian.android.confluence.core.feature.feedback.model

/**
 * Body of the JMC create-issue answer; nothing in it is read.
 */
class CreateIssueResponse
