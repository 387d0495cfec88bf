/*
 * Describes a GraphQL query for the Apollo client that asks for the content with a given id,
 * passing the trigger argument "viewed", and requests only its __typename and count. The query
 * text, operation name and id variable feed request-body composition. Responses go through
 * Data.invoke, which reads the optional content object and hands it to Content.invoke. Every parse
 * overload ends in SimpleOperationResponseParser, with ScalarTypeAdapters.DEFAULT filled in when
 * no adapters are given.
 */
package com.atlassian.android.confluence.core.feature.viewpage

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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class TriggerPageViewQuery(val id: String) : Query<TriggerPageViewQuery.Data, TriggerPageViewQuery.Data, Operation.Variables> {

    /**
     * Marked transient so Java serialization skips this anonymous object; being declared in the
     * class body, it also plays no part in the data class's equals or hashCode, which compare only
     * id.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        // For id "42" this yields a map of "id" to "42", the values the query's $id placeholder is
        // filled from.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["id"] = id
            return result
        }

        // Writes id as the ID custom scalar, so whatever adapter the supplied ScalarTypeAdapters
        // holds for CustomType.ID decides its serialized form.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeCustom("id", CustomType.ID, id)
            }
        }
    }

    override fun responseFieldMapper() = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data {
            return Data.invoke(responseReader)
        }
    }

    override fun queryDocument() = QUERY_DOCUMENT

    override fun variables() = variables

    override fun name() = OPERATION_NAME

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into a new buffer so the BufferedSource overload, and through it the
        // shared parser, handles both kinds of input.
        val buffer = okio.Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * These defaults send the full query text and no auto-persisted-query request; only the
     * three-argument overload lets callers change either flag.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters) = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Data is also the wrapped type, so it is returned unchanged, null included.
     */
    override fun wrapData(data: Data?) = data

    override fun operationId(): String = OPERATION_ID

    companion object {
        const val OPERATION_ID: String = "1e03a271581b520274c09557050e90399511e98717a01bf3d43428130cdb1733"

        /**
         * The escaped dollar signs stop Kotlin string templates, so the literal $id variable
         * reaches the GraphQL text; the minifier then collapses the line breaks and indentation.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query TriggerPageView(\$id : ID!) {\n" +
                        "  content(id:\$id, trigger: \"viewed\") {\n" +
                        "    __typename\n" +
                        "    count\n" +
                        "  }\n" +
                        "}"
        )

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "TriggerPageView"
        }
    }

    data class Data(val content: Content?) : Operation.Data {

        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], content?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map binds the id argument to the operation variable named id and sends
             * trigger as the fixed value "viewed"; the true flag marks content as nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("content", "content", mapOf("id" to mapOf("kind" to "Variable", "variableName" to "id"), "trigger" to "viewed"), true, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // When content is null in the response, readObject returns null without calling
                // the lambda, so Data holds a null content.
                return Data(reader.readObject(RESPONSE_FIELDS[0]) { reader2 ->
                    Content.invoke(reader2)
                })
            }

            fun Mapper() = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader) = Data.invoke(responseReader)
            }
        }
    }

    /**
     * The __typename default only matters when a Content is built by hand; parsing always supplies
     * the value read from the response.
     */
    data class Content(val __typename: String = "PaginatedContentListWithChild",

                       val count: Int?) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], count)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("count", "count", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Content {
                // __typename is declared non-null, so the !! turns a missing value into a
                // NullPointerException, while a null count is kept as null.
                return Content(reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readInt(RESPONSE_FIELDS[1]))
            }

            fun Mapper() = object : ResponseFieldMapper<Content> {
                override fun map(responseReader: ResponseReader) = Content.invoke(responseReader)
            }
        }
    }
}
