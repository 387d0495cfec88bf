/*
 * Builds a page body input that pairs a body string with its format enum, written by raw value.
 */
package com.atlassian.android.confluence.core.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class PageBodyInput(
  val representation: Input<BodyFormatType?> =
      Input.optional(BodyFormatType.safeValueOf("ATLAS_DOC_FORMAT")),
  val value: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
    writer ->
    if (representation.defined) {
      writer.writeString("representation", representation.value?.rawValue)
    }
    writer.writeString("value", value)
  }
}
