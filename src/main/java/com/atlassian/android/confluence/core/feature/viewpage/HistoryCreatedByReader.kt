/*
 * Singleton function object that reads ContentMetadataQuery.CreatedBy from a ResponseReader by
 * calling CreatedBy.invoke, adding nothing else.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

private object HistoryCreatedByReader : Function1<ResponseReader, ContentMetadataQuery.CreatedBy> {
    override fun invoke(reader: ResponseReader) = ContentMetadataQuery.CreatedBy.invoke(reader)
}
