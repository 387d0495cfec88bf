/*
 * Apollo query operation for one page's mobile body. The single pageId variable is written through
 * the variables marshaller and goes into the request that composeRequestBody builds. Every parse
 * overload ends in SimpleOperationResponseParser, which reads the reply through
 * responseFieldMapper. That mapper hands off to Data.invoke, then Content, Node and
 * DynamicMobileBody, each reading its fields by index into its own RESPONSE_FIELDS. Each
 * marshaller writes the same fields back by the same indices, so those arrays, the invoke readers,
 * the marshallers and QUERY_DOCUMENT must stay in step.
 */
package com.atlassian.android.confluence.core.feature.viewpage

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

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

// Query that fetches a page's mobile body as ADF when the page has it, as HTML otherwise (its representation says
// which).
data class AdfOrHtmlPageBodyQuery(
  val pageId: kotlin.String,
) : Query<AdfOrHtmlPageBodyQuery.Data, AdfOrHtmlPageBodyQuery.Data, Operation.Variables> {
  /**
   * Transient keeps Java serialization of the query from writing this anonymous object, which only
   * reads pageId from the enclosing query.
   */
  @Transient

  private val variables = object : Operation.Variables() {

    // The name "pageId" must match the $pageId variable in QUERY_DOCUMENT, and the value is
    // written as the custom ID scalar, not a plain string.
    override fun marshaller() = InputFieldMarshaller { writer ->
      writer.writeCustom("pageId",com.atlassian.android.confluence.core.type.CustomType.ID, pageId)
    }

    // Exposes the same single variable as a map, e.g. pageId "42" gives {"pageId": "42"}.
    override fun valueMap(): Map<kotlin.String, Any?> = mutableMapOf<kotlin.String, Any?>().apply {
      this["pageId"] = this@AdfOrHtmlPageBodyQuery.pageId
    }
  }

  override fun operationId() = OPERATION_ID
  override fun queryDocument() = QUERY_DOCUMENT
  override fun name() = OPERATION_NAME
  override fun variables() = variables

  /**
   * Root of the reading chain: each nested type is built by its own invoke as the reader descends.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data.invoke(responseReader)
  }

  /**
   * Data is both the raw and the wrapped data type in this query's type parameters, so nothing
   * needs wrapping.
   */
  override fun wrapData(data: Data?) = data

  /**
   * Throws IOException when the source cannot be read as a response.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(
      source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so this overload can reuse the BufferedSource parse
   * above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      {
    val buffer = Buffer()
    buffer.write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  /**
   * Uses the default scalar adapters; pass adapters explicitly through the two-argument overload
   * when the ID type needs a custom one.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always includes the query text and never asks for a persisted query.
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
   * The only overload that lets the caller leave out the query text or turn on persisted queries.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * content is nullable because its response field is declared nullable, so a missing page yields
   * null rather than a failure.
   */
  data class Data(
    val content: Content?,
  ) : Operation.Data {

    override fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], content?.marshaller())
    }

    companion object {
      /**
       * Arguments mirror the document: id is bound to the pageId variable, and trigger is the
       * literal "viewed".
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("content", "content",
          mapOf(
        "id" to mapOf(
              "kind" to "Variable", 
              "variableName" to "pageId"
            ),
        "trigger" to "viewed"
      ), true, null)
      )
      operator fun invoke(reader: ResponseReader):
          Data = Data(
        content = reader.readObject<Content>(RESPONSE_FIELDS[0]) { reader -> Content.invoke(reader) }
      )

/**
 * Wraps invoke as a standalone mapper for callers that need to read just this level.
 */
fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper {
          invoke(it)
        }
      }

    }
  }

  data class Content(
    val __typename: kotlin.String = "PaginatedContentListWithChild",
    val nodes: kotlin.collections.List<Node?>?,
  ) {

    /**
     * A null nodes list is written as null, and each null element inside it is written as a null
     * object.
     */
    fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("nodes", "nodes", null, true, null)
      )
      /**
       * The !! throws NullPointerException if the reply lacks __typename, which the field marks as
       * non-null. nodes may be null and may hold null entries.
       */
      operator fun invoke(reader: ResponseReader):
          Content = Content(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        nodes = reader.readList<Node>(RESPONSE_FIELDS[1]) { reader -> 
          reader.readObject<Node> { reader -> Node.invoke(reader) }
        }
      )

fun Mapper(): ResponseFieldMapper<Content> {
        return ResponseFieldMapper {
          invoke(it)
        }
      }

    }
  }

  data class Node(
    val __typename: kotlin.String = "Content",
    val id: kotlin.String?,
    val type: kotlin.String?,
    val status: kotlin.String?,
    val dynamicMobileBody: DynamicMobileBody?,
  ) {

    fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because the array is typed as ResponseField, and it holds because index
      // 1 was built with forCustomType.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], type)
      writer.writeString(RESPONSE_FIELDS[3], status)
      writer.writeObject(RESPONSE_FIELDS[4], dynamicMobileBody?.marshaller())
    }

    companion object {
      /**
       * The order here fixes the indices used by invoke and marshaller. Adding or moving a field
       * means updating both, plus the document.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, com.atlassian.android.confluence.core.type.CustomType.ID, null),
          ResponseField.forString("type", "type", null, true, null),
          ResponseField.forString("status", "status", null, true, null),
          ResponseField.forObject("dynamicMobileBody", "dynamicMobileBody",
          mapOf(
        "imageLazyLoading" to "true",
        "pagePropertiesReportMacroRenderAtServer" to "true"
      ), true, null)
      )
      /**
       * id is read through the ID custom type and comes back as a String.
       */
      operator fun invoke(reader: ResponseReader):
          Node = Node(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
        type = reader.readString(RESPONSE_FIELDS[2]),
        status = reader.readString(RESPONSE_FIELDS[3]),
        dynamicMobileBody = reader.readObject<DynamicMobileBody>(RESPONSE_FIELDS[4]) { reader -> DynamicMobileBody.invoke(reader) }
      )

fun Mapper(): ResponseFieldMapper<Node> {
        return ResponseFieldMapper {
          invoke(it)
        }
      }

    }
  }

  /**
   * value holds the body text and representation says which format it is in. Both are nullable, so
   * callers must handle a missing body.
   */
  data class DynamicMobileBody(
    val __typename: kotlin.String = "ContentBody",
    val value: kotlin.String?,
    val representation: kotlin.String?,
  ) {

    fun marshaller() = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], value)
      writer.writeString(RESPONSE_FIELDS[2], representation)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("value", "value", null, true, null),
          ResponseField.forString("representation", "representation", null, true, null)
      )
      /**
       * Only __typename is required; value and representation come back as null when absent.
       */
      operator fun invoke(reader: ResponseReader):
          DynamicMobileBody = DynamicMobileBody(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        value = reader.readString(RESPONSE_FIELDS[1]),
        representation = reader.readString(RESPONSE_FIELDS[2])
      )

fun Mapper(): ResponseFieldMapper<DynamicMobileBody> {
        return ResponseFieldMapper {
          invoke(it)
        }
      }

    }
  }

  companion object {
    const val OPERATION_ID: kotlin.String =
        "112c5c2e3b48238df7a3aec42fbb309a6380e78b350cdcdcfdd2c7cff0462ee9"

    /**
     * Minified once when the class is initialized. ${'$'} yields a literal $, since a bare $ in a
     * Kotlin raw string would start a template.
     */
    val QUERY_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify(
          """
          query AdfOrHtmlPageBody(${'$'}pageId: ID!) {
            content(id: ${'$'}pageId, trigger: "viewed") {
              __typename
              nodes {
                __typename
                id
                type
                status
                dynamicMobileBody(imageLazyLoading: true, pagePropertiesReportMacroRenderAtServer: true) {
                  __typename
                  value
                  representation
                }
              }
            }
          }
          """.trimIndent()
        )

    /**
     * Must stay equal to the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "AdfOrHtmlPageBody"
    }
  }
}
