/*
 * Sends a GraphQL mutation that adds an emoji reaction to a piece of content, then reads back the
 * reaction's typename and emoji id, using Apollo's operation API. The outer class holds the five
 * inputs, and its variables object writes them into the request. composeRequestBody and parse hand
 * the work to Apollo helpers, which call back into queryDocument, variables and the response
 * mappers. Parsing reads Data and then AddReaction through ResponseReader, using each class's
 * RESPONSE_FIELDS array. Marshalling writes them back the same way, so each array index must match
 * the field the code reads or writes there.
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

/**
 * As a data class, equality, hashCode and copy come only from these five inputs. wrapData returns
 * Data unchanged, so Data serves as both the raw and the wrapped result type.
 */
data class SaveReactionMutation(
    val contentId: String,
    val contentType: GraphQLReactionContentType,
    val containerId: String,
    val containerType: ContainerType,
    val emojiId: String
) : Mutation<SaveReactionMutation.Data, SaveReactionMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * Each call returns a new mapper that builds Data through the companion invoke, so it fails
     * the same way when addReaction is missing.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // A ByteString is first copied into an okio Buffer, which is a BufferedSource, so both
        // parse paths end in the same SimpleOperationResponseParser call.
        val buffer: Buffer = Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    /**
     * The overloads without adapters use ScalarTypeAdapters.DEFAULT, so any custom scalar mapping
     * needs the two-argument forms.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The three-argument overload shows that false and true fill autoPersistQueries and
     * withQueryDocument, so the default bodies include the full query text and do not
     * auto-persist.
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

    data class Data(
        val addReaction: AddReaction
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            // Only addReaction is written at this level; its own marshaller handles the nested
            // fields.
            it.writeObject(RESPONSE_FIELDS[0], addReaction.marshaller())
        }

        companion object {
            /**
             * This argument map mirrors the query document. contentId is a top-level argument, and
             * the other four values nest inside the saveReactionInput object. Each entry refers to
             * a variable by the name that the variables marshaller writes.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = kotlin.arrayOf(
                ResponseField.forObject(
                    "addReaction",
                    "addReaction",
                    kotlin.collections.mapOf(
                        "contentId" to kotlin.collections.mapOf(
                            "kind" to "Variable",
                            "variableName" to "contentId"
                        ),
                        "saveReactionInput" to kotlin.collections.mapOf(
                            "contentType" to kotlin.collections.mapOf(
                                "kind" to "Variable",
                                "variableName" to "contentType"
                            ),
                            "containerType" to kotlin.collections.mapOf(
                                "kind" to "Variable",
                                "variableName" to "containerType"
                            ),
                            "containerId" to kotlin.collections.mapOf(
                                "kind" to "Variable",
                                "variableName" to "containerId"
                            ),
                            "emojiId" to kotlin.collections.mapOf(
                                "kind" to "Variable",
                                "variableName" to "emojiId"
                            )
                        )
                    ),
                    false,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Data = Data(
                addReaction = reader.readObject<AddReaction>(RESPONSE_FIELDS[0]) {
                    AddReaction(it)
                }!!
            )

            /**
             * Builds the same mapper as responseFieldMapper, but can be reached without an
             * operation instance.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
        }
    }

    data class AddReaction(
        val __typename: String = "SaveReactionResponse",
        val emojiId: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            // Index 0 is __typename and index 1 is emojiId, matching the order of RESPONSE_FIELDS
            // below.
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeString(RESPONSE_FIELDS[1], emojiId)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = kotlin.arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "emojiId",
                    "emojiId",
                    null,
                    false,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): AddReaction = AddReaction(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                emojiId = reader.readString(RESPONSE_FIELDS[1])!!
            )

            fun Mapper(): ResponseFieldMapper<AddReaction> = ResponseFieldMapper { AddReaction(it) }
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            it.writeString("contentId", contentId)
            // Enums are sent as their rawValue strings, while valueMap below stores the enum
            // objects themselves.
            it.writeString("contentType", contentType.rawValue)
            it.writeString("containerId", containerId)
            it.writeString("containerType", containerType.rawValue)
            it.writeString("emojiId", emojiId)
        }

        // Builds a new mutable map on every call, keyed by the same variable names the marshaller
        // uses.
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().also {
            it["contentId"] = contentId
            it["contentType"] = contentType
            it["containerId"] = containerId
            it["containerType"] = containerType
            it["emojiId"] = emojiId
        }
    }

    companion object {
        /**
         * This fixed string is what operationId() returns; nothing in this class derives it from
         * QUERY_DOCUMENT, so editing the document does not change it.
         */
        const val OPERATION_ID: String = "8c93f29fb3b4246fc7794f35efc7fd46e6389c079e4b3781023374462ca76d72"
        /**
         * trimMargin strips the indentation and the | marks, and ${'$'} puts a literal $ before
         * each GraphQL variable inside the raw string. minify then compacts the text once, when
         * the companion object is initialized.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
          |mutation SaveReactionMutation(${'$'}contentId: String!, ${'$'}contentType: GraphQLReactionContentType!, ${'$'}containerId: String!, ${'$'}containerType: ContainerType!, ${'$'}emojiId: String!) {
          |  addReaction(contentId: ${'$'}contentId, saveReactionInput: {contentType: ${'$'}contentType, containerType: ${'$'}containerType, containerId: ${'$'}containerId, emojiId: ${'$'}emojiId}) {
          |    __typename
          |    emojiId
          |  }
          |}
        """.trimMargin()
        )

        /**
         * The returned name matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SaveReactionMutation"
        }
    }
}
