/*
 * Resolves the page reaction ARI by reading the current content id and passing it to
 * reactionAriProvider's page lookup.
 */
package com.atlassian.android.confluence.core.feature.reactions

import com.atlassian.android.confluence.core.common.internal.media.provider.ContentIdProvider
import com.atlassian.android.confluence.core.di.ViewModelScoped
import com.atlassian.mobilekit.module.reactions.ReactionAri

@ViewModelScoped
class DefaultPageReactionAriProvider(
    private val reactionAriProvider: ReactionAriProvider,
    private val contentIdProvider: ContentIdProvider
) : PageReactionAriProvider {

    override suspend fun pageReactionAri(): ReactionAri {
        // Fetched on each call, not cached, so every request uses the id current at that moment.
        val pageId = contentIdProvider.contentId()
        return reactionAriProvider.pageReactionAri(pageId)
    }
}
