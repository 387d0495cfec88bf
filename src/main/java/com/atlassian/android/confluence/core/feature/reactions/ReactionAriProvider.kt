/*
 * Declares suspend lookups that build reaction ARIs for pages and comments, and maps content types
 * to Confluence ARI types.
 */
package com.atlassian.android.confluence.core.feature.reactions

import com.atlassian.mobilekit.module.reactions.ReactionAri
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.common.internal.site.AriType

interface ReactionAriProvider {
    suspend fun pageReactionAri(pageId: Long): ReactionAri
    suspend fun commentReactionAri(pageId: Long, commentId: Long): ReactionAri
}

/**
 * Only PAGE and BLOGPOST map; null and every other type give null.
 */
internal fun ContentType?.toAriType(): AriType? {
    return when (this) {
        ContentType.PAGE -> AriType.Confluence.Page
        ContentType.BLOGPOST -> AriType.Confluence.Blog
        else -> null
    }
}
