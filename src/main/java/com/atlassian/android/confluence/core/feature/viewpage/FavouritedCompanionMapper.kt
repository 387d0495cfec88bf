/*
 * Adapts the Favourited companion's invoke into an Apollo ResponseFieldMapper, returning the
 * parsed value typed as Any, so callers must cast it.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FavouritedCompanionMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any {
    return ContentMetadataQuery.Favourited.invoke(responseReader)
  }
}
