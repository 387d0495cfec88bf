/*
 * Wraps the Ancestor companion's invoke as an Apollo ResponseFieldMapper, returning the parsed
 * object typed as Any, so callers must cast it.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AncestorCompanionMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any {
    return ContentMetadataQuery.Ancestor.invoke(responseReader)
  }
}
