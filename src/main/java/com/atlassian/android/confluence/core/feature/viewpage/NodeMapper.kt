/*
 * Maps a ResponseReader into a ContentMetadataQuery.Node by calling Node.invoke, the same builder
 * LikesNodeReader uses, and returns it as Any.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class NodeMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
    ContentMetadataQuery.Node.invoke(responseReader)
}
