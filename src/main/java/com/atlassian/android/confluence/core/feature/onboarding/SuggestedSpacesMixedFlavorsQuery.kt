/*
 * Defines one GraphQL query for suggested spaces, with a fixed limit of five, and converts its
 * response into a tree of immutable data classes. Requests are built by composeRequestBody, which
 * passes the query text, name and id held in the companion to the library's composer. Every parse
 * overload ends in SimpleOperationResponseParser, which calls responseFieldMapper; Data's invoke
 * reads suggestedSpaces and hands each nested object to that class's own invoke, from Node down to
 * the user entries. Each nested class pairs a private RESPONSE_FIELDS array with marshaller() and
 * invoke(), and both address fields by array index, so all three must keep the same order.
 * marshaller() walks the same tree the other way, writing each field through a ResponseWriter.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ResponseField.Companion.forBoolean
import com.apollographql.apollo.api.ResponseField.Companion.forCustomType
import com.apollographql.apollo.api.ResponseField.Companion.forList
import com.apollographql.apollo.api.ResponseField.Companion.forObject
import com.apollographql.apollo.api.ResponseField.Companion.forString
import com.apollographql.apollo.api.ResponseField.CustomTypeField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.atlassian.android.confluence.core.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data serves as both the raw operation data and the wrapped result type, which is why wrapData
 * can pass its argument straight through. The query takes no variables, so Operation.Variables is
 * used as is.
 */
class SuggestedSpacesMixedFlavorsQuery : Query<SuggestedSpacesMixedFlavorsQuery.Data, SuggestedSpacesMixedFlavorsQuery.Data, Operation.Variables> {
    /**
     * Returns the minified text built once in the companion, not the indented source, so every
     * request sends the same compact string.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The query takes no variables; the suggestion limit is fixed in the document.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * The name returned here comes from the companion object and must agree with the operation
     * declared in the query text.
     */
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * SimpleOperationResponseParser obtains this mapper to build the root Data. A new mapper is
     * created on each call, but it holds no state, so repeated calls behave the same.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Delegates to Data's companion invoke, which reads the single suggestedSpaces field.
        return ResponseFieldMapper.invoke { Data(it) }
    }

    /**
     * For example, parse(byteString) writes the bytes into a Buffer and then calls parse(buffer,
     * DEFAULT), which lands in the two-argument BufferedSource overload, the only one that calls
     * the parser.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // Uses the default scalar adapters, which must be able to handle the ID and LONG custom
        // types read below.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * The adapters passed here decide how the ID and LONG custom fields become the String and Long
     * values that Node, Homepage and Metadata expect.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // All overloads end here; I/O failures from the source surface as IOException.
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Convenience form for callers that hold the whole response as bytes and use no custom scalar
     * adapters.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Each call fills its own local Buffer, so concurrent parses share no buffer state.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The parser reads from a BufferedSource, so the bytes are written into a fresh Buffer
        // first.
        val buffer = Buffer()
        buffer.write(byteString)
        // Buffer is a BufferedSource, so this call resolves to the source overload with the
        // caller's adapters, not back to the ByteString one.
        return parse(buffer, scalarTypeAdapters)
    }

    /**
     * Used when the caller gives no options; it yields the same body as the three-argument form
     * called with false, true and the default adapters.
     */
    override fun composeRequestBody(): ByteString {
        // Defaults to no automatic persisted query and sends the full query document.
        return composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * The composer reads the name, the document and, for automatic persisted queries,
     * operationId() from this query. withQueryDocument controls whether QUERY_DOCUMENT is included
     * in the body.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * Lets a caller change only the scalar adapters, which matters when ID or LONG values in
     * variables or responses need custom handling.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Same defaults as composeRequestBody(), with caller-supplied scalar adapters.
        return composeRequestBody(false, true, scalarTypeAdapters)
    }

    /**
     * Data is both the operation data and the wrapped result, so it is returned unchanged, null
     * included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * When a request relies on a persisted query, this id stands in for the query text, so it has
     * to change along with QUERY_DOCUMENT.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Holds the three operation constants. They are initialised once, when the companion is first
     * used, and shared by every instance of the query.
     */
    companion object {
        /**
         * Returned by operationId() for request composition. It is not derived from QUERY_DOCUMENT
         * in this class, so editing the query text does not update it.
         */
        const val OPERATION_ID = "90669cecafbc98131ee14af3f33aaefbe790987dc8c363eb129a697b75abf076"

        /**
         * Minified once when the companion is initialised. The limit of 5 is written into the
         * text, which is why variables() has nothing to send.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        query suggestedSpacesMixedFlavors {
          suggestedSpaces(limit: 5) {
            __typename
            nodes {
              __typename
              id
              key
              name
              type
              icon {
                __typename
                path(type: RELATIVE)
              }
              homepage {
                __typename
                id
                title
              }
              currentUser {
                __typename
                isWatched
                isFavourited
              }
              metadata {
                __typename
                totalWatchers
                totalCommenters
                totalCurrentPages
                totalPageUpdatesSinceLast7Days
                recentWatchers {
                  __typename
                  nodes {
                    __typename
                    displayName
                  }
                }
                recentCommenters {
                  __typename
                  nodes {
                    __typename
                    displayName
                  }
                }
              }
            }
          }
        }
        """.trimIndent()
        )

        /**
         * Must equal the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            // This string is sent as the operation name in the request body and must read the same
            // as the name after "query" in the document.
            override fun name(): String {
                return "suggestedSpacesMixedFlavors"
            }
        }
    }

    /**
     * Root of the response. suggestedSpaces is null when the server returns null for it.
     */
    data class Data(
        val suggestedSpaces: SuggestedSpaces?
    ) : Operation.Data {
        /**
         * If suggestedSpaces is null, the writer receives a null marshaller and records the field
         * as null instead of skipping it.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(
                    RESPONSE_FIELDS[0],
                    suggestedSpaces?.marshaller()
                )
            }
        }

        /**
         * A single field definition for the root: suggestedSpaces, marked optional, with its limit
         * argument written as a string value.
         */
        companion object {
            /**
             * The limit argument must stay equal to the literal "limit: 5" in QUERY_DOCUMENT. The
             * reader looks the field up by this definition, so a mismatch breaks the link between
             * the request and the parsed fields.
             */
            @Suppress("UNCHECKED_CAST")
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                forObject(
                    "suggestedSpaces",
                    "suggestedSpaces",
                    mapOf("limit" to "5"),
                    true,
                    null
                )
            )

            /**
             * Wraps invoke() for callers that need a ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }

            /**
             * Nested objects are built by their own companion invoke, in the order of their
             * RESPONSE_FIELDS.
             */
            operator fun invoke(reader: ResponseReader): Data {
                // readObject returns null when the response holds null for suggestedSpaces, and
                // then no SuggestedSpaces is built.
                return Data(
                    reader.readObject<SuggestedSpaces>(RESPONSE_FIELDS[0]) { reader ->
                        SuggestedSpaces(reader)
                    }
                )
            }
        }
    }

    /**
     * The __typename default only applies when building an instance directly. invoke() always
     * passes the value read from the response.
     */
    data class SuggestedSpaces(
        val __typename: String = "PaginatedSpaceList",
        val nodes: List<Node?>?
    ) {
        /**
         * Writes the fields in RESPONSE_FIELDS order: first the type name, then the node list.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Nothing is iterated when nodes is null. A null item is written as a null object,
                // so list positions are kept.
                writer.writeList(RESPONSE_FIELDS[1], nodes) { value: List<Node?>?, listItemWriter: ResponseWriter.ListItemWriter ->
                    value?.forEach { value: Node? ->
                        listItemWriter.writeObject(
                            value?.marshaller()
                        )
                    }
                }
            }
        }

        /**
         * __typename is the only required field here; the nodes list is declared optional, so an
         * absent list reads as null.
         */
        companion object {
            @Suppress("UNCHECKED_CAST")
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                forList("nodes", "nodes", null, true, null)
            )

            /**
             * Exposes invoke() as a ResponseFieldMapper for code that builds this object without
             * going through the root Data.
             */
            fun Mapper(): ResponseFieldMapper<SuggestedSpaces> =
                ResponseFieldMapper { invoke(it) }

            /**
             * Both the list and its items may be null, and null items are kept rather than
             * filtered out.
             */
            operator fun invoke(reader: ResponseReader): SuggestedSpaces {
                // readString returns null for an absent __typename, and the !! then throws, so a
                // list object without a type name stops the parse.
                return SuggestedSpaces(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readList(RESPONSE_FIELDS[1]) { listItemReader: ResponseReader.ListItemReader ->
                        listItemReader.readObject { reader -> Node(reader) }
                    }
                )
            }
        }
    }

    /**
     * currentUser and metadata are non-null, while every scalar except __typename may be null.
     */
    data class Node(
        val __typename: String = "Space",
        val id: String?,
        val key: String?,
        val name: String?,
        val type: String?,
        val icon: Icon?,
        val homepage: Homepage?,
        val currentUser: CurrentUser,
        val metadata: Metadata
    ) {
        /**
         * Writes all nine fields in index order. The optional objects icon and homepage are
         * written as null objects when absent.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The cast relies on entry 1 having been built with forCustomType.
                writer.writeCustom(RESPONSE_FIELDS[1] as CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], key)
                writer.writeString(RESPONSE_FIELDS[3], name)
                writer.writeString(RESPONSE_FIELDS[4], type)
                // A null icon passes a null marshaller, so the field is written as an explicit
                // null.
                writer.writeObject(RESPONSE_FIELDS[5], icon?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[6], homepage?.marshaller())
                // No null check is needed because currentUser and metadata are non-null
                // properties.
                writer.writeObject(RESPONSE_FIELDS[7], currentUser.marshaller())
                writer.writeObject(RESPONSE_FIELDS[8], metadata.marshaller())
            }
        }

        companion object {
            /**
             * Index order here is the contract for both marshaller() and invoke(), which address
             * fields by position. Entries 1 and 2 are cast to CustomTypeField there, so moving a
             * forString entry into a custom slot fails with ClassCastException at runtime.
             */
            @Suppress("UNCHECKED_CAST")
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                forCustomType(
                    "id",
                    "id",
                    null,
                    true,
                    CustomType.ID,
                    null
                ),
                forString("key", "key", null, true, null),
                forString("name", "name", null, true, null),
                forString("type", "type", null, true, null),
                forObject("icon", "icon", null, true, null),
                forObject("homepage", "homepage", null, true, null),
                forObject("currentUser", "currentUser", null, false, null),
                forObject("metadata", "metadata", null, false, null)
            )

            /**
             * Wraps invoke() so a single space node can be read on its own with a
             * ResponseFieldMapper.
             */
            fun Mapper(): ResponseFieldMapper<Node> =
                ResponseFieldMapper { invoke(it) }

            /**
             * Each !! matches a field declared non-optional above. If the server sends null for
             * __typename, currentUser or metadata, a NullPointerException aborts parsing of the
             * whole response, not just this node. icon and homepage may be null.
             */
            operator fun invoke(reader: ResponseReader): Node {
                // Arguments follow the constructor's order, which matches RESPONSE_FIELDS. id is
                // read through the ID custom type and requested as a String, so the ID adapter
                // must produce a String.
                return Node(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1] as CustomTypeField),
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readString(RESPONSE_FIELDS[3]),
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readObject<Icon>(RESPONSE_FIELDS[5]) { reader ->
                        Icon(reader)
                    },
                    reader.readObject<Homepage>(RESPONSE_FIELDS[6]) { reader ->
                        Homepage(reader)
                    },
                    reader.readObject<CurrentUser>(RESPONSE_FIELDS[7]) { reader ->
                        CurrentUser(reader)
                    }!!,
                    reader.readObject<Metadata>(RESPONSE_FIELDS[8]) { reader ->
                        Metadata(reader)
                    }!!)
            }
        }
    }

    /**
     * path is a required string, unlike most fields in Node.
     */
    data class Icon(
        val __typename: String = "Icon",
        val path: String
    ) {
        /**
         * Writes __typename and then the relative path, both as plain strings.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], path)
            }
        }

        companion object {
            /**
             * The type argument must match "path(type: RELATIVE)" in QUERY_DOCUMENT. The path is
             * required, so an icon object without one fails the parse.
             */
            @Suppress("UNCHECKED_CAST")
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                forString(
                    "path",
                    "path",
                    mapOf("type" to "RELATIVE"),
                    false,
                    null
                )
            )

            /**
             * Mapper form of invoke(), for reading a single icon object.
             */
            fun Mapper(): ResponseFieldMapper<Icon> = ResponseFieldMapper { invoke(it) }

            /**
             * Both fields are required; a missing value throws a NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): Icon {
                return Icon(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])!!
                )
            }
        }
    }

    /**
     * A space's home page as the query selects it: an ID-typed id and a title. Both may be null,
     * and only __typename is required.
     */
    data class Homepage(
        val __typename: String = "Content",
        val id: String?,
        val title: String?
    ) {
        /**
         * id goes through writeCustom so the ID adapter formats it, while title is written as a
         * plain string.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], title)
            }
        }

        /**
         * Index 1 must remain the forCustomType entry, since both marshaller() and invoke() cast
         * it to CustomTypeField.
         */
        companion object {
            @Suppress("UNCHECKED_CAST")
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                forCustomType(
                    "id",
                    "id",
                    null,
                    true,
                    CustomType.ID,
                    null
                ),
                forString("title", "title", null, true, null)
            )

            /**
             * Wraps invoke() for callers that read a home page object directly.
             */
            fun Mapper(): ResponseFieldMapper<Homepage> =
                ResponseFieldMapper { invoke(it) }

            /**
             * Only __typename is forced with !!. A missing id or title becomes null rather than
             * stopping the parse.
             */
            operator fun invoke(reader: ResponseReader): Homepage {
                return Homepage(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<String>(RESPONSE_FIELDS[1] as CustomTypeField),
                    reader.readString(RESPONSE_FIELDS[2])
                )
            }
        }
    }

    /**
     * Both flags are non-null Booleans, so a missing value never reaches callers.
     */
    data class CurrentUser(
        val __typename: String = "SpaceUserMetadata",
        val isWatched: Boolean,
        val isFavourited: Boolean
    ) {
        /**
         * Writes the two flags as booleans after the type name, in the same order as the field
         * definitions.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], isWatched)
                writer.writeBoolean(RESPONSE_FIELDS[2], isFavourited)
            }
        }

        companion object {
            /**
             * All three entries are declared non-optional, which matches the !! on each read in
             * invoke().
             */
            @Suppress("UNCHECKED_CAST")
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                forBoolean(
                    "isWatched",
                    "isWatched",
                    null,
                    false,
                    null
                ),
                forBoolean(
                    "isFavourited",
                    "isFavourited",
                    null,
                    false,
                    null
                )
            )

            /**
             * Mapper form of invoke() for reading a current-user block on its own.
             */
            fun Mapper(): ResponseFieldMapper<CurrentUser> =
                ResponseFieldMapper { invoke(it) }

            /**
             * Both flags are required booleans. A null from the server throws rather than being
             * read as false.
             */
            operator fun invoke(reader: ResponseReader): CurrentUser {
                return CurrentUser(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readBoolean(RESPONSE_FIELDS[1])!!,
                    reader.readBoolean(RESPONSE_FIELDS[2])!!)
            }
        }
    }

    /**
     * recentCommenters may be null, while totalCurrentPages may not.
     */
    /**
     * The four counts are nullable, so a count the server leaves out reads as null.
     */
    data class Metadata(
        val __typename: String = "SpaceMetadata",
        val totalWatchers: Long?,
        val totalCommenters: Long?,
        val totalCurrentPages: Long?,
        val totalPageUpdatesSinceLast7Days: Long?,
        val recentWatchers: RecentWatchers?,
        val recentCommenters: RecentCommenters?
    ) {
        /**
         * The four counts go through writeCustom with the LONG type, so they are formatted by the
         * LONG adapter. A null count is written as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as CustomTypeField, totalWatchers)
                writer.writeCustom(RESPONSE_FIELDS[2] as CustomTypeField, totalCommenters)
                writer.writeCustom(RESPONSE_FIELDS[3] as CustomTypeField, totalCurrentPages)
                writer.writeCustom(RESPONSE_FIELDS[4] as CustomTypeField, totalPageUpdatesSinceLast7Days)
                writer.writeObject(RESPONSE_FIELDS[5], recentWatchers?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[6], recentCommenters?.marshaller())
            }
        }

        /**
         * Entries 1 to 4 must stay LONG custom types, because marshaller() and invoke() cast each
         * of them to CustomTypeField. Entries 5 and 6 are optional objects.
         */
        companion object {
            @Suppress("UNCHECKED_CAST")
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                forCustomType(
                    "totalWatchers",
                    "totalWatchers",
                    null,
                    true,
                    CustomType.LONG,
                    null
                ),
                forCustomType(
                    "totalCommenters",
                    "totalCommenters",
                    null,
                    true,
                    CustomType.LONG,
                    null
                ),
                forCustomType(
                    "totalCurrentPages",
                    "totalCurrentPages",
                    null,
                    true,
                    CustomType.LONG,
                    null
                ),
                forCustomType(
                    "totalPageUpdatesSinceLast7Days",
                    "totalPageUpdatesSinceLast7Days",
                    null,
                    true,
                    CustomType.LONG,
                    null
                ),
                forObject("recentWatchers", "recentWatchers", null, true, null),
                forObject("recentCommenters", "recentCommenters", null, true, null)
            )

            /**
             * Wraps invoke() for reading a metadata block directly.
             */
            fun Mapper(): ResponseFieldMapper<Metadata> =
                ResponseFieldMapper { invoke(it) }

            /**
             * Only __typename is required. Every count and both user lists may be null, so a
             * sparse metadata object still parses.
             */
            operator fun invoke(reader: ResponseReader): Metadata {
                return Metadata(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readCustomType<Long>(RESPONSE_FIELDS[1] as CustomTypeField),
                    reader.readCustomType<Long>(RESPONSE_FIELDS[2] as CustomTypeField),
                    reader.readCustomType<Long>(RESPONSE_FIELDS[3] as CustomTypeField),
                    reader.readCustomType<Long>(RESPONSE_FIELDS[4] as CustomTypeField),
                    reader.readObject<RecentWatchers>(RESPONSE_FIELDS[5]) { reader ->
                        RecentWatchers(reader)
                    },
                    reader.readObject<RecentCommenters>(RESPONSE_FIELDS[6]) { reader ->
                        RecentCommenters(reader)
                    }
                )
            }
        }
    }

    /**
     * Recent watchers of a space, as a nullable list whose items may also be null, with the same
     * shape as the space list at the top.
     */
    data class RecentWatchers(
        val __typename: String = "PaginatedUserList",
        val nodes: List<Node1?>?
    ) {
        /**
         * As in SuggestedSpaces, a null list writes nothing, and null items are kept as null
         * entries so positions match the input.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeList(RESPONSE_FIELDS[1], nodes) { value: List<Node1?>?, listItemWriter: ResponseWriter.ListItemWriter ->
                    value?.forEach { value: Node1? ->
                        listItemWriter.writeObject(
                            value?.marshaller()
                        )
                    }
                }
            }
        }

        /**
         * Same two-field layout as SuggestedSpaces: a required type name and an optional list.
         */
        companion object {
            @Suppress("UNCHECKED_CAST")
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                forList("nodes", "nodes", null, true, null)
            )

            /**
             * Mapper form of invoke() for reading a watcher list on its own.
             */
            fun Mapper(): ResponseFieldMapper<RecentWatchers> =
                ResponseFieldMapper { invoke(it) }

            /**
             * Each list item is built by Node1's invoke, and a null item stays null in the
             * resulting list.
             */
            operator fun invoke(reader: ResponseReader): RecentWatchers {
                return RecentWatchers(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readList(RESPONSE_FIELDS[1]) { listItemReader: ResponseReader.ListItemReader ->
                        listItemReader.readObject { reader -> Node1(reader) }
                    })
            }
        }
    }

    /**
     * One watcher, reduced to the display name the query asks for. The name may be null.
     */
    data class Node1(
        val __typename: String = "User",
        val displayName: String?
    ) {
        /**
         * Writes the type name and then the display name, both as strings.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], displayName)
            }
        }

        /**
         * displayName is declared optional, so a watcher without a name still parses.
         */
        companion object {
            @Suppress("UNCHECKED_CAST")
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                forString(
                    "displayName",
                    "displayName",
                    null,
                    true,
                    null
                )
            )

            /**
             * Wraps invoke() for reading a single watcher entry.
             */
            fun Mapper(): ResponseFieldMapper<Node1> =
                ResponseFieldMapper { invoke(it) }

            /**
             * Only the type name is forced with !!. A missing display name passes through as null.
             */
            operator fun invoke(reader: ResponseReader): Node1 {
                return Node1(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])
                )
            }
        }
    }

    /**
     * Recent commenters, with the same structure as RecentWatchers but its own item type, Node2,
     * so the two lists stay separate types.
     */
    data class RecentCommenters(
        val __typename: String = "PaginatedUserList",
        val nodes: List<Node2?>?
    ) {
        /**
         * Null list and null items are handled as in RecentWatchers: nothing is written for a null
         * list, and null items keep their positions.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeList(RESPONSE_FIELDS[1], nodes) { value: List<Node2?>?, listItemWriter: ResponseWriter.ListItemWriter ->
                    value?.forEach { value: Node2? ->
                        listItemWriter.writeObject(
                            value?.marshaller()
                        )
                    }
                }
            }
        }

        /**
         * A required type name and an optional nodes list, in that order.
         */
        companion object {
            @Suppress("UNCHECKED_CAST")
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                forList("nodes", "nodes", null, true, null)
            )

            /**
             * Mapper form of invoke() for reading a commenter list directly.
             */
            fun Mapper(): ResponseFieldMapper<RecentCommenters> =
                ResponseFieldMapper { invoke(it) }

            /**
             * Items are built by Node2's invoke. The list itself is null when the response holds
             * null for nodes.
             */
            operator fun invoke(reader: ResponseReader): RecentCommenters {
                return RecentCommenters(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readList(RESPONSE_FIELDS[1]) { listItemReader: ResponseReader.ListItemReader ->
                        listItemReader.readObject { reader -> Node2(reader) }
                    })
            }
        }
    }

    /**
     * One commenter, holding only a nullable display name, with the same layout as Node1.
     */
    data class Node2(
        val __typename: String = "User",
        val displayName: String?
    ) {
        /**
         * Writes the type name and display name in field order.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], displayName)
            }
        }

        /**
         * Only __typename is required; displayName may be absent or null.
         */
        companion object {
            @Suppress("UNCHECKED_CAST")
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                forString(
                    "displayName",
                    "displayName",
                    null,
                    true,
                    null
                )
            )

            /**
             * Wraps invoke() for reading one commenter entry.
             */
            fun Mapper(): ResponseFieldMapper<Node2> =
                ResponseFieldMapper { invoke(it) }

            /**
             * Throws only when __typename is missing. A commenter without a display name yields a
             * Node2 whose displayName is null.
             */
            operator fun invoke(reader: ResponseReader): Node2 {
                return Node2(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1])
                )
            }
        }
    }
}
