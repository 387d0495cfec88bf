/*
 * Defines a GraphQL mutation that asks the server to place one page before a sibling page and
 * decodes the moved page together with its ancestors. Callers build the operation from two IDs,
 * and the Apollo runtime serialises them through the variables object and sends the full query
 * text. The reply is decoded top-down: Data reads the nullable movePageBefore object,
 * MovePageBefore reads its type name, and Fragments hands the same reader to
 * PageWithAncestorsFragment. The marshallers reverse that path by writing the same fields back out
 * in the same order.
 */
package com.atlassian.android.confluence.core.feature.pagetree.Move

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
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
import com.atlassian.android.confluence.core.fragment.PageWithAncestorsFragment
import com.atlassian.android.confluence.core.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class MovePageBeforeMutation(val pageId: String, val siblingId: String) :
    Mutation<MovePageBeforeMutation.Data, MovePageBeforeMutation.Data, Operation.Variables> {

  @Transient private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = mapOf("pageId" to pageId, "siblingId" to siblingId)

    // Both IDs are written with the ID custom type, so the ScalarTypeAdapters passed at compose
    // time decide their wire form.
    override fun marshaller() = InputFieldMarshaller {
      writer ->
      writer.writeCustom("pageId", CustomType.ID, pageId)
      writer.writeCustom("siblingId", CustomType.ID, siblingId)
    }
  }

  override fun responseFieldMapper() = ResponseFieldMapper<Data> {
    Data(it)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Every other parse overload funnels into this one.
   */
  override fun parse(
      source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the BufferedSource overload can read them.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    val buffer = Buffer()
    buffer.write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  /**
   * Uses the default scalar adapters, which only suit custom scalars that need no registered
   * adapter.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always embeds the full query text and never requests automatic persisted queries.
   */
  override fun composeRequestBody(
      scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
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
   * The only overload that lets the caller choose persisted-query behaviour and whether the query
   * text is sent.
   */
  override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      this,
      autoPersistQueries,
      withQueryDocument,
      scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the data unchanged, because Data serves as both the response data type and the wrapped
   * type.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * __typename defaults to the payload type named in the query, so instances built in code match
   * what the server returns.
   */
  data class MovePageBefore(val __typename: String = "MovePagePayload", val fragments: Fragments) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(val pageWithAncestorsFragment: PageWithAncestorsFragment) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer -> writer.writeFragment(pageWithAncestorsFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment(
            "__typename",
            "__typename",
            null
        )
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper<Fragments> {
          Fragments(it)
        }

        /**
         * The fragment is read from the same reader as the enclosing object, because the fragment
         * spreads its fields into movePageBefore. The !! makes a missing fragment throw
         * NullPointerException instead of producing a null field.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            reader.readFragment<PageWithAncestorsFragment>(RESPONSE_FIELDS[0]) {
              PageWithAncestorsFragment(it)
            }!!
        )
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<MovePageBefore> = ResponseFieldMapper<MovePageBefore> {
        MovePageBefore(it)
      }

      /**
       * Reads the type name first and then the fragment fields, which matches the order the
       * marshaller writes them. A null __typename throws NullPointerException.
       */
      operator fun invoke(reader: ResponseReader): MovePageBefore = MovePageBefore(
          reader.readString(RESPONSE_FIELDS[0])!!,
          Fragments(reader)
      )
    }
  }

  /**
   * movePageBefore is nullable, so a reply with a null payload still decodes into a Data whose
   * field is null.
   */
  data class Data(val movePageBefore: MovePageBefore?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      writer -> writer.writeObject(RESPONSE_FIELDS[0], movePageBefore?.marshaller())
    }

    companion object {
      /**
       * The argument map binds the input fields to the operation variables by name. For example,
       * "pageId" resolves to the pageId variable value when the field's cache key and arguments
       * are computed.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
          "movePageBefore",
          "movePageBefore",
          mapOf<String, Any>(
              "input" to
                  mapOf<String, Any>(
                      "pageId" to
                          mapOf<String, Any>(
                              "kind" to "Variable",
                              "variableName" to "pageId"),
                      "siblingId" to
                          mapOf<String, Any>(
                              "kind" to "Variable",
                              "variableName" to "siblingId")
                  )
          ),
          true,
          null
      )
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> {
        Data(it)
      }

      /**
       * readObject calls the lambda only for a non-null object, so a null payload skips
       * MovePageBefore parsing entirely.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          movePageBefore = reader.readObject<MovePageBefore>(RESPONSE_FIELDS[0]) {
            MovePageBefore(it)
          }
      )
    }
  }

  companion object {
    /**
     * Returned by operationId() and identifies this operation when persisted queries are used.
     */
    const val OPERATION_ID: String = "7115c9a3d88d27e46704cd2acad5d45d0a6f18c9eb82376b0653fa1b18ed0458"

    /**
     * ${'$'} produces a literal dollar sign, so the GraphQL text declares the $pageId and
     * $siblingId variables. For the page and each of its ancestors, the fragment requests id,
     * title and hasChildren.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation MovePageBeforeMutation(${'$'}pageId: ID!, ${'$'}siblingId: ID!) {\n" +
        "  movePageBefore(input: {pageId: ${'$'}pageId, siblingId: ${'$'}siblingId}) {\n" +
        "    __typename\n" +
        "    ...pageWithAncestorsFragment\n" +
        "  }\n" +
        "}\n" +
        "fragment pageWithAncestorsFragment on MovePagePayload {\n" +
        "  __typename\n" +
        "  page {\n" +
        "    __typename\n" +
        "    id\n" +
        "    title\n" +
        "    hasChildren\n" +
        "    ancestors {\n" +
        "      __typename\n" +
        "      id\n" +
        "      title\n" +
        "      hasChildren\n" +
        "    }\n" +
        "  }\n" +
        "}")

    /**
     * Returned by name() and matches the operation name declared in the query document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "MovePageBeforeMutation"
    }
  }
}
