/*
 * Defines a GraphQL query, sent through the Apollo runtime, that fetches one page of spaces with
 * the favourite filter hard-coded to true and optional first and offset paging arguments.
 * Outgoing, the variables object writes only the defined arguments, and
 * OperationRequestBodyComposer builds the request body around QUERY_DOCUMENT. Incoming, every
 * parse overload ends at SimpleOperationResponseParser. That parser calls responseFieldMapper,
 * which reads Data, then the spaces object, then the fragment fields taken from that same object.
 * The marshaller chain runs the same path in reverse: Data writes spaces, and spaces writes its
 * typename and then the fragment.
 */
package com.atlassian.android.confluence.core.feature.space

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
import com.atlassian.android.confluence.core.fragment.PaginatedSpaceOverviewListFragment
import java.io.IOException
import kotlin.jvm.Transient
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both arguments default to absent, so FavouriteSpacesQuery() sends no variables at all and leaves
 * the page size and start position to the server.
 */
data class FavouriteSpacesQuery(
    val first: Input<Int> = Input.absent(),
    val offset: Input<Int> = Input.absent()
) : Query<FavouriteSpacesQuery.Data, FavouriteSpacesQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the raw and the wrapped type, so the parsed value is passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Parsing enters here: the root reader builds Data, which reads spaces, which reads its
     * fragment.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data.invoke(it)
    }

    @Throws(IOException::class)
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> {
        // The bytes are written into a fresh okio Buffer so the BufferedSource overload above can
        // read them.
        val buffer = Buffer().apply { write(byteString) }
        return parse(buffer, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // This and the ByteString overload below fall back to ScalarTypeAdapters.DEFAULT when the
        // caller gives no adapters.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Both fixed-argument overloads always include the full query text and never ask for
        // automatic persisted queries. Only the three-argument form lets the caller choose.
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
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
     * The property is declared in the body, so it is left out of the data class's equals and
     * hashCode. It reads first and offset from the enclosing instance each time it is called.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                // Only defined inputs are written, so an absent argument is left out instead of
                // being sent as null. For example, first = Input.fromNullable(25) with offset
                // absent writes only "first" = 25.
                if (first.defined) {
                    it.writeInt("first", first.value)
                }
                if (offset.defined) {
                    it.writeInt("offset", offset.value)
                }
            }
        }

        override fun valueMap(): Map<String, Any?> {
            // The same defined checks as in the marshaller, so both views of the variables agree
            // on which keys exist.
            return mutableMapOf<String, Any?>().also {
                if (first.defined) {
                    it["first"] = first.value
                }
                if (offset.defined) {
                    it["offset"] = offset.value
                }
            }
        }
    }

    data class Spaces(val __typename: String = "PaginatedSpaceList", val fragments: Fragments) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                var `$writer` = it

                // The typename goes first. The fragment marshaller then writes its fields into the
                // same writer, so the fragment's fields sit flat inside the spaces object.
                `$writer`.writeString(RESPONSE_FIELDS[0], this@Spaces.__typename)
                this@Spaces.fragments.marshaller().marshal(`$writer`)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
                        ResponseField.forString("__typename", "__typename", null, false, null))

            operator fun invoke(reader: ResponseReader): Spaces {
                // __typename is declared non-nullable, so a response without it fails here at !!
                // with a NullPointerException.
                return Spaces(__typename = reader.readString(RESPONSE_FIELDS[0])!!, fragments =
                Fragments.invoke(reader))
            }

            fun Mapper(): ResponseFieldMapper<Spaces> = ResponseFieldMapper {
                invoke(it)
            }
        }

        /**
         * The fragment is read from the same reader as Spaces, not from a nested object, which
         * matches the spread in the query text.
         */
        data class Fragments(val paginatedSpaceOverviewListFragment:
                             PaginatedSpaceOverviewListFragment) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    var `$writer` = it

                    `$writer`.writeFragment(this@Fragments.paginatedSpaceOverviewListFragment.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> =
                    arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(paginatedSpaceOverviewListFragment =
                    reader.readFragment<PaginatedSpaceOverviewListFragment>(RESPONSE_FIELDS[0]) {
                        PaginatedSpaceOverviewListFragment.invoke(it)
                    }!!)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper {
                    invoke(it)
                }
            }
        }
    }

    /**
     * The spaces field is declared optional, so a null from the server gives Data(spaces = null)
     * instead of a parse failure.
     */
    data class Data(val spaces: Spaces?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                var `$writer` = it

                // When spaces is null, a null marshaller is passed, and the field is written as
                // null.
                `$writer`.writeObject(RESPONSE_FIELDS[0], spaces?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(ResponseField.forObject("spaces", "spaces", mapOf("first" to
                        mapOf("kind" to "Variable",
                                "variableName" to "first"),
                        "offset" to mapOf("kind" to "Variable", "variableName" to "offset"),
                        "favourite" to "true"), true, null))

            operator fun invoke(reader: ResponseReader): Data {
                return Data(spaces = reader.readObject<Spaces>(RESPONSE_FIELDS[0]) {
                    Spaces.invoke(it)
                })
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }

    companion object {
        /**
         * Identifies this operation when persisted queries are requested. It has to be kept in
         * step with QUERY_DOCUMENT, because the two describe the same query.
         */
        const val OPERATION_ID: String =
            "89c6917b83811c9e9c78f0b23fd7c1eba807b77a3db66d5368fd5f750f61221c"

        /**
         * Minified once, when the companion is initialised. Both fragment definitions travel in
         * the same text because the spaces selection spreads paginatedSpaceOverviewListFragment,
         * and that fragment in turn spreads spaceOverviewFragment.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
          |query FavouriteSpacesQuery(${'$'}first: Int, ${'$'}offset: Int) {
          |  spaces(first: ${'$'}first, offset: ${'$'}offset, favourite: true) {
          |    __typename
          |    ...paginatedSpaceOverviewListFragment
          |  }
          |}
          |fragment paginatedSpaceOverviewListFragment on PaginatedSpaceList {
          |  __typename
          |  nodes {
          |    __typename
          |    ...spaceOverviewFragment
          |  }
          |  pageInfo {
          |    __typename
          |    hasNextPage
          |    endCursor
          |  }
          |}
          |fragment spaceOverviewFragment on Space {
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
          |    hasVisibleChildPages
          |  }
          |  currentUser {
          |    __typename
          |    isWatched
          |    isFavourited
          |    lastVisitedDate {
          |      __typename
          |      value
          |    }
          |  }
          |  containsExternalCollaborators
          |  metadata {
          |    __typename
          |    totalCurrentPages
          |  }
          |}
        """.trimMargin()
        )

        /**
         * Returns the same name as the query declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "FavouriteSpacesQuery"
            }
        }
    }
}
