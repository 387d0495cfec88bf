/*
 * Holds the fields of a GraphQL fragment on Content and converts them to and from Apollo
 * responses. The companion's invoke, also reached through Mapper, builds an instance from a
 * ResponseReader, and marshaller writes the same fields back through a ResponseWriter. Both
 * directions index the one shared RESPONSE_FIELDS array by position, so its order must match every
 * index used here.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.atlassian.android.confluence.core.type.CustomType

data class TreePageFields(
  val __typename: String = "Content",
  val id: String?,
  val title: String?,
  val hasVisibleChildPages: Boolean,
  val type: String?
) {
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The id field was declared with forCustomType, so the cast to CustomTypeField matches its
      // declaration and makes the writer go through the CustomType.ID handling.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], title)
      writer.writeBoolean(RESPONSE_FIELDS[3], hasVisibleChildPages)
      writer.writeString(RESPONSE_FIELDS[4], type)
    }
  }

  companion object {
    val FRAGMENT_DEFINITION: String = ("fragment treePageFields on Content {\n"
        + "  __typename\n"
        + "  id\n"
        + "  title\n"
        + "  hasVisibleChildPages\n"
        + "  type\n"
        + "}")

    /**
     * Index order here is __typename, id, title, hasVisibleChildPages, type; only __typename and
     * hasVisibleChildPages are declared non-optional.
     */
    private val RESPONSE_FIELDS =
      arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forBoolean("hasVisibleChildPages", "hasVisibleChildPages", null, false, null),
        ResponseField.forString("type", "type", null, true, null)
      )

    fun Mapper(): ResponseFieldMapper<TreePageFields> = ResponseFieldMapper { responseReader ->
      invoke(responseReader)
    }

    /**
     * The !! on __typename and hasVisibleChildPages throws if the response lacks them, while the
     * other three fields stay null.
     */
    operator fun invoke(reader: ResponseReader): TreePageFields {
      return TreePageFields(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
        title = reader.readString(RESPONSE_FIELDS[2]),
        hasVisibleChildPages = reader.readBoolean(RESPONSE_FIELDS[3])!!,
        type = reader.readString(RESPONSE_FIELDS[4])
      )
    }
  }
}
