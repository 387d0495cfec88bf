/*
 * Converts the GraphQL fragment commentsContent between response data and Kotlin objects. The
 * fragment selects one content object by the contentId variable and the nodes under it. Each of
 * the three classes pairs a RESPONSE_FIELDS array with invoke, which reads fields by index, and
 * marshaller, which writes them back by the same indices. Parsing goes from CommentsContent to
 * Content to each ContentNode, and writing follows the same path. Mapper wraps invoke as a
 * ResponseFieldMapper.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.atlassian.android.confluence.core.type.CustomType

data class CommentsContent(
  val __typename: String = "Query",
  val content: Content?
) {
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], content?.marshaller())
    }
  }

  companion object {
    /**
     * trimMargin strips everything up to each leading "|", and ${'$'} inserts a literal dollar
     * sign so Kotlin does not treat $contentId as string interpolation.
     */
    val FRAGMENT_DEFINITION: String = """fragment commentsContent on Query {
  |  __typename
  |  content(id: ${'$'}contentId) {
  |    __typename
  |    contentNodes: nodes {
  |      __typename
  |      id
  |      type
  |      title
  |      hasVisibleChildPages
  |    }
  |  }
  |}""".trimMargin()

    /**
     * content takes its id argument from the contentId variable, so any query using this fragment
     * must declare that variable; the field is nullable.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("content", "content", mapOf("id" to
            mapOf("kind" to "Variable", "variableName" to "contentId")), true, null)
        )

    operator fun invoke(reader: ResponseReader): CommentsContent {
      // __typename is declared non-null, so !! throws if the response lacks it.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // The lambda runs only when content is present; a null content gives a null Content.
      val content = reader.readObject<Content>(RESPONSE_FIELDS[1]) {
        Content(it)
      }
      return CommentsContent(__typename, content)
    }

    fun Mapper(): ResponseFieldMapper<CommentsContent> {
      return ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  data class ContentNode(
    val __typename: String = "Content",
    val id: String?,
    val type: String?,
    val title: String?,
    val hasVisibleChildPages: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast is needed because writeCustom takes a CustomTypeField; the ID scalar is carried
        // as a String.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], type)
        writer.writeString(RESPONSE_FIELDS[3], title)
        writer.writeBoolean(RESPONSE_FIELDS[4], hasVisibleChildPages)
      }
    }

    companion object {
      /**
       * Order matters: marshaller and invoke address these fields by index 0 to 4.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forString("type", "type", null, true, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forBoolean("hasVisibleChildPages", "hasVisibleChildPages", null, false, null)
          )

      operator fun invoke(reader: ResponseReader): ContentNode {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val type = reader.readString(RESPONSE_FIELDS[2])
        val title = reader.readString(RESPONSE_FIELDS[3])
        // hasVisibleChildPages is the only non-null field besides __typename, so a missing value
        // throws here.
        val hasVisibleChildPages = reader.readBoolean(RESPONSE_FIELDS[4])!!
        return ContentNode(__typename, id, type, title, hasVisibleChildPages)
      }

      fun Mapper(): ResponseFieldMapper<ContentNode> {
        return ResponseFieldMapper {
          invoke(it)
        }
      }
    }
  }

  data class Content(
    val __typename: String = "PaginatedContentListWithChild",
    val contentNodes: List<ContentNode?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null list is written as null, and null items are written as null objects.
        writer.writeList(RESPONSE_FIELDS[1], contentNodes) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * The response key contentNodes against the schema field nodes matches the alias
       * contentNodes: nodes in the fragment text.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("contentNodes", "nodes", null, true,
              null)
          )

      operator fun invoke(reader: ResponseReader): Content {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each non-null item is parsed by ContentNode, and null items stay null in the list.
        val contentNodes = reader.readList<ContentNode>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<ContentNode> {
            ContentNode(it)
          }
        }
        return Content(__typename, contentNodes)
      }

      fun Mapper(): ResponseFieldMapper<Content> {
        return ResponseFieldMapper {
          invoke(it)
        }
      }
    }
  }
}
