/*
 * Maps raw content type strings onto a fixed set of content kinds.
 */
package com.atlassian.android.confluence.core.feature.notifications.data.model

enum class CloudNotificationContentType {
    CONTENT, PAGE, BLOGPOST, COMMENT, COMMENT_REPLY, UNKNOWN;

    companion object {
        /**
         * Matching is exact and case-sensitive. For example, "blog" and "confluence-blogpost" both
         * give BLOGPOST, COMMENT_REPLY comes only from the prefixed form, and any unlisted string
         * gives UNKNOWN.
         */
        fun from(content: String) = when (content) {
            "blogpost" -> BLOGPOST
            "confluence-blogpost" -> BLOGPOST
            "blog" -> BLOGPOST
            "page" -> PAGE
            "confluence-page" -> PAGE
            "comment" -> COMMENT
            "confluence-comment" -> COMMENT
            "confluence-comment-reply" -> COMMENT_REPLY
            "content" -> CONTENT
            else -> UNKNOWN
        }
    }
}
