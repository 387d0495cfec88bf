/*
 * Suspends to supply a page's reaction identifier, or null if none.
 */
package com.atlassian.android.confluence.core.feature.reactions

import com.atlassian.mobilekit.module.reactions.ReactionAri

interface PageReactionAriProvider {
    suspend fun pageReactionAri(): ReactionAri?
}
