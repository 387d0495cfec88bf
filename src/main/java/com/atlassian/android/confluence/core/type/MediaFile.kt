/*
 * Describes a file for a GraphQL input: the id as a custom ID scalar, name and size as plain
 * values, and an optional MIME type.
 */
package com.atlassian.android.confluence.core.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class MediaFile(
  val id: String,
  val name: String,
  val size: Int,
  val mimeType: Input<String?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
    writer ->
    writer.writeCustom("id", CustomType.ID, id)
    writer.writeString("name", name)
    writer.writeInt("size", size)
    // Left out unless the caller supplies a MIME type.
    if (mimeType.defined) {
      writer.writeString("mimeType", mimeType.value)
    }
  }
}
