/*
 * Adapts the By.Fragments companion's invoke into an Apollo ResponseFieldMapper, returning the
 * read fragments typed as Any, so callers must cast.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ByFragmentsCompanionMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any {
    return ContentMetadataQuery.By.Fragments.invoke(responseReader)
  }
}
