/*
 * Converts a reply-inline-comment mutation result into Normalizable records, one each for the
 * comment's container, its author and the comment itself. The author is normalized with
 * site::resolveSiteUrlPath, and the reply's position comes from the order resolver.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol

import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.internal.site.resolveSiteUrlPath
import com.atlassian.android.confluence.core.feature.comments.ReplyInlineCommentMutation
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.normalize
import com.atlassian.android.confluence.shared.fragment.normalizer.normalize
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import com.atlassian.confluence.core.flightcontrol.normalizer.ResponseNormalizer

class ReplyInlineCommentNormalizer(
    private val commentOrderResolver: PageCommentOrderResolver,
    private val site: Site
) : ResponseNormalizer<ReplyInlineCommentMutation.Data> {

    override suspend fun normalize(response: ReplyInlineCommentMutation.Data, parentInfo: String, index: Int): List<Normalizable> {
        val comment = response.replyInlineComment.fragments.adfComment
        val simplifiedPerson = comment.author.fragments.simplifiedPerson.normalize(site::resolveSiteUrlPath)
        val commentContainer = comment.container.normalize()
        // The reply's order comes from commentOrderResolver looking at the comment, not from the
        // index argument.
        val replyOrder = commentOrderResolver.findReplyOrder(comment)

        // The same simplifiedPerson record is both returned and passed to the comment's normalize
        // call, together with replyOrder.
        return listOf(
            commentContainer,
            simplifiedPerson,
            comment.normalize(simplifiedPerson, replyOrder)
        )
    }
}
