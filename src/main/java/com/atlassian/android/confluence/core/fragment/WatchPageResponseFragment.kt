/*
 * Maps the GraphQL fragment on WatchContentPayload to Kotlin objects and back. The companion
 * invoke reads the top-level typename, then hands a reader for the nested content object to
 * Content.invoke. The marshaller takes the same path in reverse, passing the content object to
 * Content.marshaller. Each class reads and writes by index into its own RESPONSE_FIELDS, so
 * indices must match array order, and FRAGMENT_DEFINITION must request the same fields.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.atlassian.android.confluence.core.type.CustomType

data class WatchPageResponseFragment(
    val __typename: String = "WatchContentPayload",
    val content: Content
) {
    /**
     * Inside this lambda RESPONSE_FIELDS resolves to the outer companion's array, so index 1 is
     * the content object field.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], this.content.marshaller())
    }

    data class Content(
        val __typename: String = "Content",
        val id: String?,
        val type: String?,
        val currentUserIsWatching: Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer: ResponseWriter ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The cast holds because index 1 was built with forCustomType, and a null id is
            // accepted since that field is marked optional.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
            writer.writeString(RESPONSE_FIELDS[2], type)
            writer.writeBoolean(RESPONSE_FIELDS[3], currentUserIsWatching)
        }

        companion object {
            /**
             * The reader and marshaller index this array, so index 3 is always
             * currentUserIsWatching; the fourth argument of each entry marks whether the field may
             * be null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("type", "type", null, true, null),
                ResponseField.forBoolean("currentUserIsWatching", "currentUserIsWatching", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Content = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val type = readString(RESPONSE_FIELDS[2])
                // A missing currentUserIsWatching throws here, matching its non-optional
                // declaration.
                val currentUserIsWatching = readBoolean(RESPONSE_FIELDS[3])!!
                Content(__typename, id, type, currentUserIsWatching)
            }

            /**
             * Wraps invoke so the type can be parsed wherever a ResponseFieldMapper is expected.
             */
            fun Mapper(): ResponseFieldMapper<Content> = ResponseFieldMapper { invoke(it) }
        }
    }

    companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forObject("content", "content", null, false, null)
        )

        val FRAGMENT_DEFINITION: String =
            "fragment WatchPageResponseFragment on WatchContentPayload {\n" +
            "  __typename\n" +
            "  content {\n" +
            "    __typename\n" +
            "    id\n" +
            "    type\n" +
            "    currentUserIsWatching\n" +
            "  }\n" +
            "}"

        operator fun invoke(reader: ResponseReader): WatchPageResponseFragment = reader.run {
            val __typename = readString(RESPONSE_FIELDS[0])!!
            // The lambda gets a reader scoped to the content object; a null content throws at the
            // !! because the field is non-optional.
            val content = readObject<Content>(RESPONSE_FIELDS[1]) { contentReader ->
                Content.invoke(contentReader)
            }!!
            WatchPageResponseFragment(__typename, content)
        }

        fun Mapper(): ResponseFieldMapper<WatchPageResponseFragment> = ResponseFieldMapper { invoke(it) }
    }
}
