/*
 * Turns a page-update request into a GraphQL input object, writing it field by field through an
 * Apollo InputFieldWriter. The pageId is written on every call. Each other field is written only
 * when its Input wrapper is defined, so an absent field is left out, while a field defined as null
 * is written as an explicit null.
 */
package com.atlassian.android.confluence.core.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class UpdatePageInput
constructor(
  val pageId: String,
  val status: Input<PageStatusInput?> = Input.absent(),
  val mediaAttachments: Input<List<MediaAttachmentInput>?> = Input.absent(),
  val body: Input<PageBodyInput?> = Input.absent(),
  val restrictions: Input<PageRestrictionsInput?> = Input.absent(),
  val title: Input<String?> = Input.absent(),
  val minorEdit: Input<Boolean?> = Input.absent()
) : InputType {

  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller {
      writer ->
      writer.writeCustom("pageId", com.atlassian.android.confluence.core.type.CustomType.ID, pageId)
      if (status.defined) {
        // The status is sent as its raw string value.
        writer.writeString("status", status.value?.rawValue)
      }
      if (mediaAttachments.defined) {
        // The local copy lets the list-writer lambda below use the value as non-null.
        val mediaAttachments = mediaAttachments.value
        // Each attachment writes itself as a nested object; a defined null list is written as
        // null.
        writer.writeList("mediaAttachments", if (mediaAttachments != null)
            InputFieldWriter.ListWriter {
              listItemWriter ->
              mediaAttachments.forEach { listItemWriter.writeObject(it.marshaller()) }
            } else null)
      }
      if (body.defined) {
        writer.writeObject("body", body.value?.marshaller())
      }
      if (restrictions.defined) {
        writer.writeObject("restrictions", restrictions.value?.marshaller())
      }
      if (title.defined) {
        writer.writeString("title", title.value)
      }
      if (minorEdit.defined) {
        writer.writeBoolean("minorEdit", minorEdit.value)
      }
    }
  }
}
