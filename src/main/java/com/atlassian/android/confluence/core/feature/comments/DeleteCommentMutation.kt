/*
 * Describes the GraphQL DeleteComment mutation for the Apollo client. It supplies the query text,
 * operation id and name, turns commentId into request variables, and maps the boolean
 * deleteComment result into Data. The client builds the request with composeRequestBody from
 * QUERY_DOCUMENT and variables. It then reads the reply with a parse overload. Every overload ends
 * in SimpleOperationResponseParser, which uses responseFieldMapper to build Data from a
 * ResponseReader.
 */
package com.atlassian.android.confluence.core.feature.comments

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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class DeleteCommentMutation(
  public val commentId: String
) : Mutation<DeleteCommentMutation.Data, DeleteCommentMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is used as both the raw and the wrapped type, so the value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a Buffer and reuses the BufferedSource overload; the two overloads
   * without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the full query text goes into
   * the request body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key must match the $commentId variable declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> = mapOf<String, Any>(
        "commentId" to commentId
    )

    // Written as CustomType.ID to match the ID! type of the variable in the query.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("commentId", CustomType.ID,
          commentId)
    }
  }

  data class Data(
    public val deleteComment: Boolean
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeBoolean(RESPONSE_FIELDS[0], deleteComment)
    }

    companion object {
      /**
       * Binds the field's commentIdToDelete argument to the commentId variable; the false marks
       * the field as not optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forBoolean("deleteComment", "deleteComment", mapOf<String, Any>(
              "commentIdToDelete" to mapOf<String, Any>(
              "kind" to "Variable", 
              "variableName" to "commentId"
              )), false, null)
          )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // The !! throws if the reader yields null for deleteComment, so a null result fails
        // instead of becoming false.
        val deleteComment = this.readBoolean(RESPONSE_FIELDS[0])!!
        Data(
            deleteComment = deleteComment
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "e3ace8922f46147754de8262016ca10a38df022fd4b3b9fc40f08545eae800dd"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, because $commentId would otherwise be
     * read as a Kotlin template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation DeleteComment(${'$'}commentId: ID!) {
      |  deleteComment(commentIdToDelete: ${'$'}commentId)
      |}
      """.trimMargin()
    )

    /**
     * Must equal the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeleteComment"
    }
  }
}
