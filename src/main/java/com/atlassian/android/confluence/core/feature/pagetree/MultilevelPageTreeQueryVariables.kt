/*
 * Supplies the variables of a MultilevelPageTreeQuery in two parallel forms: valueMap returns them
 * as a plain map, and marshaller writes them through Apollo's typed input writer. Both read the
 * same query fields and follow the same inclusion rule, so they must be changed together. pageId
 * and spaceKey are always sent, while size and the six cursors are sent only when their Input is
 * defined. An undefined input is left out entirely rather than sent as null.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.atlassian.android.confluence.core.type.CustomType

class MultilevelPageTreeQueryVariables(
  private val query: MultilevelPageTreeQuery
) : Operation.Variables() {
  /**
   * Builds a new mutable map on every call, so each caller gets its own map.
   */
  override fun valueMap(): Map<String, Any?> {
    val result = mutableMapOf<String, Any?>()
    result["pageId"] = query.pageId
    result["spaceKey"] = query.spaceKey
    // Example: if only childrenCursor is defined, the map holds exactly three keys: pageId,
    // spaceKey and childrenCursor.
    if (query.size.defined) {
      result["size"] = query.size.value
    }
    if (query.nearestAncestorCursor.defined) {
      result["nearestAncestorCursor"] = query.nearestAncestorCursor.value
    }
    if (query.naPreviousSiblingsCursor.defined) {
      result["naPreviousSiblingsCursor"] = query.naPreviousSiblingsCursor.value
    }
    if (query.naFollowingSiblingsCursor.defined) {
      result["naFollowingSiblingsCursor"] = query.naFollowingSiblingsCursor.value
    }
    if (query.previousSiblingsCursor.defined) {
      result["previousSiblingsCursor"] = query.previousSiblingsCursor.value
    }
    if (query.followingSiblingsCursor.defined) {
      result["followingSiblingsCursor"] = query.followingSiblingsCursor.value
    }
    if (query.childrenCursor.defined) {
      result["childrenCursor"] = query.childrenCursor.value
    }
    return result
  }

  /**
   * pageId goes through writeCustom with CustomType.ID, so the ID scalar adapter encodes it, while
   * spaceKey is written as a plain string.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeCustom("pageId", CustomType.ID, query.pageId)
        writer.writeString("spaceKey", query.spaceKey)
        // size is the only integer input, and every cursor below is written as a string.
        if (query.size.defined) {
          val _size = query.size.value
          writer.writeInt("size", _size)
        }
        if (query.nearestAncestorCursor.defined) {
          val _nearestAncestorCursor = query.nearestAncestorCursor.value
          writer.writeString("nearestAncestorCursor", _nearestAncestorCursor)
        }
        if (query.naPreviousSiblingsCursor.defined) {
          val _naPreviousSiblingsCursor = query.naPreviousSiblingsCursor.value
          writer.writeString("naPreviousSiblingsCursor",
              _naPreviousSiblingsCursor)
        }
        if (query.naFollowingSiblingsCursor.defined) {
          val _naFollowingSiblingsCursor = query.naFollowingSiblingsCursor.value
          writer.writeString("naFollowingSiblingsCursor", _naFollowingSiblingsCursor)
        }
        if (query.previousSiblingsCursor.defined) {
          val _previousSiblingsCursor = query.previousSiblingsCursor.value
          writer.writeString("previousSiblingsCursor", _previousSiblingsCursor)
        }
        if (query.followingSiblingsCursor.defined) {
          val _followingSiblingsCursor = query.followingSiblingsCursor.value
          writer.writeString("followingSiblingsCursor", _followingSiblingsCursor)
        }
        if (query.childrenCursor.defined) {
          val _childrenCursor = query.childrenCursor.value
          writer.writeString("childrenCursor", _childrenCursor)
        }
      }
}
