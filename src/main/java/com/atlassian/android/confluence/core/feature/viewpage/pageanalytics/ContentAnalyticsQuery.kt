/*
 * Defines a GraphQL query, built on the Apollo Android runtime, that takes a page id and reads the
 * view count and viewer count of each content node under that page. The page id is held in a
 * variables object that writes it as an ID scalar when OperationRequestBodyComposer builds the
 * request body. Every parse overload ends in SimpleOperationResponseParser, which walks the
 * response through responseFieldMapper into Data, then Content, then each Node and its two count
 * objects. Each nested class has a RESPONSE_FIELDS table whose positions are shared by its reader
 * (invoke) and its marshaller, which writes the same fields back out in the same order.
 */
package com.atlassian.android.confluence.core.feature.viewpage.pageAnalytics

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
import com.atlassian.android.confluence.core.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class ContentAnalyticsQuery(
  val pageId: String
) : Query<ContentAnalyticsQuery.Data, ContentAnalyticsQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the parsed type and the wrapped type, so the parsed value is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Building Data from the reader starts the nested reads into Content, Node and the count
   * objects.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
    // The bytes are copied into an okio Buffer, which is a BufferedSource, so this overload can
    // reuse the stream parser.
    val buffer = Buffer()
    buffer.write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so the ID scalar goes through the default adapter.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * The flags send the full query document and do not ask for persisted-query handling; only the
   * scalar adapters can be chosen here.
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
   * Lets the caller choose the persisted-query and document flags that the other two overloads
   * fix.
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

  /**
   * Declared in the class body, so it takes no part in the data class's equals, hashCode or copy.
   * It is also left out of Java serialization.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["pageId"] = pageId
      return result
    }

    // CustomType.ID routes the value through the ID scalar adapter, which matches the ID! type of
    // $pageId in the query text.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("pageId", CustomType.ID, pageId)
    }
  }

  data class Data(
    val content: Content?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], content?.marshaller())
    }

    companion object {
      /**
       * The argument map passes the pageId variable as the content field's id argument. The true
       * flag marks the field as nullable, so Data.content may be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("content", "content", mapOf(
            "id" to mapOf("kind" to "Variable", "variableName" to "pageId")), true, null)
      )

      /**
       * readObject returns null when the content field is null, and calls the Content factory
       * otherwise.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          content = reader.readObject<Content>(RESPONSE_FIELDS[0]) { reader ->
          Content(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
          invoke(reader)
          }
    }
  }

  /**
   * Return a content of sub type PaginatedContentListWithChild
   */
  data class Content(
    val __typename: String = "PaginatedContentListWithChild",
    val nodes: List<Node?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Null list entries are written as null objects, so the list keeps its length and the
      // positions of its entries.
      writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
        value?.forEach{ listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forList("nodes", "nodes", null, true, null)
      )

      /**
       * The !! throws NullPointerException when __typename is missing. The nodes list and each of
       * its entries may be null.
       */
      operator fun invoke(reader: ResponseReader): Content = Content(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          	nodes = reader.readList<Node>(RESPONSE_FIELDS[1]) { reader ->
          		reader.readObject<Node> { reader ->
          			 Node(reader)
          		}
          	}
      )

      fun Mapper(): ResponseFieldMapper<Content> = ResponseFieldMapper { reader ->
          invoke(reader)
          }
    }
  }

  /**
   * Return a node of sub type Content
   */
  data class Node(
    val __typename: String = "Content",
    val contentAnalyticsViews: ContentAnalyticsViews?,
    val contentAnalyticsViewers: ContentAnalyticsViewers?
  ) {
    /**
     * Writes the fields in the order of RESPONSE_FIELDS, index 0 to 2.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], contentAnalyticsViews?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[2], contentAnalyticsViewers?.marshaller())
    }

    companion object {
      /**
       * invoke and marshaller both refer to these entries by position, so adding or reordering an
       * entry means updating both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forObject("contentAnalyticsViews", "contentAnalyticsViews", null, true, null),
        ResponseField.forObject("contentAnalyticsViewers", "contentAnalyticsViewers", null, true, null)
      )

      /**
       * A null views or viewers object gives a null property here, while a missing __typename
       * throws.
       */
      operator fun invoke(reader: ResponseReader): Node = Node(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          	contentAnalyticsViews = reader.readObject<ContentAnalyticsViews>(RESPONSE_FIELDS[1]) { reader ->
          		 ContentAnalyticsViews(reader)
          	},
          	contentAnalyticsViewers = reader.readObject<ContentAnalyticsViewers>(RESPONSE_FIELDS[2]) { reader ->
          		 ContentAnalyticsViewers(reader)
          	}
      )

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { reader ->
          invoke(reader)
          }
    }
  }

  /**
   * Return a contentAnalyticsViewers of sub type ContentAnalyticsViewers
   */
  data class ContentAnalyticsViewers(
    val __typename: String = "ContentAnalyticsViewers",
    val count: Int
  ) {
    /**
     * Writes __typename and then the count, in the order of RESPONSE_FIELDS.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], count)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forInt("count", "count", null, false, null)
      )

      /**
       * count is declared non-null, so a null or missing count throws NullPointerException through
       * the !!.
       */
      operator fun invoke(reader: ResponseReader): ContentAnalyticsViewers = ContentAnalyticsViewers(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          	count = reader.readInt(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<ContentAnalyticsViewers> = ResponseFieldMapper { reader ->
          invoke(reader)
          }
    }
  }

  /**
   * Return a contentAnalyticsViews of sub type ContentAnalyticsViews
   */
  data class ContentAnalyticsViews(
    val __typename: String = "ContentAnalyticsViews",
    val count: Int
  ) {
    /**
     * Has the same layout as ContentAnalyticsViewers, with __typename at index 0 and count at
     * index 1.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], count)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forInt("count", "count", null, false, null)
      )

      /**
       * As with viewers, a null count throws instead of falling back to zero.
       */
      operator fun invoke(reader: ResponseReader): ContentAnalyticsViews = ContentAnalyticsViews(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          	count = reader.readInt(RESPONSE_FIELDS[1])!!
      )

      fun Mapper(): ResponseFieldMapper<ContentAnalyticsViews> = ResponseFieldMapper { reader ->
          invoke(reader)
          }
    }
  }

  companion object {
    /**
     * Returned by operationId(). It must stay in step with QUERY_DOCUMENT if the query text
     * changes.
     */
    const val OPERATION_ID: String =
        "899124ae2008ea89e31f6c71705ab276016ab2a5fc693fb5b4604287d1cded93"

    /**
     * trimMargin strips the leading | margins, and ${'$'} puts a literal $ into the raw string.
     * The minifier then compacts the whitespace before the text is sent as the query document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query ContentAnalyticsQuery(${'$'}pageId: ID!) {
      |  content(id: ${'$'}pageId) {
      |    __typename
      |    nodes {
      |      __typename
      |      contentAnalyticsViews {
      |        __typename
      |        count
      |      }
      |      contentAnalyticsViewers {
      |        __typename
      |        count
      |      }
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Returned by name(). It matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ContentAnalyticsQuery"
    }
  }
}
