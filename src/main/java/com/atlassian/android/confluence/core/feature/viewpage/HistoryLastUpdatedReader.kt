/*
 * Singleton Function1 that turns a ResponseReader into ContentMetadataQuery.LastUpdated via
 * LastUpdated.invoke, usable wherever a reader function is expected.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

private object HistoryLastUpdatedReader : Function1<ResponseReader, ContentMetadataQuery.LastUpdated> {
    override fun invoke(reader: ResponseReader) = ContentMetadataQuery.LastUpdated.invoke(reader)
}
