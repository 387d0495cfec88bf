/*
 * Sends a GraphQL mutation that sets the status of inline tasks from one InlineTasksInput and
 * reads back whether it succeeded. The mutation class supplies the minified query text, the
 * operation id and name, and a variables object that writes the input under the key "input", which
 * the query refers to as $input. Parsing goes through SimpleOperationResponseParser, which calls
 * Data.invoke, which reads the nullable setTaskStatus object through SetTaskStatus.invoke. The
 * marshallers on Data and SetTaskStatus write fields back in the same order as their
 * RESPONSE_FIELDS arrays.
 */
package com.atlassian.android.confluence.core.feature.viewpage.task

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.atlassian.android.confluence.core.type.InlineTasksInput
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashCode depend only on input, because variables is a body property and not a
 * constructor parameter.
 */
data class SetTaskStatusMutation(public val input: InlineTasksInput) : Mutation<SetTaskStatusMutation.Data, SetTaskStatusMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The wrapped and parsed types are both Data, so the data is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader ->
      Data.invoke(responseReader)
    }

  override fun name(): OperationName = OPERATION_NAME

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // The bytes are copied into an okio Buffer so that the BufferedSource overload does the
    // parsing, and both paths share one parser.
    return parse(Buffer().apply {
      write(byteString)
    }, scalarTypeAdapters)
  }

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // This passes autoPersistQueries as false and withQueryDocument as true, following the
    // argument order of the three-parameter overload below.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * This is excluded from Java serialization.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "input" must match the $input variable in QUERY_DOCUMENT and the variableName in
    // Data's field arguments.
    override fun valueMap(): Map<String, Any> = linkedMapOf<String, Any>("input" to input)

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeObject("input", input.marshaller())
    }
  }

  data class SetTaskStatus(
    public val __typename: String = "GraphQLMutationResponse",
    /**
     * Representation of success/failure of a mutation.
     */
    public val success: Boolean
  ) {
    public fun marshaller(): ResponseFieldMarshaller {
      // The writes use the same indices, in the same order, as RESPONSE_FIELDS.
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], success)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("success", "success", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): SetTaskStatus {
        // Both fields are declared non-optional in RESPONSE_FIELDS, and the !! assertions throw a
        // NullPointerException if either value comes back null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val success = reader.readBoolean(RESPONSE_FIELDS[1])!!
        return SetTaskStatus(__typename, success)
      }

      @JvmStatic
      fun Mapper(): ResponseFieldMapper<SetTaskStatus> = ResponseFieldMapper.invoke { reader ->
          SetTaskStatus.invoke(reader)
        }
    }
  }

  data class Data(
    public val setTaskStatus: SetTaskStatus?
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller {
      // A null setTaskStatus writes a null object for the field.
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], setTaskStatus?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map binds inlineTasksInput to the variable named "input" rather than to a
       * literal value. The true flag marks the field optional, which matches the nullable
       * setTaskStatus property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("setTaskStatus", "setTaskStatus", mapOf<String, Any>(
            "inlineTasksInput" to mapOf<String, String>("kind" to "Variable", "variableName" to "input")
          ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // Because the field is optional, the result can be null and is stored as it is.
        val setTaskStatus = reader.readObject<SetTaskStatus>(RESPONSE_FIELDS[0]) { reader ->
          SetTaskStatus.invoke(reader)
        }
        return Data(setTaskStatus)
      }

      @JvmStatic
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
          Data.invoke(reader)
        }
    }
  }

  companion object {
    /**
     * This opaque identifier is returned by operationId().
     */
    const val OPERATION_ID: String =
        "fe4712d0533d94909557a8b908b655276f6a06826834ba8e19ea7f666b1f1cf1"

    /**
     * trimMargin strips the '|' margins, and ${"$"} produces a literal dollar sign, so $input
     * stays a GraphQL variable instead of becoming a Kotlin template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation SetTaskStatus(${"$"}input: InlineTasksInput!) {
        |  setTaskStatus(inlineTasksInput:${"$"}input) {
        |    __typename
        |    success
        |  }
        |}
        """.trimMargin())

    val OPERATION_NAME: OperationName = object : OperationName {
      // This name must equal the mutation name in QUERY_DOCUMENT.
      override fun name(): String = "SetTaskStatus"
    }
  }
}
