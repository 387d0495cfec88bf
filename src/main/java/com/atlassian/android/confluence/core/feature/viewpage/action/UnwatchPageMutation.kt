/*
 * Builds and decodes an Apollo GraphQL mutation that stops the current user watching the content
 * whose ID is pageID, and reads the result back through WatchPageResponseFragment. On the way out,
 * pageID goes into the variables object, and composeRequestBody combines those variables with
 * QUERY_DOCUMENT. On the way back, parse hands the response to SimpleOperationResponseParser,
 * which calls responseFieldMapper. That mapper nests from Data.invoke to UnwatchContent.invoke to
 * Fragments.invoke. Each level's marshaller writes the same fields back out, using the same
 * RESPONSE_FIELDS arrays the readers use.
 */
package com.atlassian.android.confluence.core.feature.viewpage.action

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.atlassian.android.confluence.core.fragment.WatchPageResponseFragment
import com.atlassian.android.confluence.core.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * pageID is the only input, so two instances with the same pageID are equal under the data class
 * equality.
 */
data class UnwatchPageMutation(
  val pageID: String
) : Mutation<UnwatchPageMutation.Data, UnwatchPageMutation.Data, Operation.Variables> {

  override fun operationId() = OPERATION_ID

  override fun queryDocument() = QUERY_DOCUMENT

  override fun variables() = variables

  override fun responseFieldMapper() = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader) = Data.invoke(responseReader)
  }

  override fun name() = OPERATION_NAME

  /**
   * Data serves as both the raw and the wrapped result type, so it is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into an okio Buffer and sent to the BufferedSource overload, so every
   * parse overload ends in the same SimpleOperationResponseParser call.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    Buffer().apply { write(byteString) }.let { parse(it, scalarTypeAdapters) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text with persisted queries turned off; the three-argument overload lets
   * callers change both choices.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
    )

  override fun composeRequestBody() = composeRequestBody(
    ScalarTypeAdapters.DEFAULT
  )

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

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "pageID" must match the $pageID variable declared in QUERY_DOCUMENT and the
    // variableName used in Data's RESPONSE_FIELDS.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["pageID"] = pageID
    }
    override fun marshaller() = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        // Written as CustomType.ID, so whatever scalar adapter is registered for ID serializes the
        // string.
        writer.writeCustom("pageID", CustomType.ID, pageID)
      }
    }
  }

  data class Data(
    val unwatchContent: UnwatchContent?
  ) : Operation.Data {
    override fun marshaller() = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeObject(
          RESPONSE_FIELDS[0], unwatchContent?.marshaller()
        )
      }
    }

    companion object {
      /**
       * The argument map mirrors the query text: contentId is a reference to the pageID variable
       * and currentUser is the literal true. The true flag marks unwatchContent as optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "unwatchContent", "unwatchContent",
          mapOf("watchContentInput" to mapOf("contentId" to mapOf(
              "kind" to "Variable", "variableName" to "pageID"
          ), "currentUser" to "true")), true, null
        )
      )

      fun Mapper() = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader) = Data.invoke(responseReader)
      }

      operator fun invoke(reader: ResponseReader): Data {
        // When the server returns null for unwatchContent, the lambda is not run and Data holds
        // null.
        val unwatchContent = reader.readObject<UnwatchContent>(RESPONSE_FIELDS[0]) { responseReader ->
          UnwatchContent.invoke(responseReader)
        }
        return Data(unwatchContent)
      }
    }
  }

  data class UnwatchContent(
    val __typename: String = "WatchContentPayload",
    val fragments: Fragments
  ) {
    fun marshaller() = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper() = object : ResponseFieldMapper<UnwatchContent> {
        override fun map(responseReader: ResponseReader) = UnwatchContent.invoke(responseReader)
      }

      operator fun invoke(reader: ResponseReader): UnwatchContent {
        // __typename is declared non-optional, so a missing value fails here with a
        // NullPointerException from !!.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The fragment is read from the same reader as __typename because its fields sit at the
        // same object level, not in a nested object.
        val fragments = Fragments.invoke(reader)

        return UnwatchContent(__typename, fragments)
      }
    }

    data class Fragments(
      val watchPageResponseFragment: WatchPageResponseFragment
    ) {
      fun marshaller() = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // The fragment's own marshaller writes its fields straight into this object, matching
          // how they were read.
          writer.writeFragment(watchPageResponseFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper() = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: ResponseReader) = Fragments.invoke(responseReader)
        }

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! turns a null fragment result into a NullPointerException instead of a Fragments
          // with no content.
          val watchPageResponseFragment = reader.readFragment<WatchPageResponseFragment>(RESPONSE_FIELDS[0]) { responseReader ->
            WatchPageResponseFragment.invoke(responseReader)
          }!!

          return Fragments(watchPageResponseFragment)
        }
      }
    }
  }

  companion object {
        /**
         * Returned by operationId(); it identifies this exact query text, so it must change
         * whenever QUERY_DOCUMENT changes.
         */
        const val OPERATION_ID = "3c7f6858f72784d9842ee8e7ba7e0b49a50be647158b27e0deb4845e6640efd1"

        /**
         * Minified once when the companion object is initialized. ${'$'} emits a literal dollar
         * sign so Kotlin does not treat $pageID as a string template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """mutation UnwatchPage(${'$'}pageID: ID!) {
  unwatchContent(watchContentInput: {contentId: ${'$'}pageID, currentUser: true}) {
    __typename
    ...WatchPageResponseFragment
  }
}
fragment WatchPageResponseFragment on WatchContentPayload {
  __typename
  content {
    __typename
    id
    type
    currentUserIsWatching
  }
}"""
        )

        /**
         * The name must stay equal to the mutation name UnwatchPage written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "UnwatchPage"
        }

  }
}
