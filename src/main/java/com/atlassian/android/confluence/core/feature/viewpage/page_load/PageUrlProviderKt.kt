/*
 * Maps a content type to a URL path segment: blog posts get "blog", UNKNOWN gets null so no path
 * can be built, and each other listed type shares "pages".
 */
@file:JvmName("PageUrlProviderKt")

package com.atlassian.android.confluence.core.feature.viewpage.page_load

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType

private const val PAGES = "pages"

private const val BLOG = "blog"

internal fun ContentType.toUrlPathComponent(): String? {
    return when (this) {
        ContentType.PAGE, ContentType.GLOBAL, ContentType.SPACE, ContentType.PERSONAL
        , ContentType.COMMENT, ContentType.PROJECT, ContentType.ATTACHMENT -> PAGES
        ContentType.BLOGPOST -> BLOG
        ContentType.UNKNOWN -> null
    }
}
