/*
 * Maps a ResponseReader into ContentMetadataQuery.Restrictions by delegating to
 * Restrictions.invoke, and returns it as Any.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class RestrictionsMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
    ContentMetadataQuery.Restrictions.invoke(responseReader)
}
