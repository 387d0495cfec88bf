/*
 * Reads a ContentMetadataQuery.User1 from a ResponseReader; PublishersUsersReader calls it once
 * for each list item it reads.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("RemoveExplicitTypeArguments")
internal object PublishersUserReader : (ResponseReader) -> ContentMetadataQuery.User1 {
  override fun invoke(reader: ResponseReader): ContentMetadataQuery.User1 = reader.run {
    ContentMetadataQuery.User1.invoke(this)
  }
}
