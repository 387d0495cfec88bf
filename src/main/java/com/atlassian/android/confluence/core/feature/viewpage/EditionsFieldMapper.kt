/*
 * Turns a ResponseReader into ContentMetadataQuery.Editions for Apollo by delegating to
 * Editions.invoke; no state is kept between map calls.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class EditionsFieldMapper : ResponseFieldMapper<ContentMetadataQuery.Editions> {
    override fun map(responseReader: ResponseReader): ContentMetadataQuery.Editions {
        return ContentMetadataQuery.Editions.invoke(responseReader)
    }
}
