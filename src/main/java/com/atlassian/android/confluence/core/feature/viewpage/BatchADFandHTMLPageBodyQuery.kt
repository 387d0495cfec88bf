/*
 * Builds one GraphQL request that fetches content nodes for a list of page ids and a list of blog
 * post ids together, and turns the JSON reply into typed objects. The query object gives the
 * Apollo runtime its variables, minified document, operation id and name. Parsing goes through
 * SimpleOperationResponseParser and responseFieldMapper into Data. Data reads the aliased
 * blogContents and pageContents objects, and each of those reads its __typename and then the
 * shared contentFields fragment from the same reader. The marshaller methods write the same
 * structure back in the same field order.
 */
package com.atlassian.android.confluence.core.feature.viewpage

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
import com.atlassian.android.confluence.core.fragment.ContentFields
import com.atlassian.android.confluence.core.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both lists feed variables that the document declares as [ID!]!, so the lists themselves must be
 * non-null. Being a data class, two queries with equal id lists are equal.
 */
data class BatchADFandHTMLPageBodyQuery(
  val pageIds: List<String>,
  val blogIds: List<String>
) : Query<BatchADFandHTMLPageBodyQuery.Data, BatchADFandHTMLPageBodyQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $pageIds and $blogIds variable names in QUERY_DOCUMENT. The lists
    // are stored as they are, without conversion.
    override fun valueMap(): Map<String, Any?> { 
      val result = mutableMapOf<String, Any?>()
      result["pageIds"] = pageIds
      result["blogIds"] = blogIds
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return object:InputFieldMarshaller {
         override fun marshal(writer: InputFieldWriter) {
          // Each id is written through the CustomType.ID scalar adapter, in list order. An empty
          // list produces an empty array rather than omitting the variable.
          writer.writeList("pageIds") { listItemWriter ->
            pageIds.forEach { item ->
              listItemWriter.writeCustom(CustomType.ID, item)
            }
          }
          writer.writeList("blogIds") { listItemWriter ->
            blogIds.forEach { item ->
              listItemWriter.writeCustom(CustomType.ID, item)
            }
          }
        }
      }
    }
  }

  /**
   * The reader handed in is positioned at the reply's data object, which Data.invoke then reads
   * field by field.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT. All of them end in the
   * BufferedSource variant below.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  /**
   * The defaults send the full query text and do not use automatic persisted queries.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the raw and the wrapped result type, so it is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Both fields are nullable because their ResponseFields are declared optional, so the reply may
   * omit either one or set it to null.
   */
  data class Data(
    val blogContents: BlogContents?,
    val pageContents: PageContents?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], blogContents?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[1], pageContents?.marshaller())
    }

    companion object {
      /**
       * Index 0 is the blog alias and index 1 the page alias. Each reads the "content" field,
       * takes its ids from a variable by name, and passes a literal type argument. invoke and
       * marshaller depend on this index order.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("blogContents", "content", mapOf(
          	"ids" to mapOf(
          		"kind" to "Variable",
          		"variableName" to "blogIds"
          	),
          	"type" to "blogpost"
          ), true, null),
        ResponseField.forObject("pageContents", "content", mapOf(
          	"ids" to mapOf(
          		"kind" to "Variable",
          		"variableName" to "pageIds"
          	),
          	"type" to "page"
          ), true, null)
      )

      /**
       * Blog contents are read first, then page contents. A null object in the reply leaves the
       * matching field null without calling the nested invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val blogContents = readObject<BlogContents>(RESPONSE_FIELDS[0]) { reader ->
          BlogContents(reader)
        }
        val pageContents = readObject<PageContents>(RESPONSE_FIELDS[1]) { reader ->
          PageContents(reader)
        }

        Data(
          blogContents = blogContents,
          pageContents = pageContents
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data(responseReader)
      }
    }
  }

  /**
   * The default __typename applies only when the class is built directly; parsing always supplies
   * the value read from the reply.
   */
  data class BlogContents(
    val __typename: String = "PaginatedContentListWithChild",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): BlogContents = reader.run {
        // __typename is declared non-null, so a missing value throws NullPointerException here
        // instead of producing a partial object.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The fragment's fields sit at the same level as __typename, so Fragments reads from this
        // same reader rather than from a nested object.
        val fragments = Fragments(this)

        BlogContents(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<BlogContents> = ResponseFieldMapper { responseReader ->
        BlogContents(responseReader)
      }
    }

    data class Fragments(
      val contentFields: ContentFields
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(contentFields.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // The fragment field has no type conditions. The !! throws if the reader yields no
          // fragment, because contentFields is required.
          val contentFields = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            ContentFields(reader)
          }!!

          Fragments(
            contentFields = contentFields
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          Fragments(responseReader)
        }
      }
    }
  }

  /**
   * Mirrors BlogContents for the pageContents alias. Each alias gets its own type even though both
   * share the same fields.
   */
  data class PageContents(
    val __typename: String = "PaginatedContentListWithChild",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): PageContents = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(this)

        PageContents(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<PageContents> = ResponseFieldMapper { responseReader ->
        PageContents(responseReader)
      }
    }

    data class Fragments(
      val contentFields: ContentFields
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(contentFields.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // As in the blog branch, a missing contentFields fragment throws here rather than
          // leaving the field null.
          val contentFields = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            ContentFields(reader)
          }!!

          Fragments(
            contentFields = contentFields
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          Fragments(responseReader)
        }
      }
    }
  }

  companion object {
    /**
     * operationId() returns this constant unchanged.
     */
    const val OPERATION_ID: String = "f9f046fd4ed2d96d91e0ca0c18a8f26f469d4c44445b21fc47679a0e4d26eb22"

    /**
     * trimMargin strips each line's leading "|", and ${'$'} produces a literal dollar sign, so
     * ${'$'}pageIds becomes $pageIds. The minifier then compacts the whitespace before the text is
     * sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query BatchADFandHTMLPageBodyQuery(${'$'}pageIds: [ID!]!, ${'$'}blogIds: [ID!]!) {
      |  blogContents: content(ids: ${'$'}blogIds, type: "blogpost") {
      |    __typename
      |    ...contentFields
      |  }
      |  pageContents: content(ids: ${'$'}pageIds, type: "page") {
      |    __typename
      |    ...contentFields
      |  }
      |}
      |fragment contentFields on PaginatedContentListWithChild {
      |  __typename
      |  nodes {
      |    __typename
      |    id
      |    type
      |    status
      |    dynamicMobileBody(imageLazyLoading: true, pagePropertiesReportMacroRenderAtServer: true) {
      |      __typename
      |      value
      |      representation
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * This name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "BatchADFandHTMLPageBodyQuery"
    }
  }
}
