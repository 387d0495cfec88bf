/*
 * Names the action that triggered the review prompt. Its value is sent as the screen event's
 * context attribute.
 */
package com.atlassian.android.confluence.core.review.provider

enum class InAppReviewContext(val value: String) {
    PAGE_COMMENT("pageComment"),
    LIKE_PAGE("likePage")
}
