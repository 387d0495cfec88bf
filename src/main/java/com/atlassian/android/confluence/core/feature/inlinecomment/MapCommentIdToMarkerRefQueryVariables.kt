/*
 * Holds the variables of one MapCommentIdToMarkerRefQuery and exposes them two ways: as a
 * name-to-value map, and through a marshaller that writes them as fields.
 */
package com.atlassian.android.confluence.core.feature.inlinecomment

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class MapCommentIdToMarkerRefQueryVariables(val query: MapCommentIdToMarkerRefQuery) :
  Operation.Variables() {
  /**
   * Uses the same two keys the marshaller writes, and builds a new map on every call.
   */
  override fun valueMap(): Map<String, Any?> =
    mutableMapOf<String, Any?>().apply {
      put("commentId", query.commentId)
      put("pageId", query.pageId)
    }

  override fun marshaller(): InputFieldMarshaller = MapCommentIdToMarkerRefQueryVariablesMarshaller(this)
}
