/*
 * Turns a response reader into the query's Data by passing it straight to Data.invoke, keeping no
 * state between calls.
 */
package com.atlassian.android.confluence.core.feature.inlinecomment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MapCommentIdToMarkerRefQueryResponseFieldMapper : ResponseFieldMapper<MapCommentIdToMarkerRefQuery.Data> {
  override fun map(responseReader: ResponseReader) = MapCommentIdToMarkerRefQuery.Data.invoke(responseReader)
}
