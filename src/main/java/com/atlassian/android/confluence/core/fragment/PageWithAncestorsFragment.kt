/*
 * Converts the GraphQL fragment pageWithAncestorsFragment, on a MovePagePayload, between Apollo
 * response readers and writers and Kotlin data classes. Reading starts at the outer companion's
 * invoke, which reads __typename and then hands the nested page reader to Page's invoke. That in
 * turn builds each ancestor through Ancestor's invoke. Each marshaller writes the same fields in
 * the same order, delegating to nested marshallers. Each class indexes its own private
 * RESPONSE_FIELDS array by position, so its reader and writer must use matching indices.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.atlassian.android.confluence.core.type.CustomType

/**
 * page is nullable because its response field is declared optional in RESPONSE_FIELDS below.
 */
data class PageWithAncestorsFragment(
    val __typename: String = "MovePagePayload",
    val page: Page?
) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null page passes a null marshaller, so the field is written as null.
            writer.writeObject(RESPONSE_FIELDS[1], page?.marshaller())
        }
    }

    data class Ancestor(
        val __typename: String = "Page",
        val id: String?,
        val title: String?,
        val hasChildren: Boolean?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The cast holds because index 1 is built with forCustomType; id goes through the
                // CustomType.ID mapping rather than as a plain string.
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], title)
                writer.writeBoolean(RESPONSE_FIELDS[3], hasChildren)
            }
        }

        companion object {
            /**
             * Positions are fixed: 0 __typename, 1 id, 2 title, 3 hasChildren. Both marshaller and
             * invoke rely on them, so reordering this array changes what each index reads and
             * writes.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forBoolean("hasChildren", "hasChildren", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Ancestor {
                // __typename is declared non-optional, so a missing value throws here instead of
                // building an Ancestor.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val title = reader.readString(RESPONSE_FIELDS[2])
                val hasChildren = reader.readBoolean(RESPONSE_FIELDS[3])
                return Ancestor(__typename, id, title, hasChildren)
            }

            /**
             * Wraps invoke so Apollo APIs that take a ResponseFieldMapper can build an Ancestor.
             */
            fun Mapper(): ResponseFieldMapper<Ancestor> = ResponseFieldMapper {
                Ancestor(it)
            }
        }
    }

    data class Page(
        val __typename: String = "Page",
        val id: String?,
        val title: String?,
        val hasChildren: Boolean?,
        val ancestors: List<Ancestor?>
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
                writer.writeString(RESPONSE_FIELDS[2], title)
                writer.writeBoolean(RESPONSE_FIELDS[3], hasChildren)
                // A null element is written as a null object through it?.marshaller(). For
                // example, [a, null] writes a's fields and then a null entry.
                writer.writeList(RESPONSE_FIELDS[4], ancestors) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * Same positions as Ancestor, plus index 4 for ancestors, which is declared
             * non-optional.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forBoolean("hasChildren", "hasChildren", null, true, null),
                ResponseField.forList(
                    "ancestors", "ancestors", null, false,
                    null
                )
            )

            operator fun invoke(reader: ResponseReader): Page {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val title = reader.readString(RESPONSE_FIELDS[2])
                val hasChildren = reader.readBoolean(RESPONSE_FIELDS[3])
                // readList may return null when the list is absent; the !! then throws. Elements
                // stay nullable, matching List<Ancestor?>.
                val ancestors = reader.readList<Ancestor>(RESPONSE_FIELDS[4]) { listItemReader ->
                    listItemReader.readObject<Ancestor> { Ancestor(it) }
                }!!
                return Page(__typename, id, title, hasChildren, ancestors)
            }

            fun Mapper(): ResponseFieldMapper<Page> = ResponseFieldMapper {
                Page(it)
            }
        }
    }

    companion object {
        /**
         * trimMargin strips everything up to each leading | character. The selected fields match
         * those read and written by the classes above.
         */
        val FRAGMENT_DEFINITION = """fragment pageWithAncestorsFragment on MovePagePayload {
  |  __typename
  |  page {
  |    __typename
  |    id
  |    title
  |    hasChildren
  |    ancestors {
  |      __typename
  |      id
  |      title
  |      hasChildren
  |    }
  |  }
  |}""".trimMargin()

        /**
         * Index 0 is __typename and index 1 is the optional page object.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("page", "page", null, true, null)
        )

        operator fun invoke(reader: ResponseReader): PageWithAncestorsFragment {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            // The lambda receives a reader scoped to the page object. The result is null when the
            // response has no page.
            val page = reader.readObject<Page>(RESPONSE_FIELDS[1]) { Page(it) }
            return PageWithAncestorsFragment(__typename, page)
        }

        /**
         * Entry point for Apollo to parse a whole fragment through invoke.
         */
        fun Mapper(): ResponseFieldMapper<PageWithAncestorsFragment> = ResponseFieldMapper {
            PageWithAncestorsFragment(it)
        }
    }
}
