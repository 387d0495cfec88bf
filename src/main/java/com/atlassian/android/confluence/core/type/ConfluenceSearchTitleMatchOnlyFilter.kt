/*
 * GraphQL input object holding a single flag. By default it is defined as false, so the default
 * marshals titleMatchOnly as false.
 */
package com.atlassian.android.confluence.core.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ConfluenceSearchTitleMatchOnlyFilter(
  val titleMatchOnly: Input<Boolean?> = Input.optional(false)
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.Companion.invoke { writer ->
    if (titleMatchOnly.defined) {
      writer.writeBoolean("titleMatchOnly", titleMatchOnly.value)
    }
  }
}
