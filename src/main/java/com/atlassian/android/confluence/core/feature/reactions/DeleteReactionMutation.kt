/*
 * Describes one GraphQL mutation that removes a single emoji reaction from a piece of content, in
 * the form the Apollo client runtime expects. The constructor arguments become the operation's
 * variables, which are written into the request body together with the minified query text or its
 * persisted-query id. The server's JSON reply is read through the companion readers of Data and
 * DeleteReaction into immutable data classes. Their marshallers run the reverse way, turning
 * parsed objects back into response fields.
 */
package com.atlassian.android.confluence.core.feature.reactions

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
import com.atlassian.android.confluence.core.type.ContainerType
import com.atlassian.android.confluence.core.type.GraphQLReactionContentType

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class DeleteReactionMutation(
    val contentId: String,
    val contentType: GraphQLReactionContentType,
    val containerId: String,
    val containerType: ContainerType,
    val emojiId: String,
) : Mutation<DeleteReactionMutation.Data, DeleteReactionMutation.Data, Operation.Variables> {

    /**
     * Marked transient so Java serialization skips it; its methods read the outer properties at
     * each call rather than holding copies of them.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // The two enum-typed arguments appear here as the enum objects themselves, whereas the
            // marshaller below writes their rawValue strings.
            return mapOf(
                "contentId" to contentId,
                "contentType" to contentType,
                "containerId" to containerId,
                "containerType" to containerType,
                "emojiId" to emojiId,
            )
        }

        override fun marshaller(): InputFieldMarshaller {
            // Every variable is written as a string, the two enums through rawValue, matching the
            // non-null String and enum inputs that QUERY_DOCUMENT declares.
            return InputFieldMarshaller {
                it.writeString("contentId", contentId)
                it.writeString("contentType", contentType.rawValue)
                it.writeString("containerId", containerId)
                it.writeString("containerType", containerType.rawValue)
                it.writeString("emojiId", emojiId)
            }
        }
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Apollo's composer builds the JSON body from this operation; the two flags control whether
     * the persisted-query id and the query text are included.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters,
        )
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Both shorter overloads use no automatic persisted queries and always include the full
        // query text.
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * The single-argument parse overloads both fall back to the default scalar adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Copies the bytes into an okio Buffer so that the BufferedSource overload does the actual
     * parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        val source = Buffer()
        source.write(byteString)
        return parse(source, scalarTypeAdapters)
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Data is handed back unchanged because this mutation has no separate wrapper type.
     */
    override fun wrapData(data: Data?) = data

    /**
     * Apollo's response parser calls this mapper to turn the reply's data object into Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.invoke(responseReader)
            }
        }
    }

    /**
     * Top-level response shape: exactly one non-null deleteReaction object.
     */
    data class Data(
        val deleteReaction: DeleteReaction,
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeObject(RESPONSE_FIELDS[0], deleteReaction.marshaller())
            }
        }

        companion object {
            /**
             * The descriptor records the argument layout: contentId passed directly as a variable
             * and the other four nested inside saveReactionInput, mirroring the query document.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("deleteReaction", "deleteReaction", mapOf("contentId" to mapOf("kind" to "Variable", "variableName" to "contentId"), "saveReactionInput" to mapOf("contentType" to mapOf("kind" to "Variable", "variableName" to "contentType"), "containerType" to mapOf("kind" to "Variable", "variableName" to "containerType"), "containerId" to mapOf("kind" to "Variable", "variableName" to "containerId"), "emojiId" to mapOf("kind" to "Variable", "variableName" to "emojiId"))), false, null),
            )

            operator fun invoke(reader: ResponseReader): Data {
                // The non-null assertion throws if the server returns null for deleteReaction,
                // since the field is declared non-optional.
                val deleteReaction = reader.readObject<DeleteReaction>(RESPONSE_FIELDS[0]) { reader ->
                    DeleteReaction.invoke(reader)
                }!!
                return Data(
                    deleteReaction = deleteReaction,
                )
            }

            /**
             * Performs the same mapping as responseFieldMapper, for callers that read Data on
             * their own.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return Data.invoke(responseReader)
                    }
                }
            }
        }
    }

    /**
     * __typename defaults to SaveReactionResponse, so an instance built in code without it still
     * marshals a type name.
     */
    data class DeleteReaction(
        val __typename: String = "SaveReactionResponse",
        val emojiId: String,
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeString(RESPONSE_FIELDS[1], emojiId)
            }
        }

        companion object {
            /**
             * Order matters: invoke and marshaller index these by position, 0 for __typename and 1
             * for emojiId.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("emojiId", "emojiId", null, false, null),
            )

            operator fun invoke(reader: ResponseReader): DeleteReaction {
                // Both reads assert non-null, so a missing field in the reply raises a
                // NullPointerException instead of producing a partial object.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val emojiId = reader.readString(RESPONSE_FIELDS[1])!!
                return DeleteReaction(
                    __typename = __typename,
                    emojiId = emojiId,
                )
            }

            fun Mapper(): ResponseFieldMapper<DeleteReaction> {
                return object : ResponseFieldMapper<DeleteReaction> {
                    override fun map(responseReader: ResponseReader): DeleteReaction {
                        return DeleteReaction.invoke(responseReader)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Identifier that can be sent in place of the query text when persisted queries are used.
         */
        const val OPERATION_ID: String =
            "6066f0e2046169d5e2592ad51e809805eb250d829d36cff7f8c2c81ac356dc55"

        /**
         * Minified once when the companion is initialised; every instance's queryDocument returns
         * this same string.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
              mutation DeleteReactionMutation(${'$'}contentId: String!, ${'$'}contentType: GraphQLReactionContentType!, ${'$'}containerId: String!, ${'$'}containerType: ContainerType!, ${'$'}emojiId: String!) {
                deleteReaction(contentId: ${'$'}contentId, saveReactionInput: {contentType: ${'$'}contentType, containerType: ${'$'}containerType, containerId: ${'$'}containerId, emojiId: ${'$'}emojiId}) {
                  __typename
                  emojiId
                }
              }
            """.trimIndent(),
        )

        /**
         * Name reported to Apollo for this operation, matching the mutation name inside
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "DeleteReactionMutation"
            }
        }
    }
}
