/*
 * Reads a ContentMetadataQuery.Read from a ResponseReader by passing the reader unchanged to
 * Read.invoke, which builds the result.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("RemoveExplicitTypeArguments")
internal object RestrictionsReadReader : (ResponseReader) -> ContentMetadataQuery.Read {
  override fun invoke(reader: ResponseReader): ContentMetadataQuery.Read = reader.run {
    ContentMetadataQuery.Read.invoke(this)
  }
}
