/*
 * Describes a GraphQL query that searches users with a CQL string passed as the userQuery
 * variable, and turns the JSON reply into nested Kotlin data classes. When building a request, the
 * Apollo runtime asks UsersQuery for its document, variables, name and id. To read the reply, it
 * calls responseFieldMapper or one of the parse overloads. Reading runs top-down: Data reads
 * searchUser, SearchUser reads each node, Node reads its user, and User reads its profile picture,
 * each through its own companion invoke and RESPONSE_FIELDS array. The marshaller methods walk the
 * same tree back out, writing each field against the same descriptors in the same order.
 */
package com.atlassian.android.confluence.core.common.internal.user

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
import com.atlassian.android.confluence.core.type.SitePermissionType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * Data serves as both the raw and the wrapped result type, so wrapData has nothing to convert.
 */
data class UsersQuery(val userQuery: String) : Query<UsersQuery.Data, UsersQuery.Data, Operation.Variables> {
    /**
     * Marked transient so Java serialization skips this anonymous object, which captures the
     * enclosing query.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes the value under the name the document declares as $userQuery, which the server
        // binds to the cql argument of searchUser.
        override fun marshaller(): InputFieldMarshaller =
            InputFieldMarshaller { writer -> writer.writeString("userQuery", userQuery) }

        // Gives the same single entry as a map; for userQuery "abc" the result is
        // {userQuery="abc"}.
        override fun valueMap(): Map<String, Any> {
            val result = mutableMapOf<String, Any>()
            result["userQuery"] = userQuery
            return result
        }
    }

    /**
     * The runtime hands this mapper a reader positioned on the data object, and it delegates to
     * Data's companion invoke.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { responseReader -> Data(responseReader) }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        val buffer = Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Always sends the full query text and never asks for automatic persisted queries; the
     * three-argument overload lets callers choose both.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )

    override fun composeRequestBody(): ByteString =
        composeRequestBody(ScalarTypeAdapters.DEFAULT)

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

    override fun toString(): String = "UsersQuery(userQuery=$userQuery)"

    /**
     * Hashes only userQuery, the sole constructor property, so it agrees with the generated
     * equals.
     */
    override fun hashCode(): Int = userQuery.hashCode()

    override fun operationId(): String = OPERATION_ID

    override fun wrapData(data: Data?): Data? = data
    /**
     * Root of the reply; searchUser is null when the response carries null for that field.
     */
    data class Data(val searchUser: SearchUser?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller {
                // When searchUser is null, the writer receives a null marshaller and records a
                // null object.
                it.writeObject(RESPONSE_FIELDS[0], searchUser?.marshaller())
            }

        companion object {
            /**
             * Declares searchUser as nullable (the true flag) with a cql argument taken from the
             * userQuery variable, matching the selection in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(ResponseField.forObject("searchUser", "searchUser",
                    mapOf("cql" to mapOf("kind" to "Variable", "variableName" to "userQuery")), true, null)
            )

            /**
             * The readObject lambda only runs when the object is present; otherwise searchUser
             * stays null.
             */
            operator fun invoke(reader: ResponseReader): Data = Data(
                searchUser = reader.readObject<SearchUser>(RESPONSE_FIELDS[0]) { reader ->
                    SearchUser(reader)
                },
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
        }
    }
    /**
     * The __typename default only applies when the class is built in code, since invoke always
     * passes the value it read.
     */
    data class SearchUser(
        val __typename: String = "PaginatedSearchResultList",
        val count: Int?,
        val nodes: List<Node?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeInt(RESPONSE_FIELDS[1], count)
            // list?.forEach skips the loop for a null list, and a null node passes a null
            // marshaller, so that item is written as null.
            it.writeList(RESPONSE_FIELDS[2], nodes) { list, listItemWriter -> list?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
        }

        companion object {
            /**
             * Positions matter: marshaller and invoke both index this array, so any new field must
             * sit at the same index in both.
             */
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null)
                    , ResponseField.forInt("count", "count", null, true, null)
                    , ResponseField.forList("nodes", "nodes", null, true, null)
            )

            /**
             * __typename is read with !!, so a reply without it throws NullPointerException during
             * parsing; count and nodes may be null.
             */
            operator fun invoke(reader: ResponseReader): SearchUser = SearchUser(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                count = reader.readInt(RESPONSE_FIELDS[1]),
                nodes = reader.readList(RESPONSE_FIELDS[2]) { listItemReader -> listItemReader.readObject { reader ->
                    Node(reader)
                }
                }
            )

            /**
             * Wraps invoke as a ResponseFieldMapper for callers that need that interface.
             */
            fun Mapper(): ResponseFieldMapper<SearchUser> = ResponseFieldMapper { SearchUser(it) }
        }
    }
    /**
     * One search hit; user may be null, and readObject then skips the User lambda.
     */
    data class Node(
        val __typename: String = "SearchResult",
        val user: User?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeObject(RESPONSE_FIELDS[1], user?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null)
                , ResponseField.forObject("user", "user", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Node = Node(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                user = reader.readObject<User>(RESPONSE_FIELDS[1]) {
                    User(it)
                }
            )

            fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { Node(it) }
        }
    }

    /**
     * Every field except __typename is nullable, so consumers must handle a user with no account
     * id, name or picture.
     */
    data class User(
        val __typename: String = "User",
        val permissionType: SitePermissionType?,
        val accountId: String?,
        val displayName: String?,
        val profilePicture: ProfilePicture?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            // Writes the enum as its rawValue string, the inverse of the safeValueOf lookup in
            // invoke.
            it.writeString(RESPONSE_FIELDS[1], permissionType?.rawValue)
            it.writeString(RESPONSE_FIELDS[2], accountId)
            it.writeString(RESPONSE_FIELDS[3], displayName)
            it.writeObject(RESPONSE_FIELDS[4], profilePicture?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null)
                    , ResponseField.forEnum("permissionType", "permissionType", null, true, null)
                    , ResponseField.forString("accountId", "accountId", null, true, null)
                    , ResponseField.forString("displayName", "displayName", null, true, null)
                    , ResponseField.forObject("profilePicture", "profilePicture", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): User = User(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                permissionType = reader.readString(RESPONSE_FIELDS[1])?.let {
                    // A null string skips this lookup and leaves permissionType null; otherwise
                    // safeValueOf turns the raw string into a SitePermissionType.
                    SitePermissionType.safeValueOf(it)
                },
                accountId = reader.readString(RESPONSE_FIELDS[2]),
                displayName = reader.readString(RESPONSE_FIELDS[3]),
                profilePicture = reader.readObject(RESPONSE_FIELDS[4]) { reader ->
                    ProfilePicture(reader)
                }
            )

            fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { User(it) }
        }
    }

    /**
     * path is the only non-null field besides __typename; it holds the value the document requests
     * with type RELATIVE.
     */
    data class ProfilePicture(
        val __typename: String = "Icon",
        val height: Int?,
        val isDefault: Boolean?,
        val width: Int?,
        val path: String
    ) {
        fun marshaller(): ResponseFieldMarshaller  = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], __typename)
            it.writeInt(RESPONSE_FIELDS[1], height)
            it.writeBoolean(RESPONSE_FIELDS[2], isDefault)
            it.writeInt(RESPONSE_FIELDS[3], width)
            it.writeString(RESPONSE_FIELDS[4], path)
        }

        companion object {
            /**
             * The path descriptor carries the argument type=RELATIVE, mirroring path(type:
             * RELATIVE) in QUERY_DOCUMENT, so the two must change together.
             */
            private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null)
                    , ResponseField.forInt("height", "height", null, true, null)
                    , ResponseField.forBoolean("isDefault", "isDefault", null, true, null)
                    , ResponseField.forInt("width", "width", null, true, null)
                    , ResponseField.forString("path", "path", mapOf("type" to "RELATIVE"), false, null)
            )

            /**
             * path is read with !!, so a null or missing path fails the whole parse rather than
             * yielding a picture without one.
             */
            operator fun invoke(reader: ResponseReader): ProfilePicture = ProfilePicture(
                __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                height = reader.readInt(RESPONSE_FIELDS[1]),
                isDefault = reader.readBoolean(RESPONSE_FIELDS[2]),
                width = reader.readInt(RESPONSE_FIELDS[3]),
                path = reader.readString(RESPONSE_FIELDS[4])!!
            )

            fun Mapper(): ResponseFieldMapper<ProfilePicture> = ResponseFieldMapper { ProfilePicture(it) }
        }
    }

    companion object {
        /**
         * Returned by operationId() for the runtime to use as this operation's identifier.
         */
        const val OPERATION_ID: String = "f7110a883086e286fe056aecdbf04cf41a9243518d5de287c6f7a250b3b813ed"

        /**
         * Minified once when the companion is initialized; the escaped $ keeps $userQuery as
         * literal text instead of a Kotlin string template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query users(\$userQuery: String!) {\n  searchUser(cql: \$userQuery) {\n    __typename\n    count\n    nodes {\n      __typename\n      user {\n        __typename\n        permissionType\n        accountId\n        displayName\n        profilePicture {\n          __typename\n          height\n          isDefault\n          width\n          path(type: RELATIVE)\n        }\n      }\n    }\n  }\n}")

        /**
         * Matches the operation name users declared in the query document.
         */
        val OPERATION_NAME: OperationName = object : OperationName { override fun name(): String = "users" }
    }
}
