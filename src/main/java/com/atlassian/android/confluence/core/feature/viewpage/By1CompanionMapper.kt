/*
 * Adapts the By1 companion's invoke into an Apollo ResponseFieldMapper, returning the parsed value
 * typed as Any, so callers must cast it.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class By1CompanionMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any {
    return ContentMetadataQuery.By1.invoke(responseReader)
  }
}
