/*
 * Serializes the read and update restriction objects, passing each one that is present to
 * PageRestrictionInput's marshaller.
 */
package com.atlassian.android.confluence.core.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class PageRestrictionsInput(
  val read: Input<PageRestrictionInput> = Input.absent(),
  val update: Input<PageRestrictionInput> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (read.defined) {
      writer.writeObject("read", read.value?.marshaller())
    }
    if (update.defined) {
      writer.writeObject("update", update.value?.marshaller())
    }
  }
}
