/*
 * Builds the request for one GraphQL query and parses its reply into typed objects, using the
 * Apollo runtime. The query asks for a page by id, the page's previousSiblings list capped by an
 * optional size, and the space looked up by the same page id. Apollo calls variables() and
 * composeRequestBody to build the request, then parse or responseFieldMapper to turn the JSON
 * reply into Data. Parsing goes from Data to Page and Space, from Page to PreviousSiblings, and
 * from each of those to its fragment holder. Every level reads its fields in the order of its own
 * RESPONSE_FIELDS array, and the marshaller methods write the same tree back out in that order.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.Input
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
import com.atlassian.android.confluence.core.fragment.PageInfoFragment
import com.atlassian.android.confluence.core.fragment.PageListFragment
import com.atlassian.android.confluence.core.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * pageId is required and becomes the ID! variable. size defaults to Input.absent(), which leaves
 * the size variable out of the request entirely. As a data class, equality and hashCode cover only
 * these two constructor values, not the variables object declared in the body.
 */
data class GetPagePreviousSiblingsQuery(val pageId: String, val size: Input<Int> = Input.absent()) : Query<GetPagePreviousSiblingsQuery.Data, GetPagePreviousSiblingsQuery.Data, Operation.Variables> {

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Whether to use the persisted-query extension and whether to send the document text are
     * passed straight through to Apollo's composer, which serialises the variables with the given
     * scalar adapters.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = autoPersistQueries, withQueryDocument = withQueryDocument, scalarTypeAdapters = scalarTypeAdapters)
    }

    /**
     * With this overload the request always carries the full query document and never uses
     * persisted queries.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(operation = this, autoPersistQueries = false, withQueryDocument = true, scalarTypeAdapters = scalarTypeAdapters)
    }

    /**
     * Uses the default scalar adapters, so any custom scalar is written with Apollo's built-in
     * handling.
     */
    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * The query has no wrapper type, so the parsed Data is returned as it is.
     */
    override fun wrapData(data: Data?): Data? = data
    /**
     * SimpleOperationResponseParser reads the JSON envelope and hands the data object to
     * responseFieldMapper, so parsing starts at Data.invoke.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into an okio Buffer so they can be read as a BufferedSource by the
     * overload above.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        val buffer = Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Gives the variables as a plain map, in the order pageId, then size.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["pageId"] = pageId
            // The size key is added only when the Input is defined. An Input defined with a null
            // value still adds "size" with null, while an absent one leaves the key out. For
            // example, Input.absent() gives {pageId=…} and Input.fromNullable(5) gives {pageId=…,
            // size=5}.
            if (size.defined) {
                result["size"] = size.value
            }

            return result
        }

        // Writes the same two variables into the request JSON. pageId goes through the ID custom
        // type so the scalar adapters can convert it.
        override fun marshaller(): InputFieldMarshaller =
            InputFieldMarshaller { writer ->
                writer.writeCustom("pageId", CustomType.ID, pageId)
                // This uses the same defined check as valueMap, so the map and the written JSON
                // always agree on whether size is present.
                if (size.defined) {
                    writer.writeInt("size", size.value)
                }
            }
    }

    override fun variables(): Operation.Variables = variables

    /**
     * The entry point for parsing: each call builds Data from the reader at the root of the
     * response data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { responseReader -> Data(responseReader) }

    /**
     * Holds the reply to page.previousSiblings. The default __typename applies only when an
     * instance is built by hand; parsing always passes the value that was read.
     */
    data class PreviousSiblings(
        val __typename: String = "PaginatedPageList",
        val fragments: Fragments
    ) {
        /**
         * Writes __typename first and then the fragment's own fields into the same object, which
         * mirrors how invoke reads them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {

            /**
             * The !! on __typename throws if the reply lacks it, because the field is declared
             * non-null. The fragment is then read from the same reader, not from a nested object.
             */
            operator fun invoke(reader: ResponseReader): PreviousSiblings {
                return PreviousSiblings(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    Fragments(reader)
                )
            }

            /**
             * Wraps invoke so it can be used where Apollo expects a ResponseFieldMapper.
             */
            @Suppress("JAVA_CLASS_ON_COMPANION")
            fun Mapper(): ResponseFieldMapper<PreviousSiblings> =
                ResponseFieldMapper { responseReader -> PreviousSiblings(responseReader) }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )
        }

        /**
         * The PageListFragment selection is spread inline, so its fields sit beside __typename in
         * the same JSON object.
         */
        data class Fragments(
            val pageListFragment: PageListFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(pageListFragment.marshaller())
                }
            }

            companion object {

                /**
                 * readFragment takes its decision from the __typename field described below. If it
                 * yields null, the !! throws, so a PreviousSiblings value cannot exist without its
                 * fragment.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment<PageListFragment>(RESPONSE_FIELDS[0]) { reader -> PageListFragment.invoke(reader) }!!
                    )
                }

                @Suppress("JAVA_CLASS_ON_COMPANION")
                fun Mapper(): ResponseFieldMapper<Fragments> =
                    ResponseFieldMapper { responseReader -> Fragments(responseReader) }

                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )
            }
        }
    }

    /**
     * Holds the reply to the root page field. previousSiblings is nullable because the field is
     * declared nullable below, while the PageInfoFragment fields always come along.
     */
    data class Page(
        val __typename: String = "Page",
        val previousSiblings: PreviousSiblings?,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // A null previousSiblings passes a null marshaller, which writes the field as null
                // rather than leaving it out.
                writer.writeObject(
                    RESPONSE_FIELDS[1],
                    previousSiblings?.marshaller()
                )
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {

            /**
             * Reads in the fixed order __typename, previousSiblings, fragment. readObject calls
             * the lambda only for a non-null JSON object, so a null field gives a null
             * previousSiblings.
             */
            operator fun invoke(reader: ResponseReader): Page {
                return Page(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readObject<PreviousSiblings>(RESPONSE_FIELDS[1]) { reader ->
                        PreviousSiblings.invoke(
                            reader
                        )
                    },
                    Fragments(reader)
                )
            }

            @Suppress("JAVA_CLASS_ON_COMPANION")
            fun Mapper(): ResponseFieldMapper<Page> =
                ResponseFieldMapper { responseReader -> Page(responseReader) }

            /**
             * The argument map for previousSiblings names the size variable, matching first: $size
             * in the document, so its value comes from the operation variables at run time.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forObject(
                    "previousSiblings",
                    "previousSiblings",
                    mapOf(
                        "first" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "size"
                        )
                    ),
                    true,
                    null
                ),
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                )
            )
        }

        /**
         * Carries the PageInfoFragment that is spread directly on the page object, just as
         * PreviousSiblings carries PageListFragment.
         */
        data class Fragments(
            val pageInfoFragment: PageInfoFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(pageInfoFragment.marshaller())
                }
            }

            companion object {

                /**
                 * The !! here works as in the other Fragments: a page that comes back without its
                 * fragment throws instead of producing a partial object.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        reader.readFragment<PageInfoFragment>(RESPONSE_FIELDS[0]) { reader -> PageInfoFragment.invoke(reader) }!!
                    )
                }

                @Suppress("JAVA_CLASS_ON_COMPANION")
                fun Mapper(): ResponseFieldMapper<Fragments> =
                    ResponseFieldMapper { responseReader -> Fragments(responseReader) }

                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )
            }
        }
    }

    /**
     * Holds the space looked up by page id. Both key and id are nullable, matching the true
     * nullable flags in RESPONSE_FIELDS.
     */
    data class Space(
        val __typename: String = "Space",
        val key: String?,
        val id: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], key)
                // The cast is needed because RESPONSE_FIELDS is typed as the base ResponseField,
                // while writeCustom takes a CustomTypeField.
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, id)
            }
        }

        companion object {

            /**
             * id is read through the ID custom type and typed as String, so the scalar adapters
             * decide how the raw JSON value is converted.
             */
            operator fun invoke(reader: ResponseReader): Space {
                return Space(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1]),
                    reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
                )
            }

            @Suppress("JAVA_CLASS_ON_COMPANION")
            fun Mapper(): ResponseFieldMapper<Space> =
                ResponseFieldMapper { responseReader -> Space(responseReader) }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "key",
                    "key",
                    null,
                    true,
                    null
                ),
                ResponseField.forCustomType(
                    "id",
                    "id",
                    null,
                    true,
                    CustomType.ID,
                    null
                )
            )
        }
    }

    /**
     * The root of the reply. Both page and space are nullable, so a missing page still leaves a
     * space, and the reverse.
     */
    data class Data(
        val page: Page?,
        val space: Space?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], page?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[1], space?.marshaller())
            }
        }

        companion object {

            /**
             * page is read before space, in the order of RESPONSE_FIELDS. Each readObject gives
             * null for a null field, without calling its lambda.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject<Page>(RESPONSE_FIELDS[0]) { reader -> Page.invoke(reader) },
                    reader.readObject<Space>(RESPONSE_FIELDS[1]) { reader -> Space.invoke(reader) }
                )
            }

            @Suppress("JAVA_CLASS_ON_COMPANION")
            fun Mapper(): ResponseFieldMapper<Data> =
                ResponseFieldMapper { responseReader -> Data(responseReader) }

            /**
             * Both root fields take the same pageId variable, under different argument names: id
             * for page and pageId for space, as in the document.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "page",
                    "page",
                    mapOf(
                        "id" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "pageId"
                        )
                    ),
                    true,
                    null
                ),
                ResponseField.forObject(
                    "space",
                    "space",
                    mapOf(
                        "pageId" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "pageId"
                        )
                    ),
                    true,
                    null
                )
            )
        }
    }

    companion object {
        /**
         * Returned by operationId(). It is a fixed value tied to this exact query document, so it
         * must stay in step with QUERY_DOCUMENT.
         */
        const val OPERATION_ID: String =
            "cecfdad5da821d00ad612d83f012e29ee5cf35aaed2f2c97afb8afb68e52a9d6"

        /**
         * The document is minified once, when the class loads. The two fragment definitions follow
         * the query, because the query spreads both of them and PageListFragment itself spreads
         * PageInfoFragment.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query GetPagePreviousSiblings(${'$'}pageId: ID!, ${'$'}size: Int) {\n" +
                "  page: page(id: ${'$'}pageId) {\n" +
                "    __typename\n" +
                "    ...PageInfoFragment\n" +
                "    previousSiblings(first: ${'$'}size) {\n" +
                "      __typename\n" +
                "      ...PageListFragment\n" +
                "    }\n" +
                "  }\n" +
                "  space(pageId: ${'$'}pageId) {\n" +
                "    __typename\n" +
                "    key\n" +
                "    id\n" +
                "  }\n" +
                "}\n" +
                "fragment PageInfoFragment on Page {\n" +
                "  __typename\n" +
                "  id\n" +
                "  title\n" +
                "  hasChildren\n" +
                "  links {\n" +
                "    __typename\n" +
                "    webui\n" +
                "  }\n" +
                "  properties(keys: [\"emoji-title-published\"]) {\n" +
                "    nodes {\n" +
                "      id\n" +
                "      key\n" +
                "      value\n" +
                "      version {\n" +
                "        number\n" +
                "        __typename\n" +
                "      }\n" +
                "      __typename\n" +
                "    }\n" +
                "    __typename\n" +
                "  }\n" +
                "}\n" +
                "fragment PageListFragment on PaginatedPageList {\n" +
                "  __typename\n" +
                "  count\n" +
                "  nodes {\n" +
                "    __typename\n" +
                "    ...PageInfoFragment\n" +
                "  }\n" +
                "  pageInfo {\n" +
                "    __typename\n" +
                "    hasNextPage\n" +
                "    endCursor\n" +
                "  }\n" +
                "}"
        )

        /**
         * This is the name used in the document's query keyword, and it is returned by name().
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "GetPagePreviousSiblings"
            }
        }
    }
}
