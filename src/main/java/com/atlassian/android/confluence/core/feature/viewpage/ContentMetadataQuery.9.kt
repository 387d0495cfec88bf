/*
 * Defines a GraphQL query that fetches one piece of content by type and id, and maps the response
 * to typed Kotlin objects and back. The response holds the content's read and update restrictions
 * and the ids of its ancestors. Apollo obtains the parser through responseFieldMapper, which is
 * Data.FACTORY. Parsing then descends Data, Confluence, Content, and then Restrictions and
 * Ancestor, each level reading its own RESPONSE_FIELDS from the reader it is handed. The
 * marshaller methods walk the same tree to write the objects back out. Read and Update share the
 * same layout and both carry the SimplifiedRestrictions fragment.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.atlassian.android.confluence.core.fragment.SimplifiedRestrictions

/**
 * Query operation whose two constructor arguments become the $contentType and $id variables of
 * QUERY_DOCUMENT through variables(); Data is used both as the raw and as the wrapped result type.
 */
class ContentMetadataQuery(
    val contentType: String,
    val id: String
) : Query<ContentMetadataQuery.Data, ContentMetadataQuery.Data, Operation.Variables> {

    /**
     * Root of the parsed response; confluence is non-nullable, so a response without it fails in
     * invoke instead of producing a partial Data.
     */
    data class Data(
        val confluence: Confluence
    ) : Operation.Data {


        companion object {

            /**
             * Entry point Apollo uses to turn a ResponseReader into Data, delegating to the invoke
             * operator below.
             */
            val FACTORY: ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
                Data(reader)
            }

            /**
             * Descriptor for the required confluence object. The argument map ties the id and
             * contentType arguments to the same-named operation variables.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject(
                    "confluence", "confluence", mapOf(
                        "id" to mapOf("kind" to "Variable", "variableName" to "id"),
                        "contentType" to mapOf("kind" to "Variable", "variableName" to "contentType")
                    ), false, emptyList()
                )
            )!!

            /**
             * Reads the confluence object with a nested reader. The !! turns a null or missing
             * confluence into a NullPointerException.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    confluence = reader.readObject(Data.RESPONSE_FIELDS[0]) { reader ->
                        Confluence(reader)
                    }!!
                )
            }
        }

        /**
         * Writes confluence under the same descriptor used for reading, so a parse followed by a
         * marshal keeps the field layout.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(Data.RESPONSE_FIELDS[0], confluence.marshaller())
            }
        }

        /**
         * Wrapper level matching the confluence selection; it holds only the required content
         * object.
         */
        data class Confluence(
            val content: Content
        ) {

            companion object {

                private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject(
                        "content", "content", null, false, emptyList()
                    )
                )!!

                /**
                 * Builds Confluence from the nested reader; a null content fails at the !!.
                 */
                operator fun invoke(reader: ResponseReader): Confluence {
                    return Confluence(
                        content = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                            Content(reader)
                        }!!
                    )
                }
            }

            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeObject(RESPONSE_FIELDS[0], content.marshaller())
                }
            }

            /**
             * Content with optional restrictions and a required ancestors list whose items must
             * also be non-null.
             */
            data class Content(
                val restrictions: Restrictions?,
                val ancestors: List<Ancestor>
            ) {

                companion object {

                    private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forObject(
                            "restrictions", "restrictions", null, true, emptyList()
                        ), ResponseField.forList(
                            "ancestors", "ancestors", null, false, emptyList()
                        )
                    )!!

                    operator fun invoke(reader: ResponseReader): Content {
                        // restrictions may come back null and is kept as null. ancestors fails at
                        // the !! when the list itself is null, and map { it!! } fails on any null
                        // item. For example, [{id:"1"},{id:"2"}] becomes listOf(Ancestor("1"),
                        // Ancestor("2")).
                        return Content(restrictions = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                            Restrictions(reader)
                        }, ancestors = reader.readList<Data.Confluence.Content.Ancestor>(RESPONSE_FIELDS[1]) { reader ->
                            reader.readObject<Data.Confluence.Content.Ancestor> { reader ->
                                Ancestor(
                                    reader
                                )
                            }
                        }!!.map { it!! })
                    }
                }

                /**
                 * Writes restrictions as a null object when absent, then each ancestor as a nested
                 * object in list order.
                 */
                fun marshaller(): ResponseFieldMarshaller {
                    return ResponseFieldMarshaller { writer ->
                        writer.writeObject(RESPONSE_FIELDS[0], restrictions?.marshaller())
                        // values is the same ancestors list handed to writeList; the safe call
                        // only guards the lambda's nullable parameter type.
                        writer.writeList(RESPONSE_FIELDS[1], ancestors) { values, listItemWriter ->
                            values?.forEach { value ->
                                listItemWriter.writeObject(value.marshaller())
                            }
                        }
                        return@ResponseFieldMarshaller
                    }
                }

                /**
                 * One ancestor, reduced to its required id string.
                 */
                data class Ancestor(
                    val id: String
                ) {

                    companion object {
                        private val RESPONSE_FIELDS =
                            arrayOf(ResponseField.forString("id", "id", null, false, null))!!
                        operator fun invoke(reader: ResponseReader): Ancestor {
                            // A null id fails here rather than producing an Ancestor with a null
                            // id.
                            return Ancestor(id = reader.readString(RESPONSE_FIELDS[0])!!)
                        }
                    }

                    /**
                     * Writes id back under the same descriptor it was read from.
                     */
                    fun marshaller(): ResponseFieldMarshaller {
                        return ResponseFieldMarshaller { writer ->
                            writer.writeString(RESPONSE_FIELDS[0], id)
                            return@ResponseFieldMarshaller
                        }
                    }

                }
            }
        }
    }

    /**
     * Read restriction, with __typename defaulting to the schema type name and the fragment data
     * kept apart in Fragments.
     */
    data class Read(
        val __typename: String = "ContentRestriction",
        val fragments: Fragments
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    )
                )

            /**
             * Reads __typename and then hands the same reader, not a nested one, to Fragments,
             * because the fragment fields sit at the same level as __typename in the response.
             */
            operator fun invoke(reader: ResponseReader): Read {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                return Read(__typename = __typename, fragments = fragments)
            }

            fun Mapper(): ResponseFieldMapper<Read> = ResponseFieldMapper.invoke { reader ->
                invoke(reader)
            }
        }

        /**
         * Writes __typename and then the fragment's fields into the same writer, keeping the
         * response layout flat like the reader side.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Holds the SimplifiedRestrictions fragment parsed from the enclosing Read object.
         */
        data class Fragments(
            val simplifiedRestrictions: SimplifiedRestrictions
        ) {

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Reads the fragment keyed on __typename. The !! makes a null fragment result a
                 * NullPointerException.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val simplifiedRestrictionsFragment =
                        reader.readFragment<SimplifiedRestrictions>(RESPONSE_FIELDS[0]) { reader ->
                            SimplifiedRestrictions(reader)
                        }!!
                    return Fragments(simplifiedRestrictions = simplifiedRestrictionsFragment)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
                    invoke(reader)
                }
            }

            /**
             * Delegates writing to the fragment's own marshaller through writeFragment.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer: ResponseWriter ->
                    writer.writeFragment(simplifiedRestrictions.marshaller())
                }
            }

        }
    }

    /**
     * Update restriction with the same layout and parsing steps as Read; changes to one usually
     * need the same change in the other.
     */
    data class Update(
        val __typename: String = "ContentRestriction",
        val fragments: Fragments
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    )
                )

            /**
             * Same as Read.invoke: __typename first, then the fragment from the same reader.
             */
            operator fun invoke(reader: ResponseReader): Update {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                return Update(__typename = __typename, fragments = fragments)
            }

            fun Mapper(): ResponseFieldMapper<Update> = ResponseFieldMapper.invoke { reader ->
                invoke(reader)
            }
        }

        /**
         * Writes __typename and then the fragment fields into the same writer.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Holds the SimplifiedRestrictions fragment parsed from the enclosing Update object.
         */
        data class Fragments(
            val simplifiedRestrictions: SimplifiedRestrictions
        ) {

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Reads the fragment keyed on __typename; a null result fails at the !!.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val simplifiedRestrictionsFragment =
                        reader.readFragment<SimplifiedRestrictions>(RESPONSE_FIELDS[0]) { reader ->
                            SimplifiedRestrictions(reader)
                        }!!
                    return Fragments(simplifiedRestrictions = simplifiedRestrictionsFragment)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
                    invoke(reader)
                }
            }

            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer: ResponseWriter ->
                    writer.writeFragment(simplifiedRestrictions.marshaller())
                }
            }

        }
    }

    /**
     * Restrictions object. Its __typename is required, while read and update are each optional, so
     * one can be present without the other.
     */
    data class Restrictions(
        val __typename: String = "ContentRestrictions",
        val read: Read?,
        val update: Update?
    ) {

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ), ResponseField.forObject(
                        "read",
                        "read",
                        null,
                        true,
                        null
                    ), ResponseField.forObject(
                        "update",
                        "update",
                        null,
                        true,
                        null
                    )
                )

            /**
             * Reads in descriptor order: __typename, which must be non-null, then read and update,
             * which stay null when the response has none.
             */
            operator fun invoke(reader: ResponseReader): Restrictions {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val read = reader.readObject<Read>(RESPONSE_FIELDS[1]) { reader ->
                    Read(reader)
                }
                val update = reader.readObject<Update>(RESPONSE_FIELDS[2]) { reader ->
                    Update(reader)
                }
                return Restrictions(__typename = __typename, read = read, update = update)
            }

            fun Mapper(): ResponseFieldMapper<Restrictions> = ResponseFieldMapper.invoke { reader ->
                invoke(reader)
            }
        }

        /**
         * Writes the three fields in the same order. An absent read or update is written as a null
         * object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], read?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[2], update?.marshaller())
            }
        }
    }

    /**
     * Operation name returned to Apollo, matching the name inside QUERY_DOCUMENT.
     */
    override fun name() = OPERATION_NAME

    override fun queryDocument() = QUERY_DOCUMENT

    /**
     * Builds a fresh Variables from the constructor arguments on each call.
     */
    override fun variables(): Operation.Variables {
        return Variables(contentType, id)
    }

    /**
     * Shares the single FACTORY instance instead of building a new mapper per call.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Data.FACTORY
    }

    /**
     * Data is both the raw and the wrapped type, so the result is passed through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Variable values sent with the query. Both values are non-null strings, matching the String!
     * and ID! declarations in QUERY_DOCUMENT.
     */
    data class Variables(
        val contentType: String,
        val id: String
    ) : Operation.Variables() {

        /**
         * Keys must match the $contentType and $id names in QUERY_DOCUMENT. For example,
         * Variables("page", "123") yields contentType=page and id=123.
         */
        override fun valueMap(): Map<String, Any> {
            return mapOf(
                "contentType" to contentType,
                "id" to id
            )
        }

    }

    companion object {
        /**
         * Anonymous OperationName whose name string is the one used in the query header.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "contentMetadata"
        }

        /**
         * The ${'$'} pieces produce a literal dollar sign, since a bare $ starts a Kotlin string
         * template. The pieces join without newlines, so the leading spaces in each piece keep the
         * tokens apart. The ancestors selection asks for at most 10000 entries. The fragment
         * definition selects hasUserRestrictions, hasGroupRestrictions and hasRoleRestrictions on
         * ContentRestriction.
         */
        val QUERY_DOCUMENT =
            "query contentMetadata(${'$'}contentType: String!, ${'$'}id: ID!) {" +
                    "  confluence {" +
                    "    content(type: ${'$'}contentType, id: ${'$'}id) {" +
                    "      restrictions {" +
                    "        __typename" +
                    "        read {" +
                    "          __typename" +
                    "          ...SimplifiedRestrictions" +
                    "        }" +
                    "        update {" +
                    "          __typename" +
                    "          ...SimplifiedRestrictions" +
                    "        }" +
                    "      }" +
                    "      ancestors(limit: 10000) {" +
                    "        id" +
                    "      }" +
                    "    }" +
                    "  }" +
                    "}" +
                    "fragment SimplifiedRestrictions on ContentRestriction {" +
                    "  hasUserRestrictions" +
                    "  hasGroupRestrictions" +
                    "  hasRoleRestrictions" +
                    "}"
    }
}
