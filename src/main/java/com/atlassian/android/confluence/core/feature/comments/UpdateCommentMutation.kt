/*
 * Updates a comment through a GraphQL mutation and turns the server's reply into typed objects.
 * The two constructor inputs go out as the $contentId and $value variables of QUERY_DOCUMENT,
 * whose input object also fixes the body format to ATLAS_DOC_FORMAT. Incoming bytes pass through
 * every parse overload to SimpleOperationResponseParser, which uses responseFieldMapper to build
 * Data; Data reads the updateComment object as UpdateComment, which reads its __typename and then
 * hands the same reader to Fragments to build an AdfComment. The marshaller methods walk the same
 * chain the other way, writing each level back out in the same field order.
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
import com.atlassian.android.confluence.core.fragment.AdfComment
import com.atlassian.android.confluence.core.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data serves as both the raw and the wrapped result type, so wrapData can return its argument
 * unchanged.
 */
data class UpdateCommentMutation(
  val contentId: String,
  val value: String
) : Mutation<UpdateCommentMutation.Data, UpdateCommentMutation.Data, Operation.Variables> {
  /**
   * Excluded from Java serialization because this object captures the constructor fields. equals
   * and hashCode of the data class still come only from contentId and value.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must match the variable names declared in QUERY_DOCUMENT ($contentId,
    // $value). A new map is built on every call, so callers cannot change the stored inputs
    // through it.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["contentId"] = contentId
      result["value"] = value
      return result
    }

    // Writes the same two keys as valueMap; contentId goes through CustomType.ID, so the scalar
    // adapters passed in decide how it is encoded, while value is written as a plain string.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeCustom("contentId", CustomType.ID, contentId)
        writer.writeString("value", value)
      }
    }
  }

  /**
   * Returns the fixed OPERATION_ID constant; the composeRequestBody overloads pass it to the
   * composer together with the full document.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Called by SimpleOperationResponseParser to map the "data" part of a response; the parser
   * supplies the reader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
    ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }

  override fun name(): OperationName = OPERATION_NAME

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
    SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The ByteString is written into an okio Buffer so it can be read as a BufferedSource and reuse
   * the overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    val buffer = Buffer()
    buffer.write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  /**
   * Both no-adapter overloads fall back to ScalarTypeAdapters.DEFAULT, so an ID is decoded with
   * the default adapter.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * autoPersistQueries is false and withQueryDocument is true, so these two overloads always send
   * the full document; only the three-argument overload lets a caller change that.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
    OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
    OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * __typename defaults to "Comment", the type the adfComment fragment is declared on; fragments
   * holds the comment fields that are read from the same JSON object.
   */
  data class UpdateComment(
    val __typename: String = "Comment",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      /**
       * Only index 0 is read or written in this class; it names the __typename field and is marked
       * non-null.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString(
          "__typename", "__typename",
          null, false, null
        ),
        ResponseField.forString(
          "__typename", "__typename",
          null, false, null
        )
      )

      /**
       * The !! means a reply without __typename throws NullPointerException. Fragments gets the
       * same reader because the fragment's fields sit at the same level as __typename.
       */
      operator fun invoke(reader: ResponseReader): UpdateComment {
        return UpdateComment(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<UpdateComment> {
        return ResponseFieldMapper { responseReader -> UpdateComment.invoke(responseReader) }
      }
    }

    data class Fragments(
      val adfComment: AdfComment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          val __adfComment = adfComment
          // writeFragment lets AdfComment write its own fields into the object that already holds
          // __typename.
          writer.writeFragment(__adfComment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! turns a null fragment result into a NullPointerException, so an UpdateComment
         * never holds a missing AdfComment.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            adfComment = reader.readFragment(RESPONSE_FIELDS[0]) { reader -> AdfComment.invoke(reader) }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { responseReader -> Fragments.invoke(responseReader) }
        }
      }
    }
  }

  data class Data(
    val updateComment: UpdateComment
  ) : Operation.Data {
    /**
     * Writes updateComment under the field description in RESPONSE_FIELDS[0], reversing invoke.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(
            RESPONSE_FIELDS[0],
            updateComment.marshaller()
        )
      }
    }

    companion object {
      /**
       * The arguments map mirrors the inline input in QUERY_DOCUMENT: entries of kind "Variable"
       * refer by name to the contentId and value variables, and representationFormat is the
       * literal ATLAS_DOC_FORMAT. Renaming a variable here without changing valueMap and the
       * document breaks the match.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject(
          "updateComment", "updateComment",
          mapOf(
              "input" to mapOf(
                "commentId" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "contentId"
                ),
                "commentBody" to mapOf(
                    "value" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "value"
                  ),
                    "representationFormat" to "ATLAS_DOC_FORMAT"
                )
            )
          ), false, null
        )
      )

      /**
       * A null or missing updateComment in the reply fails with NullPointerException through !!,
       * so Data always carries an UpdateComment.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
            updateComment = reader.readObject(
                RESPONSE_FIELDS[0]
            ) { reader -> UpdateComment.invoke(reader) }!!
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId(); it is kept as given and never computed here.
     */
    const val OPERATION_ID =
        "0ac807026a6dc1717784951ce96f757321ce1b344f4061283b4a0ddcb655f5b7"

    /**
     * Minified once when the companion object loads. It must declare $contentId as ID! and $value
     * as String! to match the variable keys, and it includes the adfComment, simplifiedPerson and
     * inlineComment fragments whose fields AdfComment reads.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation UpdateCommentMutation(${'$'}contentId: ID!, ${'$'}value: String!) {\n" +
        "  updateComment(input: {commentId: ${'$'}contentId, commentBody: {value: ${'$'}value, representationFormat: ATLAS_DOC_FORMAT}}) {\n" +
        "    __typename\n" +
        "    ...adfComment\n" +
        "  }\n" +
        "}\n" +
        "fragment adfComment on Comment {\n" +
        "  __typename\n" +
        "  id\n" +
        "  likeCount\n" +
        "  isLikedByCurrentUser\n" +
        "  ancestors {\n" +
        "    __typename\n" +
        "    id\n" +
        "  }\n" +
        "  version {\n" +
        "    __typename\n" +
        "    when\n" +
        "    number\n" +
        "  }\n" +
        "  container {\n" +
        "    __typename\n" +
        "    type\n" +
        "    id\n" +
        "    title\n" +
        "    hasVisibleChildPages\n" +
        "  }\n" +
        "  permissions {\n" +
        "    __typename\n" +
        "    isRemovable\n" +
        "    isEditable\n" +
        "    isViewable\n" +
        "    isResolvable\n" +
        "  }\n" +
        "  adfBody: body(representation: ATLAS_DOC_FORMAT) {\n" +
        "    __typename\n" +
        "    value\n" +
        "  }\n" +
        "  author {\n" +
        "    __typename\n" +
        "    ...simplifiedPerson\n" +
        "  }\n" +
        "  location {\n" +
        "    __typename\n" +
        "    type\n" +
        "    ...inlineComment\n" +
        "  }\n" +
        "  replies {\n" +
        "    __typename\n" +
        "    id\n" +
        "  }\n" +
        "}\n" +
        "fragment simplifiedPerson on Person {\n" +
        "  __typename\n" +
        "  displayName\n" +
        "  profilePicture {\n" +
        "    __typename\n" +
        "    path(type: RELATIVE)\n" +
        "  }\n" +
        "  ... on KnownUser {\n" +
        "    accountId\n" +
        "  }\n" +
        "  ... on User {\n" +
        "    accountId\n" +
        "  }\n" +
        "  ... on UnknownUser {\n" +
        "    accountId\n" +
        "  }\n" +
        "  ... on Anonymous {\n" +
        "    type\n" +
        "  }\n" +
        "}\n" +
        "fragment inlineComment on InlineComment {\n" +
        "  __typename\n" +
        "  inlineText\n" +
        "  inlineResolveProperties {\n" +
        "    __typename\n" +
        "    resolved\n" +
        "  }\n" +
        "}"
    )

    /**
     * The returned name must equal the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateCommentMutation"
    }
  }
}
