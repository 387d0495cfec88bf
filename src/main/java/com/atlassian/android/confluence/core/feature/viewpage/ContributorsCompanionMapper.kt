/*
 * Adapts the Contributors companion's invoke into an Apollo ResponseFieldMapper, returning the
 * parsed value typed as Any, so callers must cast it.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContributorsCompanionMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any {
    return ContentMetadataQuery.Contributors.invoke(responseReader)
  }
}
