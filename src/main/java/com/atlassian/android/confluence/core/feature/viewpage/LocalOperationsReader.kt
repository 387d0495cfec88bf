/*
 * Parses one list item of local operations by reading it as an object and handing that object's
 * reader to LocalOperationReader.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Takes a ListItemReader rather than a ResponseReader, so it fits where a list element is read.
 */
internal object LocalOperationsReader : Function1<ResponseReader.ListItemReader, ContentMetadataQuery.LocalOperation> {
  override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject<ContentMetadataQuery.LocalOperation>(LocalOperationReader)
}
