/*
 * Defines an Apollo GraphQL query that fetches the comments of one page, filtered by a list of
 * inline marker references, and turns the JSON reply into nested data classes. A caller builds it
 * with a content id and marker list. The Apollo runtime then reads queryDocument(), variables()
 * and name() to compose the request body. Every parse overload funnels into
 * SimpleOperationResponseParser, which calls responseFieldMapper() and walks Data, then Comments,
 * Node, Location, AsInlineComment and InlineResolveProperties. Each nested class pairs a
 * positional RESPONSE_FIELDS array with a reader factory and a marshaller that writes the same
 * fields back in the same order.
 */
package com.atlassian.android.confluence.core.feature.inlinecomment

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.atlassian.android.confluence.core.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class InlineCommentStateQuery(
    val contentId: String,
    val inlineMarkerRefList: List<String>
) : Query<InlineCommentStateQuery.Data,
        InlineCommentStateQuery.Data,
        Operation.Variables> {
  @Transient private val variables: Operation.Variables = object : Operation.Variables() {
    // These keys must match the $contentId and $inlineMarkerRefList names declared in
    // QUERY_DOCUMENT and referenced by the Variable entries in Data's argument map.
    override fun valueMap(): Map<String, Any> = mapOf(
        "contentId" to contentId,
        "inlineMarkerRefList" to inlineMarkerRefList
    )

    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Written through CustomType.ID rather than as a plain string, so the scalar adapters
        // treat it as the ID! type the query declares.
        writer.writeCustom("contentId", CustomType.ID, contentId)
        // Each marker reference becomes one string element; an empty list is sent as [], which
        // still satisfies the non-null [String]! variable.
        writer.writeList("inlineMarkerRefList") { listItemWriter ->
          inlineMarkerRefList.forEach { listItemWriter.writeString(it) }
        }
      }
    }
  }

  /**
   * Entry point the parser uses to build the root Data from the top-level response reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The other parse overloads end here, either by wrapping bytes in a buffer or by supplying
   * ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the ByteString into an okio Buffer so byte input can reuse the BufferedSource path
    // above.
    val source = Buffer().apply { write(byteString) }
    return parse(source, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full query document with automatic persisting turned off; only the adapters
   * vary.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Caller-controlled variant; with withQueryDocument false the body omits the query text and the
   * server has to recognise the operation by another means.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * Identity mapping, since the query's data and wrapped types are both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * nodes and each of its elements may be null, so readers and writers must handle a null list and
   * null entries separately.
   */
  data class Comments(
      val __typename: String = "PaginatedCommentList",
      val nodes: List<Node?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null nodes list skips the loop, and a null node is written as a null object, so list
      // positions are kept.
      writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
        value?.forEach { node -> listItemWriter.writeObject(node?.marshaller()) }
      }
    }

    companion object {
      /**
       * Readers and marshallers index this array by position, so reordering entries would make
       * them read or write the wrong field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField
          .forString("__typename", "__typename", null, false, null), ResponseField.forList("nodes",
          "nodes", null, true, null))

      fun Mapper(): ResponseFieldMapper<Comments> =
          ResponseFieldMapper { Comments.invoke(it) }

      /**
       * The !! on __typename throws if the server omits it, matching the field's non-nullable
       * flag.
       */
      operator fun invoke(reader: ResponseReader): Comments = reader.run {
        Comments(__typename = readString(RESPONSE_FIELDS[0])!!, nodes =
        readList(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject {
            Node.invoke(it) } })
      }
    }
  }

  data class Node(
      val __typename: String = "Comment",
      val id: String,
      val location: Location
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because writeCustom takes a CustomTypeField, and entry 1 was built with
      // forCustomType.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeObject(RESPONSE_FIELDS[2], location.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField
          .forString("__typename", "__typename", null, false, null), ResponseField
          .forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forObject("location", "location", null, false, null))

      fun Mapper(): ResponseFieldMapper<Node> =
          ResponseFieldMapper { Node.invoke(it) }

      operator fun invoke(reader: ResponseReader): Node = reader.run {
        // id and location are both non-nullable here, so a missing value for either throws while
        // parsing the node.
        Node(__typename = readString(RESPONSE_FIELDS[0])!!, id =
        readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
            location = readObject<Location>(RESPONSE_FIELDS[2])
            { Location.invoke(it) }!!)
      }
    }
  }

  data class Location(
      val __typename: String = "CommentLocation",
      val type: String,
      val asInlineComment: AsInlineComment?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], type)
      // For locations that are not InlineComment, asInlineComment is null and the fragment writes
      // nothing.
      writer.writeFragment(asInlineComment?.marshaller())
    }

    companion object {
      /**
       * The third entry is a type-conditioned fragment keyed on __typename. It is read only when
       * the location's __typename is InlineComment; any other type leaves asInlineComment null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField
          .forString("__typename", "__typename", null, false, null), ResponseField
          .forString("type", "type", null, false, null), ResponseField
          .forFragment("__typename", "__typename", listOf(ResponseField
          .Condition.typeCondition(arrayOf("InlineComment")))))

      fun Mapper(): ResponseFieldMapper<Location> =
          ResponseFieldMapper { Location.invoke(it) }

      operator fun invoke(reader: ResponseReader): Location = reader.run {
        // The fragment reader sees the same location object, so AsInlineComment reads type again
        // alongside its own fields.
        Location(__typename = readString(RESPONSE_FIELDS[0])!!, type = readString(RESPONSE_FIELDS[1])!!,
            asInlineComment = readFragment<AsInlineComment>(RESPONSE_FIELDS[2]) { AsInlineComment.invoke(it) })
      }
    }
  }

  /**
   * Common marshalling contract for typed location fragments; AsInlineComment is its only
   * implementer in this file.
   */
  interface LocationCommentLocation {
    fun marshaller(): ResponseFieldMarshaller
  }

  data class AsInlineComment(
      val __typename: String = "InlineComment",
      val type: String,
      val inlineMarkerRef: String?,
      val inlineResolveProperties: InlineResolveProperties?
  ) : LocationCommentLocation {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], type)
      // inlineMarkerRef is nullable and is written as an explicit null when absent.
      writer.writeString(RESPONSE_FIELDS[2], inlineMarkerRef)
      writer.writeObject(RESPONSE_FIELDS[3], inlineResolveProperties?.marshaller())
    }

    companion object {
      /**
       * Only __typename and type are non-nullable here; the marker reference and resolve
       * properties may be missing.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField
          .forString("__typename", "__typename", null, false, null), ResponseField
          .forString("type", "type", null, false, null), ResponseField
          .forString("inlineMarkerRef", "inlineMarkerRef", null, true, null),
          ResponseField.forObject("inlineResolveProperties", "inlineResolveProperties", null, true, null))

      fun Mapper(): ResponseFieldMapper<AsInlineComment> =
          ResponseFieldMapper { AsInlineComment.invoke(it) }

      operator fun invoke(reader: ResponseReader): AsInlineComment = reader.run {
        // Only __typename and type are forced with !!, so a comment without a marker or resolve
        // properties still parses.
        AsInlineComment(__typename = readString(RESPONSE_FIELDS[0])!!, type =
        readString(RESPONSE_FIELDS[1])!!, inlineMarkerRef = readString(RESPONSE_FIELDS[2]),
            inlineResolveProperties = readObject<InlineResolveProperties>(RESPONSE_FIELDS[3])
            { InlineResolveProperties.invoke(it) })
      }
    }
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
      private val RESPONSE_FIELDS: Array<ResponseField> =
          arrayOf(ResponseField
              .forString("__typename", "__typename", null, false, null), ResponseField
              .forBoolean("resolved", "resolved", null, false, null))

      fun Mapper(): ResponseFieldMapper<InlineResolveProperties> =
          ResponseFieldMapper { InlineResolveProperties.invoke(it) }

      operator fun invoke(reader: ResponseReader): InlineResolveProperties = reader.run {
        // resolved is non-nullable, so a missing value throws instead of defaulting to false.
        InlineResolveProperties(__typename = readString(RESPONSE_FIELDS[0])!!,
            resolved = readBoolean(RESPONSE_FIELDS[1])!!)
      }
    }
  }

  /**
   * Root of the response tree; comments is nullable, so a null comments field parses without
   * error.
   */
  data class Data(
      val comments: Comments?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], comments?.marshaller())
    }

    companion object {
      /**
       * This argument map mirrors the comments(...) call in QUERY_DOCUMENT. The Variable entries
       * are filled from variables() by name, while last and type are fixed literals. Renaming a
       * variable means changing it here, in valueMap and in the document.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField
          .forObject("comments", "comments", mapOf("pageId" to mapOf("kind" to "Variable",
          "variableName" to "contentId"), "inlineMarkerRefList" to mapOf("kind" to
          "Variable", "variableName" to "inlineMarkerRefList"), "last" to "100", "type" to "[INLINE]"), true, null))

      fun Mapper(): ResponseFieldMapper<Data> =
          ResponseFieldMapper { Data.invoke(it) }

      /**
       * Parsing starts here and descends into Comments only when the comments object is present.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        Data(comments = readObject<Comments>(RESPONSE_FIELDS[0]) { Comments.invoke(it) })
      }
    }
  }

  companion object {
    /**
     * Fixed value returned by operationId(); editing QUERY_DOCUMENT does not change it.
     */
    const val OPERATION_ID: String =
        "825d0766fec3b80965881ee2ad9feefb30f4861c7514795a1e6aac57dc5e5f15"

    /**
     * trimMargin strips the leading pipes and ${'$'} yields a literal dollar sign inside the raw
     * string. QueryDocumentMinifier then compacts whitespace before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
      |query inlineCommentState(${'$'}contentId: ID!, ${'$'}inlineMarkerRefList: [String]!) {
      |  comments(pageId: ${'$'}contentId, inlineMarkerRefList: ${'$'}inlineMarkerRefList, last: 100, type: [INLINE]) {
      |    __typename
      |    nodes {
      |      __typename
      |      id
      |      location {
      |        __typename
      |        type
      |        ... on InlineComment {
      |          inlineMarkerRef
      |          inlineResolveProperties {
      |            __typename
      |            resolved
      |          }
      |        }
      |      }
      |    }
      |  }
      |}
    """.trimMargin())

    /**
     * Must agree with the operation name inlineCommentState declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "inlineCommentState"
    }
  }
}
