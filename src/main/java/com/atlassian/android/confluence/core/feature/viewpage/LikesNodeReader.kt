/*
 * Reads one ContentMetadataQuery.Node from a ResponseReader by handing the reader straight to
 * Node.invoke, which builds the object.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("RemoveExplicitTypeArguments")
internal object LikesNodeReader : (ResponseReader) -> ContentMetadataQuery.Node {
  override fun invoke(reader: ResponseReader): ContentMetadataQuery.Node = reader.run {
    ContentMetadataQuery.Node.invoke(this)
  }
}
