/*
 * Apollo field mapper for ContentMetadataQuery.CreatedBy: map passes the reader unchanged to
 * CreatedBy.invoke and returns its result directly, with no checks of its own.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class CreatedByFieldMapper : ResponseFieldMapper<ContentMetadataQuery.CreatedBy> {
    override fun map(responseReader: ResponseReader): ContentMetadataQuery.CreatedBy {
        return ContentMetadataQuery.CreatedBy.invoke(responseReader)
    }
}
