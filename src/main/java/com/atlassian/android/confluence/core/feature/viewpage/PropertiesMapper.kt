/*
 * Maps a ResponseReader into ContentMetadataQuery.Properties through Properties.invoke, and
 * returns the built object typed as Any.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PropertiesMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
    ContentMetadataQuery.Properties.invoke(responseReader)
}
