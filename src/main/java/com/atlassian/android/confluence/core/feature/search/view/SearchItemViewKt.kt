/*
 * Holds the content-type keys and the regex patterns SearchItemView uses to trim excerpts and find
 * highlight markers.
 */
@file:JvmName("SearchItemViewKt")

package com.atlassian.android.confluence.core.feature.search.view

import java.util.regex.Pattern

internal const val BLOG_POST = "blogpost"
internal const val PAGE = "page"
internal val TRIM_EXCERPT: Pattern = Pattern.compile("((?:\\w+\\W*){0,3})\\b\\W*(@@@hl@@@)")
internal val EXCERPT_HIGHLIGHT_PATTERN: Pattern = Pattern.compile("(@@@hl@@@)(.+?)(@@@endhl@@@)")
