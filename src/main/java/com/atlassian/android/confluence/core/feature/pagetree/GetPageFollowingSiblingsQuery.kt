/*
 * Fetches, in a single GraphQL request, one page's following siblings plus the key and id of the
 * space that holds the page. Both are selected by the same pageId variable. The query instance
 * supplies its variables through a marshaller and composes a request body from QUERY_DOCUMENT. It
 * parses the reply with SimpleOperationResponseParser, which calls responseFieldMapper() and
 * builds Data, then Page or Space, then their Fragments. Each nested class reads its fields in the
 * order of its RESPONSE_FIELDS array, and its marshaller writes them back in that same order. Any
 * change to the query text therefore has to be matched in those arrays and readers.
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Query, Data and Variables are the library's three type slots; the first two are both Data here,
 * so no wrapping type sits between the raw result and callers.
 */
data class GetPageFollowingSiblingsQuery(
    val pageId: String,
    val size: Input<Int> = Input.absent()
) : Query<GetPageFollowingSiblingsQuery.Data, GetPageFollowingSiblingsQuery.Data, Operation.Variables> {

    /**
     * The variables object is created once per query instance and reads pageId and size on each
     * call. Because it is not a constructor property, it takes no part in the data class's equals,
     * hashCode or toString.
     */
    @Transient
    private val variables: Operation.Variables =
        object : Operation.Variables() {
            // This map lists the same keys that marshaller() writes, so a new variable must be
            // added in both places.
            override fun valueMap(): Map<String, Any?> =
                mutableMapOf<String, Any?>().apply {
                    this["pageId"] = this@GetPageFollowingSiblingsQuery.pageId
                    // An absent Input leaves the size key out entirely. A defined Input whose
                    // value is null puts an explicit null under size instead.
                    if (this@GetPageFollowingSiblingsQuery.size.defined) {
                        this["size"] = this@GetPageFollowingSiblingsQuery.size.value
                    }
                }

            // The server request uses this marshaller rather than valueMap. pageId goes through
            // the CustomType.ID scalar adapter, so a custom adapter registered for ID controls how
            // it is serialised.
            override fun marshaller(): InputFieldMarshaller =
                InputFieldMarshaller { writer ->
                    writer.writeCustom("pageId", CustomType.ID, this@GetPageFollowingSiblingsQuery.pageId)
                    if (this@GetPageFollowingSiblingsQuery.size.defined) {
                        writer.writeInt(
                            "size", this@GetPageFollowingSiblingsQuery.size.value
                        )
                    }
                }
        }

    override fun variables(): Operation.Variables = variables

    /**
     * This is an identity mapping because the operation's data type and its wrapped type are the
     * same class.
     */
    override fun wrapData(data: GetPageFollowingSiblingsQuery.Data?): GetPageFollowingSiblingsQuery.Data? =
        data

    /**
     * SimpleOperationResponseParser uses this mapper to turn the reader positioned on the
     * top-level data object into Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<GetPageFollowingSiblingsQuery.Data> =
        ResponseFieldMapper<GetPageFollowingSiblingsQuery.Data> { responseReader -> GetPageFollowingSiblingsQuery.Data(responseReader) }

    @Throws(IOException::class)
    @Suppress("NAME_SHADOWING")
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<GetPageFollowingSiblingsQuery.Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into an okio Buffer so that parsing goes through the BufferedSource
     * overload above.
     */
    @Throws(IOException::class)
    @Suppress("NAME_SHADOWING")
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<GetPageFollowingSiblingsQuery.Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * This overload uses ScalarTypeAdapters.DEFAULT, so the ID scalar is handled by the library's
     * default adapter.
     */
    @Throws(IOException::class)
    @JvmOverloads
    @Suppress("NAME_SHADOWING")
    override fun parse(source: BufferedSource): Response<GetPageFollowingSiblingsQuery.Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    @JvmOverloads
    @Suppress("NAME_SHADOWING")
    override fun parse(byteString: ByteString): Response<GetPageFollowingSiblingsQuery.Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The full query text is always sent here and persisted queries are never used. Callers who
     * want persisted queries must use the three-argument overload.
     */
    @Suppress("NAME_SHADOWING")
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this@GetPageFollowingSiblingsQuery,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    @JvmOverloads
    @Suppress("NAME_SHADOWING")
    override fun composeRequestBody(): ByteString =
        composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun name(): com.apollographql.apollo.api.OperationName = OPERATION_NAME

    override fun queryDocument(): kotlin.String = QUERY_DOCUMENT

    override fun operationId(): kotlin.String = OPERATION_ID

    /**
     * Each flag is passed straight to the composer. With withQueryDocument false, QUERY_DOCUMENT
     * is left out of the body. With autoPersistQueries true, the composer can identify the query
     * by OPERATION_ID instead.
     */
    @Suppress("NAME_SHADOWING")
    override fun composeRequestBody(
        autoPersistQueries: kotlin.Boolean,
        withQueryDocument: kotlin.Boolean,
        scalarTypeAdapters: com.apollographql.apollo.api.ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this@GetPageFollowingSiblingsQuery,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * Both fields are nullable. A null or missing page or space in the reply becomes null here
     * instead of failing the whole parse.
     */
    data class Data(
        val page: Page?,
        val space: Space?
    ) : Operation.Data {
        // Field indexes 0 and 1 must match the positions used by invoke below and the order of
        // RESPONSE_FIELDS.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], page?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[1], space?.marshaller())
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Data {
                val page = reader.readObject<Page>(RESPONSE_FIELDS[0]) { reader ->
                    Page(reader)
                }

                val space = reader.readObject<Space>(RESPONSE_FIELDS[1]) { reader ->
                    Space(reader)
                }

                return Data(page, space)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { responseReader -> Data(responseReader) }

            /**
             * Both fields pass the pageId variable as an argument, to page as id and to space as
             * pageId. The true flag marks each field as optional in the response.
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

    data class Page(
        val __typename: String = "Page",
        val followingSiblings: FollowingSiblings?,
        val fragments: Fragments
    ) {
        /**
         * __typename and followingSiblings are written as named fields. The fragment's fields are
         * then merged into the same object level instead of being nested under a key.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], followingSiblings?.marshaller())
            fragments.marshaller().marshal(writer)
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Page {
                // The !! throws NullPointerException if a page object arrives without __typename.
                // Such a reply fails to parse rather than yielding a partial Page.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!

                val followingSiblings = reader.readObject<FollowingSiblings>(RESPONSE_FIELDS[1]) { reader ->
                    FollowingSiblings(reader)
                }

                // Fragments reads from the same reader as Page, because the PageInfoFragment
                // fields sit directly inside the page object.
                val fragments = Fragments(reader)

                return Page(
                    __typename = __typename,
                    followingSiblings = followingSiblings,
                    fragments = fragments
                )
            }

            fun Mapper(): ResponseFieldMapper<Page> = ResponseFieldMapper<Page> { responseReader -> Page(responseReader) }

            /**
             * The first argument of followingSiblings takes its value from the size variable. When
             * size is absent, the query omits that argument value.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "followingSiblings",
                    "followingSiblings",
                    mapOf(
                        "first" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "size"
                        )
                    ),
                    true,
                    null
                ),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        data class Fragments(
            val pageInfoFragment: PageInfoFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(pageInfoFragment.marshaller())
            }

            companion object {
                operator fun invoke(reader: ResponseReader): Fragments {
                    // The fragment is read under the __typename field declared by forFragment, and
                    // the PageInfoFragment constructor reads its own fields from the nested
                    // reader.
                    val pageInfoFragment = reader.readFragment<PageInfoFragment>(RESPONSE_FIELDS[0]) { reader ->
                        PageInfoFragment(reader)
                    }

                    // A null fragment result throws here, so a Page always carries page info once
                    // constructed.
                    return Fragments(pageInfoFragment!!)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper<Fragments> { responseReader -> Fragments(responseReader) }

                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }
    }

    /**
     * This class holds the paginated list object from the reply. Its count, nodes and pageInfo are
     * reached only through PageListFragment.
     */
    data class FollowingSiblings(
        val __typename: String = "PaginatedPageList",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            operator fun invoke(reader: ResponseReader): FollowingSiblings {
                // As with Page, a missing __typename aborts parsing through the !! operator.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!

                // The list fields are read at the same object level as __typename, matching the
                // ...PageListFragment spread in the query.
                val fragments = Fragments(reader)

                return FollowingSiblings(
                    __typename = __typename,
                    fragments = fragments
                )
            }

            fun Mapper(): ResponseFieldMapper<FollowingSiblings> = ResponseFieldMapper<FollowingSiblings> { responseReader -> FollowingSiblings(responseReader) }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )
        }

        data class Fragments(
            val pageListFragment: PageListFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(pageListFragment.marshaller())
            }

            companion object {
                operator fun invoke(reader: ResponseReader): Fragments {
                    val pageListFragment = reader.readFragment<PageListFragment>(RESPONSE_FIELDS[0]) { reader ->
                        PageListFragment(reader)
                    }

                    // The fragment is mandatory; a null result throws NullPointerException rather
                    // than producing a list without contents.
                    return Fragments(pageListFragment!!)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper<Fragments> { responseReader -> Fragments(responseReader) }

                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )
            }
        }
    }

    /**
     * key and id may both be null. id is the ID custom scalar, which this query maps to String.
     */
    data class Space(
        val __typename: String = "Space",
        val key: String?,
        val id: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], key)
            // The cast is required because writeCustom accepts only CustomTypeField, and the
            // array's element type is the plain ResponseField.
            writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, id)
        }

        companion object {
            operator fun invoke(reader: ResponseReader): Space {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!

                val key = reader.readString(RESPONSE_FIELDS[1])

                // readCustomType applies the adapter for CustomType.ID and returns a String. It
                // yields null when the field is null, since the field is declared optional.
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)

                return Space(
                    __typename = __typename,
                    key = key,
                    id = id
                )
            }

            fun Mapper(): ResponseFieldMapper<Space> = ResponseFieldMapper<Space> { responseReader -> Space(responseReader) }

            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("key", "key", null, true, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null)
            )
        }
    }

    companion object {
        /**
         * This fixed identifier is returned by operationId(). It must stay paired with
         * QUERY_DOCUMENT whenever persisted queries are enabled through composeRequestBody.
         */
        const val OPERATION_ID: kotlin.String =
            "3e48463abb7469e721f5f50cc9d5b9f85b40a7d48adfe447b93904e438cffceb"

        /**
         * The document is minified once, when the companion is initialised. It has to contain both
         * fragment definitions because the operation spreads them: PageInfoFragment is used
         * directly on page and again inside PageListFragment's nodes. $pageId is required (ID!),
         * while $size may be omitted. The properties selection asks for the single key
         * emoji-title-published.
         */
        val QUERY_DOCUMENT: kotlin.String = QueryDocumentMinifier.minify(
            "query GetPageFollowingSiblings(${'$'}pageId: ID!, ${'$'}size: Int) {\n" +
                "  page: page(id: ${'$'}pageId) {\n" +
                "    __typename\n" +
                "    ...PageInfoFragment\n" +
                "    followingSiblings(first: ${'$'}size) {\n" +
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
         * The returned name must match the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object:OperationName {
            override fun name(): String  = "GetPageFollowingSiblings"
        }
    }
}
