/*
 * Defines a GraphQL mutation, run through Apollo, that adds a "favourite" relation from the
 * current user to the space named by spaceKey. composeRequestBody sends the minified query
 * document, operation id and variables to OperationRequestBodyComposer. Every parse overload ends
 * in SimpleOperationResponseParser, which uses responseFieldMapper to build Data. Data in turn
 * reads the nested UpdateRelation. The marshallers go the other way, writing the parsed objects
 * back out under the same field definitions.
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

/**
 * spaceKey is the only input. As a data class, two mutations for the same key compare equal.
 */
data class FavoriteSpaceMutation(
    val spaceKey: String
) : Mutation<FavoriteSpaceMutation.Data, FavoriteSpaceMutation.Data, Operation.Variables> {

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    /**
     * The overloads without an adapter argument use ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The bytes are copied into a fresh okio Buffer so that ByteString input takes the same
     * BufferedSource path as the other overloads.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().apply { write(byteString) }, scalarTypeAdapters)

    /**
     * Both valueMap and marshaller expose the single spaceKey entry, so the request variables and
     * the query's $spaceKey argument stay in step.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            return mutableMapOf<String, Any>("spaceKey" to spaceKey)
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer -> writer.writeString("spaceKey", spaceKey) }
        }
    }

    override fun composeRequestBody(): ByteString =
        composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * The default body has autoPersistQueries off and withQueryDocument on, so the full query text
     * is sent rather than relying on the id alone.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        composeRequestBody(false, true, scalarTypeAdapters)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * The parser calls this mapper on the response's data object. Data.invoke then reads
     * updateRelation from it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper.invoke { Data.invoke(it) }

    /**
     * updateRelation is nullable because its field is built with the optional flag set to true, so
     * a null result parses without error.
     */
    data class Data(
        val updateRelation: UpdateRelation?
    ) : Operation.Data {
        /**
         * Writes null for the object when updateRelation is null, matching the optional field
         * definition.
         */
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller.invoke { writer -> writer.writeObject(RESPONSE_FIELDS[0], updateRelation?.marshaller()) }

        companion object {
            /**
             * The arguments mirror the literal input in QUERY_DOCUMENT. targetKey is given as a
             * Variable reference to spaceKey rather than a fixed value.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "updateRelation",
                    "updateRelation",
                    mapOf(
                        "input" to mapOf(
                            "relationName" to "favourite",
                            "sourceType" to "user",
                            "sourceKey" to "current",
                            "targetType" to "space",
                            "targetKey" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "spaceKey"
                            )
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * The nested UpdateRelation reader is only used when the response holds an
             * updateRelation object.
             */
            operator fun invoke(reader: ResponseReader) = Data(
                updateRelation = reader.readObject<UpdateRelation>(RESPONSE_FIELDS[0]) { UpdateRelation.invoke(it) }
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    data class UpdateRelation(
        val __typename: String = "UpdateRelationPayload",
        val relationName: String
    ) {
        /**
         * Each write uses the same RESPONSE_FIELDS index that invoke reads from, so marshalling
         * and parsing stay symmetric.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], relationName)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("relationName", "relationName", null, false, null)
            )

            /**
             * Both fields are declared non-optional, and the !! makes parsing throw a
             * NullPointerException if either string is missing.
             */
            operator fun invoke(reader: ResponseReader) = UpdateRelation(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                relationName = reader.readString(RESPONSE_FIELDS[1])!!
            )

            fun Mapper(): ResponseFieldMapper<UpdateRelation> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    companion object {
        const val OPERATION_ID: String =
            "f1b07d4a445e84668146a4b7870ea6116ccf2cea6c6bb0cf7769b268319120e2"
        /**
         * Minified once, when the companion is initialised. The escaped dollar signs keep
         * $spaceKey as a literal GraphQL variable instead of Kotlin string interpolation.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation FavoriteSpace(\$spaceKey: String!) {\n" +
                    "  updateRelation(input: {relationName: favourite, sourceType: user, sourceKey: \"current\", targetType: space, targetKey: \$spaceKey}) {\n" +
                    "    __typename\n" +
                    "    relationName\n" +
                    "  }\n" +
                    "}"
        )
        /**
         * Supplies the operation name returned by name(), which must match the name declared in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "FavoriteSpace"
        }
    }
}
