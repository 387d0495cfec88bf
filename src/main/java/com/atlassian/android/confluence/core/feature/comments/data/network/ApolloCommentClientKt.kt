/*
 * Declares the comment mutation builders as package-level functions, with the JvmName annotation
 * fixing the Java-visible facade class to ApolloCommentClientKt. Each function only forwards its
 * arguments into the generated constructor and adds no validation of ids or content.
 */
@file:JvmName("ApolloCommentClientKt")

package com.atlassian.android.confluence.core.feature.comments.data.network

import com.apollographql.apollo.api.Input
import com.atlassian.android.confluence.core.feature.comments.CreateFooterCommentMutation
import com.atlassian.android.confluence.core.feature.comments.DeleteCommentMutation
import com.atlassian.android.confluence.core.feature.comments.ReplyInlineCommentMutation
import com.atlassian.android.confluence.core.feature.comments.ResolveInlineCommentMutation
import com.atlassian.android.confluence.core.feature.comments.UpdateCommentMutation

internal fun resolveInlineCommentMutation(commentId: String): ResolveInlineCommentMutation {
    return ResolveInlineCommentMutation(commentId, true)
}

internal fun deleteCommentMutation(commentId: String): DeleteCommentMutation {
    return DeleteCommentMutation(commentId)
}

internal fun createFooterCommentMutation(
    pageId: String,
    parentCommentId: String?,
    content: String
): CreateFooterCommentMutation {
    // A null parentCommentId is accepted here and wrapped with Input.optional rather than passed
    // bare, because the generated constructor takes an Input for this optional variable.
    return CreateFooterCommentMutation(pageId, Input.optional(parentCommentId), content)
}

internal fun replyInlineCommentMutation(
    pageId: String,
    parentCommentId: String,
    content: String
): ReplyInlineCommentMutation {
    return ReplyInlineCommentMutation(pageId, parentCommentId, content)
}

internal fun updateCommentMutation(commentId: String, content: String): UpdateCommentMutation {
    return UpdateCommentMutation(commentId, content)
}
