/*
 * Defines a GraphQL query that sends a content id and an ADF string to the server's
 * contentRenderer field, then maps the reply into typed Kotlin objects. The query object gives
 * Apollo its variables, document text and name for building the request. Each parse overload hands
 * the reply to SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Data,
 * ContentRenderer and WebResourceDependencies each read their fields from a ResponseReader by
 * index into their RESPONSE_FIELDS array, and their marshaller methods write them back using the
 * same indices. Each nested object is built inside its parent's readObject callback.
 */
package com.atlassian.android.confluence.core.feature.macros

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

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class MacroContentRendererQuery(val contentId: String, val adf:String) : Query<MacroContentRendererQuery.Data, MacroContentRendererQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh map on each call. Its keys are the variable names that the query document
        // declares, so they line up with $contentId and $adf.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["contentId"] = contentId
            result["adf"] = adf
            return result
        }

        // contentId is written through CustomType.ID, matching its ID! type in the document, so
        // any registered ID adapter is applied. adf is written as a plain string, matching
        // String!.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                writer.writeCustom("contentId", CustomType.ID, contentId)
                writer.writeString("adf", adf)
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    /**
     * The response parser calls this to turn the reply's data object into Data, through
     * Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader -> Data.invoke(responseReader) }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The ByteString overload and the two overloads without adapters below all end up here. The
     * adapter-less ones pass ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * This overload and the next one always send the full query text with automatic persisted
     * queries off. Only the three-argument overload lets the caller change either flag.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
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
    ): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Data is both the raw and the wrapped type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Root of the reply. contentRenderer is declared optional (the true argument below), so Data
     * can hold a null renderer.
     */
    data class Data(val contentRenderer: ContentRenderer?) : Operation.Data {
        companion object {
            /**
             * The arguments map binds the field's contentId and adf arguments to the operation
             * variables of the same names. For example, contentRenderer(contentId: $contentId,
             * adf: $adf) takes whatever values the variables object supplies.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "contentRenderer",
                    "contentRenderer",
                    mapOf<String, Any?>(
                        "contentId" to mapOf(
                            "kind" to "Variable", "variableName" to "contentId"
                        ),
                            "adf" to mapOf("kind" to "Variable", "variableName" to "adf")

                    ),
                    true,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Data {
                val contentRenderer = reader.readObject<ContentRenderer>(RESPONSE_FIELDS[0]) { reader ->
                    ContentRenderer.invoke(reader)
                }
                return Data(
                    contentRenderer = contentRenderer
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { responseReader -> Data.invoke(responseReader) }
        }

        /**
         * Writes contentRenderer back out. When it is null, the writer is handed a null marshaller
         * for that field.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer -> writer.writeObject(RESPONSE_FIELDS[0], contentRenderer?.marshaller()) }
    }

    /**
     * The HtmlDocument default for __typename applies only when the class is constructed directly.
     * invoke always passes the value read from the reply.
     */
    data class ContentRenderer(
        val __typename: String = "HtmlDocument",
        val html: String?,
        val webResourceDependencies: WebResourceDependencies?
    ) {
        companion object {
            /**
             * invoke and marshaller both use these indices: 0 is __typename, 1 is html, 2 is
             * webResourceDependencies. __typename is declared required (false), while html and
             * webResourceDependencies are declared optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("html", "html", null, true, null),
                ResponseField.forObject("webResourceDependencies", "webResourceDependencies", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): ContentRenderer {
                // The !! throws when __typename is absent, consistent with its required
                // declaration. html and the nested object may come back null.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val html = reader.readString(RESPONSE_FIELDS[1])
                val webResourceDependencies = reader.readObject<WebResourceDependencies>(RESPONSE_FIELDS[2]) { reader ->
                    WebResourceDependencies.invoke(reader)
                }
                return ContentRenderer(
                    __typename = __typename,
                    html = html,
                    webResourceDependencies = webResourceDependencies
                )
            }

            fun Mapper(): ResponseFieldMapper<ContentRenderer> = ResponseFieldMapper.invoke { responseReader -> ContentRenderer.invoke(responseReader) }
        }

        /**
         * Writes the fields using the same indices that invoke reads them with.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], html)
            writer.writeObject(RESPONSE_FIELDS[2], webResourceDependencies?.marshaller())
        }
    }

    /**
     * Both lists are declared required in RESPONSE_FIELDS and are typed as lists of non-null
     * strings.
     */
    data class WebResourceDependencies(
        val __typename: String = "WebResourceDependencies",
        val contexts: List<String>,
        val keys: List<String>
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("contexts", "contexts", null, false, null),
                ResponseField.forList("keys", "keys", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): WebResourceDependencies {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Each item is read with a nullable readString. The !! rejects a missing list, and
                // requireNoNulls below throws IllegalArgumentException on any null item, so a
                // reply of ["a", null] fails.
                val contexts = reader.readList<String>(RESPONSE_FIELDS[1]) { reader ->
                    reader.readString()
                }!!
                val keys = reader.readList<String>(RESPONSE_FIELDS[2]) { reader ->
                    reader.readString()
                }!!
                return WebResourceDependencies(
                    __typename = __typename,
                    contexts = contexts.requireNoNulls(),
                    keys = keys.requireNoNulls()
                )
            }

            fun Mapper(): ResponseFieldMapper<WebResourceDependencies> = ResponseFieldMapper.invoke { responseReader ->
                WebResourceDependencies.invoke(responseReader)
            }
        }

        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The callback's value parameter is nullable, so the safe call writes no items when it
            // is null. Otherwise each string is written in list order.
            writer.writeList(RESPONSE_FIELDS[1], contexts) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeString(it) }
            }
            writer.writeList(RESPONSE_FIELDS[2], keys) { value, listItemWriter ->
                value?.forEach { listItemWriter.writeString(it) }
            }
        }
    }

    companion object {
        /**
         * Returned by operationId() as this operation's identifier.
         */
        const val OPERATION_ID: String = "853f906ccd6b2e069c0dd8e28bc5c6c7e6cb3e5fe0f7b48362af40dbb5122694"

        /**
         * Each $ is written as ${'$'} so Kotlin does not read it as a string template. trimMargin
         * strips the | prefixes, and the minifier then compacts the text that is sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
          |query MacroContentRendererQuery(${'$'}contentId: ID!, ${'$'}adf: String!) {
          |  contentRenderer(contentId: ${'$'}contentId, adf: ${'$'}adf) {
          |    __typename
          |    html
          |    webResourceDependencies {
          |      __typename
          |      contexts
          |      keys
          |    }
          |  }
          |}
        """.trimMargin()
        )

        /**
         * Returned by name(). Its string matches the query name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "MacroContentRendererQuery"
        }
    }
}
