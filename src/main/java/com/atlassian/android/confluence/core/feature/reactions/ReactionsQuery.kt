/*
 * Defines an Apollo GraphQL query that fetches the per-emoji reaction summary for one content item
 * inside a space. The outer class holds the three variables, writes them into the request body
 * next to the minified query document, and hands responses to SimpleOperationResponseParser. The
 * parser builds the result through the nested companion invoke functions in the order Data,
 * Content, Node, ReactionsSummary, ReactionsSummaryForEmoji. Each level reads and writes its
 * fields by position in its own RESPONSE_FIELDS array, so indices in readers and marshallers must
 * match that array. The marshallers walk the same tree in reverse to write a parsed result back
 * out.
 */
package com.atlassian.android.confluence.core.feature.reactions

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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.atlassian.android.confluence.core.type.CustomType
import com.atlassian.android.confluence.core.type.GraphQLReactionContentType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class ReactionsQuery(val contentId: String, val contentType: GraphQLReactionContentType, val spaceId: String) : Query<ReactionsQuery.Data, ReactionsQuery.Data, Operation.Variables> {
    /**
     * Marks the backing field transient for JVM serialization. Because it sits outside the primary
     * constructor, it takes no part in the data class's equals, hashCode or copy; each instance
     * rebuilds it from the three constructor properties.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Keeps the enum object itself, while the marshaller below sends only its rawValue string.
        override fun valueMap(): Map<String, Any?> = mapOf("contentId" to contentId, "contentType" to contentType, "spaceId" to spaceId)

        // Writes both IDs through CustomType.ID, so the supplied ScalarTypeAdapters decide how
        // they are encoded; contentType goes out as a plain string.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            writer ->
            writer.writeCustom("contentId", CustomType.ID, contentId)
            writer.writeString("contentType", contentType.rawValue)
            writer.writeCustom("spaceId", CustomType.ID, spaceId)
        }
    }
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the raw and the wrapped result type, so no conversion is needed.
     */
    override fun wrapData(data: Data?) = data

    override fun variables(): Operation.Variables = variables

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { Data(it) }

    override fun operationId(): String = OPERATION_ID

    override fun name(): OperationName = OPERATION_NAME

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries false and withQueryDocument true, so the full query text is always
     * sent.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * The only overload that lets a caller choose persisted-query mode or leave out the query
     * document.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    companion object {
        /**
         * Used in place of the query text when a request is composed for persisted queries.
         */
        const val OPERATION_ID: String = "ba1c911b8347646f0de8b69992cb2b8f41578104ff93799b134dff3ac9bb9f10"

        /**
         * Minified once when the companion is initialised. spaceId reaches the server only as
         * containerId, and containerType is fixed to SPACE in the text.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ReactionsQuery(\$contentId: ID!, \$contentType: GraphQLReactionContentType!, \$spaceId: ID!) {\n  content(id:\$contentId) {\n    __typename\n    nodes {\n      __typename\n      reactionsSummary(contentType: \$contentType, containerId: \$spaceId, containerType: SPACE) {\n        __typename\n        reactionsSummaryForEmoji {\n          __typename\n          emojiId\n          count\n          reacted\n        }\n      }\n    }\n  }\n}")

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ReactionsQuery"
        }
    }

    data class Data(val content: Content?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer -> writer.writeObject(RESPONSE_FIELDS[0], content?.marshaller())
        }

        companion object {
            /**
             * The argument map repeats the query's id argument bound to the contentId variable;
             * the final null and true mark content as nullable with no conditions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("content", "content", mapOf("id" to mapOf(
                "kind" to "Variable", "variableName" to "contentId")), true, null))

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

            /**
             * A missing or null content field gives Data(null), not an error.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readObject<Content>(
                    RESPONSE_FIELDS[0]) { reader -> Content(reader) })
            }
        }
    }

    data class Content(
        val __typename: String = "PaginatedContentListWithChild",
        val nodes: List<Node?>?
    ) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null nodes list is written as null; null entries in it are written as null
            // objects.
            writer.writeList(RESPONSE_FIELDS[1], nodes) { `value`, listItemWriter -> `value`?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("nodes", "nodes", null, true, null))

            fun Mapper(): ResponseFieldMapper<Content> = ResponseFieldMapper { Content.invoke(it) }

            /**
             * For example, {"__typename":"PaginatedContentListWithChild","nodes":[null]} becomes a
             * Content whose nodes list holds one null. A missing __typename fails at the !! with a
             * NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): Content {
                return Content(reader.readString(RESPONSE_FIELDS[0])!!, reader.readList<Node>(
                    RESPONSE_FIELDS[1]) { listItemReader -> listItemReader.readObject<Node> { reader -> Node(reader) } })
            }
        }
    }

    data class Node(
        val __typename: String = "Content",
        val reactionsSummary: ReactionsSummary?
    ) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], reactionsSummary?.marshaller())
        }

        companion object {
            /**
             * containerType is a literal argument value, unlike the other two, which are bound to
             * query variables.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("reactionsSummary", "reactionsSummary", mapOf(
                    "contentType" to mapOf("kind" to "Variable", "variableName" to "contentType"), "containerId" to mapOf("kind" to "Variable", "variableName" to "spaceId"),
                    "containerType" to "SPACE"), true, null))

            fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { Node.invoke(it) }

            /**
             * reactionsSummary may be null, but __typename is required and asserted with !!.
             */
            operator fun invoke(reader: ResponseReader): Node {
                return Node(reader.readString(RESPONSE_FIELDS[0])!!, reader.readObject<ReactionsSummary>(RESPONSE_FIELDS[1]) { reader -> ReactionsSummary(reader) })
            }
        }
    }

    data class ReactionsSummary(
        val __typename: String = "ReactionsSummaryResponse",
        val reactionsSummaryForEmoji: List<ReactionsSummaryForEmoji?>
    ) {

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeList(RESPONSE_FIELDS[1], reactionsSummaryForEmoji) { `value`, listItemWriter -> `value`?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
        }

        companion object {
            /**
             * The list field is declared non-nullable, which is why the reader below asserts it
             * with !!.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("reactionsSummaryForEmoji", "reactionsSummaryForEmoji", null, false, null))

            fun Mapper(): ResponseFieldMapper<ReactionsSummary> = ResponseFieldMapper { ReactionsSummary.invoke(it) }

            /**
             * The list itself must be present, but single entries may still be null. For example,
             * [{"emojiId":"a","count":3,"reacted":true}] plus a __typename gives a one-element
             * list holding ReactionsSummaryForEmoji(emojiId "a", count 3, reacted true).
             */
            operator fun invoke(reader: ResponseReader): ReactionsSummary {
                return ReactionsSummary(reader.readString(RESPONSE_FIELDS[0])!!, reader.readList<ReactionsSummaryForEmoji>(
                    RESPONSE_FIELDS[1]) { listItemReader -> listItemReader.readObject<ReactionsSummaryForEmoji> { reader -> ReactionsSummaryForEmoji(
                        reader) } }!!)
            }
        }
    }

    data class ReactionsSummaryForEmoji(
        val __typename: String = "ReactionsSummaryForEmoji",
        val emojiId: String,
        val count: Int,
        val reacted: Boolean
    ) {

        /**
         * The write order follows the RESPONSE_FIELDS indices 0 to 3.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], emojiId)
            writer.writeInt(RESPONSE_FIELDS[2], count)
            writer.writeBoolean(RESPONSE_FIELDS[3], reacted)
        }

        companion object {
            /**
             * All four fields are declared non-nullable, matching the non-null constructor
             * parameters.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("emojiId", "emojiId", null, false, null),
                ResponseField.forInt("count", "count", null, false, null),
                ResponseField.forBoolean("reacted", "reacted", null, false, null))

            fun Mapper(): ResponseFieldMapper<ReactionsSummaryForEmoji> = ResponseFieldMapper { ReactionsSummaryForEmoji.invoke(it) }

            /**
             * Any missing field, including count or reacted, throws a NullPointerException at its
             * !! instead of falling back to 0 or false.
             */
            operator fun invoke(reader: ResponseReader): ReactionsSummaryForEmoji {
                return ReactionsSummaryForEmoji(reader.readString(
                    RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!, reader.readInt(RESPONSE_FIELDS[2])!!,
                    reader.readBoolean(RESPONSE_FIELDS[3])!!)
            }
        }
    }
}
