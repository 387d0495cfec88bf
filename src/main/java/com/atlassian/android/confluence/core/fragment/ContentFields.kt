/*
 * Converts between an Apollo GraphQL response and Kotlin data classes for a fragment that reads a
 * paginated content list. Reading starts at ContentFields.invoke. It reads the typename and the
 * nodes list, hands each node to Node.invoke, and Node.invoke hands its body to
 * DynamicMobileBody.invoke. Writing follows the same path through the marshallers, where each
 * parent passes its nested objects to the child's marshaller. Each class keeps a private
 * RESPONSE_FIELDS array, and every read and write call addresses a field by its index in that
 * array, so the array order and the call order must agree.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.atlassian.android.confluence.core.type.CustomType

/**
 * The nodes list and each item in it can be null, so an absent list and a null entry in the list
 * both survive a read-then-write round trip.
 */
data class ContentFields(
    val __typename: String = "PaginatedContentListWithChild",
    val nodes: List<Node?>?
) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null entry in the list gives a null marshaller from it?.marshaller(), so it is
            // written as a null object rather than skipped.
            writer.writeList(RESPONSE_FIELDS[1], nodes) { nodes, listItemWriter: ResponseWriter.ListItemWriter ->
                nodes?.forEach { listItemWriter.writeObject(it?.marshaller()) }
            }
        }
    }

    data class Node(
        val __typename: String = "Content",
        val id: String?,
        val type: String?,
        val status: String?,
        val dynamicMobileBody: DynamicMobileBody?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The cast is needed because RESPONSE_FIELDS is typed as plain ResponseField,
                // while writeCustom needs the CustomTypeField subtype to find the adapter for
                // CustomType.ID.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], type)
                writer.writeString(RESPONSE_FIELDS[3], status)
                // A null body passes a null marshaller, which writes the field as a null object.
                writer.writeObject(RESPONSE_FIELDS[4], dynamicMobileBody?.marshaller())
            }
        }

        companion object {
            /**
             * Indices 0 to 4 here are the indices used by both invoke and marshaller. The fourth
             * argument marks the field optional, and only __typename is required. The argument map
             * on dynamicMobileBody carries the same two true flags that appear in
             * FRAGMENT_DEFINITION.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forCustomType(
                    "id",
                    "id",
                    null,
                    true,
                    CustomType.ID,
                    null
                ),
                ResponseField.forString(
                    "type",
                    "type",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "status",
                    "status",
                    null,
                    true,
                    null
                ),
                ResponseField.forObject(
                    "dynamicMobileBody",
                    "dynamicMobileBody",
                    mapOf(
                        "imageLazyLoading" to "true",
                        "pagePropertiesReportMacroRenderAtServer" to "true"
                    ),
                    true,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Node {
                // The !! throws a NullPointerException when the response has no __typename, which
                // enforces its non-optional declaration.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val type = reader.readString(RESPONSE_FIELDS[2])
                val status = reader.readString(RESPONSE_FIELDS[3])
                // The lambda runs only when the object is present, so a null body yields a null
                // dynamicMobileBody.
                val dynamicMobileBody = reader.readObject<DynamicMobileBody>(RESPONSE_FIELDS[4]) {
                    DynamicMobileBody.invoke(it)
                }
                return Node(
                    __typename,
                    id,
                    type,
                    status,
                    dynamicMobileBody
                )
            }

            /**
             * Wraps invoke in the ResponseFieldMapper interface for callers that expect a mapper
             * object instead of a function.
             */
            fun Mapper(): ResponseFieldMapper<Node> = object : ResponseFieldMapper<Node> {
                override fun map(responseReader: ResponseReader): Node {
                    return invoke(responseReader)
                }
            }
        }
    }

    data class DynamicMobileBody(
        val __typename: String = "ContentBody",
        val value: String?,
        val representation: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], value)
                writer.writeString(RESPONSE_FIELDS[2], representation)
            }
        }

        companion object {
            /**
             * All three entries are strings, and only __typename is required. The indices match
             * those used by invoke and marshaller below.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.forString(
                    "value",
                    "value",
                    null,
                    true,
                    null
                ),
                ResponseField.forString(
                    "representation",
                    "representation",
                    null,
                    true,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): DynamicMobileBody {
                // Like Node, this fails with a NullPointerException when __typename is missing.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val value = reader.readString(RESPONSE_FIELDS[1])
                val representation = reader.readString(RESPONSE_FIELDS[2])
                return DynamicMobileBody(
                    __typename,
                    value,
                    representation
                )
            }

            fun Mapper(): ResponseFieldMapper<DynamicMobileBody> =
                object : ResponseFieldMapper<DynamicMobileBody> {
                    override fun map(responseReader: ResponseReader): DynamicMobileBody {
                        return invoke(responseReader)
                    }
                }
        }
    }

    companion object {
        /**
         * This is the query text sent for the fragment. trimIndent removes the common leading
         * indentation. Any field added here also needs a RESPONSE_FIELDS entry and matching read
         * and write calls.
         */
        val FRAGMENT_DEFINITION: String =
"""
        fragment contentFields on PaginatedContentListWithChild {
          __typename
          nodes {
            __typename
            id
            type
            status
            dynamicMobileBody(imageLazyLoading: true, pagePropertiesReportMacroRenderAtServer: true) {
              __typename
              value
              representation
            }
          }
        }
        """.trimIndent()


        /**
         * The nodes entry carries no item type. How each item is parsed is decided only by the
         * lambda passed to readList in invoke.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ),
            ResponseField.forList("nodes", "nodes", null, true, null)
        )

        operator fun invoke(reader: ResponseReader): ContentFields {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            // Each list item is read as an object through Node.invoke. A null item in the response
            // stays null in the resulting list.
            val nodes = reader.readList<Node>(RESPONSE_FIELDS[1]) {
                listItemReader -> listItemReader.readObject  { reader -> Node.invoke(reader)
                }
            }
            return ContentFields(
                __typename,
                nodes
            )
        }

        /**
         * Exposes the top-level invoke as a ResponseFieldMapper, which is the entry point for
         * parsing the whole fragment.
         */
        fun Mapper(): ResponseFieldMapper<ContentFields> = object : ResponseFieldMapper<ContentFields> {
            override fun map(responseReader: ResponseReader): ContentFields {
                return invoke(responseReader)
            }
        }
    }
}
