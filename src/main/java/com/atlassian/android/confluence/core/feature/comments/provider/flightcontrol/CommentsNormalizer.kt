package com.atlassian.android.confluence.core.feature.comments.provider.flightcontrol

import com.atlassian.android.confluence.core.common.internal.site.AriBuilder
import com.atlassian.android.confluence.core.common.internal.site.AriType
import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.common.internal.site.resolveSiteUrlPath
import com.atlassian.android.confluence.core.feature.reactions.di.EnableReactions
import com.atlassian.android.confluence.shared.fragment.normalizer.normalize as normalizePerson
import com.atlassian.confluence.core.flightcontrol.normalizer.Normalizable
import com.atlassian.confluence.core.flightcontrol.normalizer.ResponseNormalizer

class CommentsNormalizer(
    private val site: Site,
    @param:EnableReactions private val enableReactions: Boolean,
    private val ariBuilder: AriBuilder
) : ResponseNormalizer<CommentsResponseWrapper> {
    /**
     * The output lists each comment's author, then the comment, then its reactions, with the
     * content tree last. If the response has no content node, the result is empty and the comments
     * are dropped too.
     */
    override suspend fun normalize(response: CommentsResponseWrapper, parentInfo: String?, index: Int): List<Normalizable> {
        var map = listOf<Normalizable>()
        // commentIndex counts only the comments kept after this filter, not their positions in the
        // response.
        val comments = response.comments.filterResolvedInlineComments()
        val contentTree = response.content?.content?.contentNodes?.firstOrNull()
        for ((commentIndex, comment) in comments.withIndex()) {
            val personEntity = comment.comment.author.fragments.simplifiedPerson.normalizePerson(site::resolveSiteUrlPath)
            val commentEntity = comment.comment.normalize(personEntity, commentIndex)
            map = if (enableReactions) {
                // Reactions are keyed by an ARI built from the normalized comment's id.
                val commentAri = ariBuilder.build(AriType.Confluence.Comment, commentEntity.id.toString())
                val reactionEntities = comment.reactions.normalize(commentAri)
                map + personEntity + commentEntity + reactionEntities
            } else {
                map + personEntity + commentEntity
            }
        }
        contentTree?.let { content -> return map + content.normalize() }
        return emptyList()
    }
}
