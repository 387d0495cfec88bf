/*
 * Maps a ResponseReader into the Fragments type nested in ContentMetadataQuery.Read through
 * Read.Fragments.invoke, and returns the result typed as Any.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ReadFragmentsMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
    ContentMetadataQuery.Read.Fragments.invoke(responseReader)
}
