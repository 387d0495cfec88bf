/*
 * Turns the server's response to creating a footer comment into cache rows. The author becomes a
 * person row whose URL paths are resolved against the site. The comment gets its order from
 * PageCommentOrderResolver and becomes a comment row, and the page that contains it yields a title
 * update. The ancestor's reply count is changed directly through the DAO, not returned as a row.
 */
package com.atlassian.android.confluence.core.feature.pagecomments.provider.flightcontrol

import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.internal.site.resolveSiteUrlPath
import com.atlassian.android.confluence.core.feature.comments.CreateFooterCommentMutation
import com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol.normalize
import com.atlassian.android.confluence.core.fragment.AdfComment
import com.atlassian.android.confluence.shared.data.room.CommentEntity
import com.atlassian.android.confluence.shared.data.room.PersonEntity
import com.atlassian.android.confluence.shared.data.room.dao.CommentEntityDao
import com.atlassian.android.confluence.shared.data.room.update.PageTitleUpdate
import com.atlassian.android.confluence.shared.fragment.normalizer.normalize
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import com.atlassian.confluence.core.flightcontrol.normalizer.ResponseNormalizer

class CreateCommentNormalizer(
    private val dao: CommentEntityDao,
    private val commentOrderResolver: PageCommentOrderResolver,
    private val site: Site
) : ResponseNormalizer<CreateFooterCommentMutation.Data> {
    override suspend fun normalize(
        response: CreateFooterCommentMutation.Data,
        parentInfo: String,
        index: Int
    ): List<Normalizable> {
        // with makes the adfComment fragment the receiver, so author, container,
        // findReplyOrder(this) and the bare normalize call below all refer to it.
        with(response.createFooterComment.fragments.adfComment) {
            val person = author.fragments.simplifiedPerson.normalize(site::resolveSiteUrlPath)
            val order: Double = commentOrderResolver.findReplyOrder(this)
            // The person row and the order are computed first because both are passed in to build
            // the comment row.
            val entity = normalize(person, order)
            val pageTitleUpdate = container.normalize()
            // A comment without an ancestorId skips this step. A reply raises its ancestor's
            // stored count here, during normalization, before the rows below are returned.
            entity.ancestorId?.let {
                dao.incrementReplyCount(it)
            }
            // The rows are returned in a fixed order: page title update, then author, then the
            // comment that refers to that author.
            return listOf(pageTitleUpdate, person, entity)
        }
    }

}
