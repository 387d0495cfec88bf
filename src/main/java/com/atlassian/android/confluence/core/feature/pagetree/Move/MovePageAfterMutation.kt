/*
 * Builds and decodes an Apollo GraphQL mutation that moves a page so it sits after a given
 * sibling, taking both IDs as variables. On the way out, composeRequestBody hands the instance to
 * OperationRequestBodyComposer, which writes the variables through the marshaller and includes
 * QUERY_DOCUMENT. On the way back, parse delegates to SimpleOperationResponseParser, which calls
 * responseFieldMapper and reads in the order Data, then MovePageAfter, then Fragments, then
 * PageWithAncestorsFragment. The marshaller methods walk the same tree in the opposite direction
 * to write a response back out.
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
import java.io.IOException

data class MovePageAfterMutation(
        val pageId: String,
        val siblingId: String
) : Mutation<MovePageAfterMutation.Data, MovePageAfterMutation.Data, Operation.Variables> {
    /**
     * Built once per instance; its methods read pageId and siblingId from the enclosing mutation
     * rather than holding copies.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Keys must match the variable names declared in QUERY_DOCUMENT and the variableName
        // entries in Data.RESPONSE_FIELDS, or the server and the reader will not find the values.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["pageId"] = pageId
            result["siblingId"] = siblingId
            return result
        }

        // Both values are written as the custom ID scalar, so they are encoded through whatever
        // adapter the ScalarTypeAdapters in use maps to CustomType.ID.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeCustom("pageId", CustomType.ID, pageId)
            writer.writeCustom("siblingId", CustomType.ID, siblingId)
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    /**
     * The parser calls this on the top-level data object of the response, which starts the Data to
     * MovePageAfter to Fragments read chain.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        Data.invoke(responseReader)
    }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The data type and the wrapped type are both Data, so the value is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Wraps the bytes in an okio Buffer so all four parse overloads end up on the BufferedSource
     * path above.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses the default adapters; a custom ID adapter only takes effect through the overloads that
     * accept ScalarTypeAdapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
            ScalarTypeAdapters.DEFAULT)

    /**
     * Always sends the full query document and never asks for a persisted query.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
                    operation = this,
                    autoPersistQueries = false,
                    withQueryDocument = true,
                    scalarTypeAdapters = scalarTypeAdapters
            )

    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * The only overload where the caller chooses whether to use persisted queries and whether to
     * include the document text.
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

    /**
     * movePageAfter is nullable because its field is declared optional, so a null payload in the
     * response gives Data(null).
     */
    data class Data(
        val movePageAfter: MovePageAfter?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], movePageAfter?.marshaller())
        }

        companion object {
            /**
             * The arguments map mirrors the input object in the mutation, with each value pointing
             * at an operation variable by name instead of holding a literal.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.Companion.forObject("movePageAfter", "movePageAfter", mapOf(
                            "input" to mapOf(
                                    "pageId" to mapOf(
                                            "kind" to "Variable",
                                            "variableName" to "pageId"
                                    ),
                                    "siblingId" to mapOf(
                                            "kind" to "Variable",
                                            "variableName" to "siblingId"
                                    )
                            )
                    ), true, null)
            )

            /**
             * readObject runs the block only for a present object; a null field skips
             * MovePageAfter construction entirely.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                    movePageAfter = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                        MovePageAfter(reader)
                    }
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
                Data.invoke(reader)
            }
        }
    }

    data class MovePageAfter(
            val __typename: String = "MovePagePayload",
            val fragments: Fragments
    ) {
        /**
         * __typename and the fragment fields go to the same writer, so the written object stays
         * flat, just as in the query.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.Companion.forString("__typename", "__typename", null, false, null),
                    ResponseField.Companion.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The !! throws NullPointerException if __typename is absent; the fragment is then
             * read from the same reader, because the fragment's fields are part of this object.
             */
            operator fun invoke(reader: ResponseReader): MovePageAfter = MovePageAfter(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments(reader)
            )

            fun Mapper(): ResponseFieldMapper<MovePageAfter> = ResponseFieldMapper { reader ->
                MovePageAfter.invoke(reader)
            }
        }

        /**
         * Holds the fragment spread into MovePageAfter, so callers read the page and its ancestors
         * through pageWithAncestorsFragment.
         */
        data class Fragments(
            val pageWithAncestorsFragment: PageWithAncestorsFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                writer.writeFragment(pageWithAncestorsFragment.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                        ResponseField.Companion.forFragment("__typename", "__typename", null)
                )

                /**
                 * A null result from readFragment makes the !! throw NullPointerException, so a
                 * successful parse always carries a PageWithAncestorsFragment.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = Fragments(
                        pageWithAncestorsFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
                            PageWithAncestorsFragment(reader)
                        }!!
                )

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
                    Fragments.invoke(reader)
                }
            }
        }
    }

    companion object {
        /**
         * Sent as the operation's identifier alongside the request.
         */
        const val OPERATION_ID: String =
                "6fb14e2ea9c057ec7db0a0277eafecbed1984f802b459128a5a2311f1deec931"

        /**
         * Minified once when the class loads; trimMargin strips each line up to the pipe, and
         * ${'$'} puts a literal dollar sign in the text so $pageId is not treated as a Kotlin
         * template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
          |mutation MovePageAfterMutation(${'$'}pageId: ID!, ${'$'}siblingId: ID!) {
          |  movePageAfter(input: {pageId: ${'$'}pageId, siblingId: ${'$'}siblingId}) {
          |    __typename
          |    ...pageWithAncestorsFragment
          |  }
          |}
          |fragment pageWithAncestorsFragment on MovePagePayload {
          |  __typename
          |  page {
          |    __typename
          |    id
          |    title
          |    hasChildren
          |    ancestors {
          |      __typename
          |      id
          |      title
          |      hasChildren
          |    }
          |  }
          |}
        """.trimMargin()
        )

        /**
         * Must equal the operation name in QUERY_DOCUMENT so the request names the mutation it
         * defines.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "MovePageAfterMutation"
        }
    }
}
