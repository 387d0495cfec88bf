/*
 * Produces reaction ARIs for pages and comments. Comment ARIs come straight from the two ids,
 * while page ARIs need the page's space id and content type from observed metadata. While waiting
 * for them, pageReactionAri launches a delayed metadata refresh and cancels it once the first
 * complete metadata arrives.
 */
package com.atlassian.android.confluence.core.feature.reactions

import com.atlassian.android.confluence.core.common.arch.coroutine.OnFailureReportNonfatal
import com.atlassian.android.confluence.core.common.internal.site.AriBuilder
import com.atlassian.android.confluence.core.common.internal.site.AriType
import com.atlassian.android.confluence.core.common.util.coroutine.retryIO
import com.atlassian.android.confluence.core.feature.viewpage.body.provider.PageMetadataProvider
import com.atlassian.android.confluence.core.feature.viewpage.metadata.provider.MetadataProvider
import com.atlassian.mobilekit.module.reactions.ReactionAri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.rx2.asFlow

/**
 * Supplies [ReactionAri] for a page or for a comment on a page. Page ARIs are built
 * from the metadata observed in [pageMetadataProvider], refreshed via [metadataProvider].
 *
 * @see MetadataProvider
 */
class DefaultReactionAriProvider(
    private val ariBuilder: AriBuilder,
    private val pageMetadataProvider: PageMetadataProvider,
    private val metadataProvider: MetadataProvider
) : ReactionAriProvider {

    /**
     * supervisorScope keeps a failing refresh from cancelling the lookup, and it does not return
     * until its child job ends.
     */
    override suspend fun pageReactionAri(pageId: Long): ReactionAri = supervisorScope {
        // Refresh the metadata in the background while waiting for it to become available.
        val job = downloadMetadataIfNeeded(pageId)

        val (spaceId, type) = pageMetadataProvider.observePageMetadata(pageId)
            .asFlow()
            .mapNotNull { metadata ->
                val spaceId = metadata.spaceId
                // Emissions with a null space id or a null toAriType() result are dropped, so
                // first() waits for a later one.
                val type = metadata.contentType.toAriType()
                when {
                    // Only emit once both the space id and the content type are known.
                    spaceId != null && type != null -> spaceId to type
                    else -> null
                }
            }.first()
            .also {
                // Without this cancel, the scope would wait for the refresh to finish before
                // returning.
                job.cancel()
            }

        ReactionAri(
            containerAri = ariBuilder.build(AriType.Confluence.Space, spaceId.toString()),
            objectAri = ariBuilder.build(type, pageId.toString())
        )
    }

    /**
     * Needs no metadata because the page, not its space, is the container: page 12 with comment 34
     * gives a Page ARI for 12 and a Comment ARI for 34.
     */
    override suspend fun commentReactionAri(pageId: Long, commentId: Long): ReactionAri {
        return ReactionAri(
            containerAri = ariBuilder.build(type = AriType.Confluence.Page, id = pageId.toString()),
            objectAri = ariBuilder.build(type = AriType.Confluence.Comment, id = commentId.toString())
        )
    }

    private fun CoroutineScope.downloadMetadataIfNeeded(pageId: Long): Job {
        return launch(OnFailureReportNonfatal) {
            // If complete metadata arrives within 500 ms, the job is cancelled here before any
            // update request is made.
            delay(500L)
            retryIO {
                metadataProvider.updateMetadata(pageId)
            }
        }
    }
}
