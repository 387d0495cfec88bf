/*
 * Defines a GraphQL mutation for the Apollo client that moves the page with id pageId under
 * parentId and reads back the moved page with its ancestors. The mutation holds the two ids and
 * exposes them as request variables. It also supplies the query text, parsing and request-body
 * composition. A response is parsed top-down: Data reads the optional movePageAppend object,
 * MovePageAppend reads its __typename, and Fragments reads PageWithAncestorsFragment from that
 * same reader. Each nested type also has a marshaller that writes the parsed values back out in
 * the same shape.
 */
package com.atlassian.android.confluence.core.feature.pagetree.Move

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.atlassian.android.confluence.core.fragment.PageWithAncestorsFragment
import com.atlassian.android.confluence.core.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class MovePageAppendMutation(
    val pageId: String,
    val parentId: String
) : Mutation<MovePageAppendMutation.Data, MovePageAppendMutation.Data, Operation.Variables> {
    /**
     * Declared in the class body, so the data class's equals, hashCode and copy use only pageId
     * and parentId. Marking the field transient makes JVM serialization skip it.
     */
    @Transient
    private val variables = object : Operation.Variables() {
        override fun marshaller(): InputFieldMarshaller {
            // Writes both ids as CustomType.ID under the same names as the $pageId and $parentId
            // variables of QUERY_DOCUMENT. A name mismatch would leave the server variable unset.
            return InputFieldMarshaller { writer ->
                writer.writeCustom("pageId", CustomType.ID, this@MovePageAppendMutation.pageId)
                writer.writeCustom("parentId", CustomType.ID, this@MovePageAppendMutation.parentId)
            }
        }

        // Returns the same two values as the marshaller, keyed by the same names, and builds a new
        // map on each call.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("pageId", this@MovePageAppendMutation.pageId)
            put("parentId", this@MovePageAppendMutation.parentId)
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Data is both the raw and the wrapped result type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        Data.Companion.Mapper()

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so the BufferedSource overload can do the parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        val buffer = Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, so the body carries the
     * full query text rather than only the operation id.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false,
            true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false,
            true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries,
            withQueryDocument, scalarTypeAdapters)

    data class MovePageAppend(
        val __typename: String = "MovePagePayload",
        val fragments: Fragments
    ) {
        // Writes __typename and then the fragment's fields into the same writer, keeping them at
        // one level as in the response.
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], this@MovePageAppend.__typename)
                this@MovePageAppend.fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(val pageWithAncestorsFragment: PageWithAncestorsFragment) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(this@Fragments.pageWithAncestorsFragment.marshaller())
                }
            }

            companion object {
                /**
                 * Declares a fragment on the __typename field. The reader uses this to decide
                 * whether PageWithAncestorsFragment applies to the object.
                 */
                private val RESPONSE_FIELDS = arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The !! makes a missing fragment throw a NullPointerException instead of
                    // producing a Fragments with a null value.
                    val pageWithAncestorsFragment = reader.readFragment<PageWithAncestorsFragment>(RESPONSE_FIELDS[0]) { reader1 -> PageWithAncestorsFragment.Companion.invoke(reader1) }!!
                    return Fragments(pageWithAncestorsFragment)
                }

                /**
                 * Builds the same result as invoke, but wrapped as a ResponseFieldMapper.
                 */
                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper { reader ->
                        val pageWithAncestorsFragment = reader.readFragment<PageWithAncestorsFragment>(RESPONSE_FIELDS[0]) { reader1 -> PageWithAncestorsFragment.Companion.invoke(reader1) }!!
                        Fragments(pageWithAncestorsFragment)
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null,
                false, null), ResponseField.forString("__typename", "__typename", null, false, null))

            operator fun invoke(reader: ResponseReader): MovePageAppend {
                // Fragments reads from the same reader rather than a nested one, because the
                // fragment's fields sit beside __typename in the same object. A null __typename
                // throws at the !!.
                return MovePageAppend(reader.readString(RESPONSE_FIELDS[0])!!, Fragments.Companion.invoke(reader))
            }

            fun Mapper(): ResponseFieldMapper<MovePageAppend> {
                return ResponseFieldMapper { reader ->
                    MovePageAppend(reader.readString(RESPONSE_FIELDS[0])!!, Fragments.Companion.invoke(reader))
                }
            }
        }
    }

    /**
     * movePageAppend is null when the server returns null for that field, since the field is
     * declared optional.
     */
    data class Data(val movePageAppend: MovePageAppend?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], this@Data.movePageAppend?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map builds an input object whose pageId and parentId refer to the
             * variables by name. Those names must match the keys written by the variables object.
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("movePageAppend", "movePageAppend",
                mapOf("input" to mapOf("pageId" to mapOf("kind" to
                    "Variable", "variableName" to "pageId"), "parentId" to mapOf("kind" to
                    "Variable", "variableName" to "parentId"))), true, null))

            operator fun invoke(reader: ResponseReader): Data {
                // readObject calls MovePageAppend.invoke with a reader scoped to the nested
                // object. It yields null without calling it when the field is null.
                return Data(reader.readObject<MovePageAppend>(RESPONSE_FIELDS[0]) { reader1 -> MovePageAppend.Companion.invoke(reader1) })
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { reader ->
                    Data(reader.readObject<MovePageAppend>(RESPONSE_FIELDS[0]) { reader1 -> MovePageAppend.Companion.invoke(reader1) })
                }
            }
        }
    }

    companion object {
        /**
         * Returned unchanged by operationId().
         */
        const val OPERATION_ID: String = "a8cd4e4e0507653d4276359f04034c66779be6fa2bcd0b676087c468f432b19f"
        /**
         * Minified once when the companion is initialized. The document includes the fragment
         * definition, so the request needs no other text.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation MovePageAppend(\$pageId: ID!, \$parentId: ID!) {\n  movePageAppend(input: {pageId: \$pageId, parentId: \$parentId}) {\n    __typename\n    ...pageWithAncestorsFragment\n  }\n}\nfragment pageWithAncestorsFragment on MovePagePayload {\n  __typename\n  page {\n    __typename\n    id\n    title\n    hasChildren\n    ancestors {\n      __typename\n      id\n      title\n      hasChildren\n    }\n  }\n}")
        val OPERATION_NAME: OperationName = object : OperationName {
            // Must match the operation name declared in QUERY_DOCUMENT.
            override fun name(): String = "MovePageAppend"
        }
    }
}
