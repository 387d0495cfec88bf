/*
 * Defines a GraphQL query that sends a search expression, plus an optional result limit, and maps
 * the JSON reply into a tree of nested data classes. A caller builds the query with its inputs.
 * The variables object turns them into a map or JSON, and composeRequestBody sends them together
 * with the minified QUERY_DOCUMENT. On the way back, the parse overloads hand the bytes to
 * SimpleOperationResponseParser, which starts at Data.Mapper. Each nested class's invoke(reader)
 * then reads its own fields and calls the next level down, Search to Node to Content and on to
 * History, Metadata and Space. Each class's marshaller writes the same fields back out, looking
 * them up by the same positions in its RESPONSE_FIELDS array.
 */
package com.atlassian.android.confluence.core.feature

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
import com.atlassian.android.confluence.core.fragment.PageOverview
import com.atlassian.android.confluence.core.fragment.UserFields
import com.atlassian.android.confluence.core.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * limit defaults to Input.absent(), which leaves it out of the variables altogether, while query
 * is always sent and feeds the required String! argument. Only these two constructor values take
 * part in the data-class equals, hashCode and copy, because variables is declared in the body.
 */
data class RecentlyViewedQuery(
        val limit: Input<Int> = Input.absent(),
        val query: String
) : Query<RecentlyViewedQuery.Data, RecentlyViewedQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on every call. limit is added only when it is defined, so an absent
        // limit gives a map holding just "query". A limit that is defined but holds null is still
        // added, with a null value.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            if (this@RecentlyViewedQuery.limit.defined) {
                this["limit"] = this@RecentlyViewedQuery.limit.value
            }
            this["query"] = this@RecentlyViewedQuery.query
        }

        // Follows the same defined check as valueMap, so the JSON variables and the map always
        // carry the same keys; if one check changes, the other must change with it.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            if (this@RecentlyViewedQuery.limit.defined) {
                writer.writeInt("limit", this@RecentlyViewedQuery.limit.value)
            }
            writer.writeString("query", this@RecentlyViewedQuery.query)
        }
    }

    /**
     * The parser builds the whole response tree from this mapper, beginning at Data's invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The parser reads the JSON from source and builds Data through responseFieldMapper. Custom
     * scalars such as Content.id are turned into values by the given adapters, and read failures
     * come out as IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source,
            this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so that one BufferedSource path does all the parsing.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        val buffer = Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT when the caller passes no adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Always includes the full query document and turns persisted queries off; only the scalar
     * adapters can be chosen here.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Does the same as the overload above, but with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    /**
     * The one overload in which the caller decides both whether persisted queries are used and
     * whether the document text is included.
     */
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
     * Returns the fixed OPERATION_ID string, which the request composer takes as this operation's
     * identifier.
     */
    override fun operationId() = OPERATION_ID

    /**
     * Passes the data through unchanged, because this query's Data and wrapped types are the same
     * class.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Root of the response; search is null whenever the server returns null for it, because its
     * field is declared optional.
     */
    data class Data(
            val search: Search?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], search?.marshaller())
        }

        companion object {
            /**
             * The argument map links the search field's first argument to the limit variable and
             * its cql argument to the query variable. For example, with limit 10 and query
             * "type=page", the arguments resolve to first=10 and cql="type=page".
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forObject("search", "search", mapOf(
                            "first" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "limit"
                            ),
                            "cql" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "query"
                            )
                    ), true, null)
            )

            /**
             * Reads the one root object; the lambda builds Search only when the JSON value is not
             * null.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                    search = reader.readObject<Search>(RESPONSE_FIELDS[0]) { Search(it) })

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
        }
    }

    /**
     * invoke and marshaller index RESPONSE_FIELDS by position: 0 is __typename, 1 count, 2
     * pageInfo and 3 nodes. Reordering the array without changing both methods would read or write
     * the wrong fields.
     */
    data class Search(
            val __typename: String = "PaginatedSearchResultList",
            val count: Int?,
            val pageInfo: PageInfo?,
            val nodes: List<Node?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], count)
            writer.writeObject(RESPONSE_FIELDS[2], pageInfo?.marshaller())
            // A null list is written as null. Null items are written as null objects in their own
            // slots, so the item positions are kept.
            writer.writeList(RESPONSE_FIELDS[3], nodes) { values, listItemWriter ->
                values?.forEach { node ->
                    listItemWriter.writeObject(node?.marshaller())
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("count", "count", null, true, null),
                    ResponseField.forObject("pageInfo", "pageInfo", null, true, null),
                    ResponseField.forList("nodes", "nodes", null, true, null)
            )

            /**
             * __typename is declared non-optional, so the !! throws NullPointerException if the
             * reply leaves it out. The same holds in every nested invoke below.
             */
            operator fun invoke(reader: ResponseReader): Search = Search(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    count = reader.readInt(RESPONSE_FIELDS[1]),
                    pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) { PageInfo(it) },
                    nodes = reader.readList<Node>(RESPONSE_FIELDS[3]) { listItemReader ->
                        listItemReader.readObject<Node> { Node(it) }
                    }
            )

            fun Mapper(): ResponseFieldMapper<Search> = ResponseFieldMapper.invoke { Search(it) }
        }
    }

    /**
     * hasNextPage is nullable, so callers must treat null as its own case, apart from false.
     */
    data class PageInfo(
            val __typename: String = "PageInfo",
            val hasNextPage: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], hasNextPage)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forBoolean("hasNextPage", "hasNextPage", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): PageInfo = PageInfo(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    hasNextPage = reader.readBoolean(RESPONSE_FIELDS[1])
            )

            fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper.invoke { PageInfo(it) }
        }
    }

    /**
     * Wraps a single search hit; content is null when the hit carries no content object.
     */
    data class Node(
            val __typename: String = "SearchResult",
            val content: Content?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], content?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("content", "content", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Node = Node(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    content = reader.readObject<Content>(RESPONSE_FIELDS[1]) { Content(it) }
            )

            fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper.invoke { Node(it) }
        }
    }

    /**
     * metadata and fragments are non-nullable, unlike the other nested objects, so a reply without
     * metadata makes the !! in invoke throw.
     */
    data class Content(
            val __typename: String = "Content",
            val id: String?,
            val title: String?,
            val type: String?,
            val history: History?,
            val metadata: Metadata,
            val space: Space?,
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // id is read and written as the CustomType.ID scalar. The cast is valid only because
            // index 1 is built with forCustomType, so moving that entry would cause a
            // ClassCastException here and in invoke.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], title)
            writer.writeString(RESPONSE_FIELDS[3], type)
            writer.writeObject(RESPONSE_FIELDS[4], history?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[5], metadata.marshaller())
            writer.writeObject(RESPONSE_FIELDS[6], space?.marshaller())
            // Writes into the same writer as the fields above, so the pageOverview fields sit flat
            // inside this content object instead of under a nested key.
            fragments.marshaller().marshal(writer)
        }

        /**
         * Holds the PageOverview fragment, read from the same JSON object as its parent Content.
         * The forFragment field carries no type conditions, and the !! throws if the fragment
         * reader returns null.
         */
        data class Fragments(
                val pageOverview: PageOverview
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(pageOverview.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                        pageOverview = reader.readFragment<PageOverview>(RESPONSE_FIELDS[0]) { PageOverview.invoke(it) }!!
                )

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                    ResponseField.forString("title", "title", null, true, null),
                    ResponseField.forString("type", "type", null, true, null),
                    ResponseField.forObject("history", "history", null, true, null),
                    ResponseField.forObject("metadata", "metadata", null, false, null),
                    ResponseField.forObject("space", "space", null, true, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fields are read in array order. fragments comes last and reads PageOverview again
             * from the same reader, so the fields shared with the fragment are read both here and
             * inside PageOverview.
             */
            operator fun invoke(reader: ResponseReader): Content = Content(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                    title = reader.readString(RESPONSE_FIELDS[2]),
                    type = reader.readString(RESPONSE_FIELDS[3]),
                    history = reader.readObject<History>(RESPONSE_FIELDS[4]) { History(it) },
                    metadata = reader.readObject<Metadata>(RESPONSE_FIELDS[5]) { Metadata(it) }!!,
                    space = reader.readObject<Space>(RESPONSE_FIELDS[6]) { Space(it) },
                    fragments = Fragments(reader)
            )

            fun Mapper(): ResponseFieldMapper<Content> = ResponseFieldMapper.invoke { Content(it) }
        }
    }

    /**
     * The JSON key knownUser is the alias that the query document gives to createdBy.
     */
    data class History(
            val __typename: String = "History",
            val knownUser: KnownUser?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], knownUser?.marshaller())
        }

        companion object {
            /**
             * In forObject the first argument is the response name and the second the schema
             * field. The reader therefore looks for the key "knownUser", which matches the alias
             * in the query text.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("knownUser", "createdBy", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): History = History(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    knownUser = reader.readObject<KnownUser>(RESPONSE_FIELDS[1]) { KnownUser(it) }
            )

            fun Mapper(): ResponseFieldMapper<History> = ResponseFieldMapper.invoke { History(it) }
        }
    }

    /**
     * The person behind an alias. Apart from __typename, all of its data arrives through the
     * UserFields fragment.
     */
    data class KnownUser(
            val __typename: String = "Person",
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Writes the UserFields fragment into this same object, next to __typename.
            fragments.marshaller().marshal(writer)
        }

        data class Fragments(
                val userFields: UserFields
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(userFields.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Reads UserFields from the same JSON object as KnownUser; the !! throws if the
                 * fragment comes back null.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                        userFields = reader.readFragment<UserFields>(RESPONSE_FIELDS[0]) { UserFields(it) }!!
                )

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename and then hands the same reader to Fragments, so both work on one
             * JSON object.
             */
            operator fun invoke(reader: ResponseReader): KnownUser = KnownUser(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments(reader)
            )

            fun Mapper(): ResponseFieldMapper<KnownUser> = ResponseFieldMapper.invoke { KnownUser(it) }
        }
    }

    /**
     * name is nullable. Only this name is selected here, while the fragment's own selection asks
     * for space with an id as well.
     */
    data class Space(
            val __typename: String = "Space",
            val name: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], name)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("name", "name", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Space = Space(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    name = reader.readString(RESPONSE_FIELDS[1])
            )

            fun Mapper(): ResponseFieldMapper<Space> = ResponseFieldMapper.invoke { Space(it) }
        }
    }

    /**
     * Holds only the currentuser branch; invoke turns a null currentuser into null instead of
     * failing.
     */
    data class Metadata(
            val __typename: String = "ContentMetadata",
            val currentuser: Currentuser?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], currentuser?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("currentuser", "currentuser", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Metadata = Metadata(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    currentuser = reader.readObject<Currentuser>(RESPONSE_FIELDS[1]) { Currentuser(it) }
            )

            fun Mapper(): ResponseFieldMapper<Metadata> = ResponseFieldMapper.invoke { Metadata(it) }
        }
    }

    /**
     * viewed is read only when the JSON value is not null; otherwise the field stays null.
     */
    data class Currentuser(
            val __typename: String = "ContentMetadata_CurrentUserMetadataProvider_currentuser",
            val viewed: Viewed?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], viewed?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("viewed", "viewed", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Currentuser = Currentuser(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    viewed = reader.readObject<Viewed>(RESPONSE_FIELDS[1]) { Viewed(it) }
            )

            fun Mapper(): ResponseFieldMapper<Currentuser> = ResponseFieldMapper.invoke { Currentuser(it) }
        }
    }

    /**
     * lastSeen stays the raw string from the reply; no date parsing happens in this class.
     */
    data class Viewed(
            val __typename: String = "RecentlyViewedSummary",
            val lastSeen: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], lastSeen)
        }

        companion object {
            /**
             * Both fields are plain strings; only __typename is required.
             */
            private val RESPONSE_FIELDS = arrayOf<ResponseField>(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("lastSeen", "lastSeen", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Viewed = Viewed(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    lastSeen = reader.readString(RESPONSE_FIELDS[1])
            )

            fun Mapper(): ResponseFieldMapper<Viewed> = ResponseFieldMapper.invoke { Viewed(it) }
        }
    }

    /**
     * Holds the constants returned by operationId, queryDocument and name.
     */
    companion object {
        const val OPERATION_ID: String =
                "2ca9929258a7cf4eb6a7c6e9b2ddb8d4f4ee20c22e229148553272dccfc8cae0"

        /**
         * trimMargin strips everything up to the "|" margin on each line, and then
         * QueryDocumentMinifier compacts the text. ${'$'} puts a literal dollar sign in the text,
         * because a bare $limit would be taken as Kotlin string interpolation. Both fragment
         * definitions appear because the query spreads pageOverview and userFields. The response
         * names selected here must match the RESPONSE_FIELDS arrays, or the readers will find
         * missing keys.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
      |query recentlyViewed(${'$'}limit: Int, ${'$'}query: String!) {
      |  search(first:${'$'}limit, cql:${'$'}query) {
      |    __typename
      |    count
      |    pageInfo {
      |      __typename
      |      hasNextPage
      |    }
      |    nodes {
      |      __typename
      |      content {
      |        __typename
      |        id
      |        title
      |        type
      |        history {
      |          __typename
      |          knownUser: createdBy {
      |            __typename
      |            ... userFields
      |          }
      |        }
      |        metadata {
      |          __typename
      |          currentuser {
      |            __typename
      |            viewed {
      |              __typename
      |              lastSeen
      |            }
      |          }
      |        }
      |        space {
      |          __typename
      |          name
      |        }
      |        ... pageOverview
      |      }
      |    }
      |  }
      |}
      |fragment pageOverview on Content {
      |  __typename
      |  id
      |  title
      |  type
      |  status
      |  history {
      |    __typename
      |    knownUser: createdBy {
      |      __typename
      |      ... userFields
      |    }
      |  }
      |  version {
      |    __typename
      |    knownUser: by {
      |      __typename
      |      ... userFields
      |    }
      |  }
      |  metadata {
      |    __typename
      |    currentuser {
      |      __typename
      |      viewed {
      |        __typename
      |        lastSeen
      |      }
      |      lastcontributed {
      |        __typename
      |        status
      |      }
      |    }
      |    frontend {
      |      __typename
      |      collabService
      |    }
      |  }
      |  space {
      |    __typename
      |    id
      |    name
      |  }
      |}
      |fragment userFields on Person {
      |  __typename
      |  displayName
      |  profilePicture {
      |    __typename
      |    path(type: RELATIVE)
      |  }
      |  ... on KnownUser {
      |    accountId
      |  }
      |  ... on User {
      |    accountId
      |  }
      |  ... on UnknownUser {
      |    accountId
      |  }
      |}
      """.trimMargin()
        )

        /**
         * Returns "recentlyViewed", the same name that the query document gives its operation.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "recentlyViewed"
        }
    }
}
