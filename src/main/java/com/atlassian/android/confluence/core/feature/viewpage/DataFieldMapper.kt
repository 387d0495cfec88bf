/*
 * Apollo ResponseFieldMapper for ContentMetadataQuery.Data that forwards the reader to Data.invoke
 * and returns the built value unchanged.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class DataFieldMapper : ResponseFieldMapper<ContentMetadataQuery.Data> {
    override fun map(responseReader: ResponseReader): ContentMetadataQuery.Data {
        return ContentMetadataQuery.Data.invoke(responseReader)
    }
}
