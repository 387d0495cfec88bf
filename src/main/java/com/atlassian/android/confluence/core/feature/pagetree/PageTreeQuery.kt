/*
 * Defines one GraphQL query for the Apollo runtime. It takes a page id plus optional first and
 * offset paging values, supplies the query text, variables and request body, and turns a JSON
 * response back into nested immutable data classes. Parsing goes from parse to
 * SimpleOperationResponseParser, which gets Data.Mapper through responseFieldMapper; Data.invoke
 * then reads page and space, and each nested class reads its own fields by index from its
 * RESPONSE_FIELDS array. Each class also has a marshaller that writes the same fields in the same
 * order, so the arrays, the constructors, the marshallers and QUERY_DOCUMENT have to be changed
 * together. The root page and each child node request the same property key, so the property, node
 * and version shapes appear twice under different class names.
 */
package com.atlassian.android.confluence.core.feature.pagetree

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
import com.atlassian.android.confluence.core.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Holds the three query variables. id is always sent, while first and offset stay Input.absent()
 * unless the caller supplies them. As a data class, two queries built from equal values compare
 * equal. An input that is defined but holds null is still put into the variables with a null
 * value; only an absent one is left out.
 */
data class PageTreeQuery(
    val id: String,
    val first: Input<Int?> = Input.absent(),
    val offset: Input<Int?> = Input.absent()
) : Query<PageTreeQuery.Data, PageTreeQuery.Data, Operation.Variables> {
    // Only defined optional inputs are sent with the request
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on every call from the current inputs. For example, with id "42", first
        // defined as 25 and offset absent, the map is {id=42, first=25} and has no offset key at
        // all.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["id"] = this@PageTreeQuery.id
            if (this@PageTreeQuery.first.defined) {
                this["first"] = this@PageTreeQuery.first.value
            }
            if (this@PageTreeQuery.offset.defined) {
                this["offset"] = this@PageTreeQuery.offset.value
            }
        }

        // Writes the same keys as valueMap into the request's variables object. id goes through
        // writeCustom with CustomType.ID, so the ScalarTypeAdapters given when the body is
        // composed decide how it is encoded. first and offset are written as plain ints.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                writer.writeCustom("id", CustomType.ID, this@PageTreeQuery.id)
                // These defined checks repeat the ones in valueMap. That keeps the serialized
                // variables and the map with the same set of keys, so changing one without the
                // other makes them disagree.
                if (this@PageTreeQuery.first.defined) {
                    writer.writeInt("first", this@PageTreeQuery.first.value)
                }
                if (this@PageTreeQuery.offset.defined) {
                    writer.writeInt("offset", this@PageTreeQuery.offset.value)
                }
            }
        }
    }

    /**
     * Returns the constant OPERATION_ID. It identifies this exact query text, so it belongs with
     * QUERY_DOCUMENT and must not be reused for a different document.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

    /**
     * Returns the parsed data unchanged, because the Query type parameters declare Data as both
     * the raw and the wrapped type.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Creates a new mapper on each call. The parser uses it to read the root page and space fields
     * through Data.invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    /**
     * Default body: the full query text is included, automatic persisted queries are off, and the
     * default scalar adapters encode the CustomType.ID variable.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
            operation = this, autoPersistQueries = false, withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * Same as the no-argument form, except that the caller supplies the adapters. That is where a
     * custom adapter for CustomType.ID takes effect.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this, autoPersistQueries = false, withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    /**
     * Passes both flags straight to the composer, which uses them to decide whether the body
     * carries the operation id, the query text or both.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(
            operation = this, autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument, scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * All four parse overloads end in the BufferedSource form. The overloads without adapters fill
     * in ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into a new okio Buffer so that the stream-based overload can read them.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes this operation to the parser, which uses responseFieldMapper to build Data from the
     * response's data object and returns it wrapped in a Response.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The root page result. ancestors is non-null in the Kotlin type while every other field may
     * be null, matching the nullable flags in RESPONSE_FIELDS: false for __typename and ancestors,
     * true for the rest. Its properties use the Properties1 shape, which has the same fields as
     * Properties under Node.
     */
    data class Page(
        val __typename: String = "Page",
        val ancestors: List<Ancestor?>,
        val children: Children?,
        val id: String?,
        val title: String?,
        val hasChildren: Boolean?,
        val properties: Properties1?
    ) {
        // Writes the fields in RESPONSE_FIELDS order, so that a Page written out and read back
        // through invoke gives an equal Page.
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                // Writes each ancestor as a nested object. A null element is passed on as a null
                // marshaller rather than skipped, so the positions in the list are kept.
                writer.writeList(RESPONSE_FIELDS[1], this.ancestors) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
                // The safe call writes null when there are no children, without building a
                // marshaller for a missing object. properties below is written the same way.
                writer.writeObject(RESPONSE_FIELDS[2], this.children?.marshaller())
                // The cast holds only while index 3 stays the forCustomType entry; writeCustom
                // needs a CustomTypeField and would fail on a plain string field.
                writer.writeCustom(RESPONSE_FIELDS[3] as
                    ResponseField.CustomTypeField, this.id)
                writer.writeString(RESPONSE_FIELDS[4], this.title)
                writer.writeBoolean(RESPONSE_FIELDS[5], this.hasChildren)
                writer.writeObject(RESPONSE_FIELDS[6], this.properties?.marshaller())
            }
        }

        companion object {
            /**
             * The index in this array is what marshaller and invoke share, since both refer to
             * entries by number. Inserting an entry therefore shifts every later index in both
             * places. children records first and offset as references to the query variables
             * rather than fixed values. properties records a fixed list holding one key.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("ancestors", "ancestors", null, false,
                    null),
                ResponseField.forObject("children", "children",
                    mapOf<String, Any>(
                            Pair("first", mapOf<String, Any>(
                                    Pair("kind", "Variable"), Pair("variableName", "first"))),
                    Pair("offset", mapOf<String, Any>(
                    					Pair("kind", "Variable"), Pair("variableName", "offset")))), true,
                    null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID,
                    null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forBoolean("hasChildren", "hasChildren", null, true,
                    null),
                ResponseField.forObject("properties", "properties",
                    mapOf<String, Any>(
                            Pair("keys", listOf("emoji-title-published"))), true, null)
            )

            /**
             * Builds a Page from the reader. The !! on __typename and ancestors throws a
             * NullPointerException if the response has null for either, so a page without an
             * ancestors list fails parsing instead of giving an empty list. Nested objects are
             * built through their own invoke.
             */
            operator fun invoke(reader: ResponseReader): Page = Page(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    ancestors = reader.readList(RESPONSE_FIELDS[1])
                    { reader -> reader.readObject { reader -> Ancestor(reader) } }!!,
                    children = reader.readObject(RESPONSE_FIELDS[2]) { reader -> Children(reader) },
                    id = reader.readCustomType(RESPONSE_FIELDS[3] as
                          ResponseField.CustomTypeField),
                    title = reader.readString(RESPONSE_FIELDS[4]),
                    hasChildren = reader.readBoolean(RESPONSE_FIELDS[5]),
                    properties = reader.readObject(RESPONSE_FIELDS[6]) { reader ->
                        Properties1(reader) }
            )

            /**
             * Exposes invoke as a ResponseFieldMapper for code that needs a mapper object rather
             * than a function.
             */
            fun Mapper(): ResponseFieldMapper<Page> = ResponseFieldMapper { reader -> invoke(reader)
            }
        }
    }

    /**
     * The space result. It is looked up by the page id, because the space field's pageId argument
     * refers to the id variable, not by a space key. homepage carries only the home page's type
     * name and id.
     */
    data class Space(
        val __typename: String = "Space",
        val key: String?,
        val homepage: Homepage?,
        val id: String?
    ) {
        /**
         * Writes the same four fields that invoke reads, in the same index order.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(RESPONSE_FIELDS[1], this.key)
                writer.writeObject(RESPONSE_FIELDS[2], this.homepage?.marshaller())
                writer.writeCustom(RESPONSE_FIELDS[3] as
                    ResponseField.CustomTypeField, this.id)
            }
        }

        companion object {
            /**
             * Only __typename is non-nullable here. key, homepage and id may each be null in the
             * response without failing the read.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("key", "key", null, true, null),
                ResponseField.forObject("homepage", "homepage", null, true, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID,
                    null)
            )

            /**
             * Builds a Space. Only __typename is forced with !!; a missing homepage becomes null
             * rather than an error.
             */
            operator fun invoke(reader: ResponseReader): Space = Space(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    key = reader.readString(RESPONSE_FIELDS[1]),
                    homepage = reader.readObject(RESPONSE_FIELDS[2]) { reader -> Homepage(reader)
                    },
                    id = reader.readCustomType(RESPONSE_FIELDS[3] as
                        ResponseField.CustomTypeField)
            )

            fun Mapper(): ResponseFieldMapper<Space> = ResponseFieldMapper { reader -> invoke(reader)
            }
        }
    }

    /**
     * The root of the response. Both page and space are nullable and read independently, so a null
     * page does not stop space from being read, and the other way round.
     */
    data class Data(
        val page: Page?,
        val space: Space?
    ) : Operation.Data {
        /**
         * Writes page and then space, each as null when absent.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], this.page?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[1], this.space?.marshaller())
            }
        }

        companion object {
            /**
             * Both root fields take the single id variable: page takes it as id and space as
             * pageId. One value passed to the constructor therefore drives both lookups.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("page", "page",
                    mapOf<String, Any>(
                            Pair("id", mapOf<String, Any>(
                					Pair("kind", "Variable"), Pair("variableName", "id")))), true, null),
                ResponseField.forObject("space", "space",
                    mapOf<String, Any>(
                            Pair("pageId", mapOf<String, Any>(
                					Pair("kind", "Variable"), Pair("variableName", "id")))), true, null)
            )

            /**
             * Reads the two root fields in array order and delegates each to its class's invoke.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                    page = reader.readObject(RESPONSE_FIELDS[0]) { reader -> Page(reader) },
                    space = reader.readObject(RESPONSE_FIELDS[1]) { reader -> Space(reader) }
            )

            /**
             * Returned by responseFieldMapper. The result type is qualified as PageTreeQuery.Data
             * to match the data type the operation declares.
             */
            fun Mapper(): ResponseFieldMapper<PageTreeQuery.Data> = ResponseFieldMapper { reader ->
                invoke(reader)
            }
        }
    }

    /**
     * A page above the root page, carrying only id and title. The list of ancestors keeps the
     * order in which the response gives them.
     */
    data class Ancestor(
        val __typename: String = "Page",
        val id: String?,
        val title: String?
    ) {
        /**
         * Writes the fields in the order of RESPONSE_FIELDS, with id through the custom ID type.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as
                    ResponseField.CustomTypeField, this.id)
                writer.writeString(RESPONSE_FIELDS[2], this.title)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID,
                    null),
                ResponseField.forString("title", "title", null, true, null)
            )

            /**
             * Reads an ancestor. __typename is the only field forced with !!; id and title may be
             * null.
             */
            operator fun invoke(reader: ResponseReader): Ancestor = Ancestor(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType(RESPONSE_FIELDS[1] as
                        ResponseField.CustomTypeField),
                    title = reader.readString(RESPONSE_FIELDS[2])
            )

            fun Mapper(): ResponseFieldMapper<Ancestor> = ResponseFieldMapper { reader ->
                invoke(reader)
            }
        }
    }

    /**
     * One batch of child pages, as selected by first and offset. nodes and pageInfo may each be
     * null. The query returns no cursor, only hasNextPage, so any next request has to pass its own
     * offset; for example, offset 0 with first 25 is followed by offset 25.
     */
    data class Children(
        val __typename: String = "PaginatedPageList",
        val nodes: List<Node?>?,
        val pageInfo: PageInfo?
    ) {
        /**
         * Writes nodes and then pageInfo, after __typename, matching the array order.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                // A null node element is written as a null object, so the list length and
                // positions survive a round trip.
                writer.writeList(RESPONSE_FIELDS[1], this.nodes) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
                writer.writeObject(RESPONSE_FIELDS[2], this.pageInfo?.marshaller())
            }
        }

        companion object {
            /**
             * Unlike Page.ancestors, nodes is marked nullable here, so a missing list is accepted.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("nodes", "nodes", null, true, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
            )

            /**
             * nodes stays nullable, so a missing list gives null instead of throwing. Each element
             * goes through readObject, so a null entry stays null within the list.
             */
            operator fun invoke(reader: ResponseReader): Children = Children(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    nodes = reader.readList(RESPONSE_FIELDS[1])
                    { reader -> reader.readObject { reader -> Node(reader) } },
                    pageInfo = reader.readObject(RESPONSE_FIELDS[2]) { reader ->
                        PageInfo(reader) }
            )

            fun Mapper(): ResponseFieldMapper<Children> = ResponseFieldMapper { reader -> invoke(reader)
            }
        }
    }

    /**
     * Version of a property on the root page. It has the same fields as Version, which serves the
     * child level. __typename comes last, as in the query text, where version selects number
     * before __typename.
     */
    data class Version1(
        val number: Int?,
        val __typename: String = "Version"
    ) {
        /**
         * Writes number and then __typename, in RESPONSE_FIELDS order.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeInt(RESPONSE_FIELDS[0], this.number)
                writer.writeString(RESPONSE_FIELDS[1], this.__typename)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forInt("number", "number", null, true, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * number may be null; only __typename is forced with !!.
             */
            operator fun invoke(reader: ResponseReader): Version1 = Version1(
                    number = reader.readInt(RESPONSE_FIELDS[0]),
                    __typename = reader.readString(RESPONSE_FIELDS[1])!!
            )

            fun Mapper(): ResponseFieldMapper<Version1> = ResponseFieldMapper { reader ->
                invoke(reader)
            }
        }
    }

    /**
     * One JSON content property of the root page: id, key, value and its version. value is kept as
     * the string the response carries and is not decoded here.
     */
    data class Node2(
        val id: String?,
        val key: String?,
        val value: String?,
        val version: Version1?,
        val __typename: String = "JsonContentProperty"
    ) {
        /**
         * Writes the five fields in order, with version as a nested object or null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.id)
                writer.writeString(RESPONSE_FIELDS[1], this.key)
                writer.writeString(RESPONSE_FIELDS[2], this.value)
                writer.writeObject(RESPONSE_FIELDS[3], this.version?.marshaller())
                writer.writeString(RESPONSE_FIELDS[4], this.__typename)
            }
        }

        companion object {
            /**
             * id here is a plain string entry, not CustomType.ID as on pages, so it is read and
             * written without a scalar adapter.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("id", "id", null, true, null),
                ResponseField.forString("key", "key", null, true, null),
                ResponseField.forString("value", "value", null, true, null),
                ResponseField.forObject("version", "version", null, true, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads a property. A missing version gives null, and __typename is required.
             */
            operator fun invoke(reader: ResponseReader): Node2 = Node2(
                    id = reader.readString(RESPONSE_FIELDS[0]),
                    key = reader.readString(RESPONSE_FIELDS[1]),
                    value = reader.readString(RESPONSE_FIELDS[2]),
                    version = reader.readObject(RESPONSE_FIELDS[3]) { reader -> Version1(reader)
                    },
                    __typename = reader.readString(RESPONSE_FIELDS[4])!!
            )

            fun Mapper(): ResponseFieldMapper<Node2> = ResponseFieldMapper { reader -> invoke(reader)
            }
        }
    }

    /**
     * The root page's properties, limited to the single key given in the properties arguments.
     * nodes may be null and may contain null entries.
     */
    data class Properties1(
        val nodes: List<Node2?>?,
        val __typename: String = "PaginatedJsonContentPropertyList"
    ) {
        /**
         * Writes the list before __typename, matching this class's array order, which is the
         * reverse of the page classes.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeList(RESPONSE_FIELDS[0], this.nodes) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
                writer.writeString(RESPONSE_FIELDS[1], this.__typename)
            }
        }

        companion object {
            /**
             * nodes is nullable; __typename is not.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList("nodes", "nodes", null, true, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Each list element is read as an object through Node2, and a null element stays null.
             */
            operator fun invoke(reader: ResponseReader): Properties1 = Properties1(
                    nodes = reader.readList(RESPONSE_FIELDS[0])
                    { reader -> reader.readObject { reader -> Node2(reader) } },
                    __typename = reader.readString(RESPONSE_FIELDS[1])!!
            )

            fun Mapper(): ResponseFieldMapper<Properties1> = ResponseFieldMapper { reader ->
                invoke(reader)
            }
        }
    }

    /**
     * One child page in Children.nodes. It has the same scalar fields as Page but no ancestors or
     * children, so each query returns only one level of the tree. hasChildren lets a caller see
     * which children have pages below them without fetching that level.
     */
    data class Node(
        val __typename: String = "Page",
        val id: String?,
        val title: String?,
        val hasChildren: Boolean?,
        val properties: Properties?
    ) {
        /**
         * Writes the fields in RESPONSE_FIELDS order. id goes through the custom ID type, and
         * properties is written as a nested object or null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as
                    ResponseField.CustomTypeField, this.id)
                writer.writeString(RESPONSE_FIELDS[2], this.title)
                writer.writeBoolean(RESPONSE_FIELDS[3], this.hasChildren)
                writer.writeObject(RESPONSE_FIELDS[4], this.properties?.marshaller())
            }
        }

        companion object {
            /**
             * The properties arguments are the same as on Page, so the root page and its children
             * return the same property key.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID,
                    null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forBoolean("hasChildren", "hasChildren", null, true,
                    null),
                ResponseField.forObject("properties", "properties",
                    mapOf<String, Any>(
                            Pair("keys", listOf("emoji-title-published"))), true, null)
            )

            /**
             * Builds a child node. Only __typename is forced with !!; properties is read through
             * the child-level Properties class.
             */
            operator fun invoke(reader: ResponseReader): Node = Node(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType(RESPONSE_FIELDS[1] as
                          ResponseField.CustomTypeField),
                    title = reader.readString(RESPONSE_FIELDS[2]),
                    hasChildren = reader.readBoolean(RESPONSE_FIELDS[3]),
                    properties = reader.readObject(RESPONSE_FIELDS[4]) { reader ->
                        Properties(reader) }
            )

            fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { reader -> invoke(reader)
            }
        }
    }

    /**
     * The child-level counterpart of Properties1. It has the same fields but holds Node1 entries,
     * each limited to the key in Node's properties arguments.
     */
    data class Properties(
        val nodes: List<Node1?>?,
        val __typename: String = "PaginatedJsonContentPropertyList"
    ) {
        /**
         * Writes the nodes list and then __typename; null elements are kept as null objects.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeList(RESPONSE_FIELDS[0], this.nodes) { value, listItemWriter ->
                    value?.forEach { value ->
                        listItemWriter.writeObject(value?.marshaller())
                    }
                }
                writer.writeString(RESPONSE_FIELDS[1], this.__typename)
            }
        }

        companion object {
            /**
             * Same layout as in Properties1: the list first, then the non-nullable __typename.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forList("nodes", "nodes", null, true, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Each element is read through Node1, and a null list or a null element is kept as
             * null.
             */
            operator fun invoke(reader: ResponseReader): Properties = Properties(
                    nodes = reader.readList(RESPONSE_FIELDS[0])
                    { reader -> reader.readObject { reader -> Node1(reader) } },
                    __typename = reader.readString(RESPONSE_FIELDS[1])!!
            )

            fun Mapper(): ResponseFieldMapper<Properties> = ResponseFieldMapper { reader ->
                invoke(reader)
            }
        }
    }

    /**
     * Paging state for one batch of children. Only hasNextPage is requested, and it is nullable,
     * so a caller has to choose how to treat null.
     */
    data class PageInfo(
        val __typename: String = "PageInfo",
        val hasNextPage: Boolean?
    ) {
        /**
         * Writes __typename and then hasNextPage, in array order.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeBoolean(RESPONSE_FIELDS[1], this.hasNextPage)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("hasNextPage", "hasNextPage", null, true,
                    null)
            )

            /**
             * Reads paging state. A missing hasNextPage gives null, while a missing __typename
             * throws.
             */
            operator fun invoke(reader: ResponseReader): PageInfo = PageInfo(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    hasNextPage = reader.readBoolean(RESPONSE_FIELDS[1])
            )

            fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { reader ->
                invoke(reader)
            }
        }
    }

    /**
     * Version of a property on a child node. It mirrors Version1, and changes to one shape have to
     * be made to the other as well.
     */
    data class Version(
        val number: Int?,
        val __typename: String = "Version"
    ) {
        /**
         * Writes number and then __typename, in RESPONSE_FIELDS order.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeInt(RESPONSE_FIELDS[0], this.number)
                writer.writeString(RESPONSE_FIELDS[1], this.__typename)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forInt("number", "number", null, true, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Version = Version(
                    number = reader.readInt(RESPONSE_FIELDS[0]),
                    __typename = reader.readString(RESPONSE_FIELDS[1])!!
            )

            fun Mapper(): ResponseFieldMapper<Version> = ResponseFieldMapper { reader ->
                invoke(reader)
            }
        }
    }

    /**
     * One JSON content property of a child node. It mirrors Node2 but holds a Version, so the two
     * levels stay separate types.
     */
    data class Node1(
        val id: String?,
        val key: String?,
        val value: String?,
        val version: Version?,
        val __typename: String = "JsonContentProperty"
    ) {
        /**
         * Writes the five fields in order, with version as a nested object or null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.id)
                writer.writeString(RESPONSE_FIELDS[1], this.key)
                writer.writeString(RESPONSE_FIELDS[2], this.value)
                writer.writeObject(RESPONSE_FIELDS[3], this.version?.marshaller())
                writer.writeString(RESPONSE_FIELDS[4], this.__typename)
            }
        }

        companion object {
            /**
             * As in Node2, id is a plain string entry here, not the custom ID type.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("id", "id", null, true, null),
                ResponseField.forString("key", "key", null, true, null),
                ResponseField.forString("value", "value", null, true, null),
                ResponseField.forObject("version", "version", null, true, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads a child-level property. __typename is required, and every other field may be
             * null.
             */
            operator fun invoke(reader: ResponseReader): Node1 = Node1(
                    id = reader.readString(RESPONSE_FIELDS[0]),
                    key = reader.readString(RESPONSE_FIELDS[1]),
                    value = reader.readString(RESPONSE_FIELDS[2]),
                    version = reader.readObject(RESPONSE_FIELDS[3]) { reader -> Version(reader)
                    },
                    __typename = reader.readString(RESPONSE_FIELDS[4])!!
            )

            fun Mapper(): ResponseFieldMapper<Node1> = ResponseFieldMapper { reader -> invoke(reader)
            }
        }
    }

    /**
     * The space's home page, reduced to its type name and id. Its default __typename is Content,
     * not Page, because it is selected through the space's homepage field.
     */
    data class Homepage(
        val __typename: String = "Content",
        val id: String?
    ) {
        /**
         * Writes __typename and then id through the custom ID type.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this.__typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as
                    ResponseField.CustomTypeField, this.id)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID,
                    null)
            )

            /**
             * Reads the home page. A missing id gives null, while a missing __typename throws.
             */
            operator fun invoke(reader: ResponseReader): Homepage = Homepage(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType(RESPONSE_FIELDS[1] as
                        ResponseField.CustomTypeField)
            )

            fun Mapper(): ResponseFieldMapper<Homepage> = ResponseFieldMapper { reader ->
                invoke(reader)
            }
        }
    }

    /**
     * Constants shared by every instance of the query. They are built once, when the companion is
     * first used.
     */
    companion object {
        /**
         * Identifier for exactly the text in QUERY_DOCUMENT. When that text changes, this value
         * has to change with it.
         */
        const val OPERATION_ID: String =
            "456df2fe5a115079560ed5d3d62d178738fd783424e822915a43b9e707d77edf"

        /**
         * Minified once at companion initialisation. The field names and types selected here must
         * match the RESPONSE_FIELDS entries; a field added only to the text is never read, and one
         * added only to an array is not requested.
         */
        val QUERY_DOCUMENT: String =
            QueryDocumentMinifier.minify("query PageTreeQuery(\$id: ID!, \$first: Int, \$offset: Int) {\n  page(id: \$id) {\n    __typename\n    ancestors {\n      __typename\n      id\n      title\n    }\n    children(first: \$first, offset: \$offset) {\n      __typename\n      nodes {\n        __typename\n        id\n        title\n        hasChildren\n        properties(keys: [\"emoji-title-published\"]) {\n          nodes {\n            id\n            key\n            value\n            version {\n              number\n              __typename\n            }\n            __typename\n          }\n          __typename\n        }\n      }\n      pageInfo {\n        __typename\n        hasNextPage\n      }\n    }\n    id\n    title\n    hasChildren\n    properties(keys: [\"emoji-title-published\"]) {\n      nodes {\n        id\n        key\n        value\n        version {\n          number\n          __typename\n        }\n        __typename\n      }\n      __typename\n    }\n  }\n  space(pageId: \$id) {\n    __typename\n    key\n    homepage {\n      __typename\n      id\n    }\n    id\n  }\n}")

        /**
         * Returns the same name as the one declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "PageTreeQuery"
        }
    }
}
