/*
 * Wraps a single content id as a GraphQL input object, written through the custom ID scalar rather
 * than as a plain string.
 */
package com.atlassian.android.confluence.core.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class LikeContentInput(
  val contentId: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
    writer ->
    writer.writeCustom("contentId", CustomType.ID, contentId)
  }
}
