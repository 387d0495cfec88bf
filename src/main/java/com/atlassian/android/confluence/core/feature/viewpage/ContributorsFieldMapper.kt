/*
 * Maps a ResponseReader to ContentMetadataQuery.Contributors for Apollo; map holds no logic of its
 * own and returns whatever Contributors.invoke builds.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class ContributorsFieldMapper : ResponseFieldMapper<ContentMetadataQuery.Contributors> {
    override fun map(responseReader: ResponseReader): ContentMetadataQuery.Contributors {
        return ContentMetadataQuery.Contributors.invoke(responseReader)
    }
}
