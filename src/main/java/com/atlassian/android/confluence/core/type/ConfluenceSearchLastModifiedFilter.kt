package com.atlassian.android.confluence.core.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Filter used to specify the last modified dates
 */
data class ConfluenceSearchLastModifiedFilter(
  /**
   * Beginning of the date range to filter by.
   */
  val from: String,
  /**
   * End of the date range to filter by.
   */
  val to: String
) : InputType {
  /**
   * Both bounds are always sent as plain strings; neither their format nor from-before-to order is
   * checked.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("from", from)
    writer.writeString("to", to)
  }
}
