/*
 * Exposes the query's pageId as Apollo operation variables, reading it from the wrapped query on
 * every call rather than storing a copy.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.atlassian.android.confluence.core.type.CustomType

class EditPageQueryVariables internal constructor(private val query: EditPageQuery) : Operation.Variables() {
  override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also { result ->
    result["pageId"] = query.pageId
  }

  /**
   * Serializes pageId as the schema's ID custom type, not as a plain string field.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeCustom("pageId", CustomType.ID, query.pageId)
  }
}
