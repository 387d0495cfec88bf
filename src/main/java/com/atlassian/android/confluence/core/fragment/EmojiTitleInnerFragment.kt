/*
 * Maps one GraphQL fragment between Apollo responses and Kotlin objects: a paginated list of
 * content properties, each with an id, key, value and optional version number. Each class pairs a
 * companion `invoke(reader)`, which builds an instance by reading fields through its
 * `RESPONSE_FIELDS` entries, with a `marshaller()` that writes the same fields back in the same
 * order. Parsing descends from the list to `Node` to `Version`, and writing follows the same path.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class EmojiTitleInnerFragment(
  val __typename: String = "PaginatedJsonContentPropertyList",
  val nodes: List<Node?>?
) {
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null `nodes` list is passed through as null; a null element inside the list becomes
      // `writeObject(null)`.
      writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
        value?.forEach { node ->
          listItemWriter.writeObject(node?.marshaller())
        }
      }
    }
  }

  companion object {
    /**
     * The indices here must match both `invoke` and `marshaller`. The fourth argument is the
     * optional flag, so `__typename` is required and `nodes` may be absent.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("nodes", "nodes", null, true, null)
    )

    /**
     * This is the GraphQL text for the fragment; its selections must stay in step with the fields
     * read by `Node` and `Version`.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment emojiTitleInnerFragment on PaginatedJsonContentPropertyList {\n" +
            "  __typename\n" +
            "  nodes {\n" +
            "    __typename\n" +
            "    id\n" +
            "    key\n" +
            "    value\n" +
            "    version {\n" +
            "      __typename\n" +
            "      number\n" +
            "    }\n" +
            "  }\n" +
            "}"

    /**
     * The `!!` throws `NullPointerException` when the response lacks `__typename`. Each list item
     * is parsed through `Node`'s companion `invoke`.
     */
    operator fun invoke(reader: ResponseReader): EmojiTitleInnerFragment {
      return EmojiTitleInnerFragment(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          nodes = reader.readList(RESPONSE_FIELDS[1]) { listItemReader -> listItemReader.readObject { reader -> Node(reader) } }
      )
    }

    /**
     * Wraps `invoke` so Apollo code that expects a `ResponseFieldMapper` can parse this fragment.
     */
    fun Mapper(): ResponseFieldMapper<EmojiTitleInnerFragment> = ResponseFieldMapper {
      invoke(it)
    }
  }

  data class Node(
    val __typename: String = "JsonContentProperty",
    val id: String?,
    val key: String?,
    val value: String?,
    val version: Version?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], key)
        writer.writeString(RESPONSE_FIELDS[3], value)
        // A null `version` writes a null object instead of a nested one.
        writer.writeObject(RESPONSE_FIELDS[4], version?.marshaller())
      }
    }

    companion object {
      /**
       * The order is `__typename`, `id`, `key`, `value`, `version`, matching the index positions
       * used below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("id", "id", null, true, null),
          ResponseField.forString("key", "key", null, true, null),
          ResponseField.forString("value", "value", null, true, null),
          ResponseField.forObject("version", "version", null, true, null)
      )

      /**
       * Only `__typename` is forced non-null; missing id, key, value or version become null.
       */
      operator fun invoke(reader: ResponseReader): Node {
        return Node(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            id = reader.readString(RESPONSE_FIELDS[1]),
            key = reader.readString(RESPONSE_FIELDS[2]),
            value = reader.readString(RESPONSE_FIELDS[3]),
            version = reader.readObject(RESPONSE_FIELDS[4]) { reader -> Version(reader) }
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }

  data class Version(
    val __typename: String = "Version",
    val number: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null `number` is written as null.
        writer.writeInt(RESPONSE_FIELDS[1], number)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("number", "number", null, true, null)
      )

      /**
       * Reads `number` with `readInt`, so a missing value stays null rather than defaulting to
       * zero.
       */
      operator fun invoke(reader: ResponseReader): Version {
        return Version(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            number = reader.readInt(RESPONSE_FIELDS[1])
        )
      }

      fun Mapper(): ResponseFieldMapper<Version> = ResponseFieldMapper {
        invoke(it)
      }
    }
  }
}
