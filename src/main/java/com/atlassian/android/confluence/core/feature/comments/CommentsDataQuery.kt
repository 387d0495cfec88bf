/*
 * Builds one Apollo GraphQL query that fetches a content item's child nodes and its comments in a
 * single request, and turns the JSON reply into nested immutable data classes. The constructor
 * values become request variables through the variables object. A reply goes through parse into
 * SimpleOperationResponseParser, then responseFieldMapper, then Data.invoke, which reads down into
 * Content and ContentNode and into Comments, Node and Fragments. Each nested class keeps a
 * RESPONSE_FIELDS array whose index order is shared by its reader and its marshaller, so the two
 * must be changed together.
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
import com.atlassian.android.confluence.core.type.CommentType
import com.atlassian.android.confluence.core.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * contentId is required. last and type default to Input.absent(), which leaves them out of the
 * request entirely rather than sending them as null.
 */
data class CommentsDataQuery(val contentId: String, val last: Input<Long> = Input.absent(),
                             val type: Input<List<CommentType?>> = Input.absent()) : Query<CommentsDataQuery.Data, CommentsDataQuery.Data, Operation.Variables> {



  /**
   * Marked transient, so JVM serialization skips this field. It is built from the constructor
   * values, and data-class equality ignores it because it is not a constructor property.
   */
  @Transient
  private val variables : Operation.Variables = object : Operation.Variables() {

        // Only inputs that were explicitly given are sent with the request.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeCustom("contentId", CustomType.ID, contentId)
            // The check is on defined, not on a non-null value, so a defined input holding null is
            // still written, as a null "last".
            if (last.defined) {
                writer.writeCustom("last", CustomType.LONG, last.value)
            }
            if (type.defined) {
                // A defined but null list is written as null. Otherwise each CommentType is
                // written as its rawValue, and a null element writes a null entry, so listOf(x,
                // null) sends two entries.
                writer.writeList("type", type.value?.let { types ->
                    InputFieldWriter.ListWriter.invoke { listItemWriter ->
                        types.forEach { item ->
                            listItemWriter.writeString(item?.rawValue)
                        }
                    }
                })
            }
        }

        // The keys here must match the marshaller's keys and the variableName entries in Data's
        // RESPONSE_FIELDS, because Apollo resolves field arguments by these names. Unlike the
        // marshaller, type is stored as the CommentType list itself, not as raw strings.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["contentId"] = contentId
            if (last.defined) {
                result["last"] = last.value
            }
            if (type.defined) {
                result["type"] = type.value
            }
            return result
        }
    }

  /**
   * Data.invoke is the root of the read tree, and each nested reader is reached from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object :
      ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the same variables object on every call, built once per query instance.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Every parse overload ends here. The ByteString forms wrap their bytes in an okio Buffer, and
   * the forms without adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the default request body
   * carries the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * The two flags go straight through to the composer, so a caller can choose persisted-query
   * behaviour and whether the document text is included.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this@CommentsDataQuery,
          autoPersistQueries = autoPersistQueries,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is already the form callers receive, so no wrapping is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * One entry of the content's nodes list. id, type and title may be null, but
   * hasVisibleChildPages is required.
   */
  data class ContentNode(
    val __typename: String = "Content",
    val id: String?,
    val type: String?,
    val title: String?,
    val hasVisibleChildPages: Boolean
)  {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer -> writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], type)
        writer.writeString(RESPONSE_FIELDS[3], title)
        writer.writeBoolean(RESPONSE_FIELDS[4], hasVisibleChildPages)
      }
    }

    companion object {
      /**
       * The fourth argument of each field is its nullability, and the two false entries are the
       * ones invoke reads with !!. Index 1 is read through the custom ID scalar rather than as a
       * plain string.
       */
      private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null), ResponseField.forString("type", "type", null, true, null), ResponseField.forString("title", "title", null, true, null), ResponseField.forBoolean("hasVisibleChildPages", "hasVisibleChildPages", null, false, null))

      operator fun invoke(reader: ResponseReader): CommentsDataQuery.ContentNode {
        // A reply that leaves out a field declared non-null fails here with a
        // NullPointerException, and that failure aborts the whole parse.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The ID scalar goes through the registered scalar adapter, and the result is typed as
        // String.
        val id = reader.readCustomType<kotlin.String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val type = reader.readString(RESPONSE_FIELDS[2])
        val title = reader.readString(RESPONSE_FIELDS[3])
        val hasVisibleChildPages = reader.readBoolean(RESPONSE_FIELDS[4])!!
        return CommentsDataQuery.ContentNode(__typename = __typename, id = id, type = type, title = title, hasVisibleChildPages = hasVisibleChildPages)
      }

      fun Mapper(): ResponseFieldMapper<ContentNode> = object :
          ResponseFieldMapper<ContentNode> {
        override fun map(responseReader: ResponseReader): ContentNode = ContentNode.invoke(responseReader)
      }
    }
  }

  /**
   * The wrapper around the content's child list. Both the list and its elements may be null.
   */
  data class Content(
      val __typename: String = "PaginatedContentListWithChild",
      val contentNodes: List<ContentNode?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer -> writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeList(RESPONSE_FIELDS[1], contentNodes) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item?.marshaller())
          }
        }
      }
    }

    companion object {
      /**
       * The first name is the key in the reply and the second is the server field, so the reply
       * key contentNodes is the alias the query document gives to nodes.
       */
      private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("contentNodes", "nodes", null, true, null))

      operator fun invoke(reader: ResponseReader): CommentsDataQuery.Content {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each list element is read as a nested object, so a JSON null element becomes a null
        // entry rather than an error.
        val contentNodes = reader.readList<CommentsDataQuery.ContentNode>(RESPONSE_FIELDS[1]) { reader -> reader.readObject<CommentsDataQuery.ContentNode>  { reader -> ContentNode(reader) }  }
        return CommentsDataQuery.Content(__typename = __typename, contentNodes = contentNodes)
      }

      fun Mapper(): ResponseFieldMapper<Content> = object :
          ResponseFieldMapper<Content> {
        override fun map(responseReader: ResponseReader): Content = Content.invoke(responseReader)
      }
    }
  }

  /**
   * One comment. All of its data beyond __typename lives in the AdfComment fragment.
   */
  data class Node(
      val __typename: String = "Comment",
      val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer -> writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment writes into the same writer, so its fields land flat in this object rather
        // than under a nested key.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): CommentsDataQuery.Node {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
         // Fragments reads from the same reader, so the fragment's fields are taken from the same
         // JSON object as this node's __typename.
         val fragments = Fragments.invoke(reader)
        return CommentsDataQuery.Node(__typename = __typename, fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<Node> = object :
          ResponseFieldMapper<Node> {
        override fun map(responseReader: ResponseReader): Node = Node.invoke(responseReader)
      }
    }

    data class Fragments(
        val adfComment: AdfComment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          writer -> writer.writeFragment(adfComment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): CommentsDataQuery.Node.Fragments {
          // The !! makes a comment node whose fragment reads as null fail the parse, instead of
          // producing a Node without data.
          val adfComment = reader.readFragment<AdfComment>(RESPONSE_FIELDS[0]) { reader ->  AdfComment.invoke(reader) }!!
          return CommentsDataQuery.Node.Fragments(adfComment = adfComment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = object :
            ResponseFieldMapper<Fragments> {
          override fun map(responseReader: ResponseReader): Fragments = Fragments.invoke(responseReader)
        }
      }
    }
  }

  /**
   * The comment page returned by the query. The list and each of its entries may be null.
   */
  data class Comments(
      val __typename: String = "PaginatedCommentList",
      val nodes: List<Node?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer -> writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
          value?.forEach { item ->
            listItemWriter.writeObject(item?.marshaller())
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("nodes", "nodes", null, true, null))

      operator fun invoke(reader: ResponseReader): CommentsDataQuery.Comments {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each element becomes a Node through readObject, and null elements are kept as nulls in
        // the list.
        val nodes = reader.readList<CommentsDataQuery.Node>(RESPONSE_FIELDS[1]) { reader -> reader.readObject<CommentsDataQuery.Node>  { reader -> Node(reader) }  }
        return CommentsDataQuery.Comments(__typename = __typename, nodes = nodes)
      }

      fun Mapper(): ResponseFieldMapper<Comments> = object :
          ResponseFieldMapper<Comments> {
        override fun map(responseReader: ResponseReader): Comments = Comments.invoke(responseReader)
      }
    }
  }

  /**
   * Both root fields are nullable, so a reply missing content or comments yields null there rather
   * than failing.
   */
  data class Data(
      val content: Content?,
      val comments: Comments?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        writer -> writer.writeObject(RESPONSE_FIELDS[0], content?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[1], comments?.marshaller())
      }
    }

    companion object {
      /**
       * The argument maps tell Apollo which variable fills each field argument. content's id and
       * comments' pageId both take contentId, so one variable serves both, while last and type
       * feed only comments.
       */
      private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(ResponseField.forObject("content", "content", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "contentId")), true, null), ResponseField.forObject("comments", "comments", mapOf("pageId" to mapOf("kind" to "Variable", "variableName" to "contentId"), "last" to mapOf("kind" to "Variable", "variableName" to "last"), "type" to mapOf("kind" to "Variable", "variableName" to "type")), true, null))

      operator fun invoke(reader: ResponseReader): CommentsDataQuery.Data {
        val content = reader.readObject<CommentsDataQuery.Content>(RESPONSE_FIELDS[0]) { reader -> Content(reader) }
        // Fields are read in the same order as RESPONSE_FIELDS, content first, and the marshaller
        // writes them in that order too.
        val comments = reader.readObject<CommentsDataQuery.Comments>(RESPONSE_FIELDS[1]) { reader -> Comments(reader) }
        return CommentsDataQuery.Data(content = content, comments = comments)
      }

      fun Mapper(): ResponseFieldMapper<Data> = object :
          ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId().
     */
    const val OPERATION_ID: String = "424d4d658aa851e822432b847833bad5dd480691272392944dfe3156343f8d35"

    /**
     * The minified text sent to the server. It declares $contentId as required and $last and $type
     * as optional, and it carries the adfComment, simplifiedPerson and inlineComment fragments.
     * Its selections must stay in step with the RESPONSE_FIELDS arrays, for example the
     * contentNodes alias on nodes.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query commentsData(\$contentId: ID!, \$last: Long, \$type: [CommentType]) {\n  content(id: \$contentId) {\n    __typename\n    contentNodes: nodes {\n      __typename\n      id\n      type\n      title\n      hasVisibleChildPages\n    }\n  }\n  comments(pageId: \$contentId, last: \$last, type: \$type) {\n    __typename\n    nodes {\n      __typename\n      ...adfComment\n    }\n  }\n}\nfragment adfComment on Comment {\n  __typename\n  id\n  likeCount\n  isLikedByCurrentUser\n  ancestors {\n    __typename\n    id\n  }\n  version {\n    __typename\n    when\n    number\n  }\n  container {\n    __typename\n    type\n    id\n    title\n    hasVisibleChildPages\n  }\n  permissions {\n    __typename\n    isRemovable\n    isEditable\n    isViewable\n    isResolvable\n  }\n  adfBody: body(representation: ATLAS_DOC_FORMAT) {\n    __typename\n    value\n  }\n  author {\n    __typename\n    ...simplifiedPerson\n  }\n  location {\n    __typename\n    type\n    ...inlineComment\n  }\n  replies {\n    __typename\n    id\n  }\n}\nfragment simplifiedPerson on Person {\n  __typename\n  displayName\n  profilePicture {\n    __typename\n    path(type: RELATIVE)\n  }\n  permissionType\n  ... on KnownUser {\n    accountId\n  }\n  ... on User {\n    accountId\n  }\n  ... on UnknownUser {\n    accountId\n  }\n  ... on Anonymous {\n    type\n  }\n}\nfragment inlineComment on InlineComment {\n  __typename\n  inlineText\n  inlineResolveProperties {\n    __typename\n    resolved\n  }\n}")

    /**
     * The returned name matches the name declared in the query document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "commentsData"
    }
  }
}
