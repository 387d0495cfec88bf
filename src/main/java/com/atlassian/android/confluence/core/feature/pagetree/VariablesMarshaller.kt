/*
 * Writes a PageTreeQuery's variables to Apollo's InputFieldWriter: id always, as the custom ID
 * scalar, and first and offset as ints only when defined.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.atlassian.android.confluence.core.type.CustomType

import java.io.IOException

class VariablesMarshaller(
  private val query: PageTreeQuery
) : InputFieldMarshaller {
  @Throws(IOException::class)
  override fun marshal(writer: InputFieldWriter) {
    writer.writeCustom("id", CustomType.ID, query.id)
    // Mirrors valueMap's checks so that both variable forms carry identical keys.
    if (query.first.defined) {
      writer.writeInt("first", query.first.value)
    }
    if (query.offset.defined) {
      writer.writeInt("offset", query.offset.value)
    }
  }
}
