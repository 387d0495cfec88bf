/*
 * Defines an Apollo GraphQL query that fetches one space by its key, together with everything
 * needed to send the request and decode the reply. The variables object supplies the key to the
 * request body composer, and the composed body carries the minified QUERY_DOCUMENT. On the way
 * back, each parse overload ends in SimpleOperationResponseParser. That parser uses
 * responseFieldMapper to build Data, which reads Space, which reads Fragments, which hands the
 * fields to SpaceOverviewFragment. The marshaller chain runs the same nesting in reverse to write
 * the data back out.
 */
package com.atlassian.android.confluence.core.feature.space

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
import com.atlassian.android.confluence.core.fragment.SpaceOverviewFragment

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
data class SpaceQuery(
    val key: String
) : Query<SpaceQuery.Data, SpaceQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // The map holds one entry in insertion order, so SpaceQuery("DOC") yields {"key":
            // "DOC"}.
            val result = LinkedHashMap<String, Any?>()
            result["key"] = key
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                // This writes the same key value as a String input, matching the non-null String!
                // variable declared in the query document.
                it.writeString("key", key)
            }
        }
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // The response parser calls this mapper with a reader at the root of the data object, so
        // Data.invoke starts from the "space" field.
        return ResponseFieldMapper.invoke { Data.invoke(it) }
    }

    /**
     * The operation's raw data type and wrapped data type are both Data, so the value passes
     * through unchanged.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Every parse overload reaches this one: the ByteString forms first copy the bytes into an
     * okio Buffer, and the forms without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
        Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
            ScalarTypeAdapters.DEFAULT)

    /**
     * In the positional arguments, false is autoPersistQueries and true is withQueryDocument,
     * matching the parameter order of the three-argument overload below.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
            scalarTypeAdapters)

    data class Space(
        val __typename: String = "Space",
        val fragments: Fragments
    ) {
        // __typename is written first, and then the fragment's fields go into the same writer, so
        // they sit at the same level as __typename.
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(it)
            }
        }

        data class Fragments(
            val spaceOverviewFragment: SpaceOverviewFragment
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller {
                    // writeFragment merges the fragment marshaller's output into the enclosing
                    // object instead of nesting it under a field.
                    it.writeFragment(spaceOverviewFragment.marshaller())
                }
            }

            companion object {
                /**
                 * The fragment field is declared with null conditions, so the fragment is read
                 * without a type condition.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    // The !! throws a NullPointerException if the reader returns null for the
                    // fragment instead of producing a Fragments with no data.
                    val spaceOverviewFragment = reader.readFragment<SpaceOverviewFragment>(
                            Fragments.RESPONSE_FIELDS[0]) {
                        SpaceOverviewFragment.invoke(it)
                    }!!
                    return Fragments(spaceOverviewFragment = spaceOverviewFragment)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper {
                        invoke(it)
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Space {
                // __typename is declared non-optional (false), and the !! throws if the reply
                // omits it anyway.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Fragments reads from the same reader, so the overview fragment is built from
                // this space object's own fields.
                val fragments = Fragments.invoke(reader)
                return Space(__typename = __typename, fragments = fragments)
            }

            fun Mapper(): ResponseFieldMapper<Space> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }
        }
    }

    data class Data(
        val space: Space?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller {
                // A null space is written as a null object, because the safe call yields a null
                // marshaller.
                it.writeObject(RESPONSE_FIELDS[0], space?.marshaller())
            }
        }

        companion object {
            /**
             * The "key" argument points to the operation variable named "key", not to a literal
             * value. The trailing true marks the field optional, which is why Data.space is
             * nullable.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("space", "space", mapOf(
                        "key" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "key"
                        )
                ), true, null)
            )

            operator fun invoke(reader: ResponseReader): Data {
                // readObject calls Space.invoke only for a non-null object and returns null
                // otherwise, so a null "space" in the reply gives Data(space = null).
                val space = reader.readObject<Space>(RESPONSE_FIELDS[0]) { Space.invoke(it) }
                return Data(space = space)
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper {
                    invoke(it)
                }
            }
        }
    }

    companion object {
        /**
         * This fixed identifier is what operationId() returns for this operation.
         */
        const val OPERATION_ID: String =
                    "b73b89b96bf817efae3af8581ae31bedfc81959d646c82393f878f73cb0858e3"

        /**
         * trimMargin removes the leading | markers before minify compacts the text, and this runs
         * once when the companion object is initialised. ${'$'} produces a literal dollar sign so
         * that Kotlin does not treat $key as a string template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query space(${'$'}key: String!) {
          |  space(key: ${'$'}key) {
          |    __typename
          |    ...spaceOverviewFragment
          |  }
          |}
          |fragment spaceOverviewFragment on Space {
          |  __typename
          |  id
          |  key
          |  name
          |  type
          |  icon {
          |    __typename
          |    path(type: RELATIVE)
          |  }
          |  homepage {
          |    __typename
          |    id
          |    title
          |    hasVisibleChildPages
          |  }
          |  currentUser {
          |    __typename
          |    isWatched
          |    isFavourited
          |    lastVisitedDate {
          |      __typename
          |      value
          |    }
          |  }
          |  containsExternalCollaborators
          |  metadata {
          |    __typename
          |    totalCurrentPages
          |  }
          |}
          """.trimMargin()
        )

        /**
         * The name "space" is the same as the operation name in the query document.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "space"
            }
        }
    }
}
