/*
 * Adapts ContentMetadataQuery.Data's reader-taking invoke to Apollo's ResponseFieldMapper
 * interface, so Apollo can build the query's top-level result.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<ContentMetadataQuery.Data> {
    override fun map(responseReader: ResponseReader): ContentMetadataQuery.Data {
        return ContentMetadataQuery.Data.invoke(responseReader)
    }
}
