/*
 * Asks a GraphQL server, through Apollo, for the media upload session of one content item, given
 * that item's ID. The query object carries the minified document, an operation ID and one
 * variable, contentId. The composeRequestBody overloads pass these to OperationRequestBodyComposer
 * to build the request. Parsing feeds the bytes to SimpleOperationResponseParser, which gets
 * Data.Mapper from responseFieldMapper and then goes down the nested factories: Data,
 * SingleContent, MediaSession, and finally Token and Configuration. Each nested class has a
 * RESPONSE_FIELDS array whose order must match both its reader and its marshaller.
 */
package com.atlassian.android.confluence.core.common.media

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
 * Because contentId is the only primary-constructor property, equals and hashCode compare two
 * queries by contentId alone. The variables object defined in the body plays no part in that
 * comparison.
 */
data class UploadMediaSessionQuery(val contentId: String) : Query<UploadMediaSessionQuery.Data, UploadMediaSessionQuery.Data, Operation.Variables> {
    /**
     * The wrapped type and the data type are both Data, so the parsed result is returned
     * unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The caller decides whether the request carries the persisted-query ID, the full document
     * text, or both.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Calls the overload below with the default adapters. That overload does not use auto
     * persisted queries and always sends the document text.
     */
    override fun composeRequestBody(): ByteString =
        composeRequestBody(ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Returns the fixed identifier that the request composer uses when persisted queries are
     * switched on.
     */
    override fun operationId(): String = UploadMediaSessionQuery.OPERATION_ID

    override fun queryDocument(): String = UploadMediaSessionQuery.QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Both single-argument parse overloads use ScalarTypeAdapters.DEFAULT. Custom scalars then
     * decode with the built-in adapters only.
     */
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Copies the ByteString into an okio Buffer, so byte input follows the same parsing path as
     * stream input.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        val source: BufferedSource = Buffer().write(byteString)
        return parse(source, scalarTypeAdapters)
    }

    /**
     * The parser calls this to build the root Data from the top-level response reader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Data.Mapper()
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The key "contentId" must match the $contentId variable declared in QUERY_DOCUMENT, or
        // the server gets no value for it.
        override fun valueMap(): Map<String, Any?> = mapOf("contentId" to contentId)

        // Writes the value through the ID custom scalar, so the adapters passed to
        // composeRequestBody decide its JSON form.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeCustom("contentId", CustomType.ID, contentId)
            }
        }
    }

    /**
     * singleContent is nullable because its field is declared nullable. A null from the server
     * becomes a Data with singleContent set to null.
     */
    data class Data(
        val singleContent: SingleContent?
    ) : Operation.Data {
        /**
         * When singleContent is null, the call writes a null object instead of calling a
         * marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], singleContent?.marshaller())
            }

        companion object {
            /**
             * The argument map binds the id argument to the contentId variable instead of a
             * literal. The true flag marks the field as nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("singleContent", "singleContent",
                    mapOf(
                        "id" to mapOf(
                            "kind" to "Variable",
                            "variableName" to "contentId"
                        )
                    ), true, null))

            /**
             * Adapts invoke to the ResponseFieldMapper interface that the parser expects.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                invoke(it)
            }

            /**
             * The read lambda builds SingleContent from the nested reader.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    singleContent = reader.readObject<SingleContent>(RESPONSE_FIELDS[0]) { contentReader ->
                        SingleContent.invoke(contentReader)
                    }
                )
            }
        }
    }

    /**
     * mediaSession has no default and is not nullable, so every SingleContent carries a session.
     */
    data class SingleContent(
        val __typename: String = "Content",
        val mediaSession: MediaSession
    ) {
        /**
         * Writes the fields in the same index order that invoke reads them.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], mediaSession.marshaller())
            }
        }

        companion object {
            /**
             * Readers and marshallers refer to these entries by position. Reordering or inserting
             * an entry means changing both invoke and marshaller to match.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("mediaSession", "mediaSession", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<SingleContent> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }

            /**
             * Both fields are declared non-null, and the !! operators throw NullPointerException
             * if the response lacks either one. A missing mediaSession therefore fails the whole
             * parse.
             */
            operator fun invoke(reader: ResponseReader): SingleContent {
                return SingleContent(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    mediaSession = reader.readObject<MediaSession>(RESPONSE_FIELDS[1]) { sessionReader ->
                        MediaSession.invoke(sessionReader)
                    }!!
                )
            }
        }
    }

    /**
     * Holds the values a client needs for the upload: a collection name, a token and the file
     * store configuration.
     */
    data class MediaSession(
        val __typename: String = "ContentMediaSession",
        val collection: String,
        val token: Token,
        val configuration: Configuration
    ) {
        /**
         * Token and Configuration write their own nested fields through their own marshallers.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], collection)
                writer.writeObject(RESPONSE_FIELDS[2], token.marshaller())
                writer.writeObject(RESPONSE_FIELDS[3], configuration.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("collection", "collection", null, false, null),
                ResponseField.forObject("token", "token", null, false, null),
                ResponseField.forObject("configuration", "configuration", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<MediaSession> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }

            /**
             * Each nested object is built by its own companion invoke on a child reader. A null at
             * any of the four fields throws at its !! operator.
             */
            operator fun invoke(reader: ResponseReader): MediaSession {
                return MediaSession(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    collection = reader.readString(RESPONSE_FIELDS[1])!!,
                    token = reader.readObject<Token>(RESPONSE_FIELDS[2]) { tokenReader: ResponseReader ->
                        Token.invoke(tokenReader)
                    }!!,
                    configuration = reader.readObject<Configuration>(RESPONSE_FIELDS[3]) { configurationReader: ResponseReader ->
                        Configuration.invoke(configurationReader)
                    }!!
                )
            }
        }
    }

    /**
     * duration is read as an Int. The query document does not give its unit.
     */
    data class Token(
        val __typename: String = "MediaToken",
        val value: String,
        val duration: Int
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], value)
                writer.writeInt(RESPONSE_FIELDS[2], duration)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("value", "value", null, false, null),
                ResponseField.forInt("duration", "duration", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<Token> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }

            /**
             * readInt returns a nullable Int, so !! turns a missing duration into a
             * NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): Token {
                return Token(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    value = reader.readString(RESPONSE_FIELDS[1])!!,
                    duration = reader.readInt(RESPONSE_FIELDS[2])!!
                )
            }
        }
    }

    /**
     * Holds the clientId and the fileStoreUrl exactly as the server returns them. No check is made
     * on the URL format.
     */
    data class Configuration(
        val __typename: String = "MediaConfiguration",
        val clientId: String,
        val fileStoreUrl: String
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], clientId)
                writer.writeString(RESPONSE_FIELDS[2], fileStoreUrl)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("clientId", "clientId", null, false, null),
                ResponseField.forString("fileStoreUrl", "fileStoreUrl", null, false, null)
            )

            fun Mapper(): ResponseFieldMapper<Configuration> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }

            /**
             * All three strings are required, and a missing one throws instead of yielding an
             * empty value.
             */
            operator fun invoke(reader: ResponseReader): Configuration {
                return Configuration(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    clientId = reader.readString(RESPONSE_FIELDS[1])!!,
                    fileStoreUrl = reader.readString(RESPONSE_FIELDS[2])!!
                )
            }
        }
    }

    companion object {
        /**
         * The document is minified once, when the companion is first used. The \$ escapes stop
         * Kotlin from reading $contentId as a string template. Every selected field must have a
         * matching RESPONSE_FIELDS entry in the classes above.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query UploadMediaSessionQuery(\$contentId: ID!) {\n  singleContent(id: \$contentId) {\n    __typename\n    mediaSession {\n      __typename\n      collection\n      token {\n        __typename\n        value\n        duration\n      }\n      configuration {\n        __typename\n        clientId\n        fileStoreUrl\n      }\n    }\n  }\n}")

        /**
         * The name matches the operation name in the document text.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "UploadMediaSessionQuery"
        }

        /**
         * operationId returns this constant. Editing QUERY_DOCUMENT without updating this value
         * leaves the two out of step.
         */
        const val OPERATION_ID = "28b10bf98e5bc39ee055afb2e1cb9bd12951d5b16daab53c4d6d7b20ec498496"
    }
}
