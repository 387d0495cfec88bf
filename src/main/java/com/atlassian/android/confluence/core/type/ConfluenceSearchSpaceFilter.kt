package com.atlassian.android.confluence.core.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Filter used to specify spaces.
 */
data class ConfluenceSearchSpaceFilter(
  /**
   * Keys of the spaces to filter by.
   */
  val spaceKeys: List<String>
) : InputType {
  /**
   * Space keys go out as plain strings, unlike account ids; an empty list still writes the key.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeList("spaceKeys") { listItemWriter ->
      spaceKeys.forEach { value -> listItemWriter.writeString(value) }
    }
  }
}
