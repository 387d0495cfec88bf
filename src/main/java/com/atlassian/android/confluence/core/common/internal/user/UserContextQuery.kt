/*
 * Defines a GraphQL query with no variables that fetches the tenant's editions and maps the reply
 * into nested typed values. A client asks the query for its document, name and request body, then
 * hands the response bytes to parse, which drives Data.Mapper. Data reads Tenant, which in turn
 * reads an optional Editions. Each nested type keeps a RESPONSE_FIELDS array whose indices are
 * shared by its reader and its marshaller, so reading and writing walk the same fields in the same
 * order.
 */
package com.atlassian.android.confluence.core.common.internal.user

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.atlassian.android.confluence.core.type.ConfluenceEdition

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Holds no instance state beyond its companion constants, so one instance can be reused for every
 * request.
 */
class UserContextQuery : Query<UserContextQuery.Data, UserContextQuery.Data, Operation.Variables> {

    companion object {
        const val OPERATION_ID: String =
            "170a055cd6c5f51e6bcfdf39cffdb40c91e7504cb19ded6cc72c952ef814b5df"

        /**
         * The minimized GraphQL document being sent to the server to save a few bytes.
         * The un-minimized version is:
         *
         * query UserContext {
         *   tenant {
         *     __typename
         *     editions {
         *       __typename
         *       edition
         *     }
         *   }
         * }
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
            |query UserContext {
            |  tenant {
            |    __typename
            |    editions {
            |      __typename
            |      edition
            |    }
            |  }
            |}
            """.trimMargin()
        )

        /**
         * A fixed name matching the query keyword in QUERY_DOCUMENT, so both identify the same
         * operation.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
          override fun name(): String = "UserContext"
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The query declares no arguments, so the shared empty variable set is returned.
     */
    override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

    /**
     * Data is both the parsed and the wrapped result type, so the value is returned unchanged,
     * including null.
     */
    override fun wrapData(data: Data?): Data? = data

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    /**
     * Every parse overload ends here; the parser reads the JSON reply and builds Data through
     * responseFieldMapper.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer, which is a BufferedSource, so the source-based
     * overload does the actual parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        val buffer = Buffer()
        buffer.write(byteString)
        return parse(buffer, scalarTypeAdapters)
    }

    /**
     * Uses the default scalar adapters, which is enough because this query only reads strings and
     * an enum taken as a string.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes false for autoPersistQueries and true for withQueryDocument, so the body carries the
     * full minified document.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true,
            ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this,
            autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(
        val tenant: Tenant
    ) : Operation.Data {
        // Writes tenant under the same field definition used for reading, delegating the nested
        // fields to Tenant's marshaller.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], tenant.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("tenant", "tenant", null, false, null)
            )

            /**
             * The !! turns a null tenant into a NullPointerException, so a built Data always holds
             * a Tenant, matching the non-optional field definition.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val tenant = reader.readObject<Tenant>(RESPONSE_FIELDS[0]) { reader ->
                  Tenant(reader)
                }!!
                return Data(
                    tenant = tenant
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
              Data(reader)
            }
        }
    }

    data class Tenant(
        val __typename: String = "Tenant",
        val editions: Editions?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // editions may be null; the safe call then passes a null marshaller to writeObject
            // instead of failing.
            writer.writeObject(RESPONSE_FIELDS[1], editions?.marshaller())
        }

        companion object {
            /**
             * Index 0 is __typename and index 1 is editions, and both the reader and the
             * marshaller rely on this order; editions is marked optional to match its nullable
             * property.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("editions", "editions", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Tenant {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // No !! here, so a missing or null editions object simply leaves editions null.
                val editions = reader.readObject<Editions>(RESPONSE_FIELDS[1]) { reader ->
                  Editions(reader)
                }
                return Tenant(
                    __typename = __typename,
                    editions = editions
                )
            }

            fun Mapper(): ResponseFieldMapper<Tenant> = ResponseFieldMapper { reader ->
              Tenant(reader)
            }
        }
    }

    data class Editions(
        val __typename: String = "ConfluenceEditions",
        val edition: ConfluenceEdition
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], edition.rawValue)
        }

        companion object {
            /**
             * The edition field is declared with forEnum, yet it is read and written as a plain
             * string.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forEnum("edition", "edition", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Editions {
                // The server's __typename replaces the constructor default, so the default only
                // applies to instances built in code; a null value raises NullPointerException.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // The enum arrives as its raw string and is converted by safeValueOf, while the
                // marshaller writes edition.rawValue back, so both directions use the string form.
                val edition = reader.readString(RESPONSE_FIELDS[1])!!.let {
                  ConfluenceEdition.safeValueOf(it)
                }

                return Editions(
                    __typename = __typename,
                    edition = edition
                )
            }

            fun Mapper(): ResponseFieldMapper<Editions> = ResponseFieldMapper { reader ->
              Editions(reader)
            }
        }
    }
}
