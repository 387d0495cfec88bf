/*
 * Builds an attachment input that nests the MediaFile's own marshalled object and may carry a
 * minor-edit flag.
 */
package com.atlassian.android.confluence.core.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class MediaAttachmentInput(
  val file: MediaFile,
  val minorEdit: Input<Boolean?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
    writer ->
    writer.writeObject("file", file.marshaller())
    // Skipped when absent, but Input.optional(null) still writes an explicit null.
    if (minorEdit.defined) {
      writer.writeBoolean("minorEdit", minorEdit.value)
    }
  }
}
