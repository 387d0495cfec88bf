/*
 * Describes one GraphQL read for a page tree view. The class holds a page ID, a space key, an
 * optional size and six optional cursors. It turns them into request variables and a JSON request
 * body, and parses the JSON reply into nested immutable data classes. On the way out, data goes
 * from variables through the marshaller into composeRequestBody, which embeds QUERY_DOCUMENT. On
 * the way back, it goes from parse through SimpleOperationResponseParser and responseFieldMapper
 * into Data.invoke, which walks down into PageTree, RootLevelPages and Space. Each data class
 * keeps a private RESPONSE_FIELDS array whose indexes are shared by its invoke reader and its
 * marshaller writer, so both must change together with the query text.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.atlassian.android.confluence.core.fragment.PageInfoFragment
import com.atlassian.android.confluence.core.fragment.PageListFragment
import com.atlassian.android.confluence.core.type.CustomType

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Query variables are constructor properties: pageId and spaceKey are required and non-null, while
 * size and every cursor default to Input.absent(). Each cursor binds to the after argument of
 * exactly one field in QUERY_DOCUMENT, for example childrenCursor to children(after:).
 * naPreviousSiblingsCursor and naFollowingSiblingsCursor sit inside nearestAncestors.nodes, so a
 * single value is sent for the sibling lists of every ancestor node alike.
 */
data class MultilevelPageTreeQuery(
        val pageId: String,
        val spaceKey: String,
        val size: Input<Int> = Input.absent(),
        val nearestAncestorCursor: Input<String> = Input.absent(),
        val naPreviousSiblingsCursor: Input<String> = Input.absent(),
        val naFollowingSiblingsCursor: Input<String> = Input.absent(),
        val previousSiblingsCursor: Input<String> = Input.absent(),
        val followingSiblingsCursor: Input<String> = Input.absent(),
        val childrenCursor: Input<String> = Input.absent()
) : Query<MultilevelPageTreeQuery.Data, MultilevelPageTreeQuery.Data, com.apollographql.apollo.api.Operation.Variables> {
    // Required variables are always sent; optional ones only when they were set.
    @Transient
    private val variables: com.apollographql.apollo.api.Operation.Variables = object : com.apollographql.apollo.api.Operation.Variables() {
        // Builds a fresh map on each call, keyed by the variable names used in QUERY_DOCUMENT. A
        // defined Input that holds null, such as Input.optional(null), still adds its key with a
        // null value, which is not the same as leaving the key out. For example, size =
        // Input.optional(25) puts size → 25 in the map, while the default absent Input adds no
        // size key at all.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            // The required values are copied in unconditionally; their non-null String types mean
            // these two keys never hold null.
            this["pageId"] = this@MultilevelPageTreeQuery.pageId
            this["spaceKey"] = this@MultilevelPageTreeQuery.spaceKey
            // Only the defined flag is tested, not the value, so a defined null still produces a
            // size key.
            if (this@MultilevelPageTreeQuery.size.defined) {
                this["size"] = this@MultilevelPageTreeQuery.size.value
            }
            if (this@MultilevelPageTreeQuery.nearestAncestorCursor.defined) {
                this["nearestAncestorCursor"] = this@MultilevelPageTreeQuery.nearestAncestorCursor.value
            }
            // The na-prefixed cursors page the sibling lists nested under each ancestor node, not
            // the sibling lists of the requested page, which use previousSiblingsCursor and
            // followingSiblingsCursor below.
            if (this@MultilevelPageTreeQuery.naPreviousSiblingsCursor.defined) {
                this["naPreviousSiblingsCursor"] = this@MultilevelPageTreeQuery.naPreviousSiblingsCursor.value
            }
            if (this@MultilevelPageTreeQuery.naFollowingSiblingsCursor.defined) {
                this["naFollowingSiblingsCursor"] = this@MultilevelPageTreeQuery.naFollowingSiblingsCursor.value
            }
            if (this@MultilevelPageTreeQuery.previousSiblingsCursor.defined) {
                this["previousSiblingsCursor"] = this@MultilevelPageTreeQuery.previousSiblingsCursor.value
            }
            if (this@MultilevelPageTreeQuery.followingSiblingsCursor.defined) {
                this["followingSiblingsCursor"] = this@MultilevelPageTreeQuery.followingSiblingsCursor.value
            }
            if (this@MultilevelPageTreeQuery.childrenCursor.defined) {
                this["childrenCursor"] = this@MultilevelPageTreeQuery.childrenCursor.value
            }
        }

        // Writes the same variables as valueMap into the request's variables JSON, and any
        // variable added to one must be added to the other because they are read separately.
        // pageId goes through writeCustom with CustomType.ID, so its encoding comes from the
        // ScalarTypeAdapters given to composeRequestBody. spaceKey and the cursors are written as
        // plain strings and size as an int. Absent Inputs are skipped, and a defined null is
        // written as a JSON null.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeCustom("pageId", CustomType.ID, this@MultilevelPageTreeQuery.pageId)
            writer.writeString("spaceKey", this@MultilevelPageTreeQuery.spaceKey)
            if (this@MultilevelPageTreeQuery.size.defined) {
                writer.writeInt("size", this@MultilevelPageTreeQuery.size.value)
            }
            if (this@MultilevelPageTreeQuery.nearestAncestorCursor.defined) {
                writer.writeString("nearestAncestorCursor", this@MultilevelPageTreeQuery.nearestAncestorCursor.value)
            }
            if (this@MultilevelPageTreeQuery.naPreviousSiblingsCursor.defined) {
                writer.writeString("naPreviousSiblingsCursor", this@MultilevelPageTreeQuery.naPreviousSiblingsCursor.value)
            }
            if (this@MultilevelPageTreeQuery.naFollowingSiblingsCursor.defined) {
                writer.writeString("naFollowingSiblingsCursor", this@MultilevelPageTreeQuery.naFollowingSiblingsCursor.value)
            }
            if (this@MultilevelPageTreeQuery.previousSiblingsCursor.defined) {
                writer.writeString("previousSiblingsCursor", this@MultilevelPageTreeQuery.previousSiblingsCursor.value)
            }
            if (this@MultilevelPageTreeQuery.followingSiblingsCursor.defined) {
                writer.writeString("followingSiblingsCursor", this@MultilevelPageTreeQuery.followingSiblingsCursor.value)
            }
            if (this@MultilevelPageTreeQuery.childrenCursor.defined) {
                writer.writeString("childrenCursor", this@MultilevelPageTreeQuery.childrenCursor.value)
            }
        }
    }

    /**
     * Parsing entry point: the parser applies this mapper to the top-level data object, and
     * Data.invoke reads pageTree, rootLevelPages and space from it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

    /**
     * Returns the minified text built once in the companion object, so every request carries the
     * identical string.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the single Variables object made at construction; it reads this query's properties
     * when called, and since they are vals it always reports the same values.
     */
    override fun variables(): com.apollographql.apollo.api.Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * SimpleOperationResponseParser reads the whole JSON reply from the source, maps its data part
     * through responseFieldMapper with the given scalar adapters, and returns it inside a
     * Response. IOException propagates when the source cannot be read.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an in-memory okio Buffer so that the BufferedSource overload does the
     * actual parsing; both paths therefore give the same result for the same bytes.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        val buffer = Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    /**
     * Convenience overload that parses with ScalarTypeAdapters.DEFAULT instead of adapters
     * supplied by the caller.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Same default-adapter shortcut for a ByteString, going through the buffer-copying overload
     * above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Builds the request body with the full query text included and persisted queries turned off,
     * using the caller's adapters for the ID variable.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters)

    /**
     * Same body as the overload above, but encoded with ScalarTypeAdapters.DEFAULT.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose both flags: with withQueryDocument false the body leaves out
     * QUERY_DOCUMENT, and autoPersistQueries true asks the composer to add persisted-query data
     * based on operationId(). The other two overloads fix these flags to false for persisted
     * queries and true for the query text.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters)

    /**
     * Returns the fixed OPERATION_ID constant, which the body composer uses when persisted queries
     * are requested.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * The data type and the wrapped type are the same class here, so the value passes through
     * unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Paging state of the nearestAncestors list. hasNextPage and endCursor are nullable, so a
     * reply without them gives nulls rather than defaults. PageInfo1 has the same shape but
     * belongs to rootLevelPages.
     */
    data class PageInfo(
            val __typename: String = "PageInfo",
            val hasNextPage: Boolean?,
            val endCursor: String?
    ) {
        /**
         * Writes the three fields through a ResponseWriter at the same indexes invoke reads from;
         * null values are written as nulls.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], hasNextPage)
                writer.writeString(RESPONSE_FIELDS[2], endCursor)
            }
        }

        companion object {
            /**
             * Only index 0 is marked non-optional (false). The indexes here are the ones
             * marshaller and invoke use, so reordering entries means updating both.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forBoolean("hasNextPage", "hasNextPage", null, true, null),
                    ResponseField.forString("endCursor", "endCursor", null, true, null)
            )

            /**
             * Wraps invoke as a ResponseFieldMapper for callers that take the mapper interface
             * rather than the reader function.
             */
            fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper.invoke { PageInfo(it) }

            operator fun invoke(reader: ResponseReader): PageInfo {
                // __typename is forced with !!, so a reply without it throws NullPointerException;
                // the two nullable fields are read as they come.
                return PageInfo(__typename = reader.readString(RESPONSE_FIELDS[0])!!, hasNextPage = reader.readBoolean(RESPONSE_FIELDS[1]), endCursor = reader.readString(RESPONSE_FIELDS[2]))
            }
        }
    }

    /**
     * One ancestor page inside nearestAncestors. Besides its PageInfoFragment data, it carries its
     * own previous and following sibling lists, paged by naPreviousSiblingsCursor and
     * naFollowingSiblingsCursor. Either list is null when the reply has null there.
     */
    data class Node(
            val __typename: String = "Page",
            val previousSiblings: PreviousSiblings?,
            val followingSiblings: FollowingSiblings?,
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], previousSiblings?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[2], followingSiblings?.marshaller())
                // The fragment writes its fields into the same writer as this object, so the page
                // fields appear at the same level as previousSiblings rather than nested under a
                // key of their own.
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Holds the page fields parsed as PageInfoFragment. The property is non-null, so every
         * Node must yield a fragment or parsing fails.
         */
        data class Fragments(
                val pageInfoFragment: PageInfoFragment
        ) {
            /**
             * Delegates through writeFragment to PageInfoFragment's own marshaller, so the
             * fragment decides which fields get written.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer: ResponseWriter ->
                    writer.writeFragment(pageInfoFragment.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }

                operator fun invoke(reader: ResponseReader): Fragments {
                    // readFragment works on the same reader as the enclosing Node and reads fields
                    // of that same object. A null result hits !! and throws NullPointerException.
                    return Fragments(pageInfoFragment = reader.readFragment<PageInfoFragment>(RESPONSE_FIELDS[0]) { reader -> PageInfoFragment(reader) }!!)
                }
            }
        }

        companion object {
            /**
             * Each argument map marks after as a variable reference by name, so its value is
             * looked up from the query's variables rather than stored here. Index 1 uses
             * naPreviousSiblingsCursor and index 2 uses naFollowingSiblingsCursor.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("previousSiblings", "previousSiblings", mapOf(
                            "after" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "naPreviousSiblingsCursor"
                            )
                    ), true, null),
                    ResponseField.forObject("followingSiblings", "followingSiblings", mapOf(
                            "after" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "naFollowingSiblingsCursor"
                            )
                    ), true, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper.invoke { Node(it) }

            operator fun invoke(reader: ResponseReader): Node {
                // Reads __typename first, then the two optional sibling objects, each of which is
                // null when the reply holds null, and finally builds Fragments from the same
                // reader.
                return Node(__typename = reader.readString(RESPONSE_FIELDS[0])!!, previousSiblings = reader.readObject<PreviousSiblings>(RESPONSE_FIELDS[1]) { reader -> PreviousSiblings(reader) }, followingSiblings = reader.readObject<FollowingSiblings>(RESPONSE_FIELDS[2]) { reader -> FollowingSiblings(reader) },
                        fragments = Fragments(reader))
            }
        }
    }

    /**
     * Ancestors of the requested page as a paginated list. count, nodes and pageInfo are all
     * nullable, and nodes may also contain null entries.
     */
    data class NearestAncestors(
            val __typename: String = "PaginatedPageList",
            val count: Int?,
            val nodes: List<Node?>?,
            val pageInfo: PageInfo?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], count)
                // Null entries are written with writeObject(null), which keeps their positions in
                // the list; the ?. guards the case where the whole list is null.
                writer.writeList(RESPONSE_FIELDS[2], nodes) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
                writer.writeObject(RESPONSE_FIELDS[3], pageInfo?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("count", "count", null, true, null),
                    ResponseField.forList("nodes", "nodes", null, true, null),
                    ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<NearestAncestors> = ResponseFieldMapper.invoke { NearestAncestors(it) }

            operator fun invoke(reader: ResponseReader): NearestAncestors {
                // Each list element is read as an object through Node.invoke, and null elements
                // stay null, so positions in the result follow the reply.
                return NearestAncestors(__typename = reader.readString(RESPONSE_FIELDS[0])!!, count = reader.readInt(RESPONSE_FIELDS[1]), nodes = reader.readList<Node>(RESPONSE_FIELDS[2]) {
                    it.readObject<Node> { reader -> Node(reader) }
                }, pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[3]) { reader -> PageInfo(reader) })
            }
        }
    }

    /**
     * Previous siblings of one ancestor Node, holding only __typename plus PageListFragment data.
     * It is a separate type from PreviousSiblings1, which serves the requested page itself,
     * although both have the same shape.
     */
    data class PreviousSiblings(
            val __typename: String = "PaginatedPageList",
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The PageListFragment fields, which per QUERY_DOCUMENT are count, nodes and
                // pageInfo, are written flat into this object after __typename.
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Wraps the PageListFragment parse. The property is non-null, so a fragment that reads as
         * null fails with NullPointerException instead of yielding null.
         */
        data class Fragments(
                val pageListFragment: PageListFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer: ResponseWriter ->
                    writer.writeFragment(pageListFragment.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }

                /**
                 * Called from PreviousSiblings.invoke with the same reader, after __typename has
                 * been read from that object.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(pageListFragment = reader.readFragment<PageListFragment>(RESPONSE_FIELDS[0]) { reader -> PageListFragment(reader) }!!)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<PreviousSiblings> = ResponseFieldMapper.invoke { PreviousSiblings(it) }

            operator fun invoke(reader: ResponseReader): PreviousSiblings {
                // Reads __typename with !! and then the fragment, in the same order marshaller
                // writes them.
                return PreviousSiblings(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        fragments = Fragments(reader))
            }
        }
    }

    /**
     * Following siblings of one ancestor Node. Its structure and parsing mirror PreviousSiblings
     * apart from the type names, so any change in the PageListFragment shape affects both alike.
     */
    data class FollowingSiblings(
            val __typename: String = "PaginatedPageList",
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // As in PreviousSiblings, the list fields come from the fragment and are written
                // into this same object.
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
                val pageListFragment: PageListFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer: ResponseWriter ->
                    writer.writeFragment(pageListFragment.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }

                operator fun invoke(reader: ResponseReader): Fragments {
                    // A null fragment result is caught by !! here, so FollowingSiblings never
                    // holds an empty fragments value.
                    return Fragments(pageListFragment = reader.readFragment<PageListFragment>(RESPONSE_FIELDS[0]) { reader -> PageListFragment(reader) }!!)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<FollowingSiblings> = ResponseFieldMapper.invoke { FollowingSiblings(it) }

            operator fun invoke(reader: ResponseReader): FollowingSiblings {
                // Paged by naFollowingSiblingsCursor through the argument map in Node's
                // RESPONSE_FIELDS, not by anything in this class.
                return FollowingSiblings(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        fragments = Fragments(reader))
            }
        }
    }

    /**
     * The requested page, read under the pageTree alias. Its own fields come from
     * PageInfoFragment. Four nullable paginated lists hang off it, for nearest ancestors, previous
     * siblings, following siblings and children, and each is paged by its own cursor variable.
     */
    data class PageTree(
            val __typename: String = "Page",
            val nearestAncestors: NearestAncestors?,
            val previousSiblings: PreviousSiblings1?,
            val followingSiblings: FollowingSiblings1?,
            val children: Children?,
            val fragments: Fragments
    ) {
        /**
         * Writes indexes 0 to 4 in order, with a null list written as a null object, and then the
         * fragment fields flat in the same object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], nearestAncestors?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[2], previousSiblings?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[3], followingSiblings?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[4], children?.marshaller())
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
                val pageInfoFragment: PageInfoFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer: ResponseWriter ->
                    writer.writeFragment(pageInfoFragment.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }

                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(pageInfoFragment = reader.readFragment<PageInfoFragment>(RESPONSE_FIELDS[0]) { reader -> PageInfoFragment(reader) }!!)
                }
            }
        }

        companion object {
            /**
             * Indexes 1 to 4 tie nearestAncestors, previousSiblings, followingSiblings and
             * children to nearestAncestorCursor, previousSiblingsCursor, followingSiblingsCursor
             * and childrenCursor respectively. Both invoke and marshaller rely on this index
             * order.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("nearestAncestors", "nearestAncestors", mapOf(
                            "after" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "nearestAncestorCursor"
                            )
                    ), true, null),
                    ResponseField.forObject("previousSiblings", "previousSiblings", mapOf(
                            "after" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "previousSiblingsCursor"
                            )
                    ), true, null),
                    ResponseField.forObject("followingSiblings", "followingSiblings", mapOf(
                            "after" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "followingSiblingsCursor"
                            )
                    ), true, null),
                    ResponseField.forObject("children", "children", mapOf(
                            "after" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "childrenCursor"
                            )
                    ), true, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<PageTree> = ResponseFieldMapper.invoke { PageTree(it) }

            operator fun invoke(reader: ResponseReader): PageTree {
                // Each list is read on its own, so a null nearestAncestors does not keep children
                // from being read; only __typename and the fragment are required.
                return PageTree(__typename = reader.readString(RESPONSE_FIELDS[0])!!, nearestAncestors = reader.readObject<NearestAncestors>(RESPONSE_FIELDS[1]) { reader -> NearestAncestors(reader) }, previousSiblings = reader.readObject<PreviousSiblings1>(RESPONSE_FIELDS[2]) { reader -> PreviousSiblings1(reader) }, followingSiblings = reader.readObject<FollowingSiblings1>(RESPONSE_FIELDS[3]) { reader -> FollowingSiblings1(reader) },
                        children = reader.readObject<Children>(RESPONSE_FIELDS[4]) { reader -> Children(reader) },
                        fragments = Fragments(reader))
            }
        }
    }

    /**
     * Previous siblings of the requested page itself, paged by previousSiblingsCursor. It has the
     * same shape as PreviousSiblings but is a distinct type, so PageTree and Node cannot be handed
     * each other's sibling lists.
     */
    data class PreviousSiblings1(
            val __typename: String = "PaginatedPageList",
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
                val pageListFragment: PageListFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer: ResponseWriter ->
                    writer.writeFragment(pageListFragment.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }

                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(pageListFragment = reader.readFragment<PageListFragment>(RESPONSE_FIELDS[0]) { reader -> PageListFragment(reader) }!!)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<PreviousSiblings1> = ResponseFieldMapper.invoke { PreviousSiblings1(it) }

            operator fun invoke(reader: ResponseReader): PreviousSiblings1 {
                // The reader here is positioned on pageTree.previousSiblings, so the fragment's
                // nodes are siblings of the requested page.
                return PreviousSiblings1(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        fragments = Fragments(reader))
            }
        }
    }

    /**
     * Following siblings of the requested page, paged by followingSiblingsCursor. It parallels
     * FollowingSiblings, which serves ancestor nodes.
     */
    data class FollowingSiblings1(
            val __typename: String = "PaginatedPageList",
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
                val pageListFragment: PageListFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer: ResponseWriter ->
                    writer.writeFragment(pageListFragment.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }

                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(pageListFragment = reader.readFragment<PageListFragment>(RESPONSE_FIELDS[0]) { reader -> PageListFragment(reader) }!!)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<FollowingSiblings1> = ResponseFieldMapper.invoke { FollowingSiblings1(it) }

            operator fun invoke(reader: ResponseReader): FollowingSiblings1 {
                // __typename must be present, and the fragment is then read from the same object.
                return FollowingSiblings1(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        fragments = Fragments(reader))
            }
        }
    }

    /**
     * Direct children of the requested page, paged by childrenCursor. Like the sibling types, it
     * is only __typename plus PageListFragment data.
     */
    data class Children(
            val __typename: String = "PaginatedPageList",
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
                val pageListFragment: PageListFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer: ResponseWriter ->
                    writer.writeFragment(pageListFragment.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }

                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(pageListFragment = reader.readFragment<PageListFragment>(RESPONSE_FIELDS[0]) { reader -> PageListFragment(reader) }!!)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<Children> = ResponseFieldMapper.invoke { Children(it) }

            operator fun invoke(reader: ResponseReader): Children {
                // Reads __typename with !! and then the fragment, so a child list without
                // __typename throws NullPointerException.
                return Children(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        fragments = Fragments(reader))
            }
        }
    }

    /**
     * One top-level page of the space inside rootLevelPages. Unlike Node, it has no sibling lists,
     * only the PageInfoFragment data.
     */
    data class Node1(
            val __typename: String = "Page",
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
                val pageInfoFragment: PageInfoFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer: ResponseWriter ->
                    writer.writeFragment(pageInfoFragment.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }

                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(pageInfoFragment = reader.readFragment<PageInfoFragment>(RESPONSE_FIELDS[0]) { reader -> PageInfoFragment(reader) }!!)
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<Node1> = ResponseFieldMapper.invoke { Node1(it) }

            operator fun invoke(reader: ResponseReader): Node1 {
                // Only the fragment and __typename are read, which matches the two selections that
                // nodes has under rootLevelPages in QUERY_DOCUMENT.
                return Node1(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        fragments = Fragments(reader))
            }
        }
    }

    /**
     * Paging state for rootLevelPages. Its fields, nullability and parsing match PageInfo exactly.
     */
    data class PageInfo1(
            val __typename: String = "PageInfo",
            val hasNextPage: Boolean?,
            val endCursor: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], hasNextPage)
                writer.writeString(RESPONSE_FIELDS[2], endCursor)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forBoolean("hasNextPage", "hasNextPage", null, true, null),
                    ResponseField.forString("endCursor", "endCursor", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<PageInfo1> = ResponseFieldMapper.invoke { PageInfo1(it) }

            operator fun invoke(reader: ResponseReader): PageInfo1 {
                return PageInfo1(__typename = reader.readString(RESPONSE_FIELDS[0])!!, hasNextPage = reader.readBoolean(RESPONSE_FIELDS[1]), endCursor = reader.readString(RESPONSE_FIELDS[2]))
            }
        }
    }

    /**
     * Top-level pages of the space named by spaceKey, read under the rootLevelPages alias of
     * pages. No after argument is passed to this list, so none of the cursor variables affect it.
     */
    data class RootLevelPages(
            val __typename: String = "PaginatedPageList",
            val count: Int?,
            val nodes: List<Node1?>?,
            val pageInfo: PageInfo1?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], count)
                writer.writeList(RESPONSE_FIELDS[2], nodes) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
                writer.writeObject(RESPONSE_FIELDS[3], pageInfo?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("count", "count", null, true, null),
                    ResponseField.forList("nodes", "nodes", null, true, null),
                    ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<RootLevelPages> = ResponseFieldMapper.invoke { RootLevelPages(it) }

            operator fun invoke(reader: ResponseReader): RootLevelPages {
                // Same list handling as NearestAncestors, except that elements become Node1, and
                // null entries keep their positions.
                return RootLevelPages(__typename = reader.readString(RESPONSE_FIELDS[0])!!, count = reader.readInt(RESPONSE_FIELDS[1]), nodes = reader.readList<Node1>(RESPONSE_FIELDS[2]) {
                    it.readObject<Node1> { reader -> Node1(reader) }
                }, pageInfo = reader.readObject<PageInfo1>(RESPONSE_FIELDS[3]) { reader -> PageInfo1(reader) })
            }
        }
    }

    /**
     * The space that contains pageId, with its key, its ID, its home page and the operations it
     * reports. Every property except __typename is nullable.
     */
    data class Space(
            val __typename: String = "Space",
            val key: String?,
            val id: String?,
            val homepage: Homepage?,
            val operations: List<Operation?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], key)
                // The cast to CustomTypeField works only because index 2 is built with
                // forCustomType. Moving another kind of entry to that index would make it throw
                // ClassCastException.
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, id)
                writer.writeObject(RESPONSE_FIELDS[3], homepage?.marshaller())
                writer.writeList(RESPONSE_FIELDS[4], operations) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
            }
        }

        companion object {
            /**
             * id is declared with CustomType.ID so its value passes through the scalar adapters.
             * key is a plain string, homepage an object and operations a list.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("key", "key", null, true, null),
                    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                    ResponseField.forObject("homepage", "homepage", null, true, null),
                    ResponseField.forList("operations", "operations", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<Space> = ResponseFieldMapper.invoke { Space(it) }

            operator fun invoke(reader: ResponseReader): Space {
                // readCustomType<String> converts the ID scalar with the adapter for
                // CustomType.ID; a null id stays null.
                return Space(__typename = reader.readString(RESPONSE_FIELDS[0])!!, key = reader.readString(RESPONSE_FIELDS[1]), id = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField), homepage = reader.readObject<Homepage>(RESPONSE_FIELDS[3]) { reader -> Homepage(reader) },
                        operations = reader.readList<Operation>(RESPONSE_FIELDS[4]) {
                            // Each operations entry is read as an Operation object, and null
                            // entries are kept as nulls.
                            it.readObject<Operation> { reader -> Operation(reader) }
                        })
            }
        }
    }

    /**
     * Root of the reply, with three independent nullable parts; any one of them can be null while
     * the others are filled.
     */
    data class Data(
            val pageTree: PageTree?,
            val rootLevelPages: RootLevelPages?,
            val space: Space?
    ) : com.apollographql.apollo.api.Operation.Data {
        /**
         * Writes the three parts in RESPONSE_FIELDS order, and a null part is written as a null
         * object rather than left out.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeObject(RESPONSE_FIELDS[0], pageTree?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[1], rootLevelPages?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[2], space?.marshaller())
        }

        companion object {
            /**
             * For the first two entries the response name differs from the field name: pageTree
             * reads the page field and rootLevelPages reads pages, matching the aliases in
             * QUERY_DOCUMENT. The page field's pageTree argument takes the size variable, and
             * pageId is used twice, for page(id:) and for space(pageId:).
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("pageTree", "page", mapOf(
                            "id" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "pageId"
                            ),
                            "pageTree" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "size"
                            )
                    ), true, null),
                    ResponseField.forObject("rootLevelPages", "pages", mapOf(
                            "spaceKey" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "spaceKey"
                            )
                    ), true, null),
                    ResponseField.forObject("space", "space", mapOf(
                            "pageId" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "pageId"
                            )
                    ), true, null)
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }

            operator fun invoke(reader: ResponseReader): Data {
                // Each part is read on its own, and a null object in the reply gives null without
                // calling the nested invoke.
                return Data(pageTree = reader.readObject<PageTree>(RESPONSE_FIELDS[0]) { reader -> PageTree(reader) }, rootLevelPages = reader.readObject<RootLevelPages>(RESPONSE_FIELDS[1]) { reader -> RootLevelPages(reader) }, space = reader.readObject<Space>(RESPONSE_FIELDS[2]) { reader -> Space(reader) })
            }
        }
    }

    /**
     * Home page of the space: id is a custom ID scalar and title is plain text, and both are
     * nullable.
     */
    data class Homepage(
            val __typename: String = "Content",
            val id: String?,
            val title: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // As in Space, this cast holds only while index 1 is created by forCustomType.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], title)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                    ResponseField.forString("title", "title", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<Homepage> = ResponseFieldMapper.invoke { Homepage(it) }

            operator fun invoke(reader: ResponseReader): Homepage {
                return Homepage(__typename = reader.readString(RESPONSE_FIELDS[0])!!, id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField), title = reader.readString(RESPONSE_FIELDS[2]))
            }
        }
    }

    /**
     * One entry from the space's operations list, holding the nullable strings operation and
     * targetType. Inside this query class a bare Operation names this nested type, which is why
     * the framework's Operation types are written with their full package, as in the Variables
     * object and in Data.
     */
    data class Operation(
            val __typename: String = "OperationCheckResult",
            val operation: String?,
            val targetType: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], operation)
                writer.writeString(RESPONSE_FIELDS[2], targetType)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("operation", "operation", null, true, null),
                    ResponseField.forString("targetType", "targetType", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<Operation> = ResponseFieldMapper.invoke { Operation(it) }

            operator fun invoke(reader: ResponseReader): Operation {
                // Only __typename is required; operation and targetType may be null.
                return Operation(__typename = reader.readString(RESPONSE_FIELDS[0])!!, operation = reader.readString(RESPONSE_FIELDS[1]), targetType = reader.readString(RESPONSE_FIELDS[2]))
            }
        }
    }

    companion object {
        const val OPERATION_ID: String =
                "79c91a936605c050a198702dc74b92dfb89ac86c5c141d721958f1e60b62ad42"

        /**
         * Built once when the companion loads: the raw string is trimIndent-ed and then minified,
         * and ${'$'} spells a literal dollar sign because a bare one would start a Kotlin string
         * template. This text must stay in step with the variables and every RESPONSE_FIELDS
         * array. The two fragments at the end define what PageInfoFragment and PageListFragment
         * parse.
         */
        val QUERY_DOCUMENT: String = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify("""
        query MultilevelPageTreeQuery(${'$'}pageId: ID!, ${'$'}spaceKey: String!, ${'$'}size: Int, ${'$'}nearestAncestorCursor: String, ${'$'}naPreviousSiblingsCursor: String, ${'$'}naFollowingSiblingsCursor: String, ${'$'}previousSiblingsCursor: String, ${'$'}followingSiblingsCursor: String, ${'$'}childrenCursor: String) {
          pageTree: page(id: ${'$'}pageId, pageTree: ${'$'}size) {
            __typename
            ...PageInfoFragment
            nearestAncestors(after: ${'$'}nearestAncestorCursor) {
              __typename
              count
              nodes {
                __typename
                ...PageInfoFragment
                previousSiblings(after: ${'$'}naPreviousSiblingsCursor) {
                  __typename
                  ...PageListFragment
                }
                followingSiblings(after: ${'$'}naFollowingSiblingsCursor) {
                  __typename
                  ...PageListFragment
                }
              }
              pageInfo {
                __typename
                hasNextPage
                endCursor
              }
            }
            previousSiblings(after: ${'$'}previousSiblingsCursor) {
              __typename
              ...PageListFragment
            }
            followingSiblings(after: ${'$'}followingSiblingsCursor) {
              __typename
              ...PageListFragment
            }
            children(after: ${'$'}childrenCursor) {
              __typename
              ...PageListFragment
            }
          }
          rootLevelPages: pages(spaceKey: ${'$'}spaceKey) {
            __typename
            count
            nodes {
              __typename
              ...PageInfoFragment
            }
            pageInfo {
              __typename
              hasNextPage
              endCursor
            }
          }
          space(pageId: ${'$'}pageId) {
            __typename
            key
            id
            homepage {
              __typename
              id
              title
            }
            operations {
              __typename
              operation
              targetType
            }
          }
        }
        fragment PageInfoFragment on Page {
          __typename
          id
          title
          hasChildren
          links {
            __typename
            webui
          }
          properties(keys: ["emoji-title-published"]) {
            nodes {
              id
              key
              value
              version {
                number
                __typename
              }
              __typename
            }
            __typename
          }
        }
        fragment PageListFragment on PaginatedPageList {
          __typename
          count
          nodes {
            __typename
            ...PageInfoFragment
          }
          pageInfo {
            __typename
            hasNextPage
            endCursor
          }
        }
        """.trimIndent())

        /**
         * Returned by name(); its text matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "MultilevelPageTreeQuery"
        }
    }

/**
 * Mapper for the query's root Data object; every map call delegates unchanged.
 */
class DataMapper : ResponseFieldMapper<MultilevelPageTreeQuery.Data> {
  /**
   * Hands the reader straight to Data.invoke, so it parses exactly as responseFieldMapper() does.
   */
  override fun map(responseReader: ResponseReader): MultilevelPageTreeQuery.Data {
    return MultilevelPageTreeQuery.Data.invoke(responseReader)
  }
}

/**
 * Object reader for the Space field; one shared instance serves every read.
 */
object DataSpaceReader : Function1<ResponseReader, MultilevelPageTreeQuery.Space> {
  /**
   * Delegates to Space.invoke, so null handling and the ID conversion are the same as when Data
   * reads the space field.
   */
  override fun invoke(reader: ResponseReader): MultilevelPageTreeQuery.Space {
    return MultilevelPageTreeQuery.Space.invoke(reader)
  }
}

/**
 * Mapper for FollowingSiblings only; FollowingSiblings1 is a separate type with its own mapper.
 */
class FollowingSiblingsMapper : ResponseFieldMapper<MultilevelPageTreeQuery.FollowingSiblings> {
  /**
   * Returns whatever FollowingSiblings.invoke produces, including its NullPointerException when
   * __typename is missing.
   */
  override fun map(responseReader: ResponseReader): MultilevelPageTreeQuery.FollowingSiblings {
    return MultilevelPageTreeQuery.FollowingSiblings.invoke(responseReader)
  }
}

/**
 * Wraps FollowingSiblings.Fragments parsing as a ResponseFieldMapper; it must stay paired with
 * FollowingSiblings, not FollowingSiblings1.
 */
class FollowingSiblingsFragmentsMapper :
    ResponseFieldMapper<MultilevelPageTreeQuery.FollowingSiblings.Fragments> {
  /**
   * Parses only the fragment part, so the reader must be positioned on a following-siblings
   * object.
   */
  override fun map(responseReader: ResponseReader):
      MultilevelPageTreeQuery.FollowingSiblings.Fragments {
    return MultilevelPageTreeQuery.FollowingSiblings.Fragments.invoke(responseReader)
  }
}

/**
 * Same PageListFragment delegation as the sibling readers, but bound to the FollowingSiblings
 * path.
 */
object FollowingSiblingsFragmentsPageListFragmentReader : Function1<ResponseReader,
    PageListFragment> {
  /**
   * Returns PageListFragment.invoke directly; nothing specific to following siblings is checked
   * here.
   */
  override fun invoke(reader: ResponseReader): PageListFragment {
    return PageListFragment.invoke(reader)
  }
}

/**
 * Sibling fragments parse as PageListFragment, unlike the PageInfoFragment readers used elsewhere
 * in this package.
 */
@Suppress("PropertyName", "RemoveRedundantBackticks")
object PreviousSiblingsFragmentsPageListFragmentReader : Function1<ResponseReader,
    PageListFragment> {
  /**
   * Same delegation as the following-siblings reader, so the result does not show which sibling
   * list it came from.
   */
  override fun invoke(reader: ResponseReader): PageListFragment = PageListFragment.invoke(reader)}

/**
 * Exposes Space parsing as a ResponseFieldMapper, for callers that take the mapper interface.
 */
class SpaceMapper : ResponseFieldMapper<MultilevelPageTreeQuery.Space?> {
    /**
     * The return type is nullable to fit the declared mapper type, but Space.invoke itself always
     * builds a Space or throws.
     */
    override fun map(responseReader: ResponseReader): MultilevelPageTreeQuery.Space? {
        return MultilevelPageTreeQuery.Space.invoke(responseReader)
    }
}
}
