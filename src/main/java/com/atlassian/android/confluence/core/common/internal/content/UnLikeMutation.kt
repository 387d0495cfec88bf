/*
 * Builds a GraphQL mutation that removes a like from a piece of content, and turns its JSON reply
 * back into typed objects. Sending goes through composeRequestBody, which passes the operation,
 * its single likeContentInput variable and the minified query document to Apollo's request
 * composer. Receiving goes the other way. Every parse overload ends in
 * SimpleOperationResponseParser, which starts from Data.Mapper. Data, UnlikeContent and Content
 * each read their fields through their own RESPONSE_FIELDS arrays, nesting one reader inside the
 * next.
 */
package com.atlassian.android.confluence.core.common.internal.content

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
import com.atlassian.android.confluence.core.type.CustomType
import com.atlassian.android.confluence.core.type.LikeContentInput
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data serves as both the raw and the wrapped result type, so wrapData returns its argument
 * unchanged. As a data class, equality and hashing use only likeContentInput; the variables object
 * below is a body property and is left out.
 */
data class UnLikeMutation(val likeContentInput: LikeContentInput) : Mutation<UnLikeMutation.Data, UnLikeMutation.Data, Operation.Variables> {

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // This key, the variableName in Data's RESPONSE_FIELDS argument map and
            // $likeContentInput in QUERY_DOCUMENT must all match, so the argument resolves to this
            // value.
            val valueMap = LinkedHashMap<String, Any>()
            valueMap["likeContentInput"] = likeContentInput
            return valueMap
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes the input as a nested object, using the input's own marshaller for its
            // fields.
            return InputFieldMarshaller { writer ->
                writer.writeObject("likeContentInput", likeContentInput.marshaller())
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun wrapData(data: Data?): Data? = data

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    override fun variables(): Operation.Variables = variables

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into an in-memory Buffer so the BufferedSource overload can read them.
        val source = Buffer()
        source.write(byteString)
        return parse(source, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Same as calling the three-argument overload with autoPersistQueries false and
        // withQueryDocument true, so the full query text goes into the body.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Root of the reply. Its one field is declared non-null, so a null unlikeContent makes invoke
     * throw through the !! below.
     */
    data class Data(val unlikeContent: UnlikeContent) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], unlikeContent.marshaller())
            }
        }

        companion object {
            @Suppress("RemoveExplicitTypeArguments")
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "unlikeContent",
                    "unlikeContent",
                    mapOf<String, Any>("input" to mapOf<String, Any>("kind" to "Variable", "variableName" to "likeContentInput")),
                    false,
                    null
                )
            )

            /**
             * Hands a nested reader to UnlikeContent.invoke to build the payload object.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    UnlikeContent(reader)
                }!!)
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    /**
     * The __typename default applies only when an instance is built by hand; invoke always passes
     * the value read from the reply.
     */
    data class UnlikeContent(val __typename: String = "LikeContentPayload", val content: Content) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], content.marshaller())
            }
        }

        companion object {
            @Suppress("RemoveExplicitTypeArguments")
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("content", "content", null, false, null)
            )

            /**
             * Indexes 0 and 1 must mean the same fields here and in the marshaller. Both reads end
             * in !!, so a missing __typename or content throws.
             */
            operator fun invoke(reader: ResponseReader): UnlikeContent {
                return UnlikeContent(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readObject(RESPONSE_FIELDS[1]) { reader ->
                        Content(reader)
                    }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<UnlikeContent> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    /**
     * id is the only nullable field in this reply. It is read without !!, so it may be null while
     * the rest parses.
     */
    data class Content(val __typename: String = "Content", val id: String?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The cast is needed because writeCustom takes a CustomTypeField; index 1 is built
                // with forCustomType, so the cast holds.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            }
        }

        companion object {
            @Suppress("RemoveExplicitTypeArguments")
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null)
            )

            operator fun invoke(reader: ResponseReader): Content {
                // readCustomType goes through the ScalarTypeAdapters passed to parse for the ID
                // scalar and asks for a String.
                return Content(reader.readString(RESPONSE_FIELDS[0])!!, reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField))
            }

            fun Mapper(): ResponseFieldMapper<Content> {
                return ResponseFieldMapper { reader -> invoke(reader) }
            }
        }
    }

    companion object {
        /**
         * Returned by operationId(); the request composer uses it when persisted queries are
         * requested.
         */
        const val OPERATION_ID = "f2057aa66fae73edc281d3af53fb66b170a7a50bc9d07c969e960ddc42a43f68"

        /**
         * minify compacts the margin-trimmed text before it is sent. ${'$'} inserts a literal
         * dollar sign so Kotlin does not treat $likeContentInput as a string template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """mutation UnLikeMutation(${'$'}likeContentInput: LikeContentInput!) {
              |unlikeContent(input:${'$'}likeContentInput) {
              |__typename
              |content {
              |__typename
              |id
              |}
              |}
              |}""".trimMargin()
        )

        /**
         * Returned by name(); it equals the operation name written inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "UnLikeMutation"
            }
        }
    }
}
