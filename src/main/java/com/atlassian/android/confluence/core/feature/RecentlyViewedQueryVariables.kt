/*
 * Exposes a RecentlyViewedQuery's arguments as Apollo operation variables, either as a map or
 * through RecentlyViewedQueryVariablesMarshaller.
 */
package com.atlassian.android.confluence.core.feature

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class RecentlyViewedQueryVariables(val query: RecentlyViewedQuery) : Operation.Variables() {
  override fun valueMap(): Map<String, Any?> {
    val result = mutableMapOf<String, Any?>()
    query.apply {
      // An undefined limit is left out of the map, not stored as null.
      if (limit.defined) {
        result["limit"] = limit.value
      }
      // Inside apply, query resolves to the RecentlyViewedQuery's own query property.
      result["query"] = query
    }
    return result
  }

  override fun marshaller(): InputFieldMarshaller {
    return RecentlyViewedQueryVariablesMarshaller(this)
  }
}
