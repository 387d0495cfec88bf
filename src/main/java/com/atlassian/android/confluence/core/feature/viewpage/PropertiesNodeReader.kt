/*
 * Reads a single ContentMetadataQuery.Node1 from a ResponseReader; PropertiesNodesReader calls it
 * once for each item of a Node1 list.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("RemoveExplicitTypeArguments")
internal object PropertiesNodeReader : (ResponseReader) -> ContentMetadataQuery.Node1 {
  override fun invoke(reader: ResponseReader): ContentMetadataQuery.Node1 = reader.run {
    ContentMetadataQuery.Node1.invoke(this)
  }
}
