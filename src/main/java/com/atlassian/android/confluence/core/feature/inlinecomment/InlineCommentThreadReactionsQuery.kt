/*
 * Fetches the inline-comment thread at one marker on a piece of content, with each comment's
 * replies and reaction summaries, as a GraphQL query for the Apollo client. The query object holds
 * three input values. Its Variables object exposes them both as a plain map and as an input
 * marshaller that writes them into the request body. On the way back, parse passes the JSON to
 * SimpleOperationResponseParser, which calls responseFieldMapper; that builds Data, which reads
 * Comments, then each Node, each Reply and their two fragments, in that nesting order. Every
 * nested type also has a marshaller that writes the same shape back out.
 */
package com.atlassian.android.confluence.core.feature.inlinecomment

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import com.atlassian.android.confluence.core.fragment.AdfComment
import com.atlassian.android.confluence.core.fragment.CommentReactions
import com.atlassian.android.confluence.core.type.ContainerType
import com.atlassian.android.confluence.core.type.CustomType
import java.io.IOException

/**
 * equals and hashCode come only from these three values, since the variables field is declared in
 * the body rather than in the constructor.
 */
data class InlineCommentThreadReactionsQuery(
  val contentId: String,
  val inlineMarkerRef: String,
  val contentType: ContainerType
) : Query<InlineCommentThreadReactionsQuery.Data, InlineCommentThreadReactionsQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys match the $-variable names in QUERY_DOCUMENT. contentType is stored here as the enum
    // itself, while marshaller below writes its rawValue string.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()

      result["contentId"] = contentId

      result["inlineMarkerRef"] = inlineMarkerRef

      result["contentType"] = contentType

      return result
    }

    // contentId goes through the adapter registered for CustomType.ID in the ScalarTypeAdapters
    // given to composeRequestBody; the other two are written as plain strings.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeCustom("contentId", CustomType.ID, contentId)
        writer.writeString("inlineMarkerRef", inlineMarkerRef)
        writer.writeString("contentType", contentType.rawValue)
      }
    }
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  /**
   * Data is returned as is, so the raw and wrapped data types of this query are the same class.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  /**
   * The parser applies this mapper to the root reader, and everything below is read through
   * Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<InlineCommentThreadReactionsQuery.Data> {
    return ResponseFieldMapper.invoke { Data(it) }
  }

  /**
   * Both the list and each element may be null, matching the nullable forList field declared
   * below.
   */
  data class Comments(
    val __typename: String = "PaginatedCommentList",
    val nodes: List<Node?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null list skips the loop. A null element passes a null marshaller to writeObject.
        writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
          if (value != null)
            for (item in value) {
              listItemWriter.writeObject(item?.marshaller())
            }
        }
      }
    }

    companion object {
      /**
       * invoke and marshaller both index this array, so reordering it changes which field each one
       * reads and writes.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("nodes", "nodes", null, true, null)
      )

      /**
       * A missing __typename throws a NullPointerException through the !!, because the field is
       * non-null. A missing nodes list yields null instead.
       */
      operator fun invoke(reader: ResponseReader): Comments {
        return Comments(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            nodes = reader.readList<Node>(RESPONSE_FIELDS[1]) {
              it.readObject<Node>() {
                Node(it)
              }
            }
        )
      }

      fun Mapper(): ResponseFieldMapper<Comments> = ResponseFieldMapper.invoke { Comments(it) }
    }
  }

  /**
   * Unlike Comments.nodes, replies is non-null. fragments bundles the two named fragments spread
   * onto each comment.
   */
  data class Node(
    val __typename: String = "Comment",
    val replies: List<Reply?>,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeList(RESPONSE_FIELDS[1], replies) { value, listItemWriter ->
          if (value != null)
            for (item in value) {
              listItemWriter.writeObject(item?.marshaller())
            }
        }

        // Fragment fields sit on the same JSON object as the node, so they are written into this
        // writer rather than into a nested object.
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Both fragments are read from the same comment object and both are required.
     */
    data class Fragments(
      val adfComment: AdfComment,
      val commentReactions: CommentReactions
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(adfComment.marshaller())
          writer.writeFragment(commentReactions.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null),
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Each readFragment passes the current object's reader to the fragment's own invoke. The
         * !! makes an unreadable fragment throw, instead of building a partial node.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              adfComment = reader.readFragment<AdfComment>(RESPONSE_FIELDS[0]) {
                AdfComment(it)
              }!!,
              commentReactions = reader.readFragment<CommentReactions>(RESPONSE_FIELDS[1]) {
                CommentReactions(it)
              }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
      }
    }

    companion object {
      /**
       * invoke reads indexes 0 and 1. replies is declared non-null, matching the !! after
       * readList.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("replies", "replies", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * The read order is __typename, then replies, then the fragments from this same reader, so
       * fragment fields come from this node's object, not from its replies.
       */
      operator fun invoke(reader: ResponseReader): Node {
        return Node(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            replies = reader.readList<Reply>(RESPONSE_FIELDS[1]) {
              it.readObject<Reply>() {
                Reply(it)
              }
            }!!,
            fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper.invoke { Node(it) }
    }
  }

  /**
   * Same shape as Node without a replies list. The query selects replies only one level deep, so a
   * reply carries no further nesting.
   */
  data class Reply(
    val __typename: String = "Comment",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * A separate type from Node.Fragments with identical fields and reading, so a change to one
     * does not affect the other.
     */
    data class Fragments(
      val adfComment: AdfComment,
      val commentReactions: CommentReactions
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(adfComment.marshaller())
          writer.writeFragment(commentReactions.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null),
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              adfComment = reader.readFragment<AdfComment>(RESPONSE_FIELDS[0]) {
                AdfComment(it)
              }!!,
              commentReactions = reader.readFragment<CommentReactions>(RESPONSE_FIELDS[1]) {
                CommentReactions(it)
              }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then both fragments from the same object. A missing fragment throws, as
       * in Node.
       */
      operator fun invoke(reader: ResponseReader): Reply {
        return Reply(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Reply> = ResponseFieldMapper.invoke { Reply(it) }
    }
  }

  /**
   * Root of the response. comments is nullable, so a null comments field gives Data(null) rather
   * than a failure.
   */
  data class Data(
  val comments: Comments?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], comments?.marshaller())
      }
    }

    companion object {
      /**
       * The arguments mirror the comments call in QUERY_DOCUMENT. pageId and inlineMarkerRef name
       * variables, resolved from valueMap at runtime; for example, pageId takes the contentId
       * value. last and type are literals.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("comments", "comments", mapOf("pageId" to mapOf("kind" to "Variable",
              "variableName" to "contentId"), "inlineMarkerRef" to mapOf("kind" to "Variable",
              "variableName" to "inlineMarkerRef"), "last" to "100", "type" to listOf("INLINE")),
              true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        return Data(
             comments = reader.readObject<Comments>(RESPONSE_FIELDS[0]) {
              Comments(it)
            }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
    }
  }

  companion object {
    /**
     * Returned by operationId(). The composeRequestBody overloads that fix autoPersistQueries to
     * false send the full query text instead.
     */
    const val OPERATION_ID: String =
        "9bbd0dd2a39a5aad57861ff6a9190583a2c19864b77eb2f892b5683259f1bc1b"

    /**
     * Minified once, when the companion is initialized. last: 100 asks for at most the last 100
     * inline comments, so a longer thread returns only those 100. reactionsSummary inside the
     * commentReactions fragment uses $contentId and $contentType, which is why contentType is
     * declared as a variable even though comments does not take it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "query InlineCommentThreadReactions(${'$'}contentId: ID!, ${'$'}inlineMarkerRef: String!, ${'$'}contentType: ContainerType!) {\n"
          + "  comments(pageId: ${'$'}contentId, inlineMarkerRef: ${'$'}inlineMarkerRef, last: 100, type: [INLINE]) {\n"
          + "    __typename\n"
          + "    nodes {\n"
          + "      __typename\n"
          + "      ...adfComment\n"
          + "      ...commentReactions\n"
          + "      replies {\n"
          + "        __typename\n"
          + "        ...adfComment\n"
          + "        ...commentReactions\n"
          + "      }\n"
          + "    }\n"
          + "  }\n"
          + "}\n"
          + "fragment adfComment on Comment {\n"
          + "  __typename\n"
          + "  id\n"
          + "  likeCount\n"
          + "  isLikedByCurrentUser\n"
          + "  ancestors {\n"
          + "    __typename\n"
          + "    id\n"
          + "  }\n"
          + "  version {\n"
          + "    __typename\n"
          + "    when\n"
          + "    number\n"
          + "  }\n"
          + "  container {\n"
          + "    __typename\n"
          + "    type\n"
          + "    id\n"
          + "    title\n"
          + "    hasVisibleChildPages\n"
          + "  }\n"
          + "  permissions {\n"
          + "    __typename\n"
          + "    isRemovable\n"
          + "    isEditable\n"
          + "    isViewable\n"
          + "    isResolvable\n"
          + "  }\n"
          + "  adfBody: body(representation: ATLAS_DOC_FORMAT) {\n"
          + "    __typename\n"
          + "    value\n"
          + "  }\n"
          + "  author {\n"
          + "    __typename\n"
          + "    ...simplifiedPerson\n"
          + "  }\n"
          + "  location {\n"
          + "    __typename\n"
          + "    type\n"
          + "    ...inlineComment\n"
          + "  }\n"
          + "  replies {\n"
          + "    __typename\n"
          + "    id\n"
          + "  }\n"
          + "}\n"
          + "fragment commentReactions on Comment {\n"
          + "  __typename\n"
          + "  reactionsSummary(childType: COMMENT, pageId: ${'$'}contentId, contentType: ${'$'}contentType) {\n"
          + "    __typename\n"
          + "    containerAri\n"
          + "    reactionsSummaryForEmoji {\n"
          + "      __typename\n"
          + "      emojiId\n"
          + "      count\n"
          + "      reacted\n"
          + "    }\n"
          + "  }\n"
          + "}\n"
          + "fragment simplifiedPerson on Person {\n"
          + "  __typename\n"
          + "  displayName\n"
          + "  profilePicture {\n"
          + "    __typename\n"
          + "    path(type: RELATIVE)\n"
          + "  }\n"
          + "  permissionType\n"
          + "  ... on KnownUser {\n"
          + "    accountId\n"
          + "  }\n"
          + "  ... on User {\n"
          + "    accountId\n"
          + "  }\n"
          + "  ... on UnknownUser {\n"
          + "    accountId\n"
          + "  }\n"
          + "  ... on Anonymous {\n"
          + "    type\n"
          + "  }\n"
          + "}\n"
          + "fragment inlineComment on InlineComment {\n"
          + "  __typename\n"
          + "  inlineText\n"
          + "  inlineResolveProperties {\n"
          + "    __typename\n"
          + "    resolved\n"
          + "  }\n"
          + "}"
    )

    /**
     * Returned by name(). It matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "InlineCommentThreadReactions"
      }
    }
  }

  /**
   * All four parse overloads end here. ByteString input is first copied into a Buffer, and the
   * overloads without adapters use ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source,
      this, scalarTypeAdapters)

  /**
   * Writes the bytes into a new okio Buffer, so the BufferedSource overload does the actual
   * parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: okio.ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the one below always send the query text and never set autoPersistQueries.
   * Only the three-argument form lets a caller change either choice.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries = false,
      withQueryDocument = true, scalarTypeAdapters = scalarTypeAdapters)

  override fun composeRequestBody(): okio.ByteString = OperationRequestBodyComposer.compose(this,
      autoPersistQueries = false, withQueryDocument = true, scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): okio.ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  override fun operationId(): String {
    return OPERATION_ID
  }
}
