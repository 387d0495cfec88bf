/*
 * Maps the result of a GraphQL fragment on a Page, including its links and its
 * "emoji-title-published" content properties, to Kotlin data classes and back, using Apollo's
 * ResponseReader and ResponseWriter. Each class keeps a private RESPONSE_FIELDS array: its invoke
 * reads fields by index into constructor arguments, and its marshaller writes them by the same
 * indices. The array order, the argument order and the writer order must therefore agree. Nested
 * objects are read by handing a lambda to readObject or readList, and written by passing their own
 * marshaller to writeObject.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.atlassian.android.confluence.core.type.CustomType

data class PageInfoFragment(
  val __typename: String = "Page",
  val id: String?,
  val title: String?,
  val hasChildren: Boolean?,
  val links: Links?,
  val properties: Properties?
) {
  companion object {
    /**
     * Query text sent for this fragment; the properties key listed here must match the argument
     * map given to RESPONSE_FIELDS[5].
     */
    val FRAGMENT_DEFINITION: String = """
        |fragment PageInfoFragment on Page {
        |  __typename
        |  id
        |  title
        |  hasChildren
        |  links {
        |    __typename
        |    webui
        |  }
        |  properties(keys: ["emoji-title-published"]) {
        |    nodes {
        |      id
        |      key
        |      value
        |      version {
        |        number
        |        __typename
        |      }
        |      __typename
        |    }
        |    __typename
        |  }
        |}
        """.trimMargin()

    /**
     * Positional field table shared by invoke and marshaller. The fourth argument marks a field
     * optional, so __typename (false) is the only field that must be present.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forBoolean("hasChildren", "hasChildren", null, true, null),
        ResponseField.forObject("links", "links", null, true, null),
        ResponseField.forObject("properties", "properties", mapOf("keys" to
            listOf("emoji-title-published")), true, null)
        )

    /**
     * Builds the fragment from a reader, one field per index. __typename is forced with !!, so a
     * response missing it throws, while every other field becomes null when absent. Links and
     * Properties are built by their own invoke from the nested reader passed to each lambda.
     */
    operator fun invoke(reader: ResponseReader) = PageInfoFragment(
      reader.readString(RESPONSE_FIELDS[0])!!,
      reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
      reader.readString(RESPONSE_FIELDS[2]),
      reader.readBoolean(RESPONSE_FIELDS[3]),
      reader.readObject<Links>(RESPONSE_FIELDS[4]) { reader ->
        Links(reader)
      }
      ,
      reader.readObject<Properties>(RESPONSE_FIELDS[5]) { reader ->
        Properties(reader)
      }
      )

    /**
     * Wraps invoke so that Apollo can build the fragment from a reader it supplies.
     */
    fun Mapper(): ResponseFieldMapper<PageInfoFragment> = ResponseFieldMapper.invoke {
      PageInfoFragment(it)
    }
  }

  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The cast is needed because writeCustom takes a CustomTypeField, and id is declared with
    // CustomType.ID.
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], title)
    writer.writeBoolean(RESPONSE_FIELDS[3], hasChildren)
    // A null links writes a null object rather than calling a nested marshaller.
    writer.writeObject(RESPONSE_FIELDS[4], links?.marshaller())
    writer.writeObject(RESPONSE_FIELDS[5], properties?.marshaller())
  }

  /**
   * The default __typename only applies when the object is built in code, because invoke always
   * passes the value it reads.
   */
  data class Links(
    val __typename: String = "Map_LinkType_String",
    val webui: String?
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("webui", "webui", null, true, null)
          )

      operator fun invoke(reader: ResponseReader) = Links(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])
        )

      fun Mapper(): ResponseFieldMapper<Links> = ResponseFieldMapper.invoke {
        Links(it)
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], webui)
    }
  }

  /**
   * Here nodes comes before __typename, so in this class index 0 is nodes and index 1 is the type
   * name.
   */
  data class Properties(
    val nodes: List<Node?>?,
    val __typename: String = "PaginatedJsonContentPropertyList"
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("nodes", "nodes", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      operator fun invoke(reader: ResponseReader) = Properties(
        reader.readList<Node>(RESPONSE_FIELDS[0]) {
          // Each list element is read as an object through Node's invoke. Both the list and its
          // items may be null.
          it.readObject<Node> { reader ->
            Node(reader)
          }
        }
        ,
        reader.readString(RESPONSE_FIELDS[1])!!
        )

      fun Mapper(): ResponseFieldMapper<Properties> = ResponseFieldMapper.invoke {
        Properties(it)
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeList(RESPONSE_FIELDS[0], nodes) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      writer.writeString(RESPONSE_FIELDS[1], __typename)
    }
  }

  data class Node(
    val id: String?,
    val key: String?,
    val value: String?,
    val version: Version?,
    val __typename: String = "JsonContentProperty"
  ) {
    companion object {
      /**
       * Reads the four optional fields and then the required __typename at index 4, in the same
       * order as the constructor.
       */
      operator fun invoke(reader: ResponseReader) = Node(
        reader.readString(RESPONSE_FIELDS[0]),
        reader.readString(RESPONSE_FIELDS[1]),
        reader.readString(RESPONSE_FIELDS[2]),
        reader.readObject<Version>(RESPONSE_FIELDS[3]) { reader ->
          Version(reader)
        }
        ,
        reader.readString(RESPONSE_FIELDS[4])!!
        )

      /**
       * The entry order must match both the reader arguments in invoke and the writes in
       * marshaller.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("id", "id", null, true, null),
          ResponseField.forString("key", "key", null, true, null),
          ResponseField.forString("value", "value", null, true, null),
          ResponseField.forObject("version", "version", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper.invoke {
        Node(it)
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], id)
      writer.writeString(RESPONSE_FIELDS[1], key)
      writer.writeString(RESPONSE_FIELDS[2], value)
      writer.writeObject(RESPONSE_FIELDS[3], version?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], __typename)
    }
  }

  data class Version(
    val number: Int?,
    val __typename: String = "Version"
  ) {
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forInt("number", "number", null, true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * number is read as a nullable Int, so a missing version number stays null.
       */
      operator fun invoke(reader: ResponseReader) = Version(
        reader.readInt(RESPONSE_FIELDS[0]),
        reader.readString(RESPONSE_FIELDS[1])!!
        )

      fun Mapper(): ResponseFieldMapper<Version> = ResponseFieldMapper.invoke {
        Version(it)
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeInt(RESPONSE_FIELDS[0], number)
      writer.writeString(RESPONSE_FIELDS[1], __typename)
    }
  }
}
