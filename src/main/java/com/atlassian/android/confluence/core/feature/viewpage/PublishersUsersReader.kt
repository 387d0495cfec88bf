/*
 * Reads one User1 from a list item by reading an object and letting PublishersUserReader build the
 * User1 from the nested reader it is given.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("RemoveExplicitTypeArguments")
internal object PublishersUsersReader : (ResponseReader.ListItemReader) -> ContentMetadataQuery.User1 {
  override fun invoke(reader: ResponseReader.ListItemReader): ContentMetadataQuery.User1 =
    reader.run { reader.readObject<ContentMetadataQuery.User1>(PublishersUserReader) }
}
