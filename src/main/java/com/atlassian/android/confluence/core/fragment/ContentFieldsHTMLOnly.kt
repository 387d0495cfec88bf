/*
 * Converts a GraphQL fragment describing a paginated content list between Apollo response readers
 * and writers and immutable data classes. Reading enters through the companion invoke or its
 * Mapper wrapper, which reads the top-level fields and hands each list item to Node's invoke.
 * Writing runs the reverse path through marshaller, where each Node writes its own object. Every
 * read and write indexes a RESPONSE_FIELDS array, so array order, reads and writes must stay
 * aligned.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.type.CustomType

data class ContentFieldsHTMLOnly(
  val __typename: String = "PaginatedContentListWithChild",
  val nodes: List<Node?>?
) {
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@ContentFieldsHTMLOnly.__typename)
      // A null nodes list makes the lambda write no items, while a null element is passed on as a
      // null object.
      writer.writeList(RESPONSE_FIELDS[1], this@ContentFieldsHTMLOnly.nodes) { value, listItemWriter ->
        if (value != null) {
          for (item in value) {
            listItemWriter.writeObject(item?.marshaller())
          }
        }
      }
    }
  }

  data class Node(
    val __typename: String = "Content",
    val id: String?,
    val type: String?,
    val status: String?,
    val mobileContentBody: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@Node.__typename)
        // The cast holds only because index 1 is built with forCustomType, so reordering the array
        // would fail here at runtime.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Node.id)
        writer.writeString(RESPONSE_FIELDS[2], this@Node.type)
        writer.writeString(RESPONSE_FIELDS[3], this@Node.status)
        writer.writeString(RESPONSE_FIELDS[4], this@Node.mobileContentBody)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forString("type", "type", null, true, null),
          ResponseField.forString("status", "status", null, true, null),
          ResponseField.forString("mobileContentBody", "mobileContentBody",
              mapOf<String, Any>("imageLazyLoading" to "true", "pagePropertiesReportMacroRenderAtServer" to "true"),
              true, null)
      )

      /**
       * __typename is declared non-optional, so the !! throws if a response omits it, while every
       * other field may come back null.
       */
      operator fun invoke(reader: ResponseReader): Node {
        return Node(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
            type = reader.readString(RESPONSE_FIELDS[2]),
            status = reader.readString(RESPONSE_FIELDS[3]),
            mobileContentBody = reader.readString(RESPONSE_FIELDS[4]) // mobileContentBody
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> {
        return ResponseFieldMapper.invoke { invoke(it) }
      }
    }
  }

  companion object {
    /**
     * Each field name and argument here must line up with a RESPONSE_FIELDS entry, or the readers
     * look up keys the response lacks.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment contentFieldsHTMLOnly on PaginatedContentListWithChild {\n" + "  __typename\n" +
            "  nodes {\n" + "    __typename\n" + "    id\n" + "    type\n" + "    status\n" +
            "    mobileContentBody(imageLazyLoading: true, pagePropertiesReportMacroRenderAtServer: true)\n" + "  }\n" + "}"

    private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("nodes", "nodes", null, true, null)
    )

    operator fun invoke(reader: ResponseReader): ContentFieldsHTMLOnly {
      return ContentFieldsHTMLOnly(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          nodes = reader.readList<Node>(RESPONSE_FIELDS[1]) { listItemReader ->
            listItemReader.readObject<Node> { nodeReader -> Node.invoke(nodeReader) }
          } // nodes
      )
    }

    /**
     * Wraps invoke for Apollo calls that take a ResponseFieldMapper rather than a function.
     */
    fun Mapper(): ResponseFieldMapper<ContentFieldsHTMLOnly> {
      return ResponseFieldMapper.invoke { invoke(it) }
    }
  }
}
