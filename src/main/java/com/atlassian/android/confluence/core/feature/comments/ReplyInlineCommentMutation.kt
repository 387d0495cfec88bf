/*
 * Sends a GraphQL mutation that posts a reply under an existing inline comment and reads the
 * created comment back. A caller builds it from a container ID, a parent comment ID and a body
 * value. The Apollo runtime takes variables() and queryDocument() to compose the request, then
 * turns the response into Data through parse or responseFieldMapper. Data reads the
 * replyInlineComment object, which reads its own __typename and hands every other field to the
 * AdfComment fragment through Fragments. The marshallers walk the same tree the other way to write
 * those objects back out.
 */
package com.atlassian.android.confluence.core.feature.comments

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
 * Holds the three mutation inputs as immutable properties, so equality and hashing compare these
 * values.
 */
data class ReplyInlineCommentMutation(
    val containerId: String,
    val parentCommentId: String,
    val value: String
) :
    Mutation<ReplyInlineCommentMutation.Data, ReplyInlineCommentMutation.Data, Operation.Variables> {
    /**
     * Excluded from Java serialization. The anonymous object reads the outer properties whenever
     * it is called, so it always reflects this instance's inputs.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // Keys must match the $-variable names in QUERY_DOCUMENT, because the query refers to
            // variables by name.
            val result = mutableMapOf<String, Any>()
            result["containerId"] = containerId
            result["parentCommentId"] = parentCommentId
            result["value"] = value
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeCustom("containerId", CustomType.ID, containerId)
                writer.writeCustom("parentCommentId", CustomType.ID, parentCommentId)
                writer.writeString("value", value)
            }
        }
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Each parse runs through this mapper, which hands the top-level reader to Data.invoke.
        return ResponseFieldMapper<Data> { responseReader -> Data.invoke(responseReader) }
    }

    override fun variables() = variables

    /**
     * Returns its input unchanged, because the data type and the wrapped type are the same class
     * here.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun queryDocument() = QUERY_DOCUMENT

    override fun name() = OPERATION_NAME

    /**
     * The ByteString overloads copy the bytes into a Buffer and route through this one. The
     * overloads without adapters pass ScalarTypeAdapters.DEFAULT, so every parse ends up here.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters) =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Embeds the full query text and turns automatic persisted queries off. The server therefore
     * receives the document itself rather than only OPERATION_ID.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun composeRequestBody() = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose persisted-query and document-inclusion behaviour, for example sending
     * only the ID once the server already knows the query.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ) = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    override fun operationId() = OPERATION_ID

    data class Data(
        val replyInlineComment: ReplyInlineComment
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], replyInlineComment.marshaller())
            }
        }

        companion object {
            /**
             * The argument map mirrors the query's input object. Entries with kind Variable are
             * filled from the operation variables by name, while representationFormat is a fixed
             * literal. The false flag marks the field as non-nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "replyInlineComment",
                    "replyInlineComment",
                    mapOf(
                        "input" to mapOf(
                            "containerId" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "containerId"
                            ), "parentCommentId" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "parentCommentId"
                            ), "commentBody" to mapOf(
                                "value" to mapOf("kind" to "Variable", "variableName" to "value"),
                                "representationFormat" to "ATLAS_DOC_FORMAT"
                            )
                        )
                    ),
                    false,
                    null
                )
            )

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper<Data> { reader -> Data.invoke(reader) }
            }

            /**
             * A null replyInlineComment in the response makes the !! throw NullPointerException
             * instead of producing a Data with a missing field.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    replyInlineComment = reader.readObject(
                        RESPONSE_FIELDS[0]
                    ) { reader ->
                        ReplyInlineComment.invoke(reader)
                    }!!
                )
            }
        }
    }

    data class ReplyInlineComment(
        val __typename: String = "Comment",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Fragment fields are written to the same writer, so they sit alongside __typename
                // at the same level rather than nested under a key.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<ReplyInlineComment> {
                return ResponseFieldMapper<ReplyInlineComment> { reader ->
                    ReplyInlineComment.invoke(
                        reader
                    )
                }
            }

            /**
             * __typename is read first. Fragments then reads from the same reader, so the
             * AdfComment fields are taken from this same JSON object.
             */
            operator fun invoke(reader: ResponseReader): ReplyInlineComment {
                return ReplyInlineComment(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments.invoke(reader)
                )
            }
        }

        data class Fragments(
            val adfComment: AdfComment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(adfComment.marshaller())
                }
            }

            companion object {
                /**
                 * The fragment field is keyed on __typename, which is how the reader matches the
                 * fragment to the object's type.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> =
                    arrayOf(
                        ResponseField.forFragment(
                            "__typename",
                            "__typename",
                            null
                        )
                    )

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper<Fragments> { reader -> Fragments.invoke(reader) }
                }

                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        adfComment = reader.readFragment<AdfComment>(
                            RESPONSE_FIELDS[0]
                        ) { reader -> AdfComment.invoke(reader) }!!
                    )
                }
            }
        }
    }

    companion object {
        const val OPERATION_ID: String =
            "3de5a9621f965999930e21ba872ffc6cb1e3b4d3a28163b14d89970e560406bf"

        /**
         * Minified once, when the companion object is initialised. The text includes the
         * adfComment, simplifiedPerson and inlineComment fragments, because the server needs every
         * fragment the query spreads. The \$ escapes keep Kotlin from treating the variables as
         * string templates.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation ReplyInlineComment(\$containerId: ID!, \$parentCommentId: ID!, \$value: String!) {\n  replyInlineComment(input: {containerId: \$containerId, parentCommentId: \$parentCommentId, commentBody: {value: \$value, representationFormat: ATLAS_DOC_FORMAT}}) {\n    __typename\n    ...adfComment\n  }\n}\nfragment adfComment on Comment {\n  __typename\n  id\n  likeCount\n  isLikedByCurrentUser\n  ancestors {\n    __typename\n    id\n  }\n  version {\n    __typename\n    when\n    number\n  }\n  container {\n    __typename\n    type\n    id\n    title\n    hasVisibleChildPages\n  }\n  permissions {\n    __typename\n    isRemovable\n    isEditable\n    isViewable\n    isResolvable\n  }\n  adfBody: body(representation: ATLAS_DOC_FORMAT) {\n    __typename\n    value\n  }\n  author {\n    __typename\n    ...simplifiedPerson\n  }\n  location {\n    __typename\n    type\n    ...inlineComment\n  }\n  replies {\n    __typename\n    id\n  }\n}\nfragment simplifiedPerson on Person {\n  __typename\n  displayName\n  profilePicture {\n    __typename\n    path(type: RELATIVE)\n  }\n  ... on KnownUser {\n    accountId\n  }\n  ... on User {\n    accountId\n  }\n  ... on UnknownUser {\n    accountId\n  }\n  ... on Anonymous {\n    type\n  }\n}\nfragment inlineComment on InlineComment {\n  __typename\n  inlineText\n  inlineResolveProperties {\n    __typename\n    resolved\n  }\n}")

        val OPERATION_NAME: OperationName = object : OperationName {
            // Matches the operation name declared inside QUERY_DOCUMENT.
            override fun name(): String = "ReplyInlineComment"
        }
    }
}
