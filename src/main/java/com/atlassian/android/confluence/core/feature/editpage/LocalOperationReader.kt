/*
 * Reads an EditPageQuery.LocalOperation from a response reader, and LocalOperationListItemReader
 * calls it for each list entry.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object LocalOperationReader : Function1<ResponseReader, EditPageQuery.LocalOperation> {
  override fun invoke(reader: ResponseReader) = EditPageQuery.LocalOperation.invoke(reader)
}
