/*
 * Wraps ContentMetadataQuery.Metadata's invoke as a function object that turns a ResponseReader
 * into a Metadata value.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object MetadataReader : Function1<ResponseReader, ContentMetadataQuery.Metadata> {
  override fun invoke(reader: ResponseReader) = ContentMetadataQuery.Metadata.invoke(reader)
}
