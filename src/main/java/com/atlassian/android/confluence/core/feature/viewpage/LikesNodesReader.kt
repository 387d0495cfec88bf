/*
 * Reads one Node per list item: the ListItemReader opens the object, and LikesNodeReader builds
 * the Node from the nested reader it is given.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("RemoveExplicitTypeArguments")
internal object LikesNodesReader : (ResponseReader.ListItemReader) -> ContentMetadataQuery.Node {
  override fun invoke(reader: ResponseReader.ListItemReader): ContentMetadataQuery.Node =
    reader.run { reader.readObject<ContentMetadataQuery.Node>(LikesNodeReader) }
}
