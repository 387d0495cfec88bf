/*
 * Implements Apollo's ResponseFieldMapper by passing the response reader straight to the Tenant
 * constructor, so the mapper keeps no state.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TenantMapper : ResponseFieldMapper<ContentMetadataQuery.Tenant?> {
  override fun map(responseReader: ResponseReader): ContentMetadataQuery.Tenant? {
    return ContentMetadataQuery.Tenant(responseReader)
  }
}
