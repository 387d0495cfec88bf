/*
 * Implements Apollo's ResponseFieldMapper for an update's fragments by passing the response reader
 * straight to the Fragments constructor, keeping no state.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UpdateFragmentsMapper : ResponseFieldMapper<ContentMetadataQuery.Update.Fragments?> {
  override fun map(responseReader: ResponseReader): ContentMetadataQuery.Update.Fragments? {
    return ContentMetadataQuery.Update.Fragments(responseReader)
  }
}
