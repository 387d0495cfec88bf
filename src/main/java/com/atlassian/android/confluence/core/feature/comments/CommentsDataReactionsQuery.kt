/*
 * Builds and decodes one Apollo GraphQL query that fetches a page's content details and its
 * comment list in a single request, with each comment's body, metadata and emoji reaction summary.
 * The constructor arguments become request variables through the private variables object, and
 * composeRequestBody sends them together with QUERY_DOCUMENT. On the way back, each parse overload
 * ends in SimpleOperationResponseParser, which drives the Data mapper, then Comments, then each
 * Node, and finally the fragment classes, all reading from the same response reader. Each
 * marshaller method walks the same tree in reverse to write an already parsed result back out.
 */
package com.atlassian.android.confluence.core.feature.comments

import com.apollographql.apollo.api.Input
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.atlassian.android.confluence.core.fragment.AdfComment
import com.atlassian.android.confluence.core.fragment.CommentReactions
import com.atlassian.android.confluence.core.fragment.CommentsContent
import com.atlassian.android.confluence.core.type.CommentType
import com.atlassian.android.confluence.core.type.ContainerType
import com.atlassian.android.confluence.core.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * contentId feeds three places in the document: content(id:), comments(pageId:) and
 * reactionsSummary(pageId:). contentType is used only by reactionsSummary. last and type default
 * to absent, so they are left out of the request unless the caller sets them.
 */
data class CommentsDataReactionsQuery(
  val contentId: String,
  val last: Input<Long> = Input.absent(),
  val type: Input<List<CommentType>> = Input.absent(),
  val contentType: ContainerType
) : Query<CommentsDataReactionsQuery.Data, CommentsDataReactionsQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the parsed type and the wrapped type in the Query generics, so the value is
   * passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      Data.Mapper()

  /**
   * Every other parse overload ends here. The parser reads the JSON body and builds Data through
   * responseFieldMapper, so a change to the response shape has to be matched in the mappers below.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the ByteString into an okio Buffer so it can be read as a BufferedSource by the
   * overload above.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Without explicit adapters, the custom scalars ID and LONG are converted by the default
   * adapters only.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The two flags mean autoPersistQueries is false and withQueryDocument is true, so the full
   * query text is sent rather than only OPERATION_ID. The explicit overload below takes the same
   * parameters in this order.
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

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Optional arguments are only sent when they are defined
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["contentId"] = contentId
      // An absent Input leaves the key out of the map entirely. A defined Input whose value is
      // null still adds the key, with a null value.
      if (last.defined) {
        this["last"] = last.value
      }
      if (type.defined) {
        this["type"] = type.value
      }
      this["contentType"] = contentType
    }

    // Writes the same variables into the request JSON as valueMap does. contentId and last go
    // through the custom-scalar path (ID and LONG), so the registered ScalarTypeAdapters decide
    // how they are encoded.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
      it.writeCustom("contentId", CustomType.ID, contentId)
      if (last.defined) {
        it.writeCustom("last", CustomType.LONG, last.value)
      }
      if (type.defined) {
        // If type is defined but holds null, no ListWriter is built and the list argument is
        // written as null. Otherwise each CommentType is written as its rawValue string.
        it.writeList("type", type.value?.let { old ->
          object : InputFieldWriter.ListWriter {
            override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
              old.forEach { listItemWriter.writeString(it?.rawValue) }
            }
          }
        })
      }
      // ContainerType is sent as its rawValue, which is the enum name the server expects for
      // ContainerType!.
      it.writeString("contentType", contentType.rawValue)
    }
  }

  /**
   * Get you content (page/blog) and get the comments for the page/blog.
   */
  data class Data(
    /**
     * List of comments associated with this page.
     */
    val comments: Comments?,
    val fragments: Fragments
  ) : Operation.Data {
    /**
     * The comments object is written under its own field. The fragment data is then written
     * straight into the same root object, because ...commentsContent is spread at the Query root
     * rather than nested.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], comments?.marshaller())
      fragments.marshaller().marshal(it)
    }

    companion object {
      /**
       * The argument maps name variables, not values: pageId is bound to $contentId, last to $last
       * and type to $type. The trailing true marks comments as nullable in the response.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("comments", "comments", mapOf<String, Any>(
              "pageId" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "contentId"
              ),
              "last" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "last"
              ),
              "type" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "type"
              )
          ), true, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The comments lambda runs only when the field is present and non-null, so comments can be
       * null. Fragments then reads from the same root reader.
       */
      fun invoke(reader: ResponseReader): Data = Data(
          reader.readObject<Comments>(RESPONSE_FIELDS[0]) {
            Comments.invoke(it)
          },
          Fragments.invoke(reader)
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.invoke(it)
      }
    }

    data class Fragments(
      /**
       * A representation of the Confluence `Query` object pertaining to page specific info like
       * its content type, nodes etc
       *
       * @typename Query
       */
      val commentsContent: CommentsContent?
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(commentsContent?.marshaller())
      }

      companion object {
        /**
         * The type condition means the commentsContent fragment is read only when the root's
         * __typename is Query. For any other typename, commentsContent stays null.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("Query"))))
        )

        /**
         * CommentsContent is built from the same root reader, since the fragment's fields sit
         * beside comments in the response.
         */
        fun invoke(reader: ResponseReader): Fragments = Fragments(
            reader.readFragment<CommentsContent>(RESPONSE_FIELDS[0]) {
              CommentsContent.invoke(it)
            }
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          Fragments.invoke(it)
        }
      }
    }
  }

  /**
   * The __typename default is only used by direct construction. invoke always passes the value
   * read from the response.
   */
  data class Comments(
    val __typename: String = "PaginatedCommentList",
    /**
     * List of comments.
     */
    val nodes: List<Node?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // Each node is written through its own marshaller. A null entry in nodes is written as a
      // null object, so list positions are kept.
      it.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("nodes", "nodes", null, true, null)
      )

      /**
       * __typename is declared non-optional, and !! throws NullPointerException if the response
       * lacks it. nodes may be null, and so may any of its items.
       */
      fun invoke(reader: ResponseReader): Comments = Comments(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readList<Node>(RESPONSE_FIELDS[1]) {
            it.readObject<Node> {
              Node.invoke(it)
            }
          }
      )

      fun Mapper(): ResponseFieldMapper<Comments> = ResponseFieldMapper {
        Comments.invoke(it)
      }
    }
  }

  data class Node(
    val __typename: String = "Comment",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The typename is read first, then both comment fragments from the same item reader, because
       * adfComment and commentReactions are spread on the same Comment node.
       */
      fun invoke(reader: ResponseReader): Node = Node(
          reader.readString(RESPONSE_FIELDS[0])!!,
          Fragments.invoke(reader)
      )

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper {
        Node.invoke(it)
      }
    }

    /**
     * Both fragments are required here. Unlike the root Fragments class, these have no type
     * condition, so they are read for every node whatever its typename.
     */
    data class Fragments(
      /**
       * Represents a comment on a piece of content.
       *
       * @typename Comment
       */
      val adfComment: AdfComment,
      /**
       * Represents a comment on a piece of content.
       *
       * @typename Comment
       */
      val commentReactions: CommentReactions
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(adfComment.marshaller())
        it.writeFragment(commentReactions.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null),
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! makes a node fail with NullPointerException if either fragment read returns null,
         * instead of yielding a half-filled Node.
         */
        fun invoke(reader: ResponseReader): Fragments = Fragments(
            reader.readFragment(RESPONSE_FIELDS[0]) {
              AdfComment.invoke(it)
            }!!,
            reader.readFragment(RESPONSE_FIELDS[1]) {
              CommentReactions.invoke(it)
            }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
          Fragments.invoke(it)
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID =
        "0724681448198f532b7defbfe07a2857dd9e4f2f5a6e7e228c231b56a6153be1"

    /**
     * Inside a Kotlin raw string a bare $ would start a template, so ${'$'} emits the literal $
     * needed by GraphQL variables such as $contentId. trimMargin strips everything up to each
     * leading |, and minify then compacts the text before it is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query CommentsDataReactions(${'$'}contentId: ID!, ${'$'}last: Long, ${'$'}type: [CommentType], ${'$'}contentType: ContainerType!) {
        |  ...commentsContent
        |  comments(pageId: ${'$'}contentId, last: ${'$'}last, type: ${'$'}type) {
        |    __typename
        |    nodes {
        |      __typename
        |      ...adfComment
        |      ...commentReactions
        |    }
        |  }
        |}
        |fragment commentsContent on Query {
        |  __typename
        |  content(id: ${'$'}contentId) {
        |    __typename
        |    contentNodes: nodes {
        |      __typename
        |      id
        |      type
        |      title
        |      hasVisibleChildPages
        |    }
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
        |fragment commentReactions on Comment {
        |  __typename
        |  reactionsSummary(childType: COMMENT, pageId: ${'$'}contentId, contentType: ${'$'}contentType) {
        |    __typename
        |    containerAri
        |    reactionsSummaryForEmoji {
        |      __typename
        |      emojiId
        |      count
        |      reacted
        |    }
        |  }
        |}
        |fragment simplifiedPerson on Person {
        |  __typename
        |  displayName
        |  profilePicture {
        |    __typename
        |    path(type: RELATIVE)
        |  }
        |  permissionType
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
        |""".trimMargin()
    )

    /**
     * Must match the operation name declared in QUERY_DOCUMENT, which is query
     * CommentsDataReactions.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CommentsDataReactions"
    }
  }
}
