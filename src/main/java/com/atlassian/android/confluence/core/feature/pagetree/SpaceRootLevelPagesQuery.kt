/*
 * Describes one GraphQL read for the Apollo runtime: given a space key, it fetches that space's
 * root-level pages together with the space's key, id, homepage and operations in one request. The
 * pages come from the server field pages, which the query renames to rootLevelPages. The query
 * class supplies the document text, name, identifier and variables, and composes request bodies.
 * Incoming JSON goes through parse into responseFieldMapper, which calls Data.invoke, which calls
 * the invoke of each nested type down to PageInfoFragment. Each nested type keeps a private
 * RESPONSE_FIELDS array that its invoke reads and its marshaller writes by index, so both must
 * follow the array order and the query document.
 */
package com.atlassian.android.confluence.core.feature.pagetree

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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.atlassian.android.confluence.core.fragment.PageInfoFragment
import com.atlassian.android.confluence.core.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The only constructor property is spaceKey, so two queries are equal and hash alike exactly when
 * their keys match; the variables object further down is built from this key once per instance.
 */
data class SpaceRootLevelPagesQuery(
    val spaceKey: String
) : Query<SpaceRootLevelPagesQuery.Data, SpaceRootLevelPagesQuery.Data, com.apollographql.apollo.api.Operation.Variables> {

    override fun operationId(): String =
        OPERATION_ID

    /**
     * Returns the minified document, which carries the PageInfoFragment definition after the
     * query, so the server receives both in one text.
     */
    override fun queryDocument(): String =
        QUERY_DOCUMENT

    override fun name(): OperationName =
        OPERATION_NAME

    /**
     * Homepage of the space, read from space.homepage; id and title may both be null.
     */
    data class Homepage(
        val __typename: String = "Content",
        val id: String?,
        val title: String?
    ) {
        /**
         * Writes the fields back in the index order of RESPONSE_FIELDS, the reverse of invoke, so
         * a Homepage can be turned back into response form.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // id is declared with CustomType.ID, so it goes through the custom-type path and the
            // scalar adapters rather than writeString.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], title)
        }

        companion object {
            /**
             * The fourth argument of each factory is the optional flag: __typename is required
             * while id and title are optional, matching the nullability of the properties.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("title", "title", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<Homepage> =
                ResponseFieldMapper { responseReader: ResponseReader ->
                    invoke(responseReader)
                }

            /**
             * Reads the three fields by index; a missing __typename makes the !! throw a
             * NullPointerException, while a missing id or title simply becomes null.
             */
            operator fun invoke(reader: ResponseReader): Homepage {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The custom-type read returns an untyped value, and the cast assumes the adapter
                // in use yields a String for ID; any other type fails here with
                // ClassCastException.
                val id = reader.readCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String?
                val title = reader.readString(RESPONSE_FIELDS[2])
                return Homepage(__typename = __typename, id = id, title = title)
            }
        }
    }

    /**
     * One page entry in rootLevelPages.nodes; its page data lives in fragments rather than in
     * direct fields.
     */
    data class Node(
        val __typename: String = "Page",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Fragment fields go into the same writer as __typename, so the page fields sit beside
            // it in one object rather than nested under a key.
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<Node> =
                ResponseFieldMapper { responseReader: ResponseReader ->
                    invoke(responseReader)
                }

            /**
             * Reads __typename first, then hands the same reader to Fragments.invoke, so the
             * fragment reads its fields from this same JSON object.
             */
            operator fun invoke(reader: ResponseReader): Node {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)
                return Node(__typename = __typename, fragments = fragments)
            }
        }

        /**
         * Holds the PageInfoFragment decoded from a node; the fragment's own fields and mapping
         * belong to PageInfoFragment.
         */
        data class Fragments(
            val pageInfoFragment: PageInfoFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(pageInfoFragment.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                fun Mapper(): ResponseFieldMapper<Fragments> =
                    ResponseFieldMapper { responseReader: ResponseReader ->
                        invoke(responseReader)
                    }

                /**
                 * readFragment gets a ResponseField built by forFragment with no type conditions,
                 * and the lambda builds the fragment from the node's reader; the !! turns a null
                 * result into a NullPointerException, so every node must yield a fragment.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val pageInfoFragment = reader.readFragment(RESPONSE_FIELDS[0]) { responseReader: ResponseReader ->
                        PageInfoFragment.invoke(
                            responseReader
                        )
                    }!!
                    return Fragments(pageInfoFragment = pageInfoFragment)
                }
            }
        }
    }

    /**
     * Pagination state of rootLevelPages; both hasNextPage and endCursor are optional and stay
     * null when the server leaves them out.
     */
    data class PageInfo(
        val __typename: String = "PageInfo",
        val hasNextPage: Boolean?,
        val endCursor: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], hasNextPage)
            writer.writeString(RESPONSE_FIELDS[2], endCursor)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("hasNextPage", "hasNextPage", null, true, null),
                ResponseField.forString("endCursor", "endCursor", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<PageInfo> =
                ResponseFieldMapper { responseReader: ResponseReader ->
                    invoke(responseReader)
                }

            /**
             * Only __typename is required here; hasNextPage and endCursor are read as nullable
             * values in RESPONSE_FIELDS order.
             */
            operator fun invoke(reader: ResponseReader): PageInfo {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val hasNextPage = reader.readBoolean(RESPONSE_FIELDS[1])
                val endCursor = reader.readString(RESPONSE_FIELDS[2])
                return PageInfo(__typename = __typename, hasNextPage = hasNextPage, endCursor = endCursor)
            }
        }
    }

    /**
     * Result of the aliased pages field; count, nodes and pageInfo are each nullable on their own,
     * and nodes may also hold null entries.
     */
    data class RootLevelPages(
        val __typename: String = "PaginatedPageList",
        val count: Int?,
        val nodes: List<Node?>?,
        val pageInfo: PageInfo?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], count)
            // When nodes is null the lambda writes no items; each null entry inside the list is
            // passed to writeObject as a null marshaller, so nodes = [a, null, b] yields three
            // writeObject calls with the middle one null.
            writer.writeList(RESPONSE_FIELDS[2], nodes) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
            // pageInfo?.marshaller() hands over a null marshaller when pageInfo is absent instead
            // of skipping the field.
            writer.writeObject(RESPONSE_FIELDS[3], pageInfo?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("count", "count", null, true, null),
                ResponseField.forList("nodes", "nodes", null, true, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<RootLevelPages> =
                ResponseFieldMapper { responseReader: ResponseReader ->
                    invoke(responseReader)
                }

            /**
             * Builds the page list in the same field order as RESPONSE_FIELDS; only __typename is
             * required.
             */
            operator fun invoke(reader: ResponseReader): RootLevelPages {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val count = reader.readInt(RESPONSE_FIELDS[1])
                // Each list item is read as an object and decoded by Node.invoke; the result type
                // List<Node?>? lets both a null list and null items pass through.
                val nodes = reader.readList(RESPONSE_FIELDS[2]) { responseReader: ResponseReader.ListItemReader ->
                    responseReader.readObject { responseReader: ResponseReader ->
                        Node.invoke(
                            responseReader
                        )
                    }
                }
                val pageInfo = reader.readObject(RESPONSE_FIELDS[3]) { responseReader: ResponseReader ->
                    PageInfo.invoke(
                        responseReader
                    )
                }
                return RootLevelPages(
                    __typename = __typename,
                    count = count,
                    nodes = nodes,
                    pageInfo = pageInfo
                )
            }
        }
    }

    /**
     * One entry of space.operations, pairing an operation name with a target type, both nullable
     * strings.
     */
    data class Operation(
        val __typename: String = "OperationCheckResult",
        val operation: String?,
        val targetType: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], operation)
            writer.writeString(RESPONSE_FIELDS[2], targetType)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("operation", "operation", null, true, null),
                ResponseField.forString("targetType", "targetType", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<Operation> =
                ResponseFieldMapper { responseReader: ResponseReader ->
                    invoke(responseReader)
                }

            operator fun invoke(reader: ResponseReader): Operation {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val operation = reader.readString(RESPONSE_FIELDS[1])
                val targetType = reader.readString(RESPONSE_FIELDS[2])
                return Operation(__typename = __typename, operation = operation, targetType = targetType)
            }
        }
    }

    /**
     * Space details requested alongside the pages with the same key; homepage and operations are
     * optional, and operations may hold null entries.
     */
    data class Space(
        val __typename: String = "Space",
        val key: String?,
        val id: String?,
        val homepage: Homepage?,
        val operations: List<Operation?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], key)
            // As with Homepage.id, the space id is the ID custom scalar and is written through
            // writeCustom.
            writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, id)
            writer.writeObject(RESPONSE_FIELDS[3], homepage?.marshaller())
            writer.writeList(RESPONSE_FIELDS[4], operations) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("key", "key", null, true, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forObject("homepage", "homepage", null, true, null),
                ResponseField.forList("operations", "operations", null, true, null)
            )

            fun Mapper(): ResponseFieldMapper<Space> =
                ResponseFieldMapper { responseReader: ResponseReader ->
                    invoke(responseReader)
                }

            operator fun invoke(reader: ResponseReader): Space {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val key = reader.readString(RESPONSE_FIELDS[1])
                // This cast rests on the same assumption as in Homepage: the ID adapter must
                // produce a String, or a ClassCastException follows.
                val id = reader.readCustomType(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField) as String?
                val homepage = reader.readObject(RESPONSE_FIELDS[3]) { responseReader: ResponseReader ->
                    Homepage.invoke(
                        responseReader
                    )
                }
                // Each operation item is decoded by Operation.invoke; null items remain null in
                // the resulting list.
                val operations = reader.readList(RESPONSE_FIELDS[4]) { responseReader: ResponseReader.ListItemReader ->
                    responseReader.readObject { responseReader: ResponseReader ->
                        Operation.invoke(
                            responseReader
                        )
                    }
                }
                return Space(
                    __typename = __typename,
                    key = key,
                    id = id,
                    homepage = homepage,
                    operations = operations
                )
            }
        }
    }

    /**
     * Root of the response, with one property per top-level field of the query; either can be null
     * when the server returns null for it.
     */
    data class Data(
        val rootLevelPages: RootLevelPages?,
        val space: Space?
    ) : com.apollographql.apollo.api.Operation.Data {
        /**
         * Writes both top-level objects under their response names, so the pages result goes out
         * under rootLevelPages rather than pages.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], rootLevelPages?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[1], space?.marshaller())
        }

        companion object {
            /**
             * Each entry records the response name, the server field name and its arguments. The
             * first maps the alias rootLevelPages to server field pages. Both bind the single
             * variable spaceKey, but under different argument names: spaceKey for pages and key
             * for space. With spaceKey = "DEV" the request asks for pages(spaceKey: "DEV") and
             * space(key: "DEV").
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "rootLevelPages",
                    "pages",
                    mapOf<String, Any>(
                        "spaceKey" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "spaceKey"
                        )
                    ),
                    true,
                    null
                ),
                ResponseField.forObject(
                    "space",
                    "space",
                    mapOf<String, Any>(
                        "key" to mapOf<String, Any>(
                            "kind" to "Variable",
                            "variableName" to "spaceKey"
                        )
                    ),
                    true,
                    null
                )
            )

            fun Mapper(): ResponseFieldMapper<Data> =
                ResponseFieldMapper { responseReader: ResponseReader ->
                    invoke(responseReader)
                }

            /**
             * Reads rootLevelPages before space, following RESPONSE_FIELDS order; each nested
             * object is decoded only through its own invoke.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val rootLevelPages = reader.readObject(RESPONSE_FIELDS[0]) { responseReader: ResponseReader ->
                    RootLevelPages.invoke(
                        responseReader
                    )
                }
                val space = reader.readObject(RESPONSE_FIELDS[1]) { responseReader: ResponseReader ->
                    Space.invoke(
                        responseReader
                    )
                }
                return Data(rootLevelPages = rootLevelPages, space = space)
            }
        }
    }

    /**
     * Data serves as both the raw and the wrapped result type, so wrapping returns the same
     * object, null included.
     */
    override fun wrapData(data: Data?): Data? =
        data

    /**
     * Delegates JSON parsing to the Apollo parser, which uses responseFieldMapper for the data
     * part; read errors from the source surface as IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new okio Buffer so the BufferedSource overload can parse them.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(
            Buffer().apply { write(byteString) }, scalarTypeAdapters
        )

    /**
     * Uses ScalarTypeAdapters.DEFAULT; a caller that needs other adapters for the ID custom type
     * must use the two-argument overload.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Always includes the full query document and turns automatic persisted queries off; the
     * variable values are taken from this operation.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * Same body as the overload above, but with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )

    /**
     * The only overload that lets the caller choose persisted-query mode and whether the document
     * text is sent.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )

    @Transient
    private val variables: com.apollographql.apollo.api.Operation.Variables =
        object : com.apollographql.apollo.api.Operation.Variables() {
            // Exposes the single variable under the name used in the document; spaceKey is
            // non-null, matching the String! declaration there.
            override fun valueMap(): Map<String, Any> =
                mapOf<String, Any>(
                    "spaceKey" to spaceKey
                )

            // Writes the same value under the same name as valueMap; the two must stay in step.
            override fun marshaller(): InputFieldMarshaller =
                InputFieldMarshaller { writer: InputFieldWriter ->
                    writer.writeString("spaceKey", spaceKey)
                }
        }

    override fun variables(): com.apollographql.apollo.api.Operation.Variables =
        variables

    /**
     * Creates a new mapper on each call that decodes the whole data object through Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { responseReader: ResponseReader ->
            Data.invoke(responseReader)
        }

    companion object {
        /**
         * Constant returned by operationId() for every instance, whatever spaceKey holds.
         */
        const val OPERATION_ID: String =
            "6040c35820f1dc80e6b625a5e2ec3671fc6e0d5e05b84a4a612fdd121ba75480"

        /**
         * Minified once when the companion loads. Besides the query it defines PageInfoFragment on
         * Page, asking for id, title, hasChildren, the webui link and the properties under the key
         * emoji-title-published; Node reads these through PageInfoFragment.invoke.
         */
        val QUERY_DOCUMENT: String =
            QueryDocumentMinifier.minify(
                "query SpaceRootLevelPagesQuery(\$spaceKey: String!) {\n  rootLevelPages: pages(spaceKey: \$spaceKey) {\n    __typename\n    count\n    nodes {\n      __typename\n      ...PageInfoFragment\n    }\n    pageInfo {\n      __typename\n      hasNextPage\n      endCursor\n    }\n  }\n  space(key: \$spaceKey) {\n    __typename\n    key\n    id\n    homepage {\n      __typename\n      id\n      title\n    }\n    operations {\n      __typename\n      operation\n      targetType\n    }\n  }\n}\nfragment PageInfoFragment on Page {\n  __typename\n  id\n  title\n  hasChildren\n  links {\n    __typename\n    webui\n  }\n  properties(keys: [\"emoji-title-published\"]) {\n    nodes {\n      id\n      key\n      value\n      version {\n        number\n        __typename\n      }\n      __typename\n    }\n    __typename\n  }\n}"
            )

        /**
         * Name reported by name(), the same as the operation name in the document.
         */
        val OPERATION_NAME: OperationName =
            object : OperationName {
                override fun name(): String =
                    "SpaceRootLevelPagesQuery"
            }
    }
}
