/*
 * Wraps ContentMetadataQuery.Favourited's invoke as a function object that turns a ResponseReader
 * into a Favourited value.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object FavouritedReader : Function1<ResponseReader, ContentMetadataQuery.Favourited> {
  override fun invoke(reader: ResponseReader) = ContentMetadataQuery.Favourited.invoke(reader)
}
