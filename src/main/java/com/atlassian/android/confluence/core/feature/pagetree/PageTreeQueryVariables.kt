/*
 * Exposes a PageTreeQuery's id, first and offset as Apollo operation variables, both as a map and
 * through VariablesMarshaller.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class PageTreeQueryVariables(
  private val query: PageTreeQuery
) : Operation.Variables() {
  override fun valueMap(): Map<String, Any?> {
    val map = mutableMapOf<String, Any?>()
    map["id"] = query.id
    // Undefined inputs are left out entirely, matching VariablesMarshaller, while a defined input
    // may still carry a null value.
    if (query.first.defined) {
      map["first"] = query.first.value
    }
    if (query.offset.defined) {
      map["offset"] = query.offset.value
    }
    return map
  }

  override fun marshaller(): InputFieldMarshaller = VariablesMarshaller(query)
}
