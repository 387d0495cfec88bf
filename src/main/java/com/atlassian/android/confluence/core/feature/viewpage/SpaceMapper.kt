/*
 * Implements Apollo's ResponseFieldMapper by passing the response reader straight to the Space
 * constructor, so the mapper keeps no state.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SpaceMapper : ResponseFieldMapper<ContentMetadataQuery.Space?> {
  override fun map(responseReader: ResponseReader): ContentMetadataQuery.Space? {
    return ContentMetadataQuery.Space(responseReader)
  }
}
