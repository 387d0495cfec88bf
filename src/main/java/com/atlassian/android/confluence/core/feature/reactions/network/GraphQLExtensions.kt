/*
 * Converts an ARI resource type string into the GraphQL enums the reactions query needs. Both
 * functions lowercase the input with the default locale and compare it against AriType values.
 * Both throw UnsupportedOperationException for anything unmatched.
 */
package com.atlassian.android.confluence.core.feature.reactions.network

import com.atlassian.android.confluence.core.common.internal.site.AriType
import com.atlassian.android.confluence.core.type.ContainerType
import com.atlassian.android.confluence.core.type.GraphQLReactionContentType
import java.util.Locale

fun String.toContentType(): GraphQLReactionContentType =
    when (this.lowercase(Locale.getDefault())) {
        AriType.Confluence.Page.value -> GraphQLReactionContentType.PAGE
        AriType.Confluence.Blog.value -> GraphQLReactionContentType.BLOGPOST
        AriType.Confluence.Comment.value -> GraphQLReactionContentType.COMMENT
        else -> throw UnsupportedOperationException("Invalid content type $this for ReactionsQuery")
    }

/**
 * Unlike toContentType, this accepts a space but not a comment, and its error message also names
 * ReactionsQuery.
 */
@Suppress("unused")
internal fun String.toContainerType(): ContainerType =
    when (this.lowercase(Locale.getDefault())) {
        AriType.Confluence.Page.value -> ContainerType.PAGE
        AriType.Confluence.Blog.value -> ContainerType.BLOGPOST
        AriType.Confluence.Space.value -> ContainerType.SPACE
        else -> throw UnsupportedOperationException("Invalid content type $this for ReactionsQuery")
    }
