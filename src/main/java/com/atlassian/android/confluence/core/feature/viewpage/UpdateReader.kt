/*
 * Wraps ContentMetadataQuery.Update's invoke as a function object that turns a ResponseReader into
 * an Update value.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object UpdateReader : Function1<ResponseReader, ContentMetadataQuery.Update> {
  override fun invoke(reader: ResponseReader) = ContentMetadataQuery.Update.invoke(reader)
}
