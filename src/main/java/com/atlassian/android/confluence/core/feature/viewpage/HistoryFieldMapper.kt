/*
 * Apollo ResponseFieldMapper for ContentMetadataQuery.History; map forwards the reader to
 * History.invoke and adds no handling of its own.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class HistoryFieldMapper : ResponseFieldMapper<ContentMetadataQuery.History> {
    override fun map(responseReader: ResponseReader): ContentMetadataQuery.History {
        return ContentMetadataQuery.History.invoke(responseReader)
    }
}
