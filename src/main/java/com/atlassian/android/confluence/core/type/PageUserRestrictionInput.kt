/*
 * Serializes a single user restriction and writes its id as the schema's ID custom scalar, not as
 * a plain string.
 */
package com.atlassian.android.confluence.core.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class PageUserRestrictionInput(
  val id: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeCustom("id", CustomType.ID, id)
  }
}
