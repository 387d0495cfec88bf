/*
 * Wraps ContentMetadataQuery.History's invoke as a function object that turns a ResponseReader
 * into a History value.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object HistoryReader : Function1<ResponseReader, ContentMetadataQuery.History> {
  override fun invoke(reader: ResponseReader) = ContentMetadataQuery.History.invoke(reader)
}
