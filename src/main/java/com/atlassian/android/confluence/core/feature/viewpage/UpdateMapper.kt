/*
 * Implements Apollo's ResponseFieldMapper by passing the response reader straight to the Update
 * constructor, so the mapper keeps no state.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UpdateMapper : ResponseFieldMapper<ContentMetadataQuery.Update?> {
  override fun map(responseReader: ResponseReader): ContentMetadataQuery.Update? {
    return ContentMetadataQuery.Update(responseReader)
  }
}
