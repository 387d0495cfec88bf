/*
 * Exposes the Ancestor.Fragments companion's invoke as an Apollo ResponseFieldMapper, handing back
 * the read fragments as Any, so callers must cast the result.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AncestorFragmentsCompanionMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any {
    return ContentMetadataQuery.Ancestor.Fragments.invoke(responseReader)
  }
}
