// Stand-in for the content-sync client's SubscribableContentType, which is not served: the kinds of content whose
// changes can be followed over PubSub, with the name used in channel and event ids.
package com.atlassian.confluence.core.feature.contentsync

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType

enum class SubscribableContentType(val value: String) {
    PAGE("page"),
    BLOGPOST("blogpost"),
    UNKNOWN("unknown");

    companion object {
        fun from(contentType: ContentType?): SubscribableContentType =
            when (contentType) {
                ContentType.PAGE -> PAGE
                ContentType.BLOGPOST -> BLOGPOST
                else -> UNKNOWN
            }
    }
}
