/*
 * Builds and parses a GraphQL query that fetches one page of global spaces, with optional first
 * and offset variables. The Apollo runtime takes the minified document, operation id and name from
 * this object, serializes it and its variables through composeRequestBody, and sends the JSON
 * response through parse and responseFieldMapper. Parsing moves down one level at a time: Data
 * reads Spaces, Spaces reads its Fragments, and Fragments hands the list content to
 * PaginatedSpaceOverviewListFragment. The marshallers go the other way, writing each level back
 * into a ResponseWriter.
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
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.atlassian.android.confluence.core.fragment.PaginatedSpaceOverviewListFragment
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both variables default to absent, which is different from null: an absent Input is left out of
 * the variables entirely, while an Input that is defined with a null value is still sent, as null.
 */
data class AllSpacesQuery(
    val first: Input<Int?> = Input.absent(),
    val offset: Input<Int?> = Input.absent()
) : Query<AllSpacesQuery.Data, AllSpacesQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data is both the raw and the wrapped type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
    }

    /**
     * Every parse overload ends here; the parser builds Data through responseFieldMapper and
     * throws IOException when the stream cannot be read.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so that byte input and stream input share one parsing
     * path.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * false turns off automatic persisted queries and true includes the query text, so the server
     * gets the whole document and does not rely on the operation id alone.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // For example, AllSpacesQuery(first = Input.fromNullable(25)) yields {"first": 25}, and
        // offset is left out because it is still absent.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            if (first.defined) put("first", first.value)
            if (offset.defined) put("offset", offset.value)
        }

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            // Writes the same keys under the same conditions as valueMap, so the two must change
            // together.
            override fun marshal(writer: InputFieldWriter) {
                if (first.defined) writer.writeInt("first", first.value)
                if (offset.defined) writer.writeInt("offset", offset.value)
            }
        }
    }

    data class Data(
        val spaces: Spaces?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // When spaces is null, a null marshaller is passed and the field is written as
                // null.
                writer.writeObject(RESPONSE_FIELDS[0], spaces?.marshaller())
            }
        }

        companion object {
            /**
             * The arguments refer to the query variables by name and fix type to the literal
             * "global", which must match the query document. The true flag marks spaces as
             * optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "spaces", "spaces", mapOf(
                        "first" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "first"
                        ),
                        "offset" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "offset"
                        ),
                        "type" to "global"
                    ), true, null
                )
            )

            /**
             * readObject gives null when the response has a null spaces field, so spaces stays
             * null and nothing is thrown.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                spaces = reader.readObject<Spaces>(RESPONSE_FIELDS[0]) { reader ->
                    Spaces.invoke(reader)
                }
            )

            /**
             * Builds the same mapping as responseFieldMapper on the query, for callers that only
             * hold the Data type.
             */
            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader) = invoke(responseReader)
            }
        }
    }

    /**
     * The default __typename is the GraphQL type that the fragment in the query document applies
     * to.
     */
    data class Spaces(
        val __typename: String = "PaginatedSpaceList",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The !! throws when __typename is missing. Fragments are read from the same reader
             * because fragment fields sit in the same JSON object as __typename.
             */
            operator fun invoke(reader: ResponseReader): Spaces = Spaces(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                fragments = Fragments(reader)
            )

            fun Mapper(): ResponseFieldMapper<Spaces> = object : ResponseFieldMapper<Spaces> {
                override fun map(responseReader: ResponseReader) = invoke(responseReader)
            }
        }

        /**
         * Holds the fragment spread on spaces, so callers use the fragment's typed fields and not
         * copies made for this query.
         */
        data class Fragments(
            val paginatedSpaceOverviewListFragment: PaginatedSpaceOverviewListFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
                override fun marshal(writer: ResponseWriter) {
                    writer.writeFragment(paginatedSpaceOverviewListFragment.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> =
                    arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * readFragment reads the fragment's fields from the current object. The !!
                 * requires a result and throws if the reader returns none.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                    paginatedSpaceOverviewListFragment = reader.readFragment(
                        RESPONSE_FIELDS[0]) {
                        // PaginatedSpaceOverviewListFragment reads its own fields, which must
                        // match the fragment definition embedded in QUERY_DOCUMENT.
                        PaginatedSpaceOverviewListFragment(it)
                    }!!
                )

                fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
                    override fun map(responseReader: ResponseReader) = invoke(responseReader)
                }
            }
        }
    }

    companion object {
        /**
         * Returned by operationId() as the identifier for this operation.
         */
        const val OPERATION_ID: String = "5949e8537888073f2d03ea9b568a0ec6e9a70e70a34cd808e89b5d1852c7ae0d"
        /**
         * trimMargin removes everything up to and including each leading pipe, and ${'$'} puts a
         * literal dollar sign into the text so that Kotlin does not treat $first as a template.
         * minify then compresses the text. The fragment definitions must travel with the query,
         * because the fragment classes parse exactly these fields.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
              |query AllSpacesQuery(${'$'}first: Int, ${'$'}offset: Int) {
              |  spaces(first: ${'$'}first, offset: ${'$'}offset, type: "global") {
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
         * The name must match the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "AllSpacesQuery"
        }
    }
}
