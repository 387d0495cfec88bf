/*
 * Implements Apollo's ResponseFieldMapper by passing the response reader straight to the User2
 * constructor, so the mapper keeps no state.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class User2Mapper : ResponseFieldMapper<ContentMetadataQuery.User2?> {
  override fun map(responseReader: ResponseReader): ContentMetadataQuery.User2? {
    return ContentMetadataQuery.User2(responseReader)
  }
}
