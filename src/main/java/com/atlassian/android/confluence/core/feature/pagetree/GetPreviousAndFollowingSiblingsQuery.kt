/*
 * Builds one GraphQL request that fetches the siblings after one page, the siblings before another
 * page (the two ids may differ), and the space found from the second id, and turns the JSON reply
 * back into typed objects. The top-level class holds the three variables, gives the library its
 * document, id and name, and composes request bodies or parses replies through the Apollo helpers.
 * Parsing starts at Data.Mapper and goes down through each nested class's invoke, which reads its
 * own fields and then its fragments from the same reader. Each marshaller writes the same fields
 * in the same order, and every RESPONSE_FIELDS array is read by index, so readers, writers and the
 * query text must stay in step.
 */
package com.atlassian.android.confluence.core.feature.pagetree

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
 * The three constructor values are the only state that takes part in equality, hashCode and copy,
 * because the variables object is declared in the body. The same size goes into first on both
 * sibling lists, so size = 20 asks each list for first: 20.
 */
data class GetPreviousAndFollowingSiblingsQuery(
    val previousPagesOfPageId: String,
    val followingPagesOfPageId: String,
    val size: Int
) : Query<GetPreviousAndFollowingSiblingsQuery.Data, GetPreviousAndFollowingSiblingsQuery.Data, Operation.Variables> {
    /**
     * Returns the companion's constant, which stays the same whatever the variable values are.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Data serves as both the raw and the wrapped type here, so the parsed value passes through
     * unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Returns the one variables object built for this instance; its marshaller and valueMap read
     * the constructor properties each time they run.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Makes a new mapper on each call, and parsing starts from Data's invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Data.Mapper()
    }

    /**
     * Every parse overload ends here. The library parser reads the stream with this operation's
     * field mapper, and the given scalar adapters decide how the custom ID scalar of the space is
     * read. An IOException from the stream is passed on to the caller.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Copies the bytes into a new okio Buffer so the stream-based overload can read them.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Uses the library's default adapters, so custom scalars such as the space id are read with
     * the default conversion.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Passes false for persisted queries and true for including the document, so the body carries
     * the full query text along with the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Lets the caller turn on persisted-query mode or leave out the document text. The two
     * convenience overloads above fix these flags to false and true.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes two strings and one int under names that must match the $ variables declared in
        // QUERY_DOCUMENT, or the values will not bind to the query.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeString("previousPagesOfPageId", previousPagesOfPageId)
                writer.writeString("followingPagesOfPageId", followingPagesOfPageId)
                writer.writeInt("size", size)
            }
        }

        // Uses the same three keys as the marshaller. The argument maps in the RESPONSE_FIELDS
        // arrays refer to these keys by name, so renaming a key here means renaming it there as
        // well.
        override fun valueMap(): Map<String, Any> {
            return buildMap {
                put("previousPagesOfPageId", previousPagesOfPageId)
                put("followingPagesOfPageId", followingPagesOfPageId)
                put("size", size)
            }
        }
    }

    /**
     * All three members are nullable because each field is declared optional, so a missing page or
     * space becomes null in Data.
     */
    data class Data(
        val pageWithFollowingSiblings: PageWithFollowingSiblings?,
        val pageWithPreviousSiblings: PageWithPreviousSiblings?,
        val space: Space?
    ) : Operation.Data {
        /**
         * Writes each object under its alias. A null child has no marshaller, so null is written
         * for that field.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(
                    RESPONSE_FIELDS[0],
                    pageWithFollowingSiblings?.marshaller()
                )
                writer.writeObject(
                    RESPONSE_FIELDS[1],
                    pageWithPreviousSiblings?.marshaller()
                )
                writer.writeObject(RESPONSE_FIELDS[2], space?.marshaller())
            }
        }

        companion object {
            /**
             * The first two entries alias the same page field, each with its own id variable. The
             * space entry takes its pageId argument from previousPagesOfPageId, not from a
             * separate variable. Each argument map names a variable rather than a literal, so the
             * real ids come from the variables at request time.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "pageWithFollowingSiblings",
                    "page",
                    mapOf(
                        "id" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "followingPagesOfPageId"
                        )
                    ),
                    true,
                    null
                ),
                ResponseField.forObject(
                    "pageWithPreviousSiblings",
                    "page",
                    mapOf(
                        "id" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "previousPagesOfPageId"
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
                            "variableName" to "previousPagesOfPageId"
                        )
                    ),
                    true,
                    null
                )
            )

            /**
             * Reads the three fields by index, and each nested object is built through its own
             * class's invoke on the reader it is given.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    pageWithFollowingSiblings = reader.readObject<PageWithFollowingSiblings>(
                        RESPONSE_FIELDS[0]
                    ) { reader ->
                        PageWithFollowingSiblings(reader)
                    },
                    pageWithPreviousSiblings = reader.readObject<PageWithPreviousSiblings>(
                        RESPONSE_FIELDS[1]
                    ) { reader ->
                        PageWithPreviousSiblings(reader)
                    },
                    space = reader.readObject<Space>(RESPONSE_FIELDS[2]) { reader ->
                        Space(reader)
                    }
                )
            }

            /**
             * Wraps invoke in the library's mapper interface, and responseFieldMapper on the query
             * returns this wrapper.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper<Data> { responseReader ->
                    invoke(
                        responseReader
                    )
                }
            }
        }
    }

    /**
     * __typename defaults to "Page", but invoke always sets it from the reply. The page's own data
     * comes through fragments, and the sibling list comes through followingSiblings.
     */
    data class PageWithFollowingSiblings(
        val __typename: String = "Page",
        val followingSiblings: FollowingSiblings?,
        val fragments: Fragments
    ) {
        /**
         * Writes __typename first, then the sibling list, then the fragment fields into the same
         * object, in the same order that invoke reads them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(
                    RESPONSE_FIELDS[1],
                    followingSiblings?.marshaller()
                )
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Holds the PageInfoFragment fields, which are read from the same JSON object as the page
         * and not from a nested one.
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
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * The !! throws NullPointerException when readFragment returns null, so a page
                 * reply that lacks the fragment fails the whole parse.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        pageInfoFragment = reader.readFragment(
                            RESPONSE_FIELDS[0]
                        ) { reader ->
                            PageInfoFragment(
                                reader
                            )
                        }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper<Fragments> { responseReader ->
                        invoke(
                            responseReader
                        )
                    }
                }
            }
        }

        companion object {
            /**
             * Entries 0 and 1 are the ones read by invoke and written by marshaller. Entry 1
             * passes the size variable as the first argument.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "followingSiblings",
                    "followingSiblings",
                    mapOf("first" to mapOf("kind" to "Variable", "variableName" to "size")),
                    true,
                    null
                ),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename and followingSiblings, then passes the same reader to Fragments so
             * the fragment fields come from this page object. A missing __typename throws through
             * !!.
             */
            operator fun invoke(reader: ResponseReader): PageWithFollowingSiblings {
                return PageWithFollowingSiblings(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    followingSiblings = reader.readObject<FollowingSiblings>(
                        RESPONSE_FIELDS[1]
                    ) { reader ->
                        FollowingSiblings(
                            reader
                        )
                    },
                    fragments = Fragments.invoke(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<PageWithFollowingSiblings> {
                return ResponseFieldMapper<PageWithFollowingSiblings> { responseReader ->
                    invoke(
                        responseReader
                    )
                }
            }
        }
    }

    /**
     * Wraps one page of following siblings. The list contents (count, nodes and pageInfo) are
     * carried by PageListFragment.
     */
    data class FollowingSiblings(
        val __typename: String = "PaginatedPageList",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val pageListFragment: PageListFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(pageListFragment.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * As on the page side, the !! turns a missing list fragment into a
                 * NullPointerException for the whole parse.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        pageListFragment = reader.readFragment(
                            RESPONSE_FIELDS[0]
                        ) { reader ->
                            PageListFragment(
                                reader
                            )
                        }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper<Fragments> { responseReader ->
                        invoke(
                            responseReader
                        )
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Needs __typename to be present, and reads the list fragment from the same reader as
             * this list object.
             */
            operator fun invoke(reader: ResponseReader): FollowingSiblings {
                return FollowingSiblings(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments.invoke(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<FollowingSiblings> {
                return ResponseFieldMapper<FollowingSiblings> { responseReader ->
                    invoke(
                        responseReader
                    )
                }
            }
        }
    }

    /**
     * Mirrors PageWithFollowingSiblings for the page named by previousPagesOfPageId, reading
     * previousSiblings with the same first: size argument. Both classes share the field layout and
     * index order.
     */
    data class PageWithPreviousSiblings(
        val __typename: String = "Page",
        val previousSiblings: PreviousSiblings?,
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(
                    RESPONSE_FIELDS[1],
                    previousSiblings?.marshaller()
                )
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val pageInfoFragment: PageInfoFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(pageInfoFragment.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        pageInfoFragment = reader.readFragment(
                            RESPONSE_FIELDS[0]
                        ) { reader ->
                            PageInfoFragment(
                                reader
                            )
                        }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper<Fragments> { responseReader ->
                        invoke(
                            responseReader
                        )
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "previousSiblings",
                    "previousSiblings",
                    mapOf("first" to mapOf("kind" to "Variable", "variableName" to "size")),
                    true,
                    null
                ),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Follows the same steps as the following-side invoke: __typename with !!, then the
             * optional list, then the fragments from the same reader.
             */
            operator fun invoke(reader: ResponseReader): PageWithPreviousSiblings {
                return PageWithPreviousSiblings(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    previousSiblings = reader.readObject<PreviousSiblings>(
                        RESPONSE_FIELDS[1]
                    ) { reader ->
                        PreviousSiblings(
                            reader
                        )
                    },
                    fragments = Fragments.invoke(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<PageWithPreviousSiblings> {
                return ResponseFieldMapper<PageWithPreviousSiblings> { responseReader ->
                    invoke(
                        responseReader
                    )
                }
            }
        }
    }

    /**
     * Mirrors FollowingSiblings. The list data lives in PageListFragment, read from the same JSON
     * object.
     */
    data class PreviousSiblings(
        val __typename: String = "PaginatedPageList",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val pageListFragment: PageListFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(pageListFragment.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    return Fragments(
                        pageListFragment = reader.readFragment(
                            RESPONSE_FIELDS[0]
                        ) { reader ->
                            PageListFragment(
                                reader
                            )
                        }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper<Fragments> { responseReader ->
                        invoke(
                            responseReader
                        )
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * A null __typename or a missing list fragment throws here, just as it does on the
             * following side.
             */
            operator fun invoke(reader: ResponseReader): PreviousSiblings {
                return PreviousSiblings(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments.invoke(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<PreviousSiblings> {
                return ResponseFieldMapper<PreviousSiblings> { responseReader ->
                    invoke(
                        responseReader
                    )
                }
            }
        }
    }

    /**
     * key and id may both be null. id is the CustomType.ID scalar, which is held as a String.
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
                // The cast is needed because the array is typed as plain ResponseField. It holds
                // only while entry 2 stays the one built with forCustomType.
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, id)
            }
        }

        companion object {
            /**
             * The order must match the indexes and the cast used in marshaller and invoke. Moving
             * the ID entry would break the casts.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("key", "key", null, true, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null)
            )

            /**
             * readCustomType converts the value through the scalar adapters passed to parse, so
             * registering a different ID adapter changes how this string is produced.
             */
            operator fun invoke(reader: ResponseReader): Space {
                return Space(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    key = reader.readString(RESPONSE_FIELDS[1]),
                    id = reader.readCustomType<String>(
                        RESPONSE_FIELDS[2] as ResponseField.CustomTypeField
                    )
                )
            }

            fun Mapper(): ResponseFieldMapper<Space> {
                return ResponseFieldMapper<Space> { responseReader ->
                    invoke(
                        responseReader
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Returned by operationId(). It is a fixed constant and does not depend on the variable
         * values.
         */
        const val OPERATION_ID: String =
            "6915bb43d7eb77a4c9ec79471dfa17b82f458e1a2f2127479ac91205f0e0284f"

        /**
         * Minified once when the companion initializes. The text declares all three variables as
         * non-null, aliases page twice, and appends both fragments. PageListFragment spreads
         * PageInfoFragment over each node, so every sibling carries the same id, title,
         * hasChildren, links and filtered properties as the two anchor pages. Only the properties
         * with the listed key are requested.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            query GetPreviousAndFollowingSiblingsQuery(${'$'}previousPagesOfPageId: ID!, ${'$'}followingPagesOfPageId: ID!, ${'$'}size: Int!) {
              pageWithFollowingSiblings: page(id: ${'$'}followingPagesOfPageId) {
                __typename
                ...PageInfoFragment
                followingSiblings(first: ${'$'}size) {
                  __typename
                  ...PageListFragment
                }
              }
              pageWithPreviousSiblings: page(id: ${'$'}previousPagesOfPageId) {
                __typename
                ...PageInfoFragment
                previousSiblings(first: ${'$'}size) {
                  __typename
                  ...PageListFragment
                }
              }
              space(pageId: ${'$'}previousPagesOfPageId) {
                __typename
                key
                id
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
            """.trimIndent()
        )

        /**
         * Returned by name(). Its string matches the operation name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName =
            object : OperationName {
                override fun name(): String {
                    return "GetPreviousAndFollowingSiblingsQuery"
                }
            }
    }
}
