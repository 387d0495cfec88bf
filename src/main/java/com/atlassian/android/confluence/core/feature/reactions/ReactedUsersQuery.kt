/*
 * Defines a GraphQL query for the Apollo client that asks which users reacted with one emoji on a
 * piece of content inside a container, and turns the JSON reply into nested immutable objects. The
 * five constructor values become the operation's variables, which are written into the request
 * body as strings, with the enums sent by their rawValue. On the way back, parse hands the source
 * to SimpleOperationResponseParser, which uses Data.Mapper; each level's invoke then reads its own
 * fields and calls the next level, from Data to ReactedUsers to User to ProfilePicture. Each type
 * also has a marshaller that writes the same fields back through the same RESPONSE_FIELDS table,
 * so reading and writing depend on one field order per type.
 */
package com.atlassian.android.confluence.core.feature.reactions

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
import com.atlassian.android.confluence.core.type.ContainerType
import com.atlassian.android.confluence.core.type.GraphQLReactionContentType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Because variables is declared in the body rather than in the constructor, the data-class equals
 * and hashCode compare only these five values. Two queries built with the same arguments are
 * therefore equal.
 */
data class ReactedUsersQuery(
    val contentId: String,
    val contentType: GraphQLReactionContentType,
    val containerId: String,
    val containerType: ContainerType,
    val emojiId: String
) : Query<ReactedUsersQuery.Data, ReactedUsersQuery.Data, Operation.Variables> {
    /**
     * Root of the response; it holds exactly one non-null reactedUsers object.
     */
    data class Data(
        val reactedUsers: ReactedUsers
    ) : Operation.Data {
        /**
         * Writes the nested object under the same descriptor that invoke reads from, so the
         * response field name stays identical in both directions.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], reactedUsers.marshaller())
        }

        companion object {
            /**
             * The argument map mirrors the query text: contentId is a top-level argument, and the
             * other four are nested inside a reactedUsersInput object. Each entry of kind Variable
             * names a key that is looked up in valueMap. The false marks the field as not
             * optional, which matches the !! in invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forObject(
                            "reactedUsers",
                            "reactedUsers",
                            mapOf<String, Any?>(
                            "contentId" to mapOf<String, Any?>(
                            "kind" to "Variable",
                            "variableName" to "contentId"
                            ),
                            "reactedUsersInput" to mapOf<String, Any?>(
                            "contentType" to mapOf<String, Any?>(
                            "kind" to "Variable",
                            "variableName" to "contentType"
                            ),
                            "containerType" to mapOf<String, Any?>(
                            "kind" to "Variable",
                            "variableName" to "containerType"
                            ),
                            "containerId" to mapOf<String, Any?>(
                            "kind" to "Variable",
                            "variableName" to "containerId"
                            ),
                            "emojiId" to mapOf<String, Any?>(
                            "kind" to "Variable",
                            "variableName" to "emojiId"
                            )
                            )
                            ),
                            false,
                            null
                            )
                            )

            /**
             * The !! throws a NullPointerException when the reply has no reactedUsers object, so a
             * null field here fails the parse instead of producing a partial Data.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reactedUsers = reader.readObject<ReactedUsers>(RESPONSE_FIELDS[0]) { reader ->
                        ReactedUsers.invoke(reader)
                    }!!
                )
            }

            /**
             * Wraps invoke in a ResponseFieldMapper so the parser can build Data without knowing
             * this class.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
                Data(responseReader)
            }
        }
    }

    /**
     * The __typename default applies only when an instance is built in code; invoke always takes
     * the value from the response. The users list is never null, but its entries may be.
     */
    data class ReactedUsers(
        val __typename: String = "ReactedUsersResponse",
        val reacted: Boolean,
        val count: Int,
        val users: List<User?>
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], reacted)
            writer.writeInt(RESPONSE_FIELDS[2], count)
            // Null entries are kept in place: item?.marshaller() passes null to writeObject. This
            // keeps the positions in the written list the same as in users.
            writer.writeList(RESPONSE_FIELDS[3], users) { items, listItemWriter ->
                items?.forEach { item ->
                    listItemWriter.writeObject(item?.marshaller())
                }
            }
        }

        companion object {
            /**
             * The indexes 0 to 3 used by marshaller and invoke refer to positions in this array,
             * so reordering it changes which value goes to which field.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString(
                            "__typename", "__typename", null, false, null
                            ),
                    ResponseField.forBoolean(
                            "reacted", "reacted", null, false, null
                            ),
                    ResponseField.forInt("count", "count", null, false, null),
                    ResponseField.forList("users", "users", null, false, null)
                )

            /**
             * Every field is required, so any missing or null value throws at its !!. For the
             * list, each element is read as an object through User.invoke; a null element stays
             * null instead of failing.
             */
            operator fun invoke(reader: ResponseReader): ReactedUsers {
                return ReactedUsers(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    reacted = reader.readBoolean(RESPONSE_FIELDS[1])!!,
                    count = reader.readInt(RESPONSE_FIELDS[2])!!,
                    users = reader.readList<User>(RESPONSE_FIELDS[3]) { reader ->
                        reader.readObject<User> { reader ->
                            User.invoke(reader)
                        }
                    }!!
                )
            }

            fun Mapper(): ResponseFieldMapper<ReactedUsers> = ResponseFieldMapper { responseReader ->
                ReactedUsers(responseReader)
            }
        }
    }

    /**
     * Only __typename is required here; its descriptor is non-optional, while accountId,
     * displayName and profilePicture are marked optional (true) and may be null.
     */
    data class User(
        val __typename: String = "User",
        val accountId: String?,
        val displayName: String?,
        val profilePicture: ProfilePicture?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], accountId)
            writer.writeString(RESPONSE_FIELDS[2], displayName)
            // When there is no picture, writeObject receives a null marshaller, so the field is
            // written as null rather than left out.
            writer.writeObject(RESPONSE_FIELDS[3], profilePicture?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString(
                            "__typename", "__typename", null, false, null
                            ),
                    ResponseField.forString(
                            "accountId", "accountId", null, true, null
                            ),
                    ResponseField.forString(
                            "displayName", "displayName", null, true, null
                            ),
                    ResponseField.forObject(
                            "profilePicture", "profilePicture", null, true, null
                            )
                )

            /**
             * Only __typename uses !!, so a user with no account id, name or picture still parses,
             * with those properties set to null.
             */
            operator fun invoke(reader: ResponseReader): User {
                return User(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    accountId = reader.readString(RESPONSE_FIELDS[1]),
                    displayName = reader.readString(RESPONSE_FIELDS[2]),
                    profilePicture = reader.readObject<ProfilePicture>(RESPONSE_FIELDS[3]) { reader ->
                        ProfilePicture.invoke(reader)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { responseReader ->
                User(responseReader)
            }
        }
    }

    /**
     * Icon value whose path is required; invoke throws when it is absent.
     */
    data class ProfilePicture(
        val __typename: String = "Icon",
        val path: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], path)
        }

        companion object {
            /**
             * The path descriptor carries type RELATIVE, matching path(type: RELATIVE) in the
             * query document. The two must change together, or the field arguments will no longer
             * match the requested field.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString(
                            "__typename", "__typename", null, false, null
                            ),
                    ResponseField.forString(
                            "path", "path",
                            mapOf<String, Any?>("type" to "RELATIVE"), false, null
                            )
                )

            /**
             * Both strings are required; a null in either throws a NullPointerException at its !!.
             */
            operator fun invoke(reader: ResponseReader): ProfilePicture {
                return ProfilePicture(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    path = reader.readString(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<ProfilePicture> =
                ResponseFieldMapper { responseReader ->
                    ProfilePicture(responseReader)
                }
        }
    }

    /**
     * This field is a JVM transient field, so Java serialization of the query skips this anonymous
     * object. The object reads the enclosing query's constructor values each time it is called.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // The map holds the enum objects themselves, while marshaller below writes their rawValue
        // strings. Code that reads valueMap therefore sees enum types, not wire strings.
        override fun valueMap(): Map<String, Any?> = mapOf(
                "contentId" to contentId,
                "contentType" to contentType,
                "containerId" to containerId,
                "containerType" to containerType,
                "emojiId" to emojiId
        )

        // Each of the five variables is written as a string; the two enums are converted through
        // rawValue, so the server receives their raw names.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            writer.writeString("contentId", contentId)
            writer.writeString("contentType", contentType.rawValue)
            writer.writeString("containerId", containerId)
            writer.writeString("containerType", containerType.rawValue)
            writer.writeString("emojiId", emojiId)
        }
    }

    /**
     * Data serves as both the raw and the wrapped type, so wrapData returns its input unchanged,
     * including null.
     */
    override fun operationId(): String = OPERATION_ID
    override fun name(): OperationName = OPERATION_NAME
    override fun queryDocument(): String = QUERY_DOCUMENT
    override fun wrapData(data: Data?): Data? = data
    override fun variables(): Operation.Variables = variables
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        Data.Mapper()

    /**
     * The other three parse overloads all end here. A ByteString is copied into an okio Buffer,
     * and calls without adapters use ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The flags false and true mean no automatic persisted-query mode and include the full query
     * document. Both overloads without flags always send the whole minified text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose persisted-query mode and whether to include the query document,
     * instead of using the fixed defaults above.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * OPERATION_ID is what operationId() returns. QUERY_DOCUMENT is built once when the companion
     * object loads: ${'$'} inserts a literal dollar sign, because a bare $ would start a Kotlin
     * template, and trimMargin removes the | margins before minify shortens the text.
     */
    companion object {
        const val OPERATION_ID =
            "5f4242ff0d83595334787ae155d97ef2a5faf0842b9995be02980c58da296e62"
        /**
         * The minimized GraphQL document being sent to the server to save a few bytes.
         * The un-minimized version is:
         *
         * query ReactedUsersQuery($contentId: String!, $contentType: GraphQLReactionContentType!, $containerId: String!, $containerType: ContainerType!, $emojiId: String!) {
         * reactedUsers(contentId: $contentId, reactedUsersInput: {contentType: $contentType, containerType: $containerType, containerId: $containerId, emojiId: $emojiId}) {
         * __typename
         * reacted
         * count
         * users {
         * __typename
         * accountId
         * displayName
         * profilePicture {
         * __typename
         * path(type: RELATIVE)
         * }
         * }
         * }
         * }
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
          |query ReactedUsersQuery(${'$'}contentId: String!, ${'$'}contentType: GraphQLReactionContentType!, ${'$'}containerId: String!, ${'$'}containerType: ContainerType!, ${'$'}emojiId: String!) {
          |  reactedUsers(contentId: ${'$'}contentId, reactedUsersInput: {contentType: ${'$'}contentType, containerType: ${'$'}containerType, containerId: ${'$'}containerId, emojiId: ${'$'}emojiId}) {
          |    __typename
          |    reacted
          |    count
          |    users {
          |      __typename
          |      accountId
          |      displayName
          |      profilePicture {
          |        __typename
          |        path(type: RELATIVE)
          |      }
          |    }
          |  }
          |}
        """.trimMargin()
            )
        // The returned name must stay equal to the operation name declared in QUERY_DOCUMENT,
        // which is ReactedUsersQuery.
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "ReactedUsersQuery"
        }
    }
}
