/*
 * Builds and decodes one GraphQL query that fetches the current user's recent activity on
 * Confluence pages and blog posts, one page of results at a time. The outer class holds the four
 * variables and writes them into the request body. It passes response bytes to the library parser,
 * which reaches Data.invoke through responseFieldMapper. Decoding then walks down the tree: Data,
 * Activities, MyActivities, All, Edge, Node, Object_, Content and finally the PageOverview
 * fragment, with each companion's invoke reading its own RESPONSE_FIELDS by index. Each marshaller
 * writes the same tree back out in the same field order, so the field arrays, the query document
 * and the nullability of the properties must stay in step.
 */
package com.atlassian.android.confluence.core.feature.recents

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.atlassian.android.confluence.core.fragment.PageOverview
import com.atlassian.android.confluence.core.type.ActivityEventType
import com.atlassian.android.confluence.core.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Two instances with equal limit, after, cloudId and eventTypes compare equal, because a data
 * class bases equality only on its constructor properties. The argument map in MyActivities sends
 * limit as the connection's first argument and after as its cursor argument.
 */
data class MyActivitiesQuery(
  val limit: Int,
  val after: String,
  val cloudId: String,
  val eventTypes: List<ActivityEventType>
) : Query<MyActivitiesQuery.Data, MyActivitiesQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The values are written with the types the document declares: Int!, String!, ID! and a
    // non-null list of non-null ActivityEventType.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeInt("limit", limit)
        writer.writeString("after", after)
        // cloudId goes through the ID custom scalar, so it is formatted by whatever adapter the
        // ScalarTypeAdapters in use hold for CustomType.ID.
        writer.writeCustom("cloudId", CustomType.ID, cloudId)
        // Each enum is sent as its rawValue string. An empty eventTypes list writes an empty
        // array, which [ActivityEventType!]! accepts because it only forbids null.
        writer.writeList("eventTypes", object : InputFieldWriter.ListWriter {
          override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
            for (item in eventTypes) {
              listItemWriter.writeString(item.rawValue)
            }
          }
        })
      }
    }

    // A new map is built on every call. Unlike the marshaller, it stores eventTypes as the enum
    // objects themselves, not as their raw strings.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["limit"] = limit
      result["after"] = after
      result["cloudId"] = cloudId
      result["eventTypes"] = eventTypes
      return result
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Data serves as both the data type and the wrapped type, so the value is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The parser calls this with a reader placed at the response's data object, and decoding starts
   * at Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }


  /**
   * Returns a Response that carries the decoded Data and any errors the server reported. Malformed
   * input surfaces as an IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into an okio Buffer, which is itself a BufferedSource, so both byte-based
   * overloads end up in the same parser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    val buffer = Buffer()
    buffer.write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * autoPersistQueries is false and withQueryDocument is true, so the full query text is sent
   * along with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose persisted-query mode and whether the document text is included.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * hasNextPage tells whether another request, with a later cursor in after, would return more
   * edges.
   */
  data class PageInfo(
    val __typename: String = "ActivityPageInfo",
    val hasNextPage: Boolean
  ) {
    // Fields are written in RESPONSE_FIELDS order, the same order invoke reads them in.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], hasNextPage)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null)
      )


      /**
       * Both fields are required. If either comes back null, the !! throws a NullPointerException
       * and the whole parse fails.
       */
      operator fun invoke(reader: ResponseReader): PageInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val hasNextPage = readBoolean(RESPONSE_FIELDS[1])!!
        PageInfo(
            __typename = __typename,
            hasNextPage = hasNextPage
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = object : ResponseFieldMapper<PageInfo> {
        override fun map(responseReader: ResponseReader): PageInfo = invoke(responseReader)
      }
    }
  }

  /**
   * Holds the page or blog post behind an activity. Its details come from the pageOverview
   * fragment, which is read from this same JSON object, not from a nested one.
   */
  data class Content(
    val __typename: String = "Content",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      // The fragment's fields are written at the same level as __typename, not under a key of
      // their own.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val pageOverview: PageOverview
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(pageOverview.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )


        /**
         * The fragment is read through a __typename field entry, and the result is built by
         * PageOverview.invoke. The !! turns a null fragment result into a NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val pageOverview = readFragment<PageOverview>(RESPONSE_FIELDS[0]) { reader ->
            PageOverview.invoke(reader)
          }!!
          Fragments(
              pageOverview = pageOverview
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: ResponseReader): Fragments = invoke(responseReader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )


      /**
       * The same reader is passed to Fragments.invoke, so PageOverview reads its fields side by
       * side with this object's __typename.
       */
      operator fun invoke(reader: ResponseReader): Content = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        Content(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Content> = object : ResponseFieldMapper<Content> {
        override fun map(responseReader: ResponseReader): Content = invoke(responseReader)
      }
    }
  }

  /**
   * The property object_ maps to the response key "object", since object is a Kotlin keyword.
   * content is null when the server sends null or omits it.
   */
  data class Object_(
    val __typename: String = "ActivitiesObject",
    val content: Content?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], content?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("content", "content", null, true, null)
      )


      /**
       * Only __typename is required. A missing content gives Object_(content = null) rather than
       * an error.
       */
      operator fun invoke(reader: ResponseReader): Object_ = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val content = readObject<Content>(RESPONSE_FIELDS[1]) { reader ->
          Content.invoke(reader)
        }
        Object_(
            __typename = __typename,
            content = content
        )
      }

      fun Mapper(): ResponseFieldMapper<Object_> = object : ResponseFieldMapper<Object_> {
        override fun map(responseReader: ResponseReader): Object_ = invoke(responseReader)
      }
    }
  }

  /**
   * One activity entry. timestamp stays the raw string from the server and is not parsed. Both
   * timestamp and object_ may be null.
   */
  data class Node(
    val __typename: String = "ActivitiesItem",
    val timestamp: String?,
    val object_: Object_?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.timestamp)
      writer.writeObject(RESPONSE_FIELDS[2], this.object_?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("timestamp", "timestamp", null, true, null),
          ResponseField.forObject("object", "object", null, true, null)
      )


      /**
       * Only __typename uses !!, so a node with no timestamp and no object still decodes.
       */
      operator fun invoke(reader: ResponseReader): Node = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val timestamp = readString(RESPONSE_FIELDS[1])
        val object_ = readObject<Object_>(RESPONSE_FIELDS[2]) { reader ->
          Object_.invoke(reader)
        }
        Node(
            __typename = __typename,
            timestamp = timestamp,
            object_ = object_
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> = object : ResponseFieldMapper<Node> {
        override fun map(responseReader: ResponseReader): Node = invoke(responseReader)
      }
    }
  }

  /**
   * cursor is required and marks this edge's position in the connection; its value is what the
   * after variable takes. node may be null.
   */
  data class Edge(
    val __typename: String = "ActivityEdge",
    val cursor: String,
    val node: Node?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.cursor)
      writer.writeObject(RESPONSE_FIELDS[2], this.node?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("cursor", "cursor", null, false, null),
          ResponseField.forObject("node", "node", null, true, null)
      )


      /**
       * A missing cursor throws here through !!, whereas a missing node only yields null.
       */
      operator fun invoke(reader: ResponseReader): Edge = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val cursor = readString(RESPONSE_FIELDS[1])!!
        val node = readObject<Node>(RESPONSE_FIELDS[2]) { reader ->
          Node.invoke(reader)
        }
        Edge(
            __typename = __typename,
            cursor = cursor,
            node = node
        )
      }

      fun Mapper(): ResponseFieldMapper<Edge> = object : ResponseFieldMapper<Edge> {
        override fun map(responseReader: ResponseReader): Edge = invoke(responseReader)
      }
    }
  }

  /**
   * pageInfo is required. edges may be null as a whole, and single entries may also be null: a
   * response edges [edgeA, null] decodes to a list of size 2 whose second item is null.
   */
  data class All(
    val __typename: String = "ActivitiesConnection",
    val pageInfo: PageInfo,
    val edges: List<Edge?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this.pageInfo.marshaller())
      // The writer iterates only when the list is non-null. A null item passes a null marshaller,
      // so each entry keeps its position.
      writer.writeList(RESPONSE_FIELDS[2], this.edges, object :
          ResponseWriter.ListWriter<Edge?> {
        override fun write(list: List<Edge?>?, listItemWriter: ResponseWriter.ListItemWriter) {
          if (list != null) {
            for (item in list) {
              listItemWriter.writeObject(item?.marshaller())
            }
          }
        }
      })
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
          ResponseField.forList("edges", "edges", null, true, null)
      )


      operator fun invoke(reader: ResponseReader): All = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The !! makes a null or missing pageInfo fail the whole parse.
        val pageInfo = readObject<PageInfo>(RESPONSE_FIELDS[1]) { reader ->
          PageInfo.invoke(reader)
        }!!
        // Each list element is read as an object through Edge.invoke, and a null element stays
        // null in the result.
        val edges = readList<Edge>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Edge> { reader ->
            Edge.invoke(reader)
          }
        }
        All(
            __typename = __typename,
            pageInfo = pageInfo,
            edges = edges
        )
      }

      fun Mapper(): ResponseFieldMapper<All> = object : ResponseFieldMapper<All> {
        override fun map(responseReader: ResponseReader): All = invoke(responseReader)
      }
    }
  }

  /**
   * all may be null, for example when the server returns no connection for these filters.
   */
  data class MyActivities(
    val __typename: String = "MyActivities",
    val all: All?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this.all?.marshaller())
    }

    companion object {
      /**
       * This argument map mirrors the all(...) arguments in the query document. Entries of the
       * form "kind" to "Variable" are placeholders that the library fills in from the operation's
       * variables by variableName. For example, with limit = 20, first becomes 20 and cloudIds
       * becomes a one-item list holding cloudId. Products CONFLUENCE and object types PAGE and
       * BLOGPOST are fixed literals, so only eventTypes, cloudId, limit and after vary.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("all", "all", mapOf("filters" to listOf(mapOf("type" to "AND", "arguments" to
              mapOf("products" to listOf("CONFLUENCE"), "objectTypes" to listOf("PAGE", "BLOGPOST"),
              "eventTypes" to mapOf("kind" to "Variable", "variableName" to "eventTypes"),
              "cloudIds" to listOf(mapOf("kind" to "Variable", "variableName" to "cloudId")))
              )), "first" to mapOf("kind" to "Variable", "variableName" to "limit"), "after" to
              mapOf("kind" to "Variable", "variableName" to "after")
              ), true, null)
      )


      /**
       * Only __typename is required. The connection is decoded only when the all key holds an
       * object.
       */
      operator fun invoke(reader: ResponseReader): MyActivities = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val all = readObject<All>(RESPONSE_FIELDS[1]) { reader ->
          All.invoke(reader)
        }
        MyActivities(
            __typename = __typename,
            all = all
        )
      }

      fun Mapper(): ResponseFieldMapper<MyActivities> = object :
          ResponseFieldMapper<MyActivities> {
        override fun map(responseReader: ResponseReader): MyActivities = invoke(responseReader)
      }
    }
  }

  /**
   * Wrapper between the root field and myActivities. Either level may come back null without
   * failing the parse.
   */
  data class Activities(
    val __typename: String = "Activities",
    val myActivities: MyActivities?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this.myActivities?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("myActivities", "myActivities", null, true, null)
      )


      operator fun invoke(reader: ResponseReader): Activities = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val myActivities = readObject<MyActivities>(RESPONSE_FIELDS[1]) { reader ->
          MyActivities.invoke(reader)
        }
        Activities(
            __typename = __typename,
            myActivities = myActivities
        )
      }

      fun Mapper(): ResponseFieldMapper<Activities> = object : ResponseFieldMapper<Activities> {
        override fun map(responseReader: ResponseReader): Activities = invoke(responseReader)
      }
    }
  }

  /**
   * Root of the response tree. activities is nullable, so a null root field yields Data(activities
   * = null) instead of throwing.
   */
  data class Data(
    val activities: Activities?
  ) : Operation.Data {
    /**
     * The root has no __typename of its own, so only the activities object is written.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this.activities?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("activities", "activities", null, true, null)
      )


      /**
       * Entry point used by responseFieldMapper. Every nested type is reached from here through
       * readObject.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val activities = readObject<Activities>(RESPONSE_FIELDS[0]) { reader ->
          Activities.invoke(reader)
        }
        Data(
            activities = activities
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() as this operation's identifier to the client library.
     */
    const val OPERATION_ID: String =
        "c0e2ddc1a3ceb218890696af72e55c6040a6ec99cbb0872478866ff3b9cf4559"

    /**
     * In the raw string, ${'$'} produces a literal dollar sign because raw strings have no
     * escapes. trimMargin strips everything up to each leading '|', and minify collapses the
     * whitespace before the text is sent. The pageOverview and userFields selections must match
     * what PageOverview and its nested types read.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query MyActivities(${'$'}limit: Int!, ${'$'}after: String!, ${'$'}cloudId: ID!, ${'$'}eventTypes: [ActivityEventType!]!) {
        |  activities {
        |    __typename
        |    myActivities {
        |      __typename
        |      all(filters: [{
        |                                type: AND,
        |                                arguments: {
        |                                      products: [CONFLUENCE],
        |                                      objectTypes: [PAGE, BLOGPOST],
        |                                      eventTypes: ${'$'}eventTypes,
        |                                      cloudIds: [${'$'}cloudId]
        |                                }
        |                            }], first: ${'$'}limit, after: ${'$'}after) {
        |          __typename
        |          pageInfo {
        |            __typename
        |            hasNextPage
        |          }
        |          edges {
        |            __typename
        |            cursor
        |            node {
        |              __typename
        |              timestamp
        |              object {
        |                __typename
        |                content: content {
        |                  __typename
        |                  ... pageOverview
        |                }
        |              }
        |            }
        |          }
        |        }
        |      }
        |    }
        |  }
        |fragment pageOverview on Content {
        |  __typename
        |  id
        |  title
        |  type
        |  status
        |  history {
        |    __typename
        |    knownUser: createdBy {
        |      __typename
        |      ... userFields
        |    }
        |  }
        |  version {
        |    __typename
        |    knownUser: by {
        |      __typename
        |      ... userFields
        |    }
        |  }
        |  metadata {
        |    __typename
        |    currentuser {
        |      __typename
        |      viewed {
        |        __typename
        |        lastSeen
        |      }
        |      lastcontributed {
        |        __typename
        |        status
        |      }
        |    }
        |    frontend {
        |      __typename
        |      collabService
        |    }
        |  }
        |  space {
        |    __typename
        |    id
        |    name
        |  }
        |}
        |fragment userFields on Person {
        |  __typename
        |  displayName
        |  profilePicture {
        |    __typename
        |    path(type: RELATIVE)
        |  }
        |  ... on KnownUser {
        |    accountId
        |  }
        |  ... on User {
        |    accountId
        |  }
        |  ... on UnknownUser {
        |    accountId
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returned by name(), and it matches the operation name "MyActivities" declared in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MyActivities"
    }
  }
}
