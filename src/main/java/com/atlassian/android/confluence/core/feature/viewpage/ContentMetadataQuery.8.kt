/*
 * Models a GraphQL content-metadata response as nested Kotlin data classes and converts each one
 * to and from Apollo's reader and writer forms. Each class keeps a private RESPONSE_FIELDS array.
 * Its companion invoke reads fields from a ResponseReader in that array's order, and its
 * marshaller writes them to a ResponseWriter in the same order. Parents hand nested values to
 * their children: Likes to its Node list, Node to User2, and Properties to its Node1 list.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * The query takes no variables, and Data serves as both the parsed type and the result type.
 */
class ContentMetadataQuery : Query<ContentMetadataQuery.Data, ContentMetadataQuery.Data, Operation.Variables> {

  companion object {
    val QUERY_DOCUMENT: String = ""

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "ContentMetadataQuery"
      }
    }
  }

  // region Types
  // region CompositeObjects
  // region Node
  data class Node(
    val __typename: String = "LikeEntity",
    val user: User2?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // A null user passes a null marshaller, so the field is written as null.
          writer.writeObject(RESPONSE_FIELDS[1], user?.marshaller())
        }
      }
    }

    companion object {
      /**
       * Indices are shared by marshaller and invoke: 0 is the required __typename (false flag) and
       * 1 is the optional user. Reordering this array without changing both would mix up the
       * fields.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("user", "user", null, true, null))

      /**
       * Mapper() and invoke always pass the typename they read, so the constructor's default
       * typename applies only when a Node is built directly in code.
       */
      fun Mapper(): ResponseFieldMapper<Node> {
        return ResponseFieldMapper.invoke { reader -> Node(reader) }
      }

      operator fun invoke(reader: ResponseReader): Node {
        // The !! throws NullPointerException when __typename is missing. A null user stays null,
        // and a present user is built by passing its nested reader to User2.
        return Node(reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readObject<User2>(RESPONSE_FIELDS[1]) { userReader -> User2(userReader) })
      }
    }
  }
  // endregion
  // region Likes
  data class Likes(
    val __typename: String = "LikesResponse",
    val count: Int?,
    val currentUserLikes: Boolean?,
    val nodes: List<Node?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], count)
          writer.writeBoolean(RESPONSE_FIELDS[2], currentUserLikes)
          // Each node is written through its own marshaller, so a list [node, null] keeps both
          // positions. When nodes is null, the lambda writes no items.
          writer.writeList(RESPONSE_FIELDS[3], nodes) { values, listItemWriter ->
            values?.forEach { node -> listItemWriter.writeObject(node?.marshaller()) }
          }
        }
      }
    }

    companion object {
      /**
       * The order here fixes the indices used below: 0 is __typename, 1 is count, 2 is
       * currentUserLikes and 3 is nodes. Only __typename is required.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("count", "count", null, true, null),
          ResponseField.forBoolean("currentUserLikes", "currentUserLikes", null, true, null),
          ResponseField.forList("nodes", "nodes", null, true, null))

      fun Mapper(): ResponseFieldMapper<Likes> {
        return ResponseFieldMapper.invoke { reader -> Likes(reader) }
      }

      /**
       * A response with count 3, currentUserLikes true and two entries yields Likes(typename, 3,
       * true, [Node, Node]). An absent count or flag becomes null.
       */
      operator fun invoke(reader: ResponseReader): Likes {
        return Likes(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1]),
            reader.readBoolean(RESPONSE_FIELDS[2]),reader.readList<Node>(RESPONSE_FIELDS[3]) { listItemReader ->
              listItemReader.readObject<Node> { nodeReader -> Node(nodeReader) }
            })
      }
    }
  }
  // endregion
  // region Properties
  data class Properties(
    val __typename: String = "PaginatedJsonContentPropertyList",
    val nodes: List<Node1?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // Follows the same pattern as the Likes list: each JsonContentProperty is written with
          // its own marshaller, and null entries stay null.
          writer.writeList(RESPONSE_FIELDS[1], nodes) { values, listItemWriter ->
            values?.forEach { node -> listItemWriter.writeObject(node?.marshaller()) }
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("nodes", "nodes", null, true, null))

      fun Mapper(): ResponseFieldMapper<Properties> {
        return ResponseFieldMapper.invoke { reader -> Properties(reader) }
      }

      /**
       * Only the typename is forced with !!. The nodes list may be null, and so may each entry's
       * id and value.
       */
      operator fun invoke(reader: ResponseReader): Properties {
        return Properties(reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readList<Node1>(RESPONSE_FIELDS[1]) { listItemReader ->
              listItemReader.readObject<Node1> { nodeReader -> Node1(nodeReader) }
            })
      }
    }
  }
  // endregion
  // region JsonContentProperty
  data class Node1(
    val __typename: String = "JsonContentProperty",
    val id: String?,
    val value: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], id)
          writer.writeString(RESPONSE_FIELDS[2], value)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("id", "id", null, true, null),
          ResponseField.forString("value", "value", null, true, null))

      fun Mapper(): ResponseFieldMapper<Node1> {
        return ResponseFieldMapper.invoke { reader -> Node1(reader) }
      }

      /**
       * Fields are read in array order: the required typename, then id and value, each left null
       * when absent.
       */
      operator fun invoke(reader: ResponseReader): Node1 {
        return Node1(reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]))
      }
    }
  }
  // endregion
  // region LocalOperation
  data class LocalOperation(
    val __typename: String = "OperationCheckResult",
    val operation: String?,
    val targetType: String?
  ) {
    /**
     * Writes operation and targetType as plain strings, or null when they are missing. invoke
     * reads them back in the same order, and only the typename is required.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], operation)
          writer.writeString(RESPONSE_FIELDS[2], targetType)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("operation", "operation", null, true, null),
          ResponseField.forString("targetType", "targetType", null, true, null))

      fun Mapper(): ResponseFieldMapper<LocalOperation> {
        return ResponseFieldMapper.invoke { reader -> LocalOperation(reader) }
      }

      operator fun invoke(reader: ResponseReader): LocalOperation {
        return LocalOperation(reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]))
      }
    }
  }
  // endregion
  // endregion
  // endregion
}
