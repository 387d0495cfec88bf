/*
 * Wraps ContentMetadataQuery.LocalOperation's invoke as a function object that turns a
 * ResponseReader into one LocalOperation.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object LocalOperationReader : Function1<ResponseReader, ContentMetadataQuery.LocalOperation> {
  override fun invoke(reader: ResponseReader) = ContentMetadataQuery.LocalOperation.invoke(reader)
}
