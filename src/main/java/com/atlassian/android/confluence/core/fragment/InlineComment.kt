/*
 * Converts a GraphQL inlineComment fragment between Apollo responses and Kotlin data classes.
 * Reading goes through the companion invoke, which reads fields by index from RESPONSE_FIELDS and
 * hands the nested object to InlineResolveProperties. The marshaller writes the same fields back
 * at the same indexes. Each class indexes only its own RESPONSE_FIELDS array.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class InlineComment(
  val __typename: String = "InlineComment",
  val inlineText: String?,
  val inlineResolveProperties: InlineResolveProperties?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], inlineText)
    // A null inlineResolveProperties writes a null object, which its field declaration permits as
    // optional.
    writer.writeObject(RESPONSE_FIELDS[2], inlineResolveProperties?.marshaller())
  }

  data class InlineResolveProperties(
    val __typename: String = "InlineCommentResolveProperties",
    val resolved: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], resolved)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("resolved", "resolved", null, false, null)
      )
      
      /**
       * The !! on both reads throws NullPointerException if either field comes back null.
       */
      operator fun invoke(reader: ResponseReader): InlineResolveProperties = reader
        .run {
          InlineResolveProperties(
              readString(RESPONSE_FIELDS[0])!!,
              readBoolean(RESPONSE_FIELDS[1])!!
          )
        }

      fun Mapper(): ResponseFieldMapper<InlineResolveProperties> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  companion object {
    /**
     * The field order in this text matches the order of RESPONSE_FIELDS.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment inlineComment on InlineComment {\n  __typename\n  inlineText\n  inlineResolveProperties {\n    __typename\n    resolved\n  }\n}"

    /**
     * Index 0 is required, while indexes 1 and 2 are flagged optional. That is why invoke keeps
     * the !! only on index 0.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("inlineText", "inlineText", null, true, null),
      ResponseField.forObject("inlineResolveProperties", "inlineResolveProperties", null, true, null)
    )

    operator fun invoke(reader: ResponseReader): InlineComment = reader.run {
      InlineComment(
          readString(RESPONSE_FIELDS[0])!!,
          readString(RESPONSE_FIELDS[1]),
          readObject(RESPONSE_FIELDS[2]) { reader ->
            InlineComment.InlineResolveProperties(reader)
          }
      )
    }

    /**
     * Wraps invoke so Apollo can map the fragment from a ResponseReader.
     */
    fun Mapper(): ResponseFieldMapper<InlineComment> = ResponseFieldMapper {
      invoke(it)
    }
  }
}
