/*
 * Reads one Node1 per list item: the ListItemReader opens the object, and PropertiesNodeReader
 * builds the Node1 from the nested reader it is given.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("RemoveExplicitTypeArguments")
internal object PropertiesNodesReader : (ResponseReader.ListItemReader) -> ContentMetadataQuery.Node1 {
  override fun invoke(reader: ResponseReader.ListItemReader): ContentMetadataQuery.Node1 =
    reader.run { reader.readObject<ContentMetadataQuery.Node1>(PropertiesNodeReader) }
}
