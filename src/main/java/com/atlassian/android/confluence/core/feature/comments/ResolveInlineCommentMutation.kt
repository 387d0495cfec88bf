/*
 * Describes a GraphQL mutation, for the Apollo client, that sets whether one inline comment is
 * resolved and reads back who resolved it and when. The two constructor values feed the variables
 * object, which is written into the request body along with the minified query document. The
 * response is parsed into Data, which reads the nested ResolveInlineComment and then
 * ResolveProperties through each companion's invoke. Each type's RESPONSE_FIELDS array is indexed
 * by position by both its reader and its marshaller, so that array, the invoke calls and the query
 * text must be changed together.
 */
package com.atlassian.android.confluence.core.feature.comments

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.atlassian.android.confluence.core.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Because this is a data class, equality and hashCode use only commentId and resolved. Two
 * instances with the same values are therefore equal even though each builds its own variables
 * object.
 */
data class ResolveInlineCommentMutation(
    val commentId: String,
    val resolved: Boolean
) : Mutation<ResolveInlineCommentMutation.Data, ResolveInlineCommentMutation.Data, Operation.Variables> {

    /**
     * Marked transient so that JVM serialization skips this anonymous object. It holds a reference
     * to the enclosing instance and is derived entirely from the constructor values.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A new map is built on every call, so changes a caller makes to the returned map never
        // reach the marshaller. The keys must match the $commentId and $resolved names declared in
        // QUERY_DOCUMENT.
        override fun valueMap(): MutableMap<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["commentId"] = commentId
            result["resolved"] = resolved
            return result
        }

        // This is the form actually serialized into the request's variables JSON. valueMap is the
        // plain-map view of the same two values.
        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // Written through the ID custom scalar, matching the ID! type declared in the
                // query. This lets any adapter registered for ID in the ScalarTypeAdapters passed
                // to composeRequestBody control the encoding.
                writer.writeCustom("commentId", CustomType.ID, commentId)
                writer.writeBoolean("resolved", resolved)
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    /**
     * Data and the wrapped data type are the same class here, so nothing is transformed.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Delegates to Data.invoke, which is the entry point for reading the whole response tree.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
        }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * All other parse overloads end here. The parser reads both the data and the errors sections
     * of the JSON into a Response.
     */
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource by the
     * overload above.
     */
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * With false and true, the request sends the full query text and does not ask for automatic
     * persisted queries.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        composeRequestBody(false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * The flags pass straight through to the composer. Setting withQueryDocument to false leaves
     * the query text out of the body, and only the operation id identifies the mutation.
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

    /**
     * resolveInlineComment is null when the server returns null for the field, which is allowed
     * because the field is declared optional.
     */
    data class Data(val resolveInlineComment: ResolveInlineComment?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // The nested marshaller is null when the payload is absent, so a null object is
                // written for that field.
                writer.writeObject(RESPONSE_FIELDS[0], resolveInlineComment?.marshaller())
            }
        }

        companion object {
            /**
             * The arguments map refers to the operation variables by name and fixes dangling to
             * the literal false, mirroring the query text. The true flag marks the field as
             * nullable.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "resolveInlineComment",
                    "resolveInlineComment",
                    mapOf<String, Any?>(
                        "commentId" to mapOf<String, Any?>(
                            "kind" to "Variable",
                            "variableName" to "commentId"
                        ),
                        "resolved" to mapOf<String, Any?>(
                            "kind" to "Variable",
                            "variableName" to "resolved"
                        ),
                        "dangling" to "false"
                    ),
                    true,
                    null
                )
            )

            /**
             * The lambda runs only for a non-null JSON object. A null field produces a null
             * resolveInlineComment without calling ResolveInlineComment.invoke.
             */
            fun invoke(reader: ResponseReader): Data = Data(
                resolveInlineComment = reader.readObject<ResolveInlineComment>(RESPONSE_FIELDS[0]) { objectReader ->
                    ResolveInlineComment.invoke(objectReader)
                }
            )

            /**
             * Provides a reusable mapper that delegates to invoke, for callers that need a
             * ResponseFieldMapper instead of a direct call.
             */
            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
            }
        }
    }

    /**
     * The default __typename applies only when the class is built directly. invoke always passes
     * the value read from the response.
     */
    data class ResolveInlineComment(
        val __typename: String = "ResolveInlineCommentPayload",
        val resolveProperties: ResolveProperties?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], resolveProperties?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("resolveProperties", "resolveProperties", null, true, null)
            )

            /**
             * __typename is declared non-optional, so the !! throws a NullPointerException if a
             * response omits it.
             */
            fun invoke(reader: ResponseReader): ResolveInlineComment =
                ResolveInlineComment(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    resolveProperties = reader.readObject<ResolveProperties>(
                        RESPONSE_FIELDS[1]
                    ) { objectReader ->
                        ResolveProperties.invoke(objectReader)
                    }
                )

            fun Mapper(): ResponseFieldMapper<ResolveInlineComment> =
                object : ResponseFieldMapper<ResolveInlineComment> {
                    override fun map(responseReader: ResponseReader): ResolveInlineComment =
                        invoke(responseReader)
                }
        }
    }

    /**
     * Both resolvedUser and resolvedFriendlyDate are nullable strings. Code reading them has to
     * handle null, for example when a response leaves them out.
     */
    data class ResolveProperties(
        val __typename: String = "InlineCommentResolveProperties",
        val resolvedUser: String?,
        val resolvedFriendlyDate: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], resolvedUser)
                writer.writeString(RESPONSE_FIELDS[2], resolvedFriendlyDate)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("resolvedUser", "resolvedUser", null, true, null),
                ResponseField.forString("resolvedFriendlyDate", "resolvedFriendlyDate", null, true, null)
            )

            /**
             * Only __typename is forced non-null. The other two fields are stored exactly as read,
             * including null.
             */
            fun invoke(reader: ResponseReader): ResolveProperties =
                ResolveProperties(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    resolvedUser = reader.readString(RESPONSE_FIELDS[1]),
                    resolvedFriendlyDate = reader.readString(RESPONSE_FIELDS[2])
                )

            fun Mapper(): ResponseFieldMapper<ResolveProperties> =
                object : ResponseFieldMapper<ResolveProperties> {
                    override fun map(responseReader: ResponseReader): ResolveProperties =
                        invoke(responseReader)
                }
        }
    }

    companion object {
        /**
         * The $ signs are written as ${'$'} so that Kotlin does not treat them as string
         * templates. After trimMargin, the minifier collapses the text before it is sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |mutation ResolveInlineComment(${'$'}commentId: ID!, ${'$'}resolved: Boolean!) {
            |  resolveInlineComment(commentId: ${'$'}commentId, resolved: ${'$'}resolved, dangling: false) {
            |    __typename
            |    resolveProperties {
            |      __typename
            |      resolvedUser
            |      resolvedFriendlyDate
            |    }
            |  }
            |}
            """.trimMargin()
        )

        /**
         * Returned by operationId. It is the identifier the composer uses for the persisted-query
         * form of this mutation, so it has to change whenever the query text changes.
         */
        const val OPERATION_ID: String =
            "7206703789d9adaf0b4f211c718be1a7d7daa561983337e9435cfe11c129ce43"

        /**
         * The name must match the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ResolveInlineComment"
        }
    }
}
