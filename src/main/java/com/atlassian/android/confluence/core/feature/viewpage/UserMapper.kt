/*
 * Implements Apollo's ResponseFieldMapper by passing the response reader straight to the User
 * constructor, so the mapper keeps no state.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UserMapper : ResponseFieldMapper<ContentMetadataQuery.User?> {
  override fun map(responseReader: ResponseReader): ContentMetadataQuery.User? {
    return ContentMetadataQuery.User(responseReader)
  }
}
