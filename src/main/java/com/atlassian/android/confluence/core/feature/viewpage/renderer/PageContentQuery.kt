/*
 * Defines a single GraphQL query that fetches one page's body in the atlas_doc_format
 * representation, and turns the JSON response into a tree of nested data classes. The query text
 * is minified into QUERY_DOCUMENT, and the page id is sent as the only variable. Each nested class
 * holds a RESPONSE_FIELDS array, and its reader and marshaller both index into that array by
 * position. Reading goes from Data through Content, Node and Body to Atlas_doc_format. Each
 * level's companion invoke builds the next level from the same ResponseReader.
 */
package com.atlassian.android.confluence.core.feature.viewpage.renderer

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.atlassian.android.confluence.core.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The data-class equality and hash depend only on pageId, so two queries for the same page compare
 * equal.
 */
data class PageContentQuery(
    val pageId: String
) : Query<PageContentQuery.Data, PageContentQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A linked map keeps entry order stable in the serialized variables. There is exactly one
        // entry here.
        override fun valueMap(): Map<String, Any?> = linkedMapOf(
                "pageId" to pageId
            )

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // The name must match $pageId in QUERY_DOCUMENT. Writing it as the ID custom
                // scalar lets the supplied ScalarTypeAdapters encode it.
                writer.writeCustom("pageId", CustomType.ID, pageId)
            }
        }
    }

    /**
     * This is the entry point of the read chain; everything below the root is parsed by the nested
     * companion invoke operators.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        PageContentQuery.Data.invoke(responseReader)
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = PageContentQuery.OPERATION_NAME

    /**
     * The other three parse overloads all end up here: ByteString input is copied into an okio
     * Buffer, and overloads without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * This and the no-argument overload always send the full query text and never use automatic
     * persisted queries. Only the three-argument overload lets the caller change either flag.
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
     * Returns the fixed OPERATION_ID constant and is not derived from the query text at runtime.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Data is both the response and wrapped type, so the value is returned unchanged, including
     * null.
     */
    override fun wrapData(`data`: Data?): PageContentQuery.Data? = `data`

    data class Data(
        val content: Content?
    ) : Operation.Data {
        /**
         * A null content makes writeObject receive a null marshaller for the field.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(PageContentQuery.Data.RESPONSE_FIELDS[0], content?.marshaller())
        }

        companion object {
            /**
             * The arguments map mirrors the document: id is bound to the pageId variable, and
             * trigger is the literal "viewed". The true flag marks content as optional, so the
             * whole Data may carry a null content.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("content", "content", mapOf(
                        "id" to
                            mapOf(
                                "kind" to "Variable",
                                "variableName" to "pageId"
                        ),
                        "trigger" to "viewed"
                    ), true, null))

            /**
             * readObject runs the Content reader only when the field is present. Otherwise content
             * stays null.
             */
            operator fun invoke(reader: ResponseReader): PageContentQuery.Data {

                return PageContentQuery.Data(
                    content = reader.readObject<Content>(RESPONSE_FIELDS[0]) { reader: ResponseReader ->
                        Content.invoke(reader)
                    }
                )
            }

            /**
             * Exposes the same construction as invoke, as a mapper object.
             */
            fun Mapper(): ResponseFieldMapper<PageContentQuery.Data> = ResponseFieldMapper { invoke(it) }
        }
    }

    /**
     * The __typename default is only used when the class is built directly. When parsed, the value
     * always comes from the response.
     */
    data class Content(
        val __typename: String = "PaginatedContentListWithChild",
        val nodes: List<Node?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(PageContentQuery.Content.RESPONSE_FIELDS[0], __typename)
            // Null entries inside nodes are kept as null objects, and a null nodes list is passed
            // to writeList as is.
            writer.writeList(PageContentQuery.Content.RESPONSE_FIELDS[1], nodes) { items, listItemWriter ->
                items?.forEach { item -> listItemWriter.writeObject(item?.marshaller()) }
            }
        }

        companion object {
            /**
             * __typename is declared non-optional and nodes is optional. Both the reader and the
             * marshaller rely on this index order, 0 then 1.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
                    null), ResponseField.forList("nodes", "nodes", null, true, null))

            operator fun invoke(reader: ResponseReader): PageContentQuery.Content {

                // The !! throws a NullPointerException if the response lacks __typename, so a
                // malformed response fails the whole parse instead of yielding a partial Content.
                return PageContentQuery.Content(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    nodes = reader.readList<Node>(RESPONSE_FIELDS[1]) { reader: ResponseReader.ListItemReader ->
                        reader.readObject<Node> { reader: ResponseReader ->
                            Node.invoke(reader)
                        }
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<PageContentQuery.Content> = ResponseFieldMapper { invoke(it) }
        }
    }

    data class Node(
        val __typename: String = "Content",
        val body: Body?
    ) {
        /**
         * Writes fields in the same order as RESPONSE_FIELDS, and body may be null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(PageContentQuery.Node.RESPONSE_FIELDS[0], __typename)
            writer.writeObject(PageContentQuery.Node.RESPONSE_FIELDS[1], body?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
                    null), ResponseField.forObject("body", "body", null, true, null))

            /**
             * As with Content, a missing __typename throws, while a missing body becomes null.
             */
            operator fun invoke(reader: ResponseReader): PageContentQuery.Node {

                return PageContentQuery.Node(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    body = reader.readObject<Body>(RESPONSE_FIELDS[1]) { reader: ResponseReader ->
                        Body.invoke(reader)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<PageContentQuery.Node> = ResponseFieldMapper { invoke(it) }
        }
    }

    data class Body(
        val __typename: String = "ContentBodyPerRepresentation",
        val atlas_doc_format: Atlas_doc_format?
    ) {
        /**
         * A null atlas_doc_format is written as a null object field.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(PageContentQuery.Body.RESPONSE_FIELDS[0], __typename)
            writer.writeObject(PageContentQuery.Body.RESPONSE_FIELDS[1],
                    atlas_doc_format?.marshaller())
        }

        companion object {
            /**
             * Only __typename is required. atlas_doc_format may be null when the page has no body
             * in that representation.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
                    null), ResponseField.forObject("atlas_doc_format", "atlas_doc_format", null, true, null))

            operator fun invoke(reader: ResponseReader): PageContentQuery.Body {

                // Nesting stops at the next level, Atlas_doc_format, which holds only scalar
                // strings.
                return PageContentQuery.Body(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    atlas_doc_format = reader.readObject<Atlas_doc_format>(RESPONSE_FIELDS[1]) { reader: ResponseReader ->
                        Atlas_doc_format.invoke(reader)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<PageContentQuery.Body> = ResponseFieldMapper { invoke(it) }
        }
    }

    data class Atlas_doc_format(
        val __typename: String = "ContentBody",
        val representation: String?,
        val value: String?
    ) {
        /**
         * All three values are written as strings, so representation and value pass through
         * unchanged, including null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(PageContentQuery.Atlas_doc_format.RESPONSE_FIELDS[0],
                    __typename)
            writer.writeString(PageContentQuery.Atlas_doc_format.RESPONSE_FIELDS[1],
                    representation)
            writer.writeString(PageContentQuery.Atlas_doc_format.RESPONSE_FIELDS[2],
                    value)
        }

        companion object {
            /**
             * representation and value are both optional strings, and either may be null
             * independently of the other.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,
                    null), ResponseField.forString("representation", "representation", null, true, null),
                    ResponseField.forString("value", "value", null, true, null))

            operator fun invoke(reader: ResponseReader): PageContentQuery.Atlas_doc_format {

                // representation and value are returned as raw strings and are not parsed further
                // here, so callers receive the body as text.
                return PageContentQuery.Atlas_doc_format(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    representation = reader.readString(RESPONSE_FIELDS[1]),
                    value = reader.readString(RESPONSE_FIELDS[2])
                )
            }

            fun Mapper(): ResponseFieldMapper<PageContentQuery.Atlas_doc_format> = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        /**
         * Returned by operationId(). It is matched by whatever uses the operation id on the
         * request side.
         */
        const val OPERATION_ID: String = "8eb434b4217a888486a96139b3552a98e9bfc40da117d7ec751383d7615a743e"

        /**
         * The minifier strips the whitespace from the margin-trimmed text. ${'$'} inserts a
         * literal dollar sign so that Kotlin does not treat $pageId as a string template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """query PageContent(${'$'}pageId: ID!) {
          |  content(id: ${'$'}pageId, trigger: "viewed") {
          |    __typename
          |    nodes {
          |      __typename
          |      body {
          |        __typename
          |        atlas_doc_format {
          |          __typename
          |          representation
          |          value
          |        }
          |      }
          |    }
          |  }
          |}
        """.trimMargin()
        )

        /**
         * name() must match the operation name PageContent declared in the query text.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "PageContent"
        }
    }
}
