/*
 * Defines one GraphQL query that takes a comment id and a page id and fetches, for each returned
 * comment, its own location and the locations of its ancestor comments, adding the inline marker
 * reference and resolved flag when a location is an inline comment. The outer class supplies the
 * query text, variables, name and identifier, and it builds request bodies and parses responses
 * through Apollo's helpers. Parsing enters at Data's companion invoke, which reads comments, then
 * each node, its ancestors and their locations. Each nested class reads its own fields from a
 * ResponseReader using the entries of its RESPONSE_FIELDS array. Each marshaller writes the same
 * tree back out with the same entries, so a class's field list, its reader and its writer must
 * change together.
 */
package com.atlassian.android.confluence.core.feature.inlinecomment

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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Because this is a data class, equality and hashing depend only on commentId and pageId. Those
 * same two values feed both the variable map and the marshaller below, so a new variable has to be
 * added in both places.
 */
data class MapCommentIdToMarkerRefQuery(
    val commentId: String,
    val pageId: String
) : Query<MapCommentIdToMarkerRefQuery.Data, MapCommentIdToMarkerRefQuery.Data, Operation.Variables> {
    // Query variables sent with the request: the comment and page ids
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Returns a new map on each call. For commentId "c1" and pageId "p1" it holds
        // {commentId=c1, pageId=p1}, the values that the comments field's Variable arguments refer
        // to by name.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["commentId"] = this@MapCommentIdToMarkerRefQuery.commentId
            this["pageId"] = this@MapCommentIdToMarkerRefQuery.pageId
        }

        // Writes the same two values into the request's variables object. Both are declared ID! in
        // the query text, but they go out through writeString as plain strings.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                writer.writeString("commentId", this@MapCommentIdToMarkerRefQuery.commentId)
                writer.writeString("pageId", this@MapCommentIdToMarkerRefQuery.pageId)
            }
        }
    }

    /**
     * Data(it) resolves to the companion's invoke(reader), not to the constructor, because the
     * constructor takes a Comments. Parsing of the response data starts here.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
    }

    /**
     * Returns the text minified once in the companion, so every request carries the same string.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the one instance held in the field, so repeated calls share it.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Hands the source, this operation and the adapters to Apollo's parser, which uses
     * responseFieldMapper() for the data. A required field missing from the data makes the !! in a
     * nested invoke throw NullPointerException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(
            source,
            this,
            scalarTypeAdapters
        )

    /**
     * Copies the bytes into a fresh Buffer so that the BufferedSource overload does the parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Overloads without adapters use ScalarTypeAdapters.DEFAULT. The response fields here are only
     * String and Boolean.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * This form and the no-argument one below fix autoPersistQueries to false and
     * withQueryDocument to true, so they always send the full query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )

    /**
     * Passes the caller's flags through unchanged. This is the only overload that can leave the
     * query text out of the body.
     */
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

    override fun operationId(): String = OPERATION_ID

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is both the parsed type and the exposed type, so it is returned as is and null stays
     * null.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Root of the parsed result. comments is null when the server returns null for it, since its
     * descriptor below is marked optional.
     */
    data class Data(
        val comments: Comments?
    ) : Operation.Data {
        /**
         * Writes with the same descriptor that reading uses. A null comments is written as a null
         * object.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], comments?.marshaller())
        }

        companion object {
            /**
             * The argument map stores the commentId and pageId variables by name rather than as
             * literal values, so its variableName entries must match the keys in valueMap().
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("comments", "comments", mapOf(
                        Pair("commentId", mapOf(
                                Pair("kind", "Variable"),
                                Pair("variableName", "commentId")
                              )),
                        Pair("pageId", mapOf(
                                Pair("kind", "Variable"),
                                Pair("variableName", "pageId")
                              ))
                      ), true, null)
              )

            /**
             * Builds Comments from the nested reader, or gives null when the field is null.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
              comments =  reader.readObject<Comments>(RESPONSE_FIELDS[0]) { reader ->
                Comments(reader)
              }
            )

            /**
             * Returns a new mapper on each call that parses the same way as responseFieldMapper().
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
                Data(it)
            }
        }
    }

    /**
     * Holds the list of returned comment nodes. The __typename default applies only to instances
     * built by hand, because parsing always reads __typename from the response.
     */
    data class Comments(
        val __typename: String = "PaginatedCommentList",
        val nodes: List<Node?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Through the two safe calls, a null nodes list is written as null and a null element
            // is written as a null object.
            writer.writeList(RESPONSE_FIELDS[1], nodes) { list, listItemWriter ->
                list?.forEach { value ->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("nodes", "nodes", null, true, null)
              )

            /**
             * __typename must be present or the !! throws. nodes may be null, and so may each of
             * its elements.
             */
            operator fun invoke(reader: ResponseReader): Comments = Comments(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              nodes = reader.readList<Node>(RESPONSE_FIELDS[1]) { reader ->
                reader.readObject<Node> { reader ->
                  Node(reader)
                }
              }
            )

            fun Mapper(): ResponseFieldMapper<Comments> = ResponseFieldMapper.invoke {
                Comments(it)
            }
        }
    }

    /**
     * One comment, with its own location and its ancestor comments in the order the server returns
     * them. The ancestors list and location are required, but elements of the list may still be
     * null.
     */
    data class Node(
        val __typename: String = "Comment",
        val ancestors: List<Ancestor?>,
        val location: Location1
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeList(RESPONSE_FIELDS[1], ancestors) { list, listItemWriter ->
                list?.forEach { value ->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
            // location is non-null here, so its marshaller is called directly without a safe call.
            writer.writeObject(RESPONSE_FIELDS[2], location.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("ancestors", "ancestors", null, false, null),
                ResponseField.forObject("location", "location", null, false, null)
              )

            /**
             * A null ancestors list or a null location makes the trailing !! throw, so a node
             * missing either fails to parse.
             */
            operator fun invoke(reader: ResponseReader): Node = Node(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              ancestors = reader.readList<Ancestor>(RESPONSE_FIELDS[1]) { reader ->
                reader.readObject<Ancestor> { reader ->
                  Ancestor(reader)
                }
              }!!,
              location = reader.readObject<Location1>(RESPONSE_FIELDS[2]) { reader ->
                Location1(reader)
              }!!
            )

            fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper.invoke {
                Node(it)
            }
        }
    }

    /**
     * Has the same fields as Location but is used only for a node's own location, while Location
     * is used for each ancestor's.
     */
    data class Location1(
        val __typename: String = "CommentLocation",
        val type: String,
        val asInlineComment1: AsInlineComment1?
    ) {
        /**
         * writeFragment writes the fragment's fields into this same object. When asInlineComment1
         * is present, __typename and type are therefore written a second time, with the values
         * read from the same object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], type)
            writer.writeFragment(asInlineComment1?.marshaller())
        }

        companion object {
            /**
             * The third entry names no separate field. It is a fragment keyed on __typename with a
             * type condition, so it matches only when this object's __typename is InlineComment.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("type", "type", null, false, null),
                ResponseField.forFragment("__typename", "__typename",
                        listOf(ResponseField.Condition.typeCondition(arrayOf("InlineComment")))
                      )
              )

            /**
             * For example, a location whose __typename is InlineComment yields an asInlineComment1
             * read from the same object, carrying its inlineMarkerRef; any other __typename leaves
             * asInlineComment1 null.
             */
            operator fun invoke(reader: ResponseReader): Location1 = Location1(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              type = reader.readString(RESPONSE_FIELDS[1])!!,
              asInlineComment1 = reader.readFragment<AsInlineComment1>(RESPONSE_FIELDS[2]) { reader ->
                AsInlineComment1(reader)
              }
            )

            fun Mapper(): ResponseFieldMapper<Location1> = ResponseFieldMapper.invoke {
                Location1(it)
            }
        }
    }

    /**
     * Common type for Location1's fragment variants; AsInlineComment1 implements it.
     */
    interface LocationCommentLocation1 {
        fun marshaller(): ResponseFieldMarshaller
    }

    /**
     * Inline-comment view of a node's location, read from the same JSON object as Location1.
     * inlineMarkerRef and inlineResolveProperties may each be null even when the fragment matches.
     */
    data class AsInlineComment1(
        val __typename: String = "InlineComment",
        val type: String,
        val inlineMarkerRef: String?,
        val inlineResolveProperties: InlineResolveProperties1?
    ) : LocationCommentLocation1 {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], type)
            writer.writeString(RESPONSE_FIELDS[2], inlineMarkerRef)
            // A null inlineResolveProperties is written as a null object.
            writer.writeObject(RESPONSE_FIELDS[3], inlineResolveProperties?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("type", "type", null, false, null),
                ResponseField.forString("inlineMarkerRef", "inlineMarkerRef", null, true, null),
                ResponseField.forObject("inlineResolveProperties", "inlineResolveProperties", null, true,
                      null)
              )

            /**
             * __typename and type repeat the values that Location1 read, because the fragment
             * reader works on the same object.
             */
            operator fun invoke(reader: ResponseReader): AsInlineComment1 = AsInlineComment1(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              type = reader.readString(RESPONSE_FIELDS[1])!!,
              inlineMarkerRef = reader.readString(RESPONSE_FIELDS[2]),
              inlineResolveProperties = reader.readObject<InlineResolveProperties1>(RESPONSE_FIELDS[3]) { reader ->
                InlineResolveProperties1(reader)
              }
            )

            fun Mapper(): ResponseFieldMapper<AsInlineComment1> = ResponseFieldMapper.invoke {
                AsInlineComment1(it)
            }
        }
    }

    /**
     * Resolved state of a node's inline comment. resolved is required, so a null or missing value
     * throws at the !! during parsing.
     */
    data class InlineResolveProperties1(
        val __typename: String = "InlineCommentResolveProperties",
        val resolved: Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], resolved)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("resolved", "resolved", null, false, null)
              )

            operator fun invoke(reader: ResponseReader): InlineResolveProperties1 = InlineResolveProperties1(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              resolved = reader.readBoolean(RESPONSE_FIELDS[1])!!
            )

            fun Mapper(): ResponseFieldMapper<InlineResolveProperties1> = ResponseFieldMapper.invoke {
                InlineResolveProperties1(it)
            }
        }
    }

    /**
     * An ancestor comment, reduced to its location. As with a node, that location is required.
     */
    data class Ancestor(
        val __typename: String = "Comment",
        val location: Location
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], location.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("location", "location", null, false, null)
            )

            /**
             * As in Node, a missing location throws at the !!.
             */
            operator fun invoke(reader: ResponseReader): Ancestor = Ancestor(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                location = reader.readObject<Location>(RESPONSE_FIELDS[1]) { reader ->
                    Location(reader)
                }!!
            )

            fun Mapper(): ResponseFieldMapper<Ancestor> = ResponseFieldMapper.invoke {
                Ancestor(it)
            }
        }
    }

    /**
     * Location of an ancestor, parsed the same way as Location1. An InlineComment __typename fills
     * asInlineComment; any other leaves it null.
     */
    data class Location(
        val __typename: String = "CommentLocation",
        val type: String,
        val asInlineComment: AsInlineComment?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], type)
            writer.writeFragment(asInlineComment?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("type", "type", null, false, null),
                ResponseField.forFragment("__typename", "__typename",
                listOf(ResponseField.Condition.typeCondition(arrayOf("InlineComment")))
                      )
              )

            operator fun invoke(reader: ResponseReader): Location = Location(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              type = reader.readString(RESPONSE_FIELDS[1])!!,
              asInlineComment = reader.readFragment<AsInlineComment>(RESPONSE_FIELDS[2]) { reader ->
                AsInlineComment(reader)
              }
            )

            fun Mapper(): ResponseFieldMapper<Location> = ResponseFieldMapper.invoke {
                Location(it)
            }
        }
    }

    /**
     * Common type for Location's fragment variants; AsInlineComment implements it.
     */
    interface LocationCommentLocation {
        fun marshaller(): ResponseFieldMarshaller
    }

    /**
     * Inline-comment view of an ancestor's location, with the same fields and nullability as
     * AsInlineComment1.
     */
    data class AsInlineComment(
        val __typename: String = "InlineComment",
        val type: String,
        val inlineMarkerRef: String?,
        val inlineResolveProperties: InlineResolveProperties?
    ) : LocationCommentLocation {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], type)
            writer.writeString(RESPONSE_FIELDS[2], inlineMarkerRef)
            writer.writeObject(RESPONSE_FIELDS[3], inlineResolveProperties?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("type", "type", null, false, null),
                ResponseField.forString("inlineMarkerRef", "inlineMarkerRef", null, true, null),
                ResponseField.forObject("inlineResolveProperties", "inlineResolveProperties", null, true,
                      null)
              )

            operator fun invoke(reader: ResponseReader): AsInlineComment = AsInlineComment(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              type = reader.readString(RESPONSE_FIELDS[1])!!,
              inlineMarkerRef = reader.readString(RESPONSE_FIELDS[2]),
              inlineResolveProperties = reader.readObject<InlineResolveProperties>(RESPONSE_FIELDS[3]) { reader ->
                InlineResolveProperties(reader)
              }
            )

            fun Mapper(): ResponseFieldMapper<AsInlineComment> = ResponseFieldMapper.invoke {
                AsInlineComment(it)
            }
        }
    }

    /**
     * Resolved state of an ancestor's inline comment. It follows the same rules as
     * InlineResolveProperties1.
     */
    data class InlineResolveProperties(
        val __typename: String = "InlineCommentResolveProperties",
        val resolved: Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], resolved)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("resolved", "resolved", null, false, null)
              )

            operator fun invoke(reader: ResponseReader): InlineResolveProperties = InlineResolveProperties(
              __typename = reader.readString(RESPONSE_FIELDS[0])!!,
              resolved = reader.readBoolean(RESPONSE_FIELDS[1])!!
            )

            fun Mapper(): ResponseFieldMapper<InlineResolveProperties> = ResponseFieldMapper.invoke {
                InlineResolveProperties(it)
            }
        }
    }

    companion object {
        /**
         * Fixed identifier returned by operationId(). Nothing in this class derives it from
         * QUERY_DOCUMENT, so editing the query text leaves it unchanged.
         */
        const val OPERATION_ID =
                "2da1e1345da48e7b6c55b36560e92db4ba048a9ad4d49d0794a664cae3d38931"

        /**
         * Minified once, when the companion is initialised. The \$ escapes stop Kotlin from
         * treating $commentId and $pageId as string templates. Every field that the readers above
         * expect is selected here, under the same response names.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query MapCommentIdToMarkerRef(\$commentId: ID!, \$pageId: ID!) {\n  comments(commentId: \$commentId, pageId:\$pageId) {\n    __typename\n    nodes {\n      __typename\n      ancestors {\n        __typename\n        location {\n          __typename\n          type\n          ... on InlineComment {\n            inlineMarkerRef\n            inlineResolveProperties {\n              __typename\n              resolved\n            }\n          }\n        }\n      }\n      location {\n        __typename\n        type\n        ... on InlineComment {\n          inlineMarkerRef\n          inlineResolveProperties {\n            __typename\n            resolved\n          }\n        }\n      }\n    }\n  }\n}"
        )

        /**
         * Returned by name(); it matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "MapCommentIdToMarkerRef"
        }
    }
}
