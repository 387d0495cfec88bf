/*
 * Describes one paged GraphQL query and turns its JSON response into a tree of nested immutable
 * data classes with the Apollo runtime API. The query object supplies the document text, operation
 * id, name and its single optional `after` variable, and it builds request bodies and parses
 * responses. On parse, Apollo's parser calls responseFieldMapper, which starts at Data; each
 * level's companion `invoke` reads its fields through a ResponseReader and hands nested objects to
 * the next class's `invoke`, down to ProfilePicture. Each `marshaller` does the reverse and writes
 * the same fields back. Every class reads and writes by position in its own RESPONSE_FIELDS array,
 * so the reader, the writer and the array must list fields in the same order.
 */
package com.atlassian.android.confluence.core.feature.saves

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.atlassian.android.confluence.core.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The only request input is the `after` cursor, and it defaults to Input.absent(), so a default
 * instance sends no `after` at all and asks the server for the first page. Because this is a data
 * class, equality and hashing use only `after`, so two queries with the same cursor compare equal.
 */
data class SavesQuery(
    val after: Input<String> = Input.absent()
) : Query<SavesQuery.Data, SavesQuery.Data, Operation.Variables> {
    /**
     * Returns the fixed OPERATION_ID constant, whatever `after` holds.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Returns the document that was minified once when the companion was initialised, so it is not
     * minified again on each call.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Identity because this query uses Data both as its raw data type and as its wrapped result
     * type.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Hands out the per-instance variables object below; it reads `after` each time it is asked,
     * so it needs no rebuilding.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Entry point for parsing: the parser passes the root ResponseReader here, and Data(it)
     * resolves to Data.invoke, which descends through all the nested classes.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { Data(it) }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // Checks `defined` rather than null: an absent input leaves the map empty, while a
            // defined input whose value is null still adds the key "after" with a null value. For
            // example, SavesQuery() yields {} and a defined cursor "abc" yields {after=abc}.
            if (after.defined) {
                result["after"] = after.value
            }
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // Uses the same `defined` check as valueMap so that the variables map and the
            // serialised request body agree on whether `after` is present.
            return InputFieldMarshaller { writer ->
                if (after.defined) {
                    writer.writeString("after", after.value)
                }
            }
        }
    }

    /**
     * The operation name "saves", which matches the name in QUERY_DOCUMENT.
     */
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Every parse overload ends here: SimpleOperationResponseParser reads the JSON and uses this
     * operation's responseFieldMapper, plus the given adapters to decode custom scalars such as
     * Content.id.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the ByteString into an okio Buffer so that the stream-based overload can do the
     * actual parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so no adapters supplied by the caller take part in
     * decoding.
     */
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Same as the stream overload with default adapters, reached through the ByteString path.
     */
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Always includes the full document text and turns auto-persisted queries off, so the body
     * carries the query text, the operation name and the variables from marshaller().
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
     * Shortcut for the default adapters, with the same document-included, no-auto-persist settings
     * as the overload above.
     */
    override fun composeRequestBody(): ByteString {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Unlike the fixed overload, this one lets the caller decide whether the document text and the
     * auto-persist form are sent.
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
     * Root of the response; `search` is null when the server returns null for it, because its
     * field is marked optional.
     */
    data class Data(
        val search: Search?
    ) : Operation.Data {
        /**
         * When search is null, a null marshaller is passed, so the field is written as null rather
         * than skipped.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], search?.marshaller())
            }
        }

        companion object {
            /**
             * Returns a mapper that reuses invoke, for callers that need a ResponseFieldMapper
             * instead of a direct call.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { invoke(it) }
            }

            /**
             * readObject calls the lambda only when the field holds an object; a null `search` in
             * the response gives a Data whose search is null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    search = reader.readObject<Search>(RESPONSE_FIELDS[0]) { reader ->
                        Search(reader)
                    }
                )
            }
            /**
             * The `search` field carries three arguments: a fixed filter string, the page size
             * `first` as the literal "50", and `after` as a variable reference (kind Variable,
             * name after) that is resolved from this operation's variables rather than stored as a
             * value. These must stay in step with the arguments written in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    responseName = "search",
                    fieldName = "search",
                    arguments = mapOf(
                        Pair<String, Any>(
                            first = "cql",
                            second = "type=page and favourite=currentUser() order by favourite desc"
                        ),
                        Pair<String, Any>(
                            first = "after",
                            second = mapOf(
                                Pair<String, Any>(
                                    first = "kind",
                                    second = "Variable"
                                ),
                                Pair<String, Any>(
                                    first = "variableName",
                                    second = "after"
                                )
                            )
                        ),
                        Pair<String, Any>(
                            first = "first",
                            second = "50"
                        )
                    ),
                    optional = true,
                    conditions = null
                )
            )
        }
    }

    /**
     * One page of results; the __typename default applies only when an instance is built by hand,
     * because invoke always takes the value from the response.
     */
    data class Search(
        val __typename: String = "PaginatedSearchResultList",
        val count: Int?,
        val pageInfo: PageInfo?,
        val nodes: List<Node?>?
    ) {
        /**
         * Writes the fields in RESPONSE_FIELDS order, and nulls are written as nulls.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], count)
                writer.writeObject(RESPONSE_FIELDS[2], pageInfo?.marshaller())
                // The lambda receives the whole list and writes one object per element; a null
                // element is written as a null entry, so the list keeps its length and positions.
                writer.writeList(RESPONSE_FIELDS[3], nodes) { item, listItemWriter ->
                    item?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
            }
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<Search> {
                return ResponseFieldMapper { invoke(it) }
            }

            /**
             * __typename is required (optional = false) and is forced with !!, so a response
             * without it throws NullPointerException here; count, pageInfo and nodes may each be
             * null.
             */
            operator fun invoke(reader: ResponseReader): Search {
                // Each list item is read as an object in turn; a null item becomes a null Node in
                // the list instead of being dropped, which is why the type is List<Node?>?.
                return Search(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    count = reader.readInt(RESPONSE_FIELDS[1]),
                    pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader ->
                        PageInfo(reader)
                    },
                    nodes = reader.readList<Node>(RESPONSE_FIELDS[3]) { reader ->
                        reader.readObject<Node> { reader ->
                            Node(reader)
                        }
                    }
                )
            }

            /**
             * Index order is typename 0, count 1, pageInfo 2, nodes 3; reading, writing and this
             * array all rely on these positions.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forInt(
                    responseName = "count",
                    fieldName = "count",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forObject(
                    responseName = "pageInfo",
                    fieldName = "pageInfo",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forList(
                    responseName = "nodes",
                    fieldName = "nodes",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )
        }
    }

    /**
     * Paging state for the result page; endCursor has the same String type as the query's `after`
     * input, so a following request can be built from it. Both values may be null because their
     * fields are optional.
     */
    data class PageInfo(
        val __typename: String = "PageInfo",
        val hasNextPage: Boolean?,
        val endCursor: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // A null hasNextPage is written as null and not as false.
                writer.writeBoolean(RESPONSE_FIELDS[1], hasNextPage)
                writer.writeString(RESPONSE_FIELDS[2], endCursor)
            }
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<PageInfo> {
                return ResponseFieldMapper { invoke(it) }
            }

            /**
             * Only __typename is forced non-null; a missing endCursor simply yields null.
             */
            operator fun invoke(reader: ResponseReader): PageInfo {
                return PageInfo(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    hasNextPage = reader.readBoolean(RESPONSE_FIELDS[1]),
                    endCursor = reader.readString(RESPONSE_FIELDS[2])
                )
            }

            /**
             * Positions 0 to 2 match the order of the reads in invoke and the writes in
             * marshaller.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forBoolean(
                    responseName = "hasNextPage",
                    fieldName = "hasNextPage",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "endCursor",
                    fieldName = "endCursor",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )
        }
    }

    /**
     * A single search hit that wraps its content; content is null when the server returns null for
     * that hit.
     */
    data class Node(
        val __typename: String = "SearchResult",
        val content: Content?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], content?.marshaller())
            }
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<Node> {
                return ResponseFieldMapper { invoke(it) }
            }

            /**
             * Reads the required __typename and then hands the nested object, if present, to
             * Content.invoke.
             */
            operator fun invoke(reader: ResponseReader): Node {
                return Node(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    content = reader.readObject<Content>(RESPONSE_FIELDS[1]) { reader ->
                        Content(reader)
                    }
                )
            }

            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forObject(
                    responseName = "content",
                    fieldName = "content",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )
        }
    }

    /**
     * The saved item itself; id is the custom ID scalar held as a String, and every field apart
     * from __typename is nullable.
     */
    data class Content(
        val __typename: String = "Content",
        val id: String?,
        val title: String?,
        val type: String?,
        val space: Space?,
        val history: History?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // writeCustom needs a CustomTypeField, but the array is typed as plain
                // ResponseField, so index 1 must stay a forCustomType entry or this cast throws
                // ClassCastException.
                writer.writeCustom(
                    RESPONSE_FIELDS[1] as ResponseField.CustomTypeField,
                    id
                )
                writer.writeString(RESPONSE_FIELDS[2], title)
                writer.writeString(RESPONSE_FIELDS[3], type)
                writer.writeObject(RESPONSE_FIELDS[4], space?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[5], history?.marshaller())
            }
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<Content> {
                return ResponseFieldMapper { invoke(it) }
            }

            /**
             * readCustomType decodes id through the adapter registered for CustomType.ID, and the
             * result is then cast to String?; an adapter that returns anything other than a String
             * makes that cast fail.
             */
            operator fun invoke(reader: ResponseReader): Content {
                return Content(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String?,
                    title = reader.readString(RESPONSE_FIELDS[2]),
                    type = reader.readString(RESPONSE_FIELDS[3]),
                    space = reader.readObject<Space>(RESPONSE_FIELDS[4]) { reader ->
                        Space(reader)
                    },
                    history = reader.readObject<History>(RESPONSE_FIELDS[5]) { reader ->
                        History(reader)
                    }
                )
            }

            /**
             * Index 1 is the only custom-scalar field in this tree, tied to CustomType.ID; the
             * other entries are plain strings or nested objects.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forCustomType(
                    responseName = "id",
                    fieldName = "id",
                    arguments = null,
                    optional = true,
                    conditions = null,
                    scalarType = CustomType.ID
                ),
                ResponseField.forString(
                    responseName = "title",
                    fieldName = "title",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "type",
                    fieldName = "type",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forObject(
                    responseName = "space",
                    fieldName = "space",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forObject(
                    responseName = "history",
                    fieldName = "history",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )
        }
    }

    /**
     * The space the content belongs to; only its name is selected.
     */
    data class Space(
        val __typename: String = "Space",
        val name: String?
    ) {
        /**
         * Writes __typename and then name, in array order.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], name)
            }
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<Space> {
                return ResponseFieldMapper { invoke(it) }
            }

            /**
             * name may be null; __typename is forced non-null, as at every level.
             */
            operator fun invoke(reader: ResponseReader): Space {
                return Space(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    name = reader.readString(RESPONSE_FIELDS[1])
                )
            }

            /**
             * Positions 0 and 1 match the reads and writes above.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "name",
                    fieldName = "name",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )
        }
    }

    /**
     * Holds only the creator of the content; createdBy is null when the server returns null for
     * it.
     */
    data class History(
        val __typename: String = "History",
        val createdBy: CreatedBy?
    ) {
        /**
         * A null createdBy passes a null marshaller, so the field is written as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], createdBy?.marshaller())
            }
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<History> {
                return ResponseFieldMapper { invoke(it) }
            }

            /**
             * Hands the nested createdBy object to CreatedBy.invoke only when one is present.
             */
            operator fun invoke(reader: ResponseReader): History {
                return History(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    createdBy = reader.readObject<CreatedBy>(RESPONSE_FIELDS[1]) { reader ->
                        CreatedBy(reader)
                    }
                )
            }

            /**
             * Positions 0 and 1 match the reads and writes above.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forObject(
                    responseName = "createdBy",
                    fieldName = "createdBy",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )
        }
    }

    /**
     * The person who created the content; both displayName and profilePicture may be null.
     */
    data class CreatedBy(
        val __typename: String = "Person",
        val displayName: String?,
        val profilePicture: ProfilePicture?
    ) {
        /**
         * Writes in array order, with nested objects written through their own marshallers.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], displayName)
                writer.writeObject(RESPONSE_FIELDS[2], profilePicture?.marshaller())
            }
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<CreatedBy> {
                return ResponseFieldMapper { invoke(it) }
            }

            /**
             * A null profilePicture is allowed here, but once one is present its path is required,
             * as ProfilePicture enforces.
             */
            operator fun invoke(reader: ResponseReader): CreatedBy {
                return CreatedBy(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    displayName = reader.readString(RESPONSE_FIELDS[1]),
                    profilePicture = reader.readObject<ProfilePicture>(RESPONSE_FIELDS[2]) { reader ->
                        ProfilePicture(reader)
                    }
                )
            }

            /**
             * Positions 0 to 2 match the reads and writes above.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "displayName",
                    fieldName = "displayName",
                    arguments = null,
                    optional = true,
                    conditions = null
                ),
                ResponseField.forObject(
                    responseName = "profilePicture",
                    fieldName = "profilePicture",
                    arguments = null,
                    optional = true,
                    conditions = null
                )
            )
        }
    }

    /**
     * Unlike the other leaf fields, path is non-null, so any profile picture that is present must
     * carry a path.
     */
    data class ProfilePicture(
        val __typename: String = "Icon",
        val path: String
    ) {
        /**
         * Both values are non-null, so this writer never writes a null path.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], path)
            }
        }

        companion object {
            fun Mapper(): ResponseFieldMapper<ProfilePicture> {
                return ResponseFieldMapper { invoke(it) }
            }

            /**
             * Both reads are forced with !!, so a null or missing path throws NullPointerException
             * out of this mapper and aborts the parse of the enclosing tree.
             */
            operator fun invoke(reader: ResponseReader): ProfilePicture {
                return ProfilePicture(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    path = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }

            /**
             * The path field carries a fixed argument, type RELATIVE, written as a plain value
             * rather than a variable reference; it must match path(type: RELATIVE) in
             * QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString(
                    responseName = "__typename",
                    fieldName = "__typename",
                    arguments = null,
                    optional = false,
                    conditions = null
                ),
                ResponseField.forString(
                    responseName = "path",
                    fieldName = "path",
                    arguments = mapOf(
                        Pair<String, Any>(
                            first = "type",
                            second = "RELATIVE"
                        )
                    ),
                    optional = false,
                    conditions = null
                )
            )
        }
    }

    /**
     * Constants shared by every instance, created once when the companion is first used.
     */
    companion object {
        /**
         * Returned by name(); it must match the operation name inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "saves"
            }
        }
        /**
         * Minified once at initialisation; `\$after` escapes the Kotlin string template so that
         * the GraphQL variable reaches the server as written. Each selection in this text must
         * have a matching entry and index in the RESPONSE_FIELDS arrays above, or the reader will
         * look for fields that the server never sent.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query saves(\$after: String) {\n  search(cql: \"type=page and favourite=currentUser() order by favourite desc\", after: \$after, first: 50) {\n    __typename\n    count\n    pageInfo {\n      __typename\n      hasNextPage\n      endCursor\n    }\n    nodes {\n      __typename\n      content {\n        __typename\n        id\n        title\n        type\n        space {\n          __typename\n          name\n        }\n        history {\n          __typename\n          createdBy {\n            __typename\n            displayName\n            profilePicture {\n              __typename\n              path(type: RELATIVE)\n            }\n          }\n        }\n      }\n    }\n  }\n}")
        /**
         * A fixed 64-character hex string returned by operationId(); nothing here derives it from
         * QUERY_DOCUMENT, so editing the document text leaves this value unchanged.
         */
        const val OPERATION_ID: String = "f0f3e349551b0d64709ef0bbaf8a14e72cab296e5a71f861137f90f9e94f8b13"
    }
}
