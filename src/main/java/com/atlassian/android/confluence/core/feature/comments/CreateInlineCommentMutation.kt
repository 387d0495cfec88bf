/*
 * Sends a GraphQL mutation that creates an inline comment on a selection inside a container, then
 * maps the server's reply into nested immutable data classes. The six constructor values become
 * query variables in two forms: a plain map from valueMap, and typed JSON from the marshaller that
 * composeRequestBody uses along with the minified QUERY_DOCUMENT. On the way back, parse passes
 * the response through SimpleOperationResponseParser, which calls responseFieldMapper. Data then
 * reads CreateInlineComment, which reads Location, which may read the InlineComment fragment. Each
 * nested class indexes its RESPONSE_FIELDS array by position, so its marshaller and its reader
 * must keep the same order.
 */
package com.atlassian.android.confluence.core.feature.comments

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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class CreateInlineCommentMutation(
    val containerId: String,
    val value: String,
    val numMatches: Int,
    val matchIndex: Int,
    val originalSelection: String,
    val lastFetchTimeMillis: Long
) : Mutation<CreateInlineCommentMutation.Data, CreateInlineCommentMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Data(it) resolves to the companion's invoke operator, because the primary constructor takes a
   * CreateInlineComment, not a ResponseReader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call. Its keys match the $ variable names declared in
    // QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
          put("containerId", containerId)
          put("value", value)
          put("numMatches", numMatches)
          put("matchIndex", matchIndex)
          put("originalSelection", originalSelection)
          put("lastFetchTimeMillis", lastFetchTimeMillis)
        }

    // containerId and lastFetchTimeMillis go through the custom-scalar adapters for ID and LONG in
    // the active ScalarTypeAdapters; the rest are written as built-in String and Int. Renaming a
    // key here without renaming it in QUERY_DOCUMENT would leave that query variable with no
    // value.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
          writer: InputFieldWriter ->
      with(writer) {
        writeCustom("containerId", CustomType.ID, containerId)
        writeString("value", value)
        writeInt("numMatches", numMatches)
        writeInt("matchIndex", matchIndex)
        writeString("originalSelection", originalSelection)
        writeCustom("lastFetchTimeMillis", CustomType.LONG, lastFetchTimeMillis)
      }
    }
  }

  override fun name(): OperationName = OPERATION_NAME

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Copies the bytes into an okio Buffer so the BufferedSource overload can do the parsing.
    val buffer = Buffer().write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full query text and never uses automatic persisted queries; the
   * three-argument overload below lets the caller choose both.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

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
   * Root of the response tree. createInlineComment is non-null, so a reply missing it fails in
   * invoke rather than yielding an empty Data.
   */
  data class Data(
    val createInlineComment: CreateInlineComment
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          writer: ResponseWriter ->
      with(writer) {
        writeObject(RESPONSE_FIELDS[0], createInlineComment.marshaller())
      }
    }

    companion object {
      /**
       * The arguments map mirrors the query's input object. Entries of kind Variable refer to
       * operation variables by name, so the value variable lands in commentBody.value.
       * representationFormat ATLAS_DOC_FORMAT and createdFrom RENDERER are fixed literals that no
       * caller can change.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject(
              "createInlineComment",
              "createInlineComment",
              mapOf<String, Any>("input" to mapOf<String, Any>("containerId" to mapOf<String,
              Any?>("kind" to "Variable", "variableName" to "containerId"),
              "originalSelection" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "originalSelection"),
              "commentBody" to mapOf<String, Any?>("value" to mapOf("kind" to "Variable", "variableName" to "value"),
              "representationFormat" to "ATLAS_DOC_FORMAT"),
              "numMatches" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "numMatches"),
              "matchIndex" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "matchIndex"),
              "createdFrom" to "RENDERER",
              "lastFetchTimeMillis" to mapOf<String, Any?>("kind" to "Variable", "variableName" to "lastFetchTimeMillis"))),
              false,
              null
          )
      )

      /**
       * readObject returns null when the field is absent. The !! turns that into a
       * NullPointerException, matching the field's non-optional flag (false).
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val createInlineComment = readObject<CreateInlineComment>(RESPONSE_FIELDS[0]) {
          CreateInlineComment(it)
        }!!
        Data(
            createInlineComment = createInlineComment
        )
      }

      /**
       * Gives callers a mapper for Data without going through the mutation instance.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The default "Comment" for __typename applies only when the class is built by hand; invoke
   * always passes the value it read.
   */
  data class CreateInlineComment(
    val __typename: String = "Comment",
    val id: String,
    val location: Location
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          writer: ResponseWriter ->
      with(writer) {
        writeString(RESPONSE_FIELDS[0], __typename)
        // The cast holds because index 1 was built with forCustomType, and writeCustom accepts
        // only a CustomTypeField.
        writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writeObject(RESPONSE_FIELDS[2], location.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
          ResponseField.forObject("location", "location", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): CreateInlineComment = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        val location = readObject<Location>(RESPONSE_FIELDS[2]) {
          Location(it)
        }!!
        CreateInlineComment(
            __typename = __typename,
            id = id,
            location = location
        )
      }

      fun Mapper(): ResponseFieldMapper<CreateInlineComment> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Location(
    val __typename: String = "CommentLocation",
    val type: String,
    val asInlineComment: AsInlineComment?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          writer: ResponseWriter ->
      with(writer) {
        writeString(RESPONSE_FIELDS[0], __typename)
        writeString(RESPONSE_FIELDS[1], type)
        // When asInlineComment is null, the safe call passes null and no fragment fields are
        // written.
        writeFragment(asInlineComment?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("type", "type", null, false, null),
          ResponseField.forFragment("__typename", "__typename",
              listOf<ResponseField.Condition>(ResponseField.Condition.typeCondition(arrayOf("InlineComment"))))
      )

      operator fun invoke(reader: ResponseReader): Location = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val type = readString(RESPONSE_FIELDS[1])!!
        // No !! here, because a location of another type has no fragment and null is expected.
        val asInlineComment = readFragment<AsInlineComment>(RESPONSE_FIELDS[2]) {
          AsInlineComment(it)
        }
        Location(
            __typename = __typename,
            type = type,
            asInlineComment = asInlineComment
        )
      }

      fun Mapper(): ResponseFieldMapper<Location> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The fragment view of a location, present only for InlineComment; it repeats type alongside the
   * parent's own copy.
   */
  data class AsInlineComment(
    val __typename: String = "InlineComment",
    val type: String,
    val inlineMarkerRef: String?
  ) : LocationCommentLocation {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
          writer: ResponseWriter ->
      with(writer) {
        writeString(RESPONSE_FIELDS[0], __typename)
        writeString(RESPONSE_FIELDS[1], type)
        writeString(RESPONSE_FIELDS[2], inlineMarkerRef)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("type", "type", null, false, null),
          ResponseField.forString("inlineMarkerRef", "inlineMarkerRef", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): AsInlineComment = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val type = readString(RESPONSE_FIELDS[1])!!
        val inlineMarkerRef = readString(RESPONSE_FIELDS[2])
        AsInlineComment(
            __typename = __typename,
            type = type,
            inlineMarkerRef = inlineMarkerRef
        )
      }

      fun Mapper(): ResponseFieldMapper<AsInlineComment> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * A shared marshaller type for the location's fragment variants; AsInlineComment is its only
   * implementer here.
   */
  interface LocationCommentLocation {
    fun marshaller(): ResponseFieldMarshaller
  }

  companion object {
    const val OPERATION_ID: String =
        "e976783b8553331a3ffdc6fa3fd0e5cd212460bbd000525a9d3df985716c1503"

    /**
     * Minified once when the companion initializes. Its declared variable types (ID!, Long!) must
     * agree with the custom types used in writeCustom, or the server would receive values typed
     * differently from the declarations.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation CreateInlineComment(\$containerId: ID!, \$value:String!, \$numMatches: Int!, \$matchIndex: Int!, \$originalSelection: String!, \$lastFetchTimeMillis: Long!) {\n  createInlineComment(input: {containerId: \$containerId, originalSelection: \$originalSelection, commentBody: {value: \$value, representationFormat: ATLAS_DOC_FORMAT}, numMatches: \$numMatches, matchIndex: \$matchIndex, createdFrom: RENDERER, lastFetchTimeMillis: \$lastFetchTimeMillis}) {\n    __typename\n    id\n    location {\n      __typename\n      type\n      ... on InlineComment {\n        inlineMarkerRef\n      }\n    }\n  }\n}"
          )

    /**
     * Matches the operation name declared inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateInlineComment"
    }
  }
}
