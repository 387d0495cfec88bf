/*
 * Maps a nullable content type to a Confluence ARI type: pages and blog posts map, null and every
 * other type give null.
 */
@file:JvmName("ReactionAriProviderKt")

package com.atlassian.android.confluence.core.feature.reactions

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.common.internal.site.AriType

internal fun ContentType?.toAriType(): AriType? {
    return when (this) {
        ContentType.PAGE -> AriType.Confluence.Page
        ContentType.BLOGPOST -> AriType.Confluence.Blog
        else -> null
    }
}
