/*
 * Wraps one group name as a GraphQL input object, written as a plain string field.
 */
package com.atlassian.android.confluence.core.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class PageGroupRestrictionInput(
  val name: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
    writer ->
    writer.writeString("name", name)
  }
}
