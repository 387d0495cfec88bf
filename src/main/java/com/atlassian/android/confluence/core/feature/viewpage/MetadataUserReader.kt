/*
 * Reads a ContentMetadataQuery.User from a ResponseReader; run makes the reader the receiver, so
 * the this passed to invoke is that same reader.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("RemoveExplicitTypeArguments")
internal object MetadataUserReader : (ResponseReader) -> ContentMetadataQuery.User {
  override fun invoke(reader: ResponseReader): ContentMetadataQuery.User = reader.run {
    ContentMetadataQuery.User.invoke(this)
  }
}
