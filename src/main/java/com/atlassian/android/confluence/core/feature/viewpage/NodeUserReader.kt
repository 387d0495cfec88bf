/*
 * Reads a ContentMetadataQuery.User2 from a ResponseReader, leaving construction entirely to
 * User2.invoke, which receives that same reader.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("RemoveExplicitTypeArguments")
internal object NodeUserReader : (ResponseReader) -> ContentMetadataQuery.User2 {
  override fun invoke(reader: ResponseReader): ContentMetadataQuery.User2 = reader.run {
    ContentMetadataQuery.User2.invoke(this)
  }
}
