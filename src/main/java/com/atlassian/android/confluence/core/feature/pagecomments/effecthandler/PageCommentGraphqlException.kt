/*
 * Carries the joined GraphQL error text as its message for non-fatal reporting.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.effecthandler

internal class PageCommentGraphqlException(message: String) : RuntimeException(message)
