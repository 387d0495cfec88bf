/*
 * Serializes session attribute data: experience is always written as a string, and the search
 * session id is written only when defined.
 */
package com.atlassian.android.confluence.core.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Session attribute data
 */
data class SessionAttributes(
  val experience: String,
  val searchSessionId: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("experience", experience)
    if (searchSessionId.defined) {
      // Written as the ID custom scalar. A defined null value is still written.
      writer.writeCustom("searchSessionId", CustomType.ID, searchSessionId.value)
    }
  }
}
