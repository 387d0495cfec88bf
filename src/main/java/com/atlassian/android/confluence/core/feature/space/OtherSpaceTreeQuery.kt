/*
 * Defines an Apollo GraphQL query that fetches a page of non-favourite global spaces under the
 * alias "others" and turns the JSON reply into typed objects. The three optional paging inputs
 * feed both a variable map and an input marshaller, and an input is sent only when it is marked
 * defined. Parsing runs top-down: Data reads the aliased spaces object, Others reads its
 * __typename and then Fragments, which hands the remaining fields to
 * PaginatedTreeSpaceListFragment. The marshallers walk the same chain in reverse, and every
 * composeRequestBody overload passes this instance to OperationRequestBodyComposer.
 */
package com.atlassian.android.confluence.core.feature.space

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import com.atlassian.android.confluence.core.fragment.PaginatedTreeSpaceListFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Each paging input defaults to Input.absent(), so a bare OtherSpaceTreeQuery() produces an empty
 * variable map. As a data class, two queries are equal when their three inputs are equal.
 */
data class OtherSpaceTreeQuery(
    val first: Input<Int> = Input.absent(),
    val offset: Input<Int> = Input.absent(),
    val after: Input<String> = Input.absent()
) : Query<OtherSpaceTreeQuery.Data, OtherSpaceTreeQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Only defined inputs get a key. For example, with first defined as 25 and the other two
        // absent, the map is {"first" to 25}. An input that is defined but holds null still adds
        // its key, with a null value.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            if (first.defined) {
                result["first"] = first.value
            }
            if (offset.defined) {
                result["offset"] = offset.value
            }
            if (after.defined) {
                result["after"] = after.value
            }
            return result
        }

        // Writes the same keys under the same defined checks as valueMap, so the two stay
        // consistent. A new variable has to be added in both places.
        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                override fun marshal(writer: InputFieldWriter) {
                    if (first.defined) {
                        writer.writeInt("first", first.value)
                    }
                    if (offset.defined) {
                        writer.writeInt("offset", offset.value)
                    }
                    if (after.defined) {
                        writer.writeString("after", after.value)
                    }
                }
            }
        }
    }

    override fun responseFieldMapper() = Data.Mapper()
    override fun queryDocument() = QUERY_DOCUMENT
    override fun variables() = variables
    override fun name() = OPERATION_NAME

    /**
     * The other parse overloads all end here: a ByteString is copied into a Buffer first, and a
     * missing adapter set is replaced with ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters) = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) = parse(Buffer().write(byteString), scalarTypeAdapters)
    override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)
    override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)
    /**
     * Both this overload and the one below fix autoPersistQueries to false and withQueryDocument
     * to true, so the full query text goes into the body. Only the three-argument overload lets
     * the caller choose.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    override fun composeRequestBody() = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ) = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
    )

    override fun operationId() = OPERATION_ID

    /**
     * Data is both the raw and the wrapped result type, so the data is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
        val others: Others?
    ) : Operation.Data {
        /**
         * A null others is passed on as a null object marshaller for the "others" field.
         */
        override fun marshaller() = ResponseFieldMarshaller {
            it.writeObject(RESPONSE_FIELDS[0], others?.marshaller())
        }

        companion object {
            /**
             * The response name "others" maps to the server field "spaces". first, offset and
             * after are variable references resolved from the operation variables. favourite and
             * type are fixed literals that match the query text. The trailing true marks the field
             * optional, which is why others is nullable.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("others", "spaces", mapOf<String, Any>(
                    "first" to mapOf(
                        "kind" to "Variable", "variableName" to "first"),
                    "offset" to mapOf(
                        "kind" to "Variable", "variableName" to "offset"),
                    "after" to mapOf(
                        "kind" to "Variable", "variableName" to "after"),
                    "favourite" to "false",
                    "type" to "global"), true, null)
            )

            fun Mapper() = ResponseFieldMapper { Data(it) }

            /**
             * The lambda builds Others from the nested reader for the "others" object. When that
             * object is absent, others comes back null.
             */
            operator fun invoke(reader: ResponseReader) = Data(
                others = reader.readObject(
                    RESPONSE_FIELDS[0]
                ) {
                    Others(
                        it
                    )
                }
            )
        }
    }

    /**
     * The "PaginatedSpaceList" default applies only when an instance is built by hand. invoke
     * always passes the value it read.
     */
    data class Others(
        val __typename: String = "PaginatedSpaceList",
        val fragments: Fragments
    ) {
        fun marshaller() = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun Mapper() = ResponseFieldMapper { Others(it) }

            /**
             * The !! turns a missing __typename into a NullPointerException, which matches the
             * field being declared non-optional. Fragments is built from the same reader, so the
             * fragment's fields come from this same JSON object.
             */
            operator fun invoke(reader: ResponseReader) = Others(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                fragments = Fragments(reader)
            )
        }

        data class Fragments(
            val paginatedTreeSpaceListFragment: PaginatedTreeSpaceListFragment
        ) {
            /**
             * writeFragment lets the fragment write its fields flat into the Others object, the
             * same object they are read from.
             */
            fun marshaller() = ResponseFieldMarshaller { writer ->
                val paginatedTreeSpaceListFragmentFieldMarshaller = paginatedTreeSpaceListFragment.marshaller()
                writer.writeFragment(paginatedTreeSpaceListFragmentFieldMarshaller)
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment(
                        "__typename",
                        "__typename",
                        null
                    )
                )

                fun Mapper() = ResponseFieldMapper { Fragments(it) }

                /**
                 * The fragment is read from the same reader as Others. The !! turns a null
                 * fragment result into a NullPointerException rather than a Fragments with no
                 * fragment.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        paginatedTreeSpaceListFragment =
                        reader.readFragment(RESPONSE_FIELDS[0]) {
                            PaginatedTreeSpaceListFragment(it)
                        }!!
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Returned as-is by operationId(); nothing in this class derives or checks it.
         */
        const val OPERATION_ID = "6e11c9e5f913f59d3c8f604246b825b4c847408e7cd6b0a44b0d6df5377a1622"
        /**
         * In the raw string, ${'$'} produces a literal $ because $ would otherwise start a Kotlin
         * template. trimMargin("|") strips the margin bars, and the minifier compacts the text.
         * Both fragment definitions must be included because the query spreads
         * paginatedTreeSpaceListFragment, which in turn spreads treeSpaceFragment.
         */
        val QUERY_DOCUMENT = QueryDocumentMinifier.minify(
                """
                |query OtherSpaceTreeQuery(${'$'}first: Int, ${'$'}offset: Int, ${'$'}after : String) {
                |  others:spaces(first: ${'$'}first, offset: ${'$'}offset, after : ${'$'}after, favourite: false, type: "global") {
                |    __typename
                |    ...paginatedTreeSpaceListFragment
                |  }
                |}
                |fragment paginatedTreeSpaceListFragment on PaginatedSpaceList {
                |  __typename
                |  nodes {
                |    __typename
                |    ...treeSpaceFragment
                |  }
                |  pageInfo {
                |    __typename
                |    hasNextPage
                |    endCursor
                |  }
                |}
                |fragment treeSpaceFragment on Space {
                |  __typename
                |  id
                |  key
                |  name
                |  type
                |  icon {
                |    __typename
                |    path(type: RELATIVE)
                |  }
                |  homepage {
                |    __typename
                |    id
                |    title
                |  }
                |  currentUser {
                |    __typename
                |    isWatched
                |    isFavourited
                |  }
                |}
                """.trimMargin(
                    "|"
                )
        )
        /**
         * This name matches the one after the query keyword in QUERY_DOCUMENT.
         */
        val OPERATION_NAME = object : OperationName {
            override fun name() = "OtherSpaceTreeQuery"
        }
    }
}
