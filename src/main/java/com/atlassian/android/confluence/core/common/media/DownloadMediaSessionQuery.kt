/*
 * Defines one GraphQL query, built on the Apollo runtime, that looks up content by `contentId` and
 * reads two things back: the media token held in each node's body, and the media session
 * (collection and configuration) held in each edge's node. Outgoing requests take `QUERY_DOCUMENT`
 * and the single variable from `variables` and pass them through `OperationRequestBodyComposer`.
 * Incoming JSON goes through `SimpleOperationResponseParser`, which calls `responseFieldMapper()`.
 * That mapper starts `Data.invoke`, and each nested class's `invoke` reads its own fields in turn.
 * In every nested class, the `RESPONSE_FIELDS` array is indexed by both `invoke` and `marshaller`,
 * so the array order, the constructor order and the selections in `QUERY_DOCUMENT` must all agree.
 */
package com.atlassian.android.confluence.core.common.media

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * `variables` is declared in the body, not the constructor, so `equals`, `hashCode` and `copy`
 * depend on `contentId` alone.
 */
data class DownloadMediaSessionQuery(val contentId: String) : Query<DownloadMediaSessionQuery.Data, DownloadMediaSessionQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Reads `contentId` from the enclosing instance each time it is called. The key must match
    // `$contentId` in `QUERY_DOCUMENT`, or the server sees the variable as unset.
    override fun valueMap(): Map<String, Any?> = mapOf("contentId" to this@DownloadMediaSessionQuery.contentId)

    // Writes the same single variable as a string; the document declares it as `ID!`, which
    // travels in JSON as a string.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("contentId", this@DownloadMediaSessionQuery.contentId)
    }
  }

  /**
   * Parsing starts here: the parser hands over a reader positioned on the response's `data`
   * object, and `Data.invoke` walks the rest of the tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun operationId(): String = OPERATION_ID

  /**
   * `Data` is both the raw and the wrapped type, so no conversion is needed and a null result
   * stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Sends the full document with no persisted-query lookup (`autoPersistQueries` false,
   * `withQueryDocument` true) and uses the adapters the caller passes.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * The only overload that lets the caller choose both flags; the other two fix them at false and
   * true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Uses the default scalar adapters, which is enough here because every scalar in this query is
   * read as a string.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into an okio `Buffer`, which is a `BufferedSource`, so both input forms end
   * up in the same parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    val source = Buffer()
    source.write(byteString)
    return parse(source, scalarTypeAdapters)
  }

  /**
   * Root of the response; `content` is null when the server returns null for it.
   */
  data class Data(val content: Content?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller
        .invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], content?.marshaller())
        }

    companion object {
      /**
       * The arguments mirror the query: `id` is bound to the variable named `contentId`, and
       * `status` is the literal list of three states. The trailing `true` marks the field
       * optional, so a null content is allowed.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField
          .forObject("content", "content", mapOf<String, Any>("id" to mapOf<String, Any>("kind" to
            "Variable",
            "variableName" to "contentId"), "status" to listOf<String>("draft",
            "current", "archived")),
            true, null))

      /**
       * When the server sends `content: null`, `readObject` skips the block and this yields
       * `Data(null)`.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
            reader.readObject<Content>(RESPONSE_FIELDS[0]) { objectReader -> Content(objectReader) }
          )

      /**
       * Builds a mapper equivalent to the query's `responseFieldMapper()`.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
    }
  }

  /**
   * Both lists and their elements may be null. The `__typename` default only applies when an
   * instance is built by hand, because `invoke` always passes the value it read.
   */
  data class Content(
    val __typename: String = "PaginatedContentListWithChild",
    val nodes: List<Node?>?,
    val edges: List<Edge?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller
        .invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null `nodes` list makes `forEach` do nothing, and a null element is written as a
            // null object, so the list keeps its original length.
            writer.writeList(RESPONSE_FIELDS[1], nodes) { values, listItemWriter ->
              values?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
            writer.writeList(RESPONSE_FIELDS[2], edges) { values, listItemWriter ->
              values?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
        }

    companion object {
      /**
       * Only `__typename` is non-optional (`false`), which is why `invoke` applies `!!` to it
       * alone; both lists are optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forList("nodes", "nodes", null, true,
          null), ResponseField.forList("edges", "edges", null, true, null))

      /**
       * If the reader returns null for `__typename`, `!!` throws a `NullPointerException` and
       * parsing of this object fails.
       */
      operator fun invoke(reader: ResponseReader): Content = Content(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readList<Node>(RESPONSE_FIELDS[1]) { listItemReader ->
              listItemReader.readObject<Node> { objectReader -> Node(objectReader) }
            },
            reader.readList<Edge>(RESPONSE_FIELDS[2]) { listItemReader ->
              listItemReader.readObject<Edge> { objectReader -> Edge(objectReader) }
            }
          )

      fun Mapper(): ResponseFieldMapper<Content> = ResponseFieldMapper.invoke { Content(it) }
    }
  }

  /**
   * One entry of `nodes`; it leads through `body` and `atlas_doc_format` down to the media token.
   */
  data class Node(
    val __typename: String = "Content",
    val body: Body?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller
        .invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], body?.marshaller())
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forObject("body", "body", null, true,
          null))

      /**
       * `body` may be null; only `__typename` is required here.
       */
      operator fun invoke(reader: ResponseReader): Node = Node(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readObject<Body>(RESPONSE_FIELDS[1]) { objectReader -> Body(objectReader) }
          )

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper.invoke { Node(it) }
    }
  }

  /**
   * Carries only the `atlas_doc_format` representation, because that is the only one the query
   * selects.
   */
  data class Body(
    val __typename: String = "ContentBodyPerRepresentation",
    val atlas_doc_format: Atlas_doc_format?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller
        .invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], atlas_doc_format?.marshaller())
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forObject("atlas_doc_format",
          "atlas_doc_format", null, true, null))

      operator fun invoke(reader: ResponseReader): Body = Body(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readObject<Atlas_doc_format>(RESPONSE_FIELDS[1]) { objectReader -> Atlas_doc_format(objectReader) }
          )

      fun Mapper(): ResponseFieldMapper<Body> = ResponseFieldMapper.invoke { Body(it) }
    }
  }

  /**
   * The name keeps the underscores of the GraphQL field it maps.
   */
  data class Atlas_doc_format(
    val __typename: String = "ContentBody",
    val mediaToken: MediaToken?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller
        .invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], mediaToken?.marshaller())
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forObject("mediaToken", "mediaToken",
          null, true, null))

      /**
       * A null `mediaToken` is kept as null rather than treated as an error.
       */
      operator fun invoke(reader: ResponseReader): Atlas_doc_format = Atlas_doc_format(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readObject<MediaToken>(RESPONSE_FIELDS[1]) { objectReader -> MediaToken(objectReader) }
          )

      fun Mapper(): ResponseFieldMapper<Atlas_doc_format> = ResponseFieldMapper.invoke { Atlas_doc_format(it) }
    }
  }

  /**
   * `token` and `expiryDateTime` are both optional. `expiryDateTime` stays the raw string from the
   * response, and nothing here parses it into a time.
   */
  data class MediaToken(
    val __typename: String = "EmbeddedMediaToken",
    val token: String?,
    val expiryDateTime: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller
        .invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], token)
            writer.writeString(RESPONSE_FIELDS[2], expiryDateTime)
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("token", "token", null, true,
          null), ResponseField.forString("expiryDateTime", "expiryDateTime", null, true, null))

      /**
       * Only `__typename` is forced non-null; a response without a token still parses.
       */
      operator fun invoke(reader: ResponseReader): MediaToken = MediaToken(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1]),
            reader.readString(RESPONSE_FIELDS[2])
          )

      fun Mapper(): ResponseFieldMapper<MediaToken> = ResponseFieldMapper.invoke { MediaToken(it) }
    }
  }

  /**
   * One entry of `edges`; its `node` leads to the media session.
   */
  data class Edge(
    val __typename: String = "ContentEdge",
    val node: Node1?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller
        .invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], node?.marshaller())
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forObject("node", "node", null, true,
          null))

      operator fun invoke(reader: ResponseReader): Edge = Edge(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readObject<Node1>(RESPONSE_FIELDS[1]) { objectReader -> Node1(objectReader) }
          )

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke { Edge(it) }
    }
  }

  /**
   * Unlike `Node`, `mediaSession` is non-null here, matching the `false` optional flag in
   * `RESPONSE_FIELDS`.
   */
  data class Node1(
    val __typename: String = "Content",
    val mediaSession: MediaSession
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller
        .invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // No safe call is needed because `mediaSession` cannot be null.
            writer.writeObject(RESPONSE_FIELDS[1], mediaSession.marshaller())
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forObject("mediaSession",
          "mediaSession", null, false, null))

      /**
       * A null `mediaSession` fails at `!!` and throws, so an edge whose node lacks a session
       * cannot be parsed.
       */
      operator fun invoke(reader: ResponseReader): Node1 = Node1(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readObject<MediaSession>(RESPONSE_FIELDS[1]) { objectReader -> MediaSession(objectReader) }!!
          )

      fun Mapper(): ResponseFieldMapper<Node1> = ResponseFieldMapper.invoke { Node1(it) }
    }
  }

  /**
   * Every field is required. `configuration` is read with `!!`, so a missing value fails the parse
   * instead of producing a partial session.
   */
  data class MediaSession(
    val __typename: String = "ContentMediaSession",
    val collection: String,
    val configuration: Configuration
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller
        .invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], collection)
            writer.writeObject(RESPONSE_FIELDS[2], configuration.marshaller())
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("collection", "collection",
          null, false, null), ResponseField.forObject("configuration", "configuration", null,
          false, null))

      /**
       * Arguments follow the field order: index 0 is `__typename`, 1 is `collection`, 2 is
       * `configuration`. Reordering `RESPONSE_FIELDS` without changing these indices would read
       * the wrong fields.
       */
      operator fun invoke(reader: ResponseReader): MediaSession = MediaSession(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1])!!,
            reader.readObject<Configuration>(RESPONSE_FIELDS[2]) { objectReader -> Configuration(objectReader) }!!
          )

      fun Mapper(): ResponseFieldMapper<MediaSession> = ResponseFieldMapper.invoke { MediaSession(it) }
    }
  }

  /**
   * `clientId` and `fileStoreUrl` are both required strings; `fileStoreUrl` is kept as text, not
   * as a parsed URL.
   */
  data class Configuration(
    val __typename: String = "MediaConfiguration",
    val clientId: String,
    val fileStoreUrl: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller
        .invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], clientId)
            writer.writeString(RESPONSE_FIELDS[2], fileStoreUrl)
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("clientId", "clientId", null,
          false, null), ResponseField.forString("fileStoreUrl", "fileStoreUrl", null, false, null))

      /**
       * If the reader returns null for any of the three strings, `!!` throws on it.
       */
      operator fun invoke(reader: ResponseReader): Configuration = Configuration(
            reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1])!!,
            reader.readString(RESPONSE_FIELDS[2])!!
          )

      fun Mapper(): ResponseFieldMapper<Configuration> = ResponseFieldMapper.invoke { Configuration(it) }
    }
  }

  companion object {
    /**
     * A fixed identifier returned by `operationId()`. Nothing here computes it from
     * `QUERY_DOCUMENT`, so editing the document leaves this value unchanged.
     */
    const val OPERATION_ID: String =
        "c4e4f074640533e2f5448af6fe5dcf21f2ce186a83ffe6546c60f8380f735fb8"

    /**
     * `trimMargin` strips everything up to each `|`, and `${'$'}` produces a literal dollar sign
     * inside the raw string. `minify` then compresses the whitespace before the document is sent.
     * Each selection here must line up with a `RESPONSE_FIELDS` entry of the matching class.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query DownloadMediaSessionQuery(${'$'}contentId: ID!) {
        |  content(id: ${'$'}contentId, status: ["draft", "current", "archived"]) {
        |    __typename
        |    nodes {
        |      __typename
        |      body {
        |        __typename
        |        atlas_doc_format {
        |          __typename
        |          mediaToken {
        |            __typename
        |            token
        |            expiryDateTime
        |          }
        |        }
        |      }
        |    }
        |    edges {
        |      __typename
        |      node {
        |        __typename
        |        mediaSession {
        |          __typename
        |          collection
        |          configuration {
        |            __typename
        |            clientId
        |            fileStoreUrl
        |          }
        |        }
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
        )

    /**
     * Returns the same name that the query declares in `QUERY_DOCUMENT`.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "DownloadMediaSessionQuery"
    }
  }
}
