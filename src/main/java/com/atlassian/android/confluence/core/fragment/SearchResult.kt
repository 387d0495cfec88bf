/*
 * Models one Confluence content search result as an Apollo GraphQL fragment, converting between a
 * response and Kotlin objects in both directions. The companion `invoke` (wrapped by `Mapper`)
 * builds an instance from a `ResponseReader`, and `marshaller` writes it back through a
 * `ResponseWriter`. Both directions look up fields by position in a private `RESPONSE_FIELDS`
 * array. `LastModified` and `Node` each repeat the same pattern for their nested objects with
 * their own arrays.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.atlassian.android.confluence.core.type.CustomType

/**
 * The `__typename` defaults only apply when an instance is built by hand; the reader path always
 * passes the value it reads.
 */
data class SearchResult(
        val __typename: String = "ConfluenceContentSearchResult",
        val id: String,
        val title: String,
        val excerpt: String,
        val containerTitle: String,
        val lastModified: LastModified,
        val node: Node
) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast is needed because `writeCustom` takes a `CustomTypeField`. It only succeeds
        // while index 1 is the entry built by `forCustomType`.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], title)
        writer.writeString(RESPONSE_FIELDS[3], excerpt)
        writer.writeString(RESPONSE_FIELDS[4], containerTitle)
        // Nested objects are written through their own marshallers. Inside those,
        // `RESPONSE_FIELDS` resolves to the nested class's own array, not this one.
        writer.writeObject(RESPONSE_FIELDS[5], lastModified.marshaller())
        writer.writeObject(RESPONSE_FIELDS[6], node.marshaller())
    }

    data class LastModified(
            val __typename: String = "Date",
            val value: String
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], value)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("value", "value", null, false, null)
            )

            /**
             * Both fields are declared non-optional, so `!!` throws a `NullPointerException` if
             * the response lacks either value.
             */
            operator fun invoke(reader: ResponseReader): LastModified = reader.run {
                LastModified(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        value = readString(RESPONSE_FIELDS[1])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<LastModified> = ResponseFieldMapper { invoke(it) }
        }
    }

    data class Node(
            val __typename: String = "Content",
            val type: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // `type` may be null here because its field is declared optional, the fourth argument
            // of `forString` being true.
            writer.writeString(RESPONSE_FIELDS[1], type)
        }

        companion object {
            /**
             * Only `type` is marked optional. This matches the nullable `type` property and the
             * lack of `!!` when it is read.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("type", "type", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Node = reader.run {
                Node(
                        __typename = readString(RESPONSE_FIELDS[0])!!,
                        type = readString(RESPONSE_FIELDS[1])
                )
            }

            fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        /**
         * `trimMargin` removes everything up to and including each leading `|`, leaving the
         * indented GraphQL text. Its selection set lists the same fields, in the same order, as
         * the arrays below.
         */
        val FRAGMENT_DEFINITION: String = """|fragment searchResult on ConfluenceContentSearchResult {
              |  __typename
              |  id
              |  title
              |  excerpt
              |  containerTitle
              |  lastModified {
              |    __typename
              |    value
              |  }
              |  node {
              |    __typename
              |    type
              |  }
              |}""".trimMargin()

        /**
         * Reading and writing both index this array by position. Reordering or inserting an entry
         * without updating every index would pair values with the wrong fields, or break the cast
         * at index 1.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
                ResponseField.forString("title", "title", null, false, null),
                ResponseField.forString("excerpt", "excerpt", null, false, null),
                ResponseField.forString("containerTitle", "containerTitle", null, false, null),
                ResponseField.forObject("lastModified", "lastModified", null, false, null),
                ResponseField.forObject("node", "node", null, false, null)
        )

        /**
         * Each `readObject` lambda receives a reader scoped to that nested object and hands it to
         * the nested class's `invoke`.
         */
        operator fun invoke(reader: ResponseReader): SearchResult = reader.run {
            SearchResult(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!,
                    title = readString(RESPONSE_FIELDS[2])!!,
                    excerpt = readString(RESPONSE_FIELDS[3])!!,
                    containerTitle = readString(RESPONSE_FIELDS[4])!!,
                    lastModified = readObject<LastModified>(RESPONSE_FIELDS[5]) { reader ->
                        LastModified(reader)
                    }!!,
                    node = readObject<Node>(RESPONSE_FIELDS[6]) { reader ->
                        Node(reader)
                    }!!
            )
        }

        /**
         * Wraps `invoke` as a `ResponseFieldMapper` so Apollo can parse this fragment wherever it
         * appears in a response.
         */
        fun Mapper(): ResponseFieldMapper<SearchResult> = ResponseFieldMapper { invoke(it) }
    }
}
