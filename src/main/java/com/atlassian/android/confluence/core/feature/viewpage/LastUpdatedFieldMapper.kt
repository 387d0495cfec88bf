/*
 * Maps a ResponseReader to ContentMetadataQuery.LastUpdated for Apollo; the stateless class only
 * forwards to LastUpdated.invoke and returns its value.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class LastUpdatedFieldMapper : ResponseFieldMapper<ContentMetadataQuery.LastUpdated> {
    override fun map(responseReader: ResponseReader): ContentMetadataQuery.LastUpdated {
        return ContentMetadataQuery.LastUpdated.invoke(responseReader)
    }
}
