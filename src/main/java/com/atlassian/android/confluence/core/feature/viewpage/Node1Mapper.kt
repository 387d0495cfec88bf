/*
 * Maps a ResponseReader into a ContentMetadataQuery.Node1 via Node1.invoke; because it returns
 * Any, callers lose the static Node1 type.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Node1Mapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
    ContentMetadataQuery.Node1.invoke(responseReader)
}
