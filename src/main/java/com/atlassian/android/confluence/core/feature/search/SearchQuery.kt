/*
 * Defines a GraphQL search operation for the Apollo Android client: a SearchQuery instance carries
 * the search variables, exposes them as a map and as a JSON marshaller, and builds the request
 * body from the minified query document. Responses are parsed by SimpleOperationResponseParser,
 * which uses responseFieldMapper to build Data. Data then reads ConfluenceContentSearch, each of
 * its Nodes, and finally the searchResult fragment, all from one ResponseReader in nesting order.
 * Each nested type also has a marshaller that writes its fields back out in the same order it
 * reads them. The companion constants are built once per class and are shared by every instance.
 */
package com.atlassian.android.confluence.core.feature.search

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
import com.atlassian.android.confluence.core.fragment.SearchResult
import com.atlassian.android.confluence.core.type.ConfluenceContentSearchScope
import com.atlassian.android.confluence.core.type.ConfluenceSearchFilters
import com.atlassian.android.confluence.core.type.SessionAttributes
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class SearchQuery(
    val query: String,
    val first: Int,
    val scopes: List<ConfluenceContentSearchScope>,
    val filters: Input<ConfluenceSearchFilters> = Input.absent(),
    val sessionAttributes: Input<SessionAttributes> = Input.absent()
) : Query<SearchQuery.Data, SearchQuery.Data, Operation.Variables> {
    /**
     * Shared by every SearchQuery instance, so queryDocument(), name() and operationId() return
     * the same objects whatever the variables are.
     */
    companion object {
        const val OPERATION_ID: String =
                "dbfdac4b897beea75e6eae3f965c52d953342bb7ad0b9c3fc2c2f5a73816e908"

        /**
         * The selection set here must stay in step with the RESPONSE_FIELDS readers below:
         * confluenceContentSearch, then nodes, then the searchResult fragment fields. $filters and
         * $sessionAttributes are declared nullable, which matches their Input wrappers.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query searchQuery(\$query: String!, \$first: Int!, \$scopes: [ConfluenceContentSearchScope!]!, \$filters: ConfluenceSearchFilters, \$sessionAttributes: SessionAttributes) {\n" +
                        "  confluenceContentSearch(query: \$query, first: \$first, scopes: \$scopes, filters: \$filters, sessionAttributes: \$sessionAttributes) {\n" +
                        "    __typename\n" +
                        "    nodes {\n" +
                        "      __typename\n" +
                        "      ...searchResult\n" +
                        "    }\n" +
                        "  }\n" +
                        "}\n" +
                        "fragment searchResult on ConfluenceContentSearchResult {\n" +
                        "  __typename\n" +
                        "  id\n" +
                        "  title\n" +
                        "  excerpt\n" +
                        "  containerTitle\n" +
                        "  lastModified {\n" +
                        "    __typename\n" +
                        "    value\n" +
                        "  }\n" +
                        "  node {\n" +
                        "    __typename\n" +
                        "    type\n" +
                        "  }\n" +
                        "}"
        )

        /**
         * The returned name must stay equal to the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "searchQuery"
            }
        }
    }

    /**
     * The field is derived entirely from the constructor properties. It is marked transient so JVM
     * serialization skips it, and because it is declared in the class body it takes no part in the
     * data class equals or hashCode.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The three required variables are always present, so values that are not set give three
        // keys. An optional key appears only when its Input is defined, so Input.absent() leaves
        // the key out, while a defined Input holding null puts an explicit null entry.
        override fun valueMap(): Map<String, Any?> {
            return mutableMapOf<String, Any?>().apply {
                put("query", query)
                put("first", first)
                put("scopes", scopes)
                if (filters.defined) {
                    put("filters", filters.value)
                }
                if (sessionAttributes.defined) {
                    put("sessionAttributes", sessionAttributes.value)
                }
            }
        }

        // Writes the same variables as JSON for the request body, using the same defined checks as
        // valueMap, so the two views agree. Scopes are sent as their rawValue strings, so a list
        // of two scopes becomes a JSON array of two strings.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                it.writeString("query", query)
                it.writeInt("first", first)
                it.writeList("scopes") { listItemWriter ->
                    scopes.forEach {
                        listItemWriter.writeString(it.rawValue)
                    }
                }
                if (filters.defined) {
                    // When filters is defined but holds null, the safe call passes a null
                    // marshaller for the field.
                    it.writeObject("filters", filters.value?.marshaller())
                }
                if (sessionAttributes.defined) {
                    it.writeObject("sessionAttributes", sessionAttributes.value?.marshaller())
                }
            }
        }
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The query's data type and its wrapped type are both Data, so no wrapping is needed.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * The response parser calls this to turn the top-level reader into Data, which in turn drives
     * every nested invoke below.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return object : ResponseFieldMapper<Data> {
            override fun map(responseReader: ResponseReader): Data {
                return Data.invoke(responseReader)
            }
        }
    }

    /**
     * Every parse overload ends up here. ByteString input is first copied into an okio Buffer, and
     * the overloads without adapters use ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> =
            parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> =
            parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The defaults turn off automatic persisted queries and include the full query document, so
     * the server receives the complete query text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * A caller who passes withQueryDocument false relies on the server resolving the operation
     * without the document text.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(val confluenceContentSearch: ConfluenceContentSearch) : Operation.Data {
        companion object {
            /**
             * Each argument points at a variable by name, so these names must match the keys in
             * valueMap. The false flag marks the field as non-optional.
             */
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
                    "confluenceContentSearch", "confluenceContentSearch", mapOf<String, Any>(
                    "query" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "query"
                    ), "first" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "first"
            ), "scopes" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "scopes"
            ), "filters" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "filters"
            ), "sessionAttributes" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "sessionAttributes"
            )
            ), false, null
            )
            )

            operator fun invoke(reader: ResponseReader): Data {
                return reader.run {
                    // The !! throws a NullPointerException if the response carries null or no
                    // value for confluenceContentSearch, so a result with missing data fails here
                    // instead of producing a Data.
                    val confluenceContentSearch = reader.readObject<ConfluenceContentSearch>(RESPONSE_FIELDS[0]) {
                        ConfluenceContentSearch.invoke(it)
                    }!!

                    Data(
                            confluenceContentSearch = confluenceContentSearch)
                }
            }

            /**
             * Does the same work as the query's responseFieldMapper, for callers that need a
             * mapper for Data on its own.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return object : ResponseFieldMapper<Data> {
                    override fun map(responseReader: ResponseReader): Data {
                        return invoke(responseReader)
                    }

                }
            }
        }

        // Mirrors invoke by writing the single field through the nested object's marshaller.
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeObject(RESPONSE_FIELDS[0], confluenceContentSearch.marshaller())
            }
        }
    }

    /**
     * The default __typename applies only when the constructor is called directly. Parsing always
     * passes the value read from the response.
     */
    data class ConfluenceContentSearch(
        val __typename: String = "ConfluenceContentSearchResults",
        val nodes: List<Node>
    ) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forList("nodes", "nodes", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): ConfluenceContentSearch {
                return reader.run {
                    val __typename = reader.readString(RESPONSE_FIELDS[0])!!

                    // Each list element is read as an object through Node.invoke. The first !!
                    // fails on a missing list, and map { it!! } fails on any null element, so an
                    // empty list is the only way to get no results.
                    val nodes = reader.readList<Node>(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readObject<Node> {
                            Node.invoke(it)
                        }
                    }!!.map { it!! }

                    ConfluenceContentSearch(
                            __typename = __typename,
                            nodes = nodes)
                }
            }

            fun Mapper(): ResponseFieldMapper<ConfluenceContentSearch> {
                return object : ResponseFieldMapper<ConfluenceContentSearch> {
                    override fun map(responseReader: ResponseReader): ConfluenceContentSearch {
                        return invoke(responseReader)
                    }

                }
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)

                // Writes one object per node through Node.marshaller, in list order.
                it.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
                    value?.forEach {
                        listItemWriter.writeObject(it.marshaller())
                    }
                }
            }
        }
    }

    /**
     * A search hit. Its own __typename plus the fragment data read from the same object.
     */
    data class Node(val __typename: String = "ConfluenceSearchResult", val fragments: Fragments) {
        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Node {
                return reader.run {
                    val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                    // Fragment fields live on the node object itself, so Fragments reads from this
                    // same reader rather than from a nested one.
                    val fragments = Fragments.invoke(reader)
                    Node(
                            __typename = __typename,
                            fragments = fragments)
                }
            }

            fun Mapper(): ResponseFieldMapper<Node> {
                return object : ResponseFieldMapper<Node> {
                    override fun map(responseReader: ResponseReader): Node {
                        return invoke(responseReader)
                    }

                }
            }
        }

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                // The fragment writes into the same writer, so its fields end up flattened beside
                // __typename, just as they were read.
                fragments.marshaller().marshal(it)
            }
        }

        data class Fragments(
            val searchResult: SearchResult?
        ) {
            companion object {
                /**
                 * The type condition lets the fragment be read only for objects whose __typename
                 * is ConfluenceContentSearchResult. For example, a node whose typename is
                 * ConfluenceSearchResult yields Fragments with a null searchResult.
                 */
                val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", listOf(
                                ResponseField.Condition.typeCondition(
                                        arrayOf("ConfluenceContentSearchResult")                                )
                        ))
                )

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return object : ResponseFieldMapper<Fragments> {
                        override fun map(responseReader: ResponseReader): Fragments {
                            return Fragments.invoke(responseReader)
                        }

                    }
                }

                operator fun invoke(reader: ResponseReader): Fragments {
                    // This is null when the type condition does not match, so consumers of Node
                    // must handle a null searchResult.
                    val condition_searchResult: SearchResult? = reader.readFragment<SearchResult>(RESPONSE_FIELDS[0]) {

                        SearchResult.invoke(it)

                    }

                    return Fragments(
                            searchResult = condition_searchResult)
                }
            }

            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    // When searchResult is null, a null marshaller is passed, so no fragment
                    // fields are written for that node.
                    it.writeFragment(searchResult?.marshaller())
                }
            }
        }
    }
}
