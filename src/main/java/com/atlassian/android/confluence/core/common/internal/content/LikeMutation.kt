/*
 * Defines a GraphQL mutation that sends one LikeContentInput as the variable likeContentInput and
 * reads back the liked content's type name and id. A request body is built by
 * OperationRequestBodyComposer from this operation's query document, name and variables. A
 * response is parsed by SimpleOperationResponseParser, which calls Data.Mapper; Data then reads
 * LikeContent, which reads Content, each through its own RESPONSE_FIELDS table. Each nested
 * marshaller writes the same fields, in the same index order, that its invoke reads.
 */
package com.atlassian.android.confluence.core.common.internal.content

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Operation.Variables
import com.apollographql.apollo.api.OperationName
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
import com.atlassian.android.confluence.core.type.LikeContentInput
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class LikeMutation(
  public val likeContentInput: LikeContentInput
) : Mutation<LikeMutation.Data, LikeMutation.Data, Variables> {
  /**
   * Built once per instance and stored in a transient JVM field. Both valueMap and marshaller read
   * the likeContentInput constructor property, so the key they write must match the
   * $likeContentInput variable declared in QUERY_DOCUMENT.
   */
  @Transient
  private val variables: Variables = object : Variables() {
    override fun valueMap(): Map<String, Any> = mapOf<String, Any>("likeContentInput" to
        likeContentInput)

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeObject("likeContentInput", likeContentInput.marshaller())
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the parsed Data unchanged, because this operation's data type and its wrapped type are
   * both Data.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer, which is a BufferedSource, and hands off to the
   * source-based overload, so both overloads share one parsing path.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
    val buffer = Buffer()
    buffer.write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  /**
   * The overloads that take no adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Fixes the flags so the full query text is sent and automatic persisted queries are off.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Passes the caller's flags straight through, unlike the overload above, which fixes them.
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

  data class Data(
    val likeContent: LikeContent
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], likeContent.marshaller())
    }

    companion object {
      /**
       * The arguments map binds the input argument of likeContent to the likeContentInput
       * variable, and false marks the field as not optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
          "likeContent", "likeContent", mapOf(Pair("input", mapOf(Pair("kind", "Variable"),
          Pair("variableName", "likeContentInput")))), false, null))

      public operator fun invoke(reader: ResponseReader): Data {
        // readObject gives null for a missing or null field, and the !! then throws, so a response
        // without likeContent fails to parse instead of producing partial Data.
        val likeContent = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          LikeContent(reader)
        }!!
        return Data(likeContent)
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader)
      }
    }
  }

  /**
   * The default __typename only applies to hand-built instances, because invoke always passes the
   * value read from the response.
   */
  data class LikeContent(
    public val __typename: String = "LikeContentPayload",
    public val content: Content
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], content.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
          "__typename", "__typename", null, false, null),
          ResponseField.forObject("content", "content", null, false, null))

      public operator fun invoke(reader: ResponseReader): LikeContent {
        // Fields are read by array index, so the order of RESPONSE_FIELDS must stay in step with
        // both marshaller and invoke.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val content = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
          Content(reader)
        }!!
        return LikeContent(__typename, content)
      }

      public fun Mapper(): ResponseFieldMapper<LikeContent> = ResponseFieldMapper { reader ->
        LikeContent(reader)
      }
    }
  }

  data class Content(
    public val __typename: String = "Content",
    public val id: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because the array is typed as plain ResponseField. It holds only while
      // index 1 remains the field built by forCustomType.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
          "__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null))

      public operator fun invoke(reader: ResponseReader): Content {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A null or absent id yields a Content whose id is null rather than an error.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        return Content(__typename, id)
      }

      public fun Mapper(): ResponseFieldMapper<Content> = ResponseFieldMapper { reader ->
        Content(reader)
      }
    }
  }

  companion object {
    /**
     * Fixed identifier string returned by operationId.
     */
    public const val OPERATION_ID: String =
        "a4bf4aca55f53e6b75f603bc2267cf7d2bde796168ef8a79b16e82a1c12ed5dd"

    /**
     * Minified once, when the companion object is initialized. Each ${'$'} produces a literal
     * dollar sign in the GraphQL text, where a bare $ would start a Kotlin string template.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation LikeMutation(${'$'}likeContentInput: LikeContentInput!) {
      |  likeContent(input:${'$'}likeContentInput) {
      |    __typename
      |    content {
      |      __typename
      |      id
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * The name returned by name() matches the operation name written in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "LikeMutation"
    }
  }
}
