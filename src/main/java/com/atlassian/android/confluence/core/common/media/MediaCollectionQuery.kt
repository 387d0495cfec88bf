/*
 * Builds the GraphQL query that takes one content ID and fetches the media session collection
 * string for that content, and turns the server's reply back into typed objects. The query
 * instance holds the contentId variable and hands out the minified query document, the operation
 * name and the operation ID. It passes request body building to OperationRequestBodyComposer and
 * reply parsing to SimpleOperationResponseParser. Parsing runs Data.invoke, then
 * SingleContent.invoke, then MediaSession.invoke, and each step reads its fields in the order of
 * its own RESPONSE_FIELDS array. The marshallers write the same fields back in that same order.
 */
package com.atlassian.android.confluence.core.common.media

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
import com.atlassian.android.confluence.core.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class MediaCollectionQuery(public val contentId: String) : Query<MediaCollectionQuery.Data,
    MediaCollectionQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      // The key must match the $contentId variable declared in QUERY_DOCUMENT and the
      // "variableName" in Data's RESPONSE_FIELDS, or the argument will not bind.
      result["contentId"] = contentId
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // Written as CustomType.ID to match the ID! type of $contentId, so the scalar type
          // adapters passed to composeRequestBody decide how it is encoded.
          writer.writeCustom("contentId", CustomType.ID, contentId)
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The response data and the wrapped data are the same type, so the value passes through
   * unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    // Parsing starts at the root Data, and it reads the nested objects itself.
    return ResponseFieldMapper { responseReader ->
      Data.invoke(responseReader)
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The caller chooses the flags here; the two overloads below always pass autoPersistQueries
   * false and withQueryDocument true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Parses the [source] into a [MediaCollectionQuery.Data]. This uses the [ScalarTypeAdapters.DEFAULT] to deserialize custom values on
   * the response.
   */
  public override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Parses the [source] into an [MediaCollectionQuery.Data] using [scalarTypeAdapters] to deserialize custom
   * values in the response.
   */
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Parses the [byteString] into an [MediaCollectionQuery.Data]. This uses the [ScalarTypeAdapters.DEFAULT] to deserialize custom
   * values on the response.
   */
  public override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Parses the [byteString] into an [MediaCollectionQuery.Data] using [scalarTypeAdapters] to deserialize custom
   * values in the response.
   */
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Composes the request body of the operation, including the query document.
   *
   * @param scalarTypeAdapters [ScalarTypeAdapters] to use
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // Always sends the full query document, so the server does not need to know the operation ID
    // in advance.
    val body = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )
    return body
  }

  /**
   * Composes the request body of the operation, including the query document,
   * using [ScalarTypeAdapters.DEFAULT].
   */
  public override fun composeRequestBody(): ByteString {
    // Same body as the overload above, with the default scalar adapters used for the ID variable.
    val body = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )
    return body
  }

  /**
   * Returns the OPERATION_ID constant as it stands.
   */
  override fun operationId(): String = OPERATION_ID

  data class Data(
    public val singleContent: SingleContent?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // A null singleContent is written as a null object instead of being skipped.
          writer.writeObject(RESPONSE_FIELDS[0], singleContent?.marshaller())
        }
      }
    }

    public companion object {
      /**
       * The "id" argument points at the operation variable contentId rather than a literal, so its
       * value comes from variables() of the query being read or written.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              responseName = "singleContent",
              fieldName = "singleContent",
              arguments = mapOf(
            "id" to mapOf(
              "kind" to "Variable",
              "variableName" to "contentId"
      )
      ),
              optional = true,
              conditions = null
      )
      )

      /**
       * Wraps invoke for callers that expect a ResponseFieldMapper object; both give the same
       * result.
       */
      public fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
          return invoke(responseReader)
        }
      }

      public operator fun invoke(reader: ResponseReader): Data {
        // The field is declared optional, so this lambda is not run when singleContent is null and
        // Data then holds null.
        val singleContent = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
          SingleContent.invoke(reader)
        }
        return Data(
            singleContent = singleContent
        )
      }
    }
  }

  data class SingleContent(
    public val __typename: String = "Content",
    public val mediaSession: MediaSession
  ) {
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], mediaSession.marshaller())
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("mediaSession", "mediaSession", null, false, null)
      )

      public fun Mapper(): ResponseFieldMapper<SingleContent> = object :
          ResponseFieldMapper<SingleContent> {
        override fun map(responseReader: ResponseReader): SingleContent {
          return invoke(responseReader)
        }
      }

      public operator fun invoke(reader: ResponseReader): SingleContent {
        // Both fields are declared non-optional, and !! throws NullPointerException if the
        // response still lacks either one.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A missing mediaSession fails here even though the singleContent around it is optional.
        val mediaSession = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
          MediaSession.invoke(reader)
        }!!
        return SingleContent(
          __typename = __typename,
          mediaSession = mediaSession
        )
      }
    }
  }

  data class MediaSession(
    public val __typename: String = "ContentMediaSession",
    public val collection: String
  ) {
    /**
     * Writes __typename first, then collection, in the same order as RESPONSE_FIELDS.
     */
    public fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], collection)
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("collection", "collection", null, false, null)
      )

      public fun Mapper(): ResponseFieldMapper<MediaSession> = object :
          ResponseFieldMapper<MediaSession> {
        override fun map(responseReader: ResponseReader): MediaSession {
          return invoke(responseReader)
        }
      }

      public operator fun invoke(reader: ResponseReader): MediaSession {
        // As in SingleContent, a null __typename or collection makes !! throw instead of yielding
        // a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val collection = reader.readString(RESPONSE_FIELDS[1])!!
        return MediaSession(
          __typename = __typename,
          collection = collection
        )
      }
    }
  }

  public companion object {
    /**
     * Returned by operationId() and kept separate from the query text.
     */
    public const val OPERATION_ID: String =
        "f1f9569459b91eb1e76da39f08169429169c326195b5875abb6c1baca5638e66"

    /**
     * ${'$'} inserts a literal dollar sign, since a bare $contentId would be a Kotlin string
     * template; trimMargin drops each leading "|", and minify then compacts the whitespace.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |query MediaCollectionQuery(${'$'}contentId: ID!) {
        |  singleContent(id: ${'$'}contentId) {
        |    __typename
        |    mediaSession {
        |      __typename
        |      collection
        |    }
        |  }
        |}
        """.trimMargin())

    /**
     * The returned name matches the operation name written in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "MediaCollectionQuery"
      }
    }
  }
}
