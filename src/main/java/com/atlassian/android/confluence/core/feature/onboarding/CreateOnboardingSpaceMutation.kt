/*
 * Wraps one GraphQL mutation that sends a single spaceType string variable and reads back one
 * string field, createOnboardingSpace. The outer class supplies the query text, operation id, name
 * and variables. Its request-body overloads hand these to OperationRequestBodyComposer, and its
 * parse overloads pass response bytes to SimpleOperationResponseParser, which builds Data through
 * responseFieldMapper and a ResponseReader. Data writes itself back out through its marshaller
 * using the same RESPONSE_FIELDS entry that reading uses.
 */
package com.atlassian.android.confluence.core.feature.onboarding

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

data class CreateOnboardingSpaceMutation(
    val spaceType: String
) : com.apollographql.apollo.api.Mutation<CreateOnboardingSpaceMutation.Data, CreateOnboardingSpaceMutation.Data, com.apollographql.apollo.api.Operation.Variables> {
    /**
     * Kept out of Java serialization because the anonymous object holds the enclosing instance. It
     * is not a constructor property, so data-class equals and hashCode compare only spaceType.
     */
    @Transient
    private val variables: com.apollographql.apollo.api.Operation.Variables = object : com.apollographql.apollo.api.Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            // The key must match the $spaceType variable declared in QUERY_DOCUMENT; renaming
            // either one alone breaks the request.
            return InputFieldMarshaller { writer ->
                writer.writeString("spaceType", spaceType)
            }
        }

        // A new map is built on every call, so a caller that mutates the result does not affect
        // later calls.
        override fun valueMap(): MutableMap<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["spaceType"] = this@CreateOnboardingSpaceMutation.spaceType
            return result
        }
    }

    /**
     * Delegates to the Data companion's invoke, so reading lives in one place.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<CreateOnboardingSpaceMutation.Data> =
        ResponseFieldMapper { Data(it) }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): com.apollographql.apollo.api.Operation.Variables = variables

    override fun name(): com.apollographql.apollo.api.OperationName = OPERATION_NAME

    override fun parse(responseBody: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
        com.apollographql.apollo.api.Response<CreateOnboardingSpaceMutation.Data> =
        SimpleOperationResponseParser.parse(responseBody, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer to reuse the BufferedSource path. The overloads
     * without adapters fall back to ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(responseBody: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
        com.apollographql.apollo.api.Response<CreateOnboardingSpaceMutation.Data> =
        parse(Buffer().write(responseBody), scalarTypeAdapters)

    override fun parse(responseBody: BufferedSource):
        com.apollographql.apollo.api.Response<CreateOnboardingSpaceMutation.Data> =
        parse(responseBody, ScalarTypeAdapters.DEFAULT)

    override fun parse(responseBody: ByteString):
        com.apollographql.apollo.api.Response<CreateOnboardingSpaceMutation.Data> =
        parse(responseBody, ScalarTypeAdapters.DEFAULT)

    /**
     * The default body always carries the full query document and turns automatic persisted
     * queries off. The three-argument overload below lets a caller choose both flags.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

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

    /**
     * Data is both the raw and the wrapped data type in the Mutation generics, so it is returned
     * unchanged, null included.
     */
    override fun wrapData(data: CreateOnboardingSpaceMutation.Data?): CreateOnboardingSpaceMutation.Data? =
        data

    data class Data(
        val createOnboardingSpace: String
    ) : com.apollographql.apollo.api.Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], createOnboardingSpace)
            }
        }

        companion object {
            /**
             * The single entry is shared by reading and writing through index 0. Both the response
             * name and the field name are createOnboardingSpace, the argument map binds spaceType
             * to the request variable, and false marks the field as not optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "createOnboardingSpace",
                    "createOnboardingSpace",
                    mapOf<String, Any>(
                        "spaceType" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "spaceType"
                        )
                    ),
                    false,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): CreateOnboardingSpaceMutation.Data {
                // The !! turns a missing or null value into a NullPointerException, so such a
                // response fails to parse instead of producing Data.
                return Data(
                    createOnboardingSpace = reader.readString(RESPONSE_FIELDS[0])!!
                )
            }

            /**
             * Offers the same reading logic as a mapper for callers that need one outside
             * responseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<CreateOnboardingSpaceMutation.Data> =
                ResponseFieldMapper {
                    invoke(it)
                }
        }
    }

    companion object {
        /**
         * Returned as-is by operationId() for the request composer to use.
         */
        const val OPERATION_ID: String =
            "91cbf2b156309d5100e764fee90addeec4f8429e76f9372dbb774ec6cebaf8c3"

        /**
         * Minified once, at class load. ${'$'} yields a literal dollar sign because a bare $ would
         * start a Kotlin string template, and trimMargin strips each line up to its '|'.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
          |mutation CreateOnboardingSpaceMutation(${'$'}spaceType: String!) {
          |  createOnboardingSpace(spaceType: ${'$'}spaceType)
          |}
        """.trimMargin()
        )

        val OPERATION_NAME: com.apollographql.apollo.api.OperationName =
            object : com.apollographql.apollo.api.OperationName {
                // Matches the mutation name written in QUERY_DOCUMENT.
                override fun name(): String = "CreateOnboardingSpaceMutation"
            }
    }
}
