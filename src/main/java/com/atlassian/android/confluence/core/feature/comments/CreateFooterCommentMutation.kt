/*
 * Defines the GraphQL mutation that creates a footer comment on a container, with an optional
 * parent comment id and a body sent in ATLAS_DOC_FORMAT. The outer class holds the variables and
 * supplies the query text, operation identifier and name to the client. composeRequestBody packs
 * these into a request body, and every parse overload funnels into SimpleOperationResponseParser,
 * which drives responseFieldMapper. Parsing descends from Data to CreateFooterComment to its
 * Fragments, which hand the comment fields to AdfComment. Each nested type's marshaller writes its
 * fields back in the same order its invoke reads them.
 */
package com.atlassian.android.confluence.core.feature.comments

import com.apollographql.apollo.api.Input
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The constructor arguments are the mutation variables. containerId and value are required, while
 * parentCommentId defaults to Input.absent(), which leaves it out of the variables entirely rather
 * than sending null.
 */
data class CreateFooterCommentMutation(
    val containerId: String,
    val parentCommentId: Input<String> = Input.absent(),
    val value: String
) : Mutation<CreateFooterCommentMutation.Data, CreateFooterCommentMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on each call, and its keys must match the variable names declared in
    // QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["containerId"] = this@CreateFooterCommentMutation.containerId
      // Checking defined separates absent from an explicit null. An absent Input omits the key,
      // while a defined Input holding null stores null under the key.
      if (this@CreateFooterCommentMutation.parentCommentId.defined) {
        this["parentCommentId"] = this@CreateFooterCommentMutation.parentCommentId.value
      }
      this["value"] = this@CreateFooterCommentMutation.value
    }

    // Writes the same variables as valueMap. containerId goes through writeCustom with
    // CustomType.ID, so the ScalarTypeAdapters given to composeRequestBody decide its encoding,
    // while value is written as a plain string.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("containerId", CustomType.ID, this@CreateFooterCommentMutation.containerId)
      // Uses the same defined check as valueMap, so both views of the variables agree on whether
      // parentCommentId is sent.
      if (this@CreateFooterCommentMutation.parentCommentId.defined) {
        writer.writeCustom("parentCommentId", CustomType.ID, this@CreateFooterCommentMutation.parentCommentId.value)
      }
      writer.writeString("value", this@CreateFooterCommentMutation.value)
    }
  }

  /**
   * Returns the document minified once in the companion, not rebuilt on each call.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  /**
   * Data is already the result type, so it passes through unchanged.
   */
  override fun wrapData(data: CreateFooterCommentMutation.Data?): CreateFooterCommentMutation.Data? =
      data

  /**
   * This is the entry point the response parser uses to read the root object, and it delegates to
   * Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<CreateFooterCommentMutation.Data> =
      ResponseFieldMapper { responseReader ->
        com.atlassian.android.confluence.core.feature.comments.CreateFooterCommentMutation.Data.Companion.invoke(responseReader)
      }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<CreateFooterCommentMutation.Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer and reuses the BufferedSource overload. The two overloads
   * below add ScalarTypeAdapters.DEFAULT, so every parse path ends in
   * SimpleOperationResponseParser.
   */
  override fun parse(`byteString`: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<CreateFooterCommentMutation.Data> = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<CreateFooterCommentMutation.Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(`byteString`: ByteString): Response<CreateFooterCommentMutation.Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Turns auto persisted queries off and includes the full query document, so the request carries
   * the query text along with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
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
   * This overload exposes the two flags that the other overloads fix to false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this@CreateFooterCommentMutation,
  autoPersistQueries = autoPersistQueries,
  withQueryDocument = withQueryDocument,
  scalarTypeAdapters = scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Result object for the createFooterComment field. __typename defaults to "Comment", the type
   * the adfComment fragment is declared on, and every other comment field lives in the fragment.
   */
  data class CreateFooterComment(
    val __typename: String = "Comment",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first and then the fragment's fields, matching the order in which invoke
     * reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CreateFooterComment.__typename)
      this@CreateFooterComment.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val adfComment: AdfComment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(this@Fragments.adfComment.marshaller())
      }

      companion object {
        /**
         * Holds a single fragment entry under the __typename key with no conditions, and invoke
         * uses it to read AdfComment from the current object.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
            "__typename",
        null))

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { responseReader ->
          CreateFooterCommentMutation.CreateFooterComment.Fragments.Companion.invoke(responseReader)
        }

        operator fun invoke(reader: ResponseReader): Fragments {
          // readFragment hands the current object's reader to AdfComment.invoke. The !! makes a
          // null result throw a NullPointerException, so a comment without these fields fails the
          // whole parse instead of producing a partial object.
          val adfComment = reader.readFragment<AdfComment>(RESPONSE_FIELDS[0]) { reader ->
            com.atlassian.android.confluence.core.fragment.AdfComment.Companion.invoke(reader)
                }!!
          return Fragments(
            adfComment = adfComment
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename",
      null,
      false,
      null), ResponseField.forString("__typename", "__typename", null, false, null))

      fun Mapper(): ResponseFieldMapper<CreateFooterComment> = ResponseFieldMapper { responseReader
          ->
        com.atlassian.android.confluence.core.feature.comments.CreateFooterCommentMutation.CreateFooterComment.Companion.invoke(responseReader)
      }

      /**
       * Reads __typename and then builds Fragments from the same reader, because the fragment's
       * fields sit beside __typename in one JSON object rather than under a nested field.
       */
      operator fun invoke(reader: ResponseReader): CreateFooterComment {
        // The !! requires a non-null __typename, so a missing value throws rather than falling
        // back to the "Comment" default.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = com.atlassian.android.confluence.core.feature.comments.CreateFooterCommentMutation.CreateFooterComment.Fragments.Companion.invoke(reader)
        return CreateFooterComment(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  /**
   * Root of the response, holding the mutation's single createFooterComment field.
   */
  data class Data(
    val createFooterComment: CreateFooterComment
  ) : Operation.Data {
    /**
     * Writes the comment's marshaller as the object value of createFooterComment, mirroring
     * invoke.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], createFooterComment.marshaller())
    }

    companion object {
      /**
       * Describes createFooterComment with its arguments as written in the query. Each variable
       * reference is a kind/variableName map, so commentBody.value points at the value variable,
       * while representationFormat is the literal ATLAS_DOC_FORMAT. The false marks the field as
       * not optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("createFooterComment",
          "createFooterComment",
      mapOf<String, Any>("input" to mapOf<String, Any>("containerId" to
      mapOf<String, Any>("kind" to "Variable", "variableName" to "containerId"),
          "parentCommentId" to mapOf<String, Any>("kind" to "Variable", "variableName" to
          "parentCommentId"), "commentBody" to mapOf<String, Any>("value" to mapOf<String, Any>("kind" to
          "Variable", "variableName" to "value"), "representationFormat" to "ATLAS_DOC_FORMAT")
      )), false, null))

      fun Mapper(): ResponseFieldMapper<CreateFooterCommentMutation.Data> =
          ResponseFieldMapper { responseReader ->
        com.atlassian.android.confluence.core.feature.comments.CreateFooterCommentMutation.Data.Companion.invoke(responseReader)
      }

      operator fun invoke(reader: ResponseReader): CreateFooterCommentMutation.Data {
        // The !! turns a missing or null createFooterComment object into a NullPointerException
        // during parsing.
        val createFooterComment = reader.readObject<CreateFooterComment>(RESPONSE_FIELDS[0]) { reader
            ->
          com.atlassian.android.confluence.core.feature.comments.CreateFooterCommentMutation.CreateFooterComment.Companion.invoke(reader)
            }!!
        return CreateFooterCommentMutation.Data(
          createFooterComment = createFooterComment
        )
      }
    }
  }

  companion object {
    /**
     * This constant is returned by operationId() and is not computed from QUERY_DOCUMENT at
     * runtime.
     */
    const val OPERATION_ID: String =
        "96d4eab225a95fd69bb592abc6994534b5338fde4f73482938e473eb29b3c75f"

    /**
     * trimMargin strips everything up to each leading |, and ${'$'} inserts a literal dollar sign
     * that a Kotlin template would otherwise interpret. minify then compacts the text once, when
     * the companion is initialised. The document declares the three variables the Variables object
     * supplies and appends the adfComment, simplifiedPerson and inlineComment fragments that its
     * selections spread.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |mutation CreateFooterComment(${'$'}containerId: ID!, ${'$'}parentCommentId: ID, ${'$'}value: String!) {
        |  createFooterComment(input: {containerId: ${'$'}containerId, parentCommentId: ${'$'}parentCommentId, commentBody: {value: ${'$'}value, representationFormat: ATLAS_DOC_FORMAT}}) {
        |    __typename
        |    ...adfComment
        |  }
        |}
        |fragment adfComment on Comment {
        |  __typename
        |  id
        |  likeCount
        |  isLikedByCurrentUser
        |  ancestors {
        |    __typename
        |    id
        |  }
        |  version {
        |    __typename
        |    when
        |    number
        |  }
        |  container {
        |    __typename
        |    type
        |    id
        |    title
        |    hasVisibleChildPages
        |  }
        |  permissions {
        |    __typename
        |    isRemovable
        |    isEditable
        |    isViewable
        |    isResolvable
        |  }
        |  adfBody: body(representation: ATLAS_DOC_FORMAT) {
        |    __typename
        |    value
        |  }
        |  author {
        |    __typename
        |    ...simplifiedPerson
        |  }
        |  location {
        |    __typename
        |    type
        |    ...inlineComment
        |  }
        |  replies {
        |    __typename
        |    id
        |  }
        |}
        |fragment simplifiedPerson on Person {
        |  __typename
        |  displayName
        |  profilePicture {
        |    __typename
        |    path(type: RELATIVE)
        |  }
        |  ... on KnownUser {
        |    accountId
        |  }
        |  ... on User {
        |    accountId
        |  }
        |  ... on UnknownUser {
        |    accountId
        |  }
        |  ... on Anonymous {
        |    type
        |  }
        |}
        |fragment inlineComment on InlineComment {
        |  __typename
        |  inlineText
        |  inlineResolveProperties {
        |    __typename
        |    resolved
        |  }
        |}
      """.trimMargin()
          )

    /**
     * The name returned here must match the mutation name declared in QUERY_DOCUMENT, and name()
     * returns this object.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateFooterComment"
    }
  }
}
