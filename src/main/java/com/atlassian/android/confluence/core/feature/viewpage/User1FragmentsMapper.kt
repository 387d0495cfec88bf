/*
 * Implements Apollo's ResponseFieldMapper for User1's fragments by passing the response reader
 * straight to the Fragments constructor, keeping no state.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class User1FragmentsMapper : ResponseFieldMapper<ContentMetadataQuery.User1.Fragments?> {
  override fun map(responseReader: ResponseReader): ContentMetadataQuery.User1.Fragments? {
    return ContentMetadataQuery.User1.Fragments(responseReader)
  }
}
