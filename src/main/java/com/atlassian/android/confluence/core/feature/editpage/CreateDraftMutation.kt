/*
 * Defines one GraphQL mutation for the Apollo Android runtime that creates a page with DRAFT
 * status in a space and reads back the new content's id, metadata and media session details. The
 * outer class holds the three inputs, exposes them through a variables object, and builds request
 * bodies from the minified query document. parse hands the response to
 * SimpleOperationResponseParser, which calls the root mapper. Data.invoke then walks down through
 * NewPage, Content, Metadata, Frontend, MediaSession, Token and Configuration, and each of these
 * reads its own RESPONSE_FIELDS by index. Each nested marshaller writes the same fields back out
 * in the order of its array.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.atlassian.android.confluence.core.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only the caller's inputs are constructor values. parentId defaults to absent, so no parent is
 * sent unless one is supplied. key and title are required and match the non-null ID! and String!
 * variables in the query document.
 */
data class CreateDraftMutation(
    val parentId: Input<String> = Input.absent(),
    val key: String,
    val title: String
) : Mutation<CreateDraftMutation.Data, CreateDraftMutation.Data, Operation.Variables> {
    /**
     * Returns the fixed identifier from the companion object, which is sent as the persisted-query
     * hash when a body is composed with autoPersistQueries enabled.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * Returns the one variables object held by this instance; the constructor values are
     * immutable, so valueMap and marshaller always agree with them.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * The data type and the wrapped type are the same class here, so parsed data, including null,
     * passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Builds a new mapper on each call; the response parser uses it to turn the root data object
     * into Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
    }

    /**
     * Root of the response tree. newPage is nullable because its ResponseField is declared
     * optional, so a null newPage from the server still parses.
     */
    data class Data(
        val newPage: NewPage?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                // When newPage is null, writeObject receives a null marshaller, which matches the
                // optional declaration of the field.
                writer.writeObject(RESPONSE_FIELDS[0], newPage?.marshaller())
            }
        }

        companion object {
            /**
             * The arguments map repeats the newPage input from the query document. Entries of kind
             * Variable name keys of the variables' valueMap (key, title, parentId), and status is
             * the literal DRAFT. These names must stay in step with valueMap and QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("newPage", "newPage", mapOf<String, Any>(
                    "input" to mapOf<String, Any>(
                        "space" to mapOf<String, Any>(
                            "key" to mapOf<String, Any>(
                                "kind" to "Variable",
                                "variableName" to "key"
                            )
                        ),
                        "page" to mapOf<String, Any>(
                            "title" to mapOf<String, Any>(
                                "kind" to "Variable",
                                "variableName" to "title"
                            ),
                            "parentId" to mapOf<String, Any>(
                                "kind" to "Variable",
                                "variableName" to "parentId"
                            ),
                            "status" to "DRAFT"
                        )
                    )
                ), true, null)
            )

            /**
             * No !! is applied here, so a missing or null newPage gives Data(newPage = null)
             * instead of an exception.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    newPage = reader.readObject<NewPage>(RESPONSE_FIELDS[0]) { reader: ResponseReader ->
                        NewPage.invoke(reader)
                    }
                )
            }

            /**
             * Returns a mapper that behaves like responseFieldMapper, so a reader can be mapped
             * straight to Data.
             */
            fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
                override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
            }
        }
    }

    /**
     * Payload of newPage. The __typename default applies only to instances built by hand, because
     * invoke always passes the value read from the response.
     */
    data class NewPage(
        val __typename: String = "NewPagePayload",
        val content: Content
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], content.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("content", "content", null, false, null)
            )

            /**
             * Both fields are required. The !! on __typename and content throws
             * NullPointerException when either is null, so such a response cannot produce a
             * NewPage.
             */
            operator fun invoke(reader: ResponseReader): NewPage {
                return NewPage(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    content = reader.readObject<Content>(RESPONSE_FIELDS[1]) { reader: ResponseReader ->
                        Content.invoke(reader)
                    }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<NewPage> = object : ResponseFieldMapper<NewPage> {
                override fun map(responseReader: ResponseReader): NewPage = NewPage.invoke(responseReader)
            }
        }
    }

    /**
     * The created page. id is its only nullable field; metadata and mediaSession must be present.
     */
    data class Content(
        val __typename: String = "Content",
        val id: String?,
        val metadata: Metadata,
        val mediaSession: MediaSession
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // id is declared as the custom ID scalar, so it is written through the scalar
                // handling for CustomType.ID and not as a plain string.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeObject(RESPONSE_FIELDS[2], metadata.marshaller())
                writer.writeObject(RESPONSE_FIELDS[3], mediaSession.marshaller())
            }
        }

        companion object {
            /**
             * marshaller and invoke refer to this array by indices 0 to 3, so reordering its
             * entries means updating both methods.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forObject("metadata", "metadata", null, false, null),
                ResponseField.forObject("mediaSession", "mediaSession", null, false, null)
            )

            /**
             * The custom-type reader returns the id as Any, and it is cast to String?, so the ID
             * scalar must arrive as a String; a null id stays null. The !! on metadata and
             * mediaSession stops construction when either is null.
             */
            operator fun invoke(reader: ResponseReader): Content {
                return Content(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String?,
                    metadata = reader.readObject<Metadata>(RESPONSE_FIELDS[2]) { reader: ResponseReader ->
                        Metadata.invoke(
                            reader
                        )
                    }!!,
                    mediaSession = reader.readObject<MediaSession>(RESPONSE_FIELDS[3]) { reader: ResponseReader ->
                        MediaSession.invoke(reader)
                    }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Content> = object : ResponseFieldMapper<Content> {
                override fun map(responseReader: ResponseReader): Content = Content.invoke(responseReader)
            }
        }
    }

    /**
     * Groups the collection name, the access token and the configuration returned for the new
     * content. All of them are required.
     */
    data class MediaSession(
        val __typename: String = "ContentMediaSession",
        val collection: String,
        val token: Token,
        val configuration: Configuration
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], collection)
                writer.writeObject(RESPONSE_FIELDS[2], token.marshaller())
                writer.writeObject(RESPONSE_FIELDS[3], configuration.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("collection", "collection", null, false, null),
                ResponseField.forObject("token", "token", null, false, null),
                ResponseField.forObject("configuration", "configuration", null, false, null)
            )

            /**
             * Each field is read with !!, so a null collection, token or configuration means no
             * MediaSession can be built.
             */
            operator fun invoke(reader: ResponseReader): MediaSession {
                return MediaSession(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    collection = reader.readString(RESPONSE_FIELDS[1])!!,
                    token = reader.readObject<Token>(RESPONSE_FIELDS[2]) { reader: ResponseReader ->
                        Token.invoke(reader)
                    }!!,
                    configuration = reader.readObject<Configuration>(RESPONSE_FIELDS[3]) { reader: ResponseReader ->
                        Configuration.invoke(reader)
                    }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<MediaSession> = object : ResponseFieldMapper<MediaSession> {
                override fun map(responseReader: ResponseReader): MediaSession = MediaSession.invoke(responseReader)
            }
        }
    }

    /**
     * Holds the clientId and fileStoreUrl strings returned under mediaSession. invoke reads both
     * with !!, so both are required.
     */
    data class Configuration(
        val __typename: String = "MediaConfiguration",
        val clientId: String,
        val fileStoreUrl: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], clientId)
                writer.writeString(RESPONSE_FIELDS[2], fileStoreUrl)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("clientId", "clientId", null, false, null),
                ResponseField.forString("fileStoreUrl", "fileStoreUrl", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Configuration {
                return Configuration(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    clientId = reader.readString(RESPONSE_FIELDS[1])!!,
                    fileStoreUrl = reader.readString(RESPONSE_FIELDS[2])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Configuration> = object : ResponseFieldMapper<Configuration> {
                override fun map(responseReader: ResponseReader): Configuration = Configuration.invoke(responseReader)
            }
        }
    }

    /**
     * Holds the token value string and an Int duration. Both are declared non-optional, and
     * duration is read through readInt with !!.
     */
    data class Token(
        val __typename: String = "MediaToken",
        val value: String,
        val duration: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], value)
                writer.writeInt(RESPONSE_FIELDS[2], duration)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("value", "value", null, false, null),
                ResponseField.forInt("duration", "duration", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Token {
                return Token(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    value = reader.readString(RESPONSE_FIELDS[1])!!,
                    duration = reader.readInt(RESPONSE_FIELDS[2])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<Token> = object : ResponseFieldMapper<Token> {
                override fun map(responseReader: ResponseReader): Token = Token.invoke(responseReader)
            }
        }
    }

    /**
     * Wraps the frontend block. Unlike the other nested objects, frontend is declared optional and
     * is read without !!.
     */
    data class Metadata(
        val __typename: String = "ContentMetadata",
        val frontend: Frontend?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], frontend?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("frontend", "frontend", null, true, null)
            )

            /**
             * A null frontend gives Metadata(frontend = null) instead of an exception, and the
             * marshaller mirrors this by passing a null marshaller.
             */
            operator fun invoke(reader: ResponseReader): Metadata {
                return Metadata(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    frontend = reader.readObject<Frontend>(RESPONSE_FIELDS[1]) { reader: ResponseReader ->
                        Frontend.invoke(reader)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<Metadata> = object : ResponseFieldMapper<Metadata> {
                override fun map(responseReader: ResponseReader): Metadata = Metadata.invoke(responseReader)
            }
        }
    }

    /**
     * Holds a nullable collabService string. The long default type name is used only when an
     * instance is built by hand.
     */
    data class Frontend(
        val __typename: String = "ContentMetadata_SpaFriendlyMetadataProvider_frontend",
        val collabService: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
            override fun marshal(writer: ResponseWriter) {
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], collabService)
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("collabService", "collabService", null, true, null)
            )

            /**
             * collabService is read without !!, so a missing value stays null; only __typename is
             * required here.
             */
            operator fun invoke(reader: ResponseReader): Frontend {
                return Frontend(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    collabService = reader.readString(RESPONSE_FIELDS[1])
                )
            }

            fun Mapper(): ResponseFieldMapper<Frontend> = object : ResponseFieldMapper<Frontend> {
                override fun map(responseReader: ResponseReader): Frontend = Frontend.invoke(responseReader)
            }
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // parentId is added only when defined, which keeps an absent input apart from an
            // explicit null. With the default Input.absent() the map holds only key and title.
            // Input.fromNullable(null) counts as defined, so it puts parentId with a null value.
            if (parentId.defined) {
                result["parentId"] = parentId.value
            }
            result["key"] = key
            result["title"] = title
            return result
        }

        override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
            override fun marshal(writer: InputFieldWriter) {
                // The same defined check applies when the variables are written out, so the
                // serialized JSON matches valueMap.
                if (parentId.defined) {
                    writer.writeCustom("parentId", CustomType.ID, parentId.value)
                }
                // key goes through the ID scalar to match its ID! declaration, while title is
                // written as a plain String.
                writer.writeCustom("key", CustomType.ID, key)
                writer.writeString("title", title)
            }
        }
    }

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The other parse overloads all end here. SimpleOperationResponseParser reads the source and
     * uses responseFieldMapper to build Data.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The bytes are written into a new okio Buffer, so they can be read as a BufferedSource.
        return parse(Buffer().apply { write(byteString) }, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // When no adapters are given, custom scalars such as ID are handled by
        // ScalarTypeAdapters.DEFAULT.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * By default the request carries the whole query document and no persisted-query hash.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun composeRequestBody(): ByteString {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    /**
     * The caller chooses whether to attach the hash and whether to include the document text. For
     * example, autoPersistQueries true with withQueryDocument false sends the operation name, the
     * variables and the hash, but not the query text.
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

    companion object {
        /**
         * Returned by operationId and sent as the persisted-query hash when that mode is chosen.
         */
        const val OPERATION_ID: String = "b2f4bb0e31315a946614362a1a9bb57140f5266bfe04faaa975cdd389b4718d0"

        /**
         * ${'$'} puts a literal dollar sign into the text, because a bare $ in a Kotlin raw string
         * starts a template. trimIndent removes the shared indentation, and minify then compacts
         * the whitespace.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
        mutation CreateDraftMutation(${'$'}parentId: ID, ${'$'}key: ID!, ${'$'}title: String!) {
          newPage(input: {space: {key: ${'$'}key}, page: {title: ${'$'}title, parentId: ${'$'}parentId, status: DRAFT}}) {
            __typename
            content {
              __typename
              id
              metadata {
                __typename
                frontend {
                  __typename
                  collabService
                }
              }
              mediaSession {
                __typename
                collection
                token {
                  __typename
                  value
                  duration
                }
                configuration {
                  __typename
                  clientId
                  fileStoreUrl
                }
              }
            }
          }
        }
            """.trimIndent()
        )

        /**
         * This name matches the mutation name in QUERY_DOCUMENT; it is what name() returns for the
         * operation.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CreateDraftMutation"
        }
    }
}
