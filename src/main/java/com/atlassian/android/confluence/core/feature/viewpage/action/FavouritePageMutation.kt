/*
 * Defines a GraphQL mutation, built on Apollo's operation types, that sends one page ID to the
 * server's favouritePage field and reads back the payload's typename and the content's id. The
 * variables object takes its value from the constructor's pageID. It gives that value both as a
 * plain map and through a marshaller that writes it as the ID custom type. On parsing, raw bytes
 * go through SimpleOperationResponseParser, which calls responseFieldMapper. That mapper nests
 * Data, FavouritePage and Content, and each reads its fields by index from its own RESPONSE_FIELDS
 * array. Each marshaller writes the same arrays back out in the same order.
 */
package com.atlassian.android.confluence.core.feature.viewpage.action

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
import com.atlassian.android.confluence.core.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class FavouritePageMutation(val pageID: String) : Mutation<FavouritePageMutation.Data, FavouritePageMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a new map on every call. Its single key, pageID, must match $pageID in
        // QUERY_DOCUMENT and the variableName in Data's field arguments.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["pageID"] = pageID

            return result
        }

        // Writes pageID through the ID scalar adapter, which matches the ID! type declared for the
        // variable in the query document.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                writer.writeCustom("pageID", CustomType.ID, pageID)
            }
        }
    }

    override fun operationId(): String = OPERATION_ID

    /**
     * Works the same as Data.Mapper(). The response parser calls it to turn the root reader into
     * Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { reader -> Data.invoke(reader) }
    }

    /**
     * Data fills both type parameters of Mutation, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, so the full query text
     * goes in the request body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this@FavouritePageMutation, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Passes all three settings straight to the composer with no defaults.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this@FavouritePageMutation, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // Copies the bytes into an okio Buffer so the BufferedSource overload can parse them.
        val buffer = Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    /**
     * favouritePage is nullable because its field is declared nullable. The marshaller then writes
     * a null object when it is absent.
     */
    data class Data(val favouritePage: FavouritePage?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], favouritePage?.marshaller())
            }
        }

        companion object {
            /**
             * The argument map binds favouritePageInput.pageId to the pageID variable, so the
             * field's identity includes the page being favourited.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject(
                    "favouritePage", "favouritePage",
                    mapOf(
                        "favouritePageInput" to mapOf(
                            "pageId" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "pageID"
                            )
                        )
                    ), true, null
                )
            )

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { reader -> Data.invoke(reader) }
            }

            /**
             * readObject only calls FavouritePage.invoke when the response holds a non-null
             * object. Otherwise favouritePage stays null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    favouritePage = reader.readObject<FavouritePage>(RESPONSE_FIELDS[0]) { FavouritePage.invoke(it) }
                )
            }
        }
    }

    /**
     * __typename defaults to the payload type name, so code can build an instance from content
     * alone.
     */
    data class FavouritePage(
        val __typename: String = "FavouritePagePayload",
        val content: Content
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], content.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("content", "content", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<FavouritePage> {
                return ResponseFieldMapper.invoke { reader -> FavouritePage.invoke(reader) }
            }

            /**
             * The !! operators throw a NullPointerException if __typename or content is missing.
             * This matches those two fields being declared non-null (optional false).
             */
            operator fun invoke(reader: ResponseReader): FavouritePage {
                return FavouritePage(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    content = reader.readObject<Content>(RESPONSE_FIELDS[1]) { Content.invoke(it) }!!
                )
            }
        }
    }

    data class Content(
        val __typename: String = "Content",
        val id: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The cast holds because index 1 is built with forCustomType. writeCustom needs
                // the CustomTypeField subtype.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null)
            )

            fun Mapper(): ResponseFieldMapper<Content> {
                return ResponseFieldMapper.invoke { reader -> Content.invoke(reader) }
            }

            /**
             * id is read as a String through the ID custom type adapter and may be null, because
             * its field is declared optional.
             */
            operator fun invoke(reader: ResponseReader): Content {
                return Content(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                )
            }
        }
    }

    companion object {
        /**
         * operationId() returns this constant unchanged.
         */
        const val OPERATION_ID: String = "d5a926725acbc5b379a81cdc9f43ceb97573bf554e53746aa4c1d389f3460a22"

        /**
         * The \$ escapes stop Kotlin string templating, so the literal $pageID reaches the server.
         * The text is minified once, when the companion object is initialized.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "mutation FavouritePage(\$pageID: ID!) {\n"
                + "  favouritePage(favouritePageInput: {pageId: \$pageID}) {\n"
                + "    __typename\n"
                + "    content {\n"
                + "      __typename\n"
                + "      id\n"
                + "    }\n"
                + "  }\n"
                + "}"
        )

        /**
         * The name returned here matches the operation name FavouritePage in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "FavouritePage"
        }
    }
}
