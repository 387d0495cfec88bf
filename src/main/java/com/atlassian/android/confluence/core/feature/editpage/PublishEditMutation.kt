/*
 * Defines a GraphQL mutation that sends one UpdatePageInput to the updatePage field and reads back
 * the payload's page id and title. On the request side, variables exposes that input under the
 * name "input", and the composeRequestBody overloads pass the operation to
 * OperationRequestBodyComposer. On the response side, every parse overload ends in
 * SimpleOperationResponseParser. The parser uses responseFieldMapper to build Data, which reads
 * UpdatePage, which in turn reads Page. Each nested type reads and writes its fields through its
 * own RESPONSE_FIELDS array by index, so a reader, its marshaller and that array must keep the
 * same field order.
 */
package com.atlassian.android.confluence.core.feature.editpage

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
import com.atlassian.android.confluence.core.type.CustomType
import com.atlassian.android.confluence.core.type.UpdatePageInput
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class PublishEditMutation(
  val input: UpdatePageInput
) : Mutation<PublishEditMutation.Data, PublishEditMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Uses autoPersistQueries false and withQueryDocument true, so the full query text goes into the
   * body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString
      = composeRequestBody(false, true, scalarTypeAdapters)

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString
      = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Same flags as above, with the default adapters, so the custom ID scalar uses the default
   * conversion.
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into an okio Buffer so both input kinds share the BufferedSource parsing
   * path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
    val buffer = Buffer()
    buffer.write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  /**
   * The parser calls this with the root reader; the resulting Data is what Response carries.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object :
      ResponseFieldMapper<PublishEditMutation.Data> {
    override fun map(responseReader: ResponseReader): PublishEditMutation.Data = Data(responseReader)
  }

  /**
   * Data is both the raw and the wrapped type here, so nothing is converted.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The JVM field is transient, so Java serialization skips it. Because it is declared in the
   * body, it is also left out of the data class's equals, hashCode and copy, which therefore
   * depend only on input.
   */
  @Transient
  private val variables = object : Operation.Variables() {
    // The single key matches the $input variable in QUERY_DOCUMENT; renaming one without the other
    // breaks the mutation.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["input"] = input
      return result
    }

    // Writes input with its own marshaller under the same "input" name used in valueMap.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeObject("input", input.marshaller())
    }
  }

  data class Data(
    val updatePage: UpdatePage?
  ) : Operation.Data {
    /**
     * A null updatePage writes a null object for the field.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], updatePage?.marshaller())
    }

    companion object {
      /**
       * The arguments map binds the field's input argument to the "input" variable. The true flag
       * marks updatePage as optional, which matches the nullable property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("updatePage", "updatePage", mapOf(
              "input" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "input"
              )
          ), true, null)
      )

      /**
       * updatePage is null when the response carries null for this field.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
            updatePage = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
              UpdatePage(reader)
            }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
      }
    }
  }

  /**
   * The __typename default applies only when the class is built by hand; parsing always passes the
   * value read from the response.
   */
  data class UpdatePage(
    val __typename: String = "UpdatePagePayload",
    val page: Page?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], page?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("page", "page", null, true, null)
      )

      /**
       * The field is declared non-optional (false), and !! throws a NullPointerException if the
       * server still omits it.
       */
      operator fun invoke(reader: ResponseReader): UpdatePage {
        return UpdatePage(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            page = reader.readObject(RESPONSE_FIELDS[1]) { reader ->
              Page(reader)
            }
        )
      }

      fun Mapper(): ResponseFieldMapper<UpdatePage> = object : ResponseFieldMapper<UpdatePage> {
        override fun map(responseReader: ResponseReader): UpdatePage = UpdatePage(responseReader)
      }
    }
  }

  data class Page(
    val __typename: String = "Page",
    val id: String?,
    val title: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast relies on index 1 being built with forCustomType. Reordering RESPONSE_FIELDS
      // would make it fail at runtime.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], title)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forString("title", "title", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Page {
        return Page(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
            title = reader.readString(RESPONSE_FIELDS[2])
        )
      }

      fun Mapper(): ResponseFieldMapper<Page> = object : ResponseFieldMapper<Page> {
        override fun map(responseReader: ResponseReader): Page = Page(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(). The value is fixed text, so editing QUERY_DOCUMENT does not
     * change it.
     */
    const val OPERATION_ID: String =
        "3eb79761a4b192d5af743794eef408271079f5dfa877decb574ce17318b2eb29"

    /**
     * ${'$'} emits a literal dollar sign, because a bare $ would start a Kotlin string template.
     * trimMargin strips the "|" prefixes before the document is minified.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation PublishEditMutation(${'$'}input: UpdatePageInput!) {
        |  updatePage(input: ${'$'}input) {
        |    __typename
        |    page {
        |      __typename
        |      id
        |      title
        |    }
        |  }
        |}
        """.trimMargin())

    /**
     * Returned by name(); the text matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PublishEditMutation"
    }
  }
}
