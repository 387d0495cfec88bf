/*
 * Removes the "favourite" relation between the current user and the space named by spaceKey, as an
 * Apollo GraphQL mutation. Apollo takes the variables, query document and name from this class,
 * builds the request body with OperationRequestBodyComposer and parses the reply with
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data. Data reads a
 * nullable deleteRelation object, and DeleteRelation reads two required strings from it. The
 * marshallers write the same objects back out through the same RESPONSE_FIELDS arrays, so reading
 * and writing share one field order.
 */
package com.atlassian.android.confluence.core.feature.space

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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class UnFavoriteSpaceMutation(val spaceKey: String) :
    Mutation<UnFavoriteSpaceMutation.Data, UnFavoriteSpaceMutation.Data, Operation.Variables> {

    /**
     * Built once per instance, and it captures spaceKey, so valueMap and the input marshaller both
     * send the same value under the name "spaceKey" that the query document declares as $spaceKey.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["spaceKey"] = spaceKey

            return result
        }

        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("spaceKey", spaceKey)
        }
    }

    /**
     * Returns the same literal as OPERATION_ID in the companion object.
     */
    override fun operationId(): String = "de0cf1b550dd9a50f796417e926e2206fc51ad9ae661cbe1dcef0bfba95ed845"

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
    }

    /**
     * Data and the wrapped type are the same class here, so the parsed data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into an okio Buffer, which is a BufferedSource, so the work can go to
     * the stream overload above.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        val buffer: Buffer = Buffer().write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    /**
     * Both no-adapter overloads fall back to ScalarTypeAdapters.DEFAULT and end in the same parser
     * call.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * This overload and the one without arguments always send the full query text with automatic
     * persisted queries off. Only the three-argument form lets the caller change those flags.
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

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )

    data class Data(
        val deleteRelation: DeleteRelation?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { responseWriter ->
            responseWriter.writeObject(
                RESPONSE_FIELDS[0],
                deleteRelation?.marshaller()
            )
        }

        companion object {
            /**
             * The argument map mirrors the deleteRelation input in QUERY_DOCUMENT. targetKey is a
             * variable reference, which is resolved from the operation's spaceKey value rather
             * than fixed here. The true flag makes the field optional, so a null deleteRelation is
             * accepted.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("deleteRelation", "deleteRelation", mapOf<String, Any>(
                    "input" to mapOf<String, Any>(
                        "relationName" to "favourite",
                        "sourceType" to "user",
                        "sourceKey" to "current",
                        "targetType" to "space",
                        "targetKey" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "spaceKey"
                        )
                    )
                ), true, null)
            )

            /**
             * readObject calls the nested lambda only when the field has an object. A null field
             * leaves deleteRelation null.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                deleteRelation = reader.readObject<DeleteRelation>(RESPONSE_FIELDS[0]) { responseReader ->
                    DeleteRelation.invoke(responseReader)
                }
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
                Data.invoke(responseReader)
            }
        }
    }

    data class DeleteRelation(
        val __typename: String = "DeleteRelationPayload",
        val relationName: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], relationName)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("relationName", "relationName", null, false, null)
            )

            /**
             * Both fields are declared non-optional, so a null from the server makes the !! throw
             * NullPointerException while the response is parsed.
             */
            operator fun invoke(reader: ResponseReader): DeleteRelation = DeleteRelation(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                relationName = reader.readString(RESPONSE_FIELDS[1])!!
            )

            fun Mapper(): ResponseFieldMapper<DeleteRelation> = ResponseFieldMapper { reader -> invoke(reader) }
        }
    }

    companion object {
        const val OPERATION_ID: String = "de0cf1b550dd9a50f796417e926e2206fc51ad9ae661cbe1dcef0bfba95ed845"

        /**
         * The ${'$'} sequences produce a literal dollar sign, so Kotlin does not treat $spaceKey
         * as string interpolation. The minifier then compacts the multi-line text before it is
         * sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation UnFavoriteSpace(${'$'}spaceKey: String!) {\n" +
            "  deleteRelation(input: {relationName: favourite, sourceType: user, sourceKey: \"current\", targetType: space, targetKey: ${'$'}spaceKey}) {\n" +
            "    __typename\n" +
            "    relationName\n" +
            "  }\n" +
            "}")

        /**
         * The returned name "UnFavoriteSpace" is the same as the operation name written in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "UnFavoriteSpace"
        }
    }
}
