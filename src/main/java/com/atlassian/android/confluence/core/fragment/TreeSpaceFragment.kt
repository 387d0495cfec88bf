/*
 * Converts a Space selection between GraphQL response data and typed Kotlin objects, in both
 * directions. Each class keeps a private RESPONSE_FIELDS array, and both its reader and its writer
 * reach fields by index into that array, so the order of the entries fixes what each index means.
 * On reading, invoke pulls scalar values from a ResponseReader and hands each nested object to the
 * invoke of Icon, Homepage or CurrentUser. On writing, marshaller emits the same fields in the
 * same order and lets each nested object write itself. FRAGMENT_DEFINITION holds the selection
 * text that these arrays mirror.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.atlassian.android.confluence.core.type.CustomType

/**
 * Nullable properties match fields flagged optional (fifth argument true) in RESPONSE_FIELDS;
 * currentUser is non-null because its field is the only object field flagged required.
 */
data class TreeSpaceFragment(
  val __typename: String = "Space",
  val id: String?,
  val key: String?,
  val name: String?,
  val type: String?,
  val icon: Icon?,
  val homepage: Homepage?,
  val currentUser: CurrentUser
) {
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because writeCustom takes a CustomTypeField. It holds only while index
      // 1 is built with forCustomType, so reordering the array would make this cast fail at
      // runtime.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], key)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeString(RESPONSE_FIELDS[4], type)
      // A null icon is passed as a null marshaller, which writes the field as null.
      writer.writeObject(RESPONSE_FIELDS[5], icon?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], homepage?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[7], currentUser.marshaller())
    }
  }

  companion object {
    /**
     * Index order here must match the reads in invoke and the writes in marshaller. Moving an
     * entry changes which value each index refers to.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
      ResponseField.forString("key", "key", null, true, null),
      ResponseField.forString("name", "name", null, true, null),
      ResponseField.forString("type", "type", null, true, null),
      ResponseField.forObject("icon", "icon", null, true, null),
      ResponseField.forObject("homepage", "homepage", null, true, null),
      ResponseField.forObject("currentUser", "currentUser", null, false, null)
    )

    /**
     * The selected field names and the RELATIVE argument on path must agree with the
     * RESPONSE_FIELDS arrays of this class and its nested classes.
     */
    val FRAGMENT_DEFINITION: String =
      "fragment treeSpaceFragment on Space {\n" + "  __typename\n" + "  id\n" + "  key\n" + "  name\n" + "  type\n" + "  icon {\n" + "    __typename\n" + "    path(type: RELATIVE)\n" + "  }\n" + "  homepage {\n" + "    __typename\n" + "    id\n" + "    title\n" + "  }\n" + "  currentUser {\n" + "    __typename\n" + "    isWatched\n" + "    isFavourited\n" + "  }\n" + "}"

    /**
     * Wraps invoke so parsing can be handed over wherever a ResponseFieldMapper is expected.
     */
    fun Mapper(): ResponseFieldMapper<TreeSpaceFragment> {
      return ResponseFieldMapper {
        invoke(it)
      }
    }

    /**
     * The nested-object lambdas name their parameter reader, which shadows the outer reader; the
     * suppression silences that warning.
     */
    @Suppress("NAME_SHADOWING")
    operator fun invoke(reader: ResponseReader): TreeSpaceFragment {
      return reader.run {
        // The !! throws NullPointerException if the response has no __typename, since that field
        // is required.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val key = readString(RESPONSE_FIELDS[2])
        val name = readString(RESPONSE_FIELDS[3])
        val type = readString(RESPONSE_FIELDS[4])
        // readObject passes a reader scoped to the nested object to the lambda, and yields null
        // when the field is null.
        val icon = readObject<Icon>(RESPONSE_FIELDS[5]) { reader ->
          Icon(reader)
        }
        val homepage = readObject<Homepage>(RESPONSE_FIELDS[6]) { reader ->
          Homepage(reader)
        }
        // A missing or null currentUser throws here, because the property cannot hold null.
        val currentUser = readObject<CurrentUser>(RESPONSE_FIELDS[7]) { reader ->
          CurrentUser(reader)
        }!!
        TreeSpaceFragment(
          __typename = __typename,
          id = id,
          key = key,
          name = name,
          type = type,
          icon = icon,
          homepage = homepage,
          currentUser = currentUser
        )
      }
    }
  }

  /**
   * Holds the space icon's path as selected with the RELATIVE argument.
   */
  data class Icon(
    val __typename: String = "Icon",
    val path: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], path)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("path", "path", mapOf<String, Any?>("type" to "RELATIVE"), false, null)
      )

      fun Mapper(): ResponseFieldMapper<Icon> {
        return ResponseFieldMapper {
          invoke(it)
        }
      }

      @Suppress("NAME_SHADOWING")
      operator fun invoke(reader: ResponseReader): Icon {
        return reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          // Path is required, so a null value throws instead of building an Icon.
          val path = readString(RESPONSE_FIELDS[1])!!
          Icon(
            __typename = __typename,
            path = path
          )
        }
      }
    }
  }

  /**
   * Homepage content of the space, where both id and title may be null.
   */
  data class Homepage(
    val __typename: String = "Content",
    val id: String?,
    val title: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[2], title)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forString("title", "title", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Homepage> {
        return ResponseFieldMapper {
          invoke(it)
        }
      }

      @Suppress("NAME_SHADOWING")
      operator fun invoke(reader: ResponseReader): Homepage {
        return reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          // The id is read through the CustomType.ID mapping as a String and may be null.
          val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
          val title = readString(RESPONSE_FIELDS[2])
          Homepage(
            __typename = __typename,
            id = id,
            title = title
          )
        }
      }
    }
  }

  /**
   * Watch and favourite flags for the current user; both are required booleans.
   */
  data class CurrentUser(
    val __typename: String = "SpaceUserMetadata",
    val isWatched: Boolean,
    val isFavourited: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], isWatched)
        writer.writeBoolean(RESPONSE_FIELDS[2], isFavourited)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isWatched", "isWatched", null, false, null),
          ResponseField.forBoolean("isFavourited", "isFavourited", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<CurrentUser> {
        return ResponseFieldMapper {
          invoke(it)
        }
      }

      @Suppress("NAME_SHADOWING")
      operator fun invoke(reader: ResponseReader): CurrentUser {
        return reader.run {
          val __typename = readString(RESPONSE_FIELDS[0])!!
          // A null isWatched or isFavourited throws, because both fields are required.
          val isWatched = readBoolean(RESPONSE_FIELDS[1])!!
          val isFavourited = readBoolean(RESPONSE_FIELDS[2])!!
          CurrentUser(
            __typename = __typename,
            isWatched = isWatched,
            isFavourited = isFavourited
          )
        }
      }
    }
  }
}
