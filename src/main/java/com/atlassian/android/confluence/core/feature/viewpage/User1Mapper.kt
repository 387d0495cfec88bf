/*
 * Implements Apollo's ResponseFieldMapper by passing the response reader straight to the User1
 * constructor, so the mapper keeps no state.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class User1Mapper : ResponseFieldMapper<ContentMetadataQuery.User1?> {
  override fun map(responseReader: ResponseReader): ContentMetadataQuery.User1? {
    return ContentMetadataQuery.User1(responseReader)
  }
}
