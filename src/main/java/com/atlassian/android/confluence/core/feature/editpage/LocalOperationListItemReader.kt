/*
 * Reads one list entry as an object and hands its nested reader to LocalOperationReader to build a
 * LocalOperation.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object LocalOperationListItemReader : Function1<ResponseReader.ListItemReader, EditPageQuery.LocalOperation> {
  override fun invoke(reader: ResponseReader.ListItemReader) = reader.readObject<EditPageQuery.LocalOperation> {
    LocalOperationReader.invoke(it)
  }
}
