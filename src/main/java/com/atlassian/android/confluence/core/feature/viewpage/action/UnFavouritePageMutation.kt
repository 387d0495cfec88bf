/*
 * Builds the GraphQL mutation unfavouritePage for one page ID and turns its JSON reply into typed
 * objects. The outer class supplies the query text, the variables, the operation name and id, and
 * the request body. Parsing goes through SimpleOperationResponseParser, which calls
 * responseFieldMapper; Data then reads UnfavouritePage, which reads Content. Each marshaller
 * writes a model back out through a ResponseWriter, using the same RESPONSE_FIELDS entries that
 * its reader uses. The companion constants are shared by every instance.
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
import com.atlassian.android.confluence.core.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class UnFavouritePageMutation(val pageID: String): Mutation<UnFavouritePageMutation.Data, UnFavouritePageMutation.Data, Operation.Variables> {
  /**
   * Transient keeps this field out of Java serialization; the anonymous object reads pageID from
   * the enclosing instance each time it is used.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      @Suppress("RemoveRedundantQualifierName", "UNCHECKED_CAST", "IMPLICIT_CAST_TO_ANY")
      override fun marshal(writer: InputFieldWriter) {
        // The key must equal the $pageID variable declared in QUERY_DOCUMENT, and the value is
        // written through the adapter for the ID custom scalar.
        writer.writeCustom("pageID", CustomType.ID, pageID)
      }
    }

    // This holds the same single entry as marshal(), so "pageID" here is the variableName that
    // Data's RESPONSE_FIELDS argument map points to.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      put("pageID", pageID)
    }
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    // Reading starts at the root Data model, which in turn builds the nested objects.
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wrapping the bytes in an okio Buffer lets the BufferedSource overload do the actual parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().apply {
        write(byteString)
      }, scalarTypeAdapters)

  /**
   * Without adapters, the default set is used, which is also what both no-adapter overloads below
   * use.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This sends the full query text and turns off automatic persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * A caller can set withQueryDocument to false together with autoPersistQueries to true, so that
   * the request carries the OPERATION_ID hash instead of the query text.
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
   * Data is already the result type, so it is returned unchanged, including null.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(val unfavouritePage: UnfavouritePage?): Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // The field is nullable, so a null unfavouritePage is written as a null object.
        writer.writeObject(RESPONSE_FIELDS[0], unfavouritePage?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map binds pageId to the pageID variable instead of a literal, and true marks
       * the field as optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "unfavouritePage", "unfavouritePage",
              mapOf<String, Any>("favouritePageInput" to mapOf<String, Any>("pageId" to
                  mapOf<String, Any>("kind" to "Variable", "variableName" to "pageID"))), true, null
          )
      )

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }

      operator fun invoke(reader: ResponseReader): Data {
        // readObject gives null for a null field, and in that case the lambda is not run.
        val unfavouritePage: UnfavouritePage? = reader.readObject(RESPONSE_FIELDS[0]) { UnfavouritePage.invoke(it) }
        return Data(unfavouritePage)
      }
    }
  }

  data class UnfavouritePage(val __typename: String = "FavouritePagePayload", val content: Content) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], content.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("content", "content", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<UnfavouritePage> = object : ResponseFieldMapper<UnfavouritePage> {
        override fun map(responseReader: ResponseReader): UnfavouritePage = UnfavouritePage.invoke(responseReader)
      }

      operator fun invoke(reader: ResponseReader): UnfavouritePage {
        // Both fields are declared non-null, so a missing value makes !! throw a
        // NullPointerException and the parse fails.
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val content: Content = reader.readObject(RESPONSE_FIELDS[1]) { Content.invoke(it) }!!
        return UnfavouritePage(__typename, content)
      }
    }
  }

  data class Content(val __typename: String = "Content", val id: String?) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast is needed because writeCustom accepts only a CustomTypeField; index 1 was built
        // with forCustomType, so the cast holds.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null)
      )

      fun Mapper(): ResponseFieldMapper<Content> = object : ResponseFieldMapper<Content> {
        override fun map(responseReader: ResponseReader): Content = Content.invoke(responseReader)
      }

      operator fun invoke(reader: ResponseReader): Content {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        // The ID adapter's result is cast to a nullable String, because the field is marked
        // optional and may be absent.
        val id: String? = reader.readCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String?
        return Content(__typename, id)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = "550cfeff6b0f3c66ede3ff90045a320812fdb8ad0e1f117b906a9437d9e5d57a"

    /**
     * Every field name in this text must match a RESPONSE_FIELDS entry, or that field is read as
     * missing. Minifying only removes whitespace, and the escaped dollar sign keeps $pageID as
     * literal text rather than a Kotlin template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation UnFavouritePage(\$pageID: ID!) {\n" +
        "  unfavouritePage(favouritePageInput: {pageId: \$pageID}) {\n" +
        "    __typename\n" +
        "    content {\n" +
        "      __typename\n" +
        "      id\n" +
        "    }\n" +
        "  }\n" +
        "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      // This string must equal the operation name written after "mutation" in QUERY_DOCUMENT.
      override fun name(): String = "UnFavouritePage"
    }
  }
}
