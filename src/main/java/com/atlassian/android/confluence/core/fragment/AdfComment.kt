/*
 * Maps a GraphQL comment fragment between an Apollo response and immutable Kotlin data classes, in
 * both directions. Each class keeps a private RESPONSE_FIELDS array, an invoke(reader) that builds
 * an instance and a marshaller() that writes it back. Both sides address fields by array index, so
 * reading and writing must follow the same order. Parsing starts at AdfComment.invoke, which reads
 * scalars and hands each nested object or list item to that class's invoke. Author and Location
 * also read named fragments from the same reader, and every required field is forced with !!, so a
 * missing one throws NullPointerException.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.atlassian.android.confluence.core.type.CustomType

/**
 * Constructor properties line up one-to-one with RESPONSE_FIELDS indices 0 to 11 in the companion.
 * The __typename default of "Comment" applies only when built by hand, because invoke passes the
 * value it read.
 */
data class AdfComment(
  val __typename: String = "Comment",
  val id: String,
  val likeCount: Int,
  val isLikedByCurrentUser: Boolean,
  val ancestors: List<Ancestor>,
  val version: Version,
  val container: Container,
  val permissions: Permissions,
  val adfBody: AdfBody,
  val author: Author,
  val location: Location,
  val replies: List<Reply>
) {
  /**
   * Each property is written at the same index invoke reads it from. Moving an entry in
   * RESPONSE_FIELDS shifts both sides, so the indices here and in invoke have to move together.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Index 1 is declared with forCustomType and CustomType.ID, which is why the cast to
      // CustomTypeField succeeds. It holds only while that entry stays a custom-type field.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeInt(RESPONSE_FIELDS[2], likeCount)
      writer.writeBoolean(RESPONSE_FIELDS[3], isLikedByCurrentUser)
      // The writer hands the list to this callback as nullable, hence value?.; each ancestor is
      // then written through its own marshaller as a nested object.
      writer.writeList(RESPONSE_FIELDS[4], ancestors) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
      // Nested objects delegate to their own marshallers, which index into their own
      // RESPONSE_FIELDS rather than this one.
      writer.writeObject(RESPONSE_FIELDS[5], version.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], container.marshaller())
      writer.writeObject(RESPONSE_FIELDS[7], permissions.marshaller())
      writer.writeObject(RESPONSE_FIELDS[8], adfBody.marshaller())
      writer.writeObject(RESPONSE_FIELDS[9], author.marshaller())
      writer.writeObject(RESPONSE_FIELDS[10], location.marshaller())
      writer.writeList(RESPONSE_FIELDS[11], replies) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item.marshaller())
        }
      }
    }
  }

  /**
   * A parent-thread reference holding only a typename and id, with the same shape as Reply.
   */
  data class Ancestor(
    val __typename: String = "Comment",
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      }
    }

    /**
     * The fourth argument of each field factory is the optional flag. Both entries pass false,
     * which is why invoke forces both reads with !!.
     */
    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
      )

      /**
       * Reads typename and then id in array order. A null from either read throws here rather than
       * producing a partial Ancestor.
       */
      operator fun invoke(reader: ResponseReader): Ancestor {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        return Ancestor(__typename, id)
      }

      /**
       * Wraps invoke as a ResponseFieldMapper for callers that take a mapper instead of a reader.
       */
      fun Mapper(): ResponseFieldMapper<Ancestor> {
        return ResponseFieldMapper { reader -> Ancestor(reader) }
      }
    }
  }

  /**
   * The property is when_ because when is a Kotlin keyword; the response field it is read from is
   * still named when. Both it and number are declared optional and nullable.
   */
  data class Version(
    val __typename: String = "Version",
    val when_: String?,
    val number: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], when_)
        writer.writeInt(RESPONSE_FIELDS[2], number)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("when", "when", null, true, null),
          ResponseField.forInt("number", "number", null, true, null)
      )

      /**
       * The optional fields are read without !!, so a null in the response becomes a null property
       * instead of an exception.
       */
      operator fun invoke(reader: ResponseReader): Version {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val when_ = reader.readString(RESPONSE_FIELDS[1])
        val number = reader.readInt(RESPONSE_FIELDS[2])
        return Version(__typename, when_, number)
      }

      fun Mapper(): ResponseFieldMapper<Version> {
        return ResponseFieldMapper { reader -> Version(reader) }
      }
    }
  }

  /**
   * Only __typename and hasVisibleChildPages are required. The type, id and title fields are
   * declared optional, so they may be null.
   */
  data class Container(
    val __typename: String = "Content",
    val type: String?,
    val id: String?,
    val title: String?,
    val hasVisibleChildPages: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], type)
        writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, id)
        writer.writeString(RESPONSE_FIELDS[3], title)
        writer.writeBoolean(RESPONSE_FIELDS[4], hasVisibleChildPages)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("type", "type", null, true, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forBoolean("hasVisibleChildPages", "hasVisibleChildPages", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Container {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val type = reader.readString(RESPONSE_FIELDS[1])
        // The id is a custom ID type like AdfComment.id, but it is optional here, so the cast is
        // still needed while the !! is not.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
        val title = reader.readString(RESPONSE_FIELDS[3])
        // This is the one required field besides __typename, so a null here aborts parsing of the
        // whole comment.
        val hasVisibleChildPages = reader.readBoolean(RESPONSE_FIELDS[4])!!
        return Container(__typename, type, id, title, hasVisibleChildPages)
      }

      fun Mapper(): ResponseFieldMapper<Container> {
        return ResponseFieldMapper { reader -> Container(reader) }
      }
    }
  }

  /**
   * All four flags are required booleans, so each read in invoke is forced with !!.
   */
  data class Permissions(
    val __typename: String = "CommentPermissions",
    val isRemovable: Boolean,
    val isEditable: Boolean,
    val isViewable: Boolean,
    val isResolvable: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], isRemovable)
        writer.writeBoolean(RESPONSE_FIELDS[2], isEditable)
        writer.writeBoolean(RESPONSE_FIELDS[3], isViewable)
        writer.writeBoolean(RESPONSE_FIELDS[4], isResolvable)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isRemovable", "isRemovable", null, false, null),
          ResponseField.forBoolean("isEditable", "isEditable", null, false, null),
          ResponseField.forBoolean("isViewable", "isViewable", null, false, null),
          ResponseField.forBoolean("isResolvable", "isResolvable", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Permissions {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val isRemovable = reader.readBoolean(RESPONSE_FIELDS[1])!!
        val isEditable = reader.readBoolean(RESPONSE_FIELDS[2])!!
        val isViewable = reader.readBoolean(RESPONSE_FIELDS[3])!!
        val isResolvable = reader.readBoolean(RESPONSE_FIELDS[4])!!
        return Permissions(__typename, isRemovable, isEditable,
            isViewable, isResolvable)
      }

      fun Mapper(): ResponseFieldMapper<Permissions> {
        return ResponseFieldMapper { reader -> Permissions(reader) }
      }
    }
  }

  /**
   * Holds the comment body as a single required string. Its format comes from the representation
   * argument set on the parent's adfBody field, not from anything in this class.
   */
  data class AdfBody(
    val __typename: String = "DocumentBody",
    val value: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], value)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("value", "value", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): AdfBody {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val value = reader.readString(RESPONSE_FIELDS[1])!!
        return AdfBody(__typename, value)
      }

      fun Mapper(): ResponseFieldMapper<AdfBody> {
        return ResponseFieldMapper { reader -> AdfBody(reader) }
      }
    }
  }

  /**
   * Beyond __typename, the person's data lives entirely in the simplifiedPerson fragment held by
   * fragments.
   */
  data class Author(
    val __typename: String = "Person",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's marshaller writes into this same writer, so its fields land beside
        // __typename rather than under a nested object.
        fragments.marshaller().marshal(writer)
      }
    }

    /**
     * Holds the unconditional simplifiedPerson fragment, which is always expected to be present.
     */
    data class Fragments(
        val simplifiedPerson: SimplifiedPerson
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(simplifiedPerson.marshaller())
        }
      }

      companion object {
        /**
         * Passing null conditions makes the fragment apply whatever the person's concrete type is.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment result is forced with !!, so a reader that yields no SimplifiedPerson makes
         * Author parsing throw.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
              simplifiedPerson = reader.readFragment<SimplifiedPerson>(RESPONSE_FIELDS[0]) { reader ->
                  SimplifiedPerson(reader)
              }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { reader -> Fragments(reader) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename at index 0, then passes the same reader to Fragments.invoke. That call
       * takes the fragment field from Fragments' own RESPONSE_FIELDS, not from this array.
       */
      operator fun invoke(reader: ResponseReader): Author {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return Author(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Author> {
        return ResponseFieldMapper { reader -> Author(reader) }
      }
    }
  }

  /**
   * The type is a required string. The fragments property carries an inline-comment fragment that
   * may be absent.
   */
  data class Location(
    val __typename: String = "CommentLocation",
    val type: String,
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], type)
        // As with Author, the fragment's fields are written into the same writer after type.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val inlineComment: InlineComment?
    ) {
      /**
       * When no inline comment was read, inlineComment?.marshaller() passes null to writeFragment.
       */
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(inlineComment?.marshaller())
        }
      }

      companion object {
        // The inline comment fragment is only read for InlineComment locations
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", listOf(
              ResponseField.Condition.typeCondition(arrayOf("InlineComment"))
            ))
        )

        /**
         * Unlike Author's fragment, the result is left nullable. A location of another type yields
         * Fragments(null) instead of throwing.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            inlineComment = reader.readFragment<InlineComment>(RESPONSE_FIELDS[0]) { reader ->
              InlineComment(reader)
            }
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { reader -> Fragments(reader) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("type", "type", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads the two scalars in array order, then lets Fragments read the conditional
       * inline-comment fragment from the same reader.
       */
      operator fun invoke(reader: ResponseReader): Location {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val type = reader.readString(RESPONSE_FIELDS[1])!!
        val fragments = Fragments(reader)
        return Location(__typename, type, fragments)
      }

      fun Mapper(): ResponseFieldMapper<Location> {
        return ResponseFieldMapper { reader -> Location(reader) }
      }
    }
  }

  /**
   * A child-comment reference holding only typename and id, with the same shape as Ancestor.
   */
  data class Reply(
    val __typename: String = "Comment",
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null)
      )

      /**
       * Both reads are forced with !!, so a reply missing its id aborts parsing of the parent
       * comment.
       */
      operator fun invoke(reader: ResponseReader): Reply {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
        return Reply(__typename, id)
      }

      fun Mapper(): ResponseFieldMapper<Reply> {
        return ResponseFieldMapper { reader -> Reply(reader) }
      }
    }
  }

  companion object {
    /**
     * Index 8 uses the response name adfBody for the server field body, with the argument
     * representation set to ATLAS_DOC_FORMAT. This mirrors the alias in FRAGMENT_DEFINITION.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forInt("likeCount", "likeCount", null, false, null),
        ResponseField.forBoolean("isLikedByCurrentUser", "isLikedByCurrentUser", null, false, null),
        ResponseField.forList("ancestors", "ancestors", null, false, null),
        ResponseField.forObject("version", "version", null, false, null),
        ResponseField.forObject("container", "container", null, false, null),
        ResponseField.forObject("permissions", "permissions", null, false, null),
        ResponseField.forObject("adfBody", "body", mapOf<String, Any>(
          "representation" to "ATLAS_DOC_FORMAT"), false, null),
        ResponseField.forObject("author", "author", null, false, null),
        ResponseField.forObject("location", "location", null, false, null),
        ResponseField.forList("replies", "replies", null, false, null)
    )

    /**
     * The GraphQL text of the fragment, which must list the same fields as RESPONSE_FIELDS. It
     * spreads simplifiedPerson and inlineComment, so any document that includes it must also
     * define both of those fragments.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment adfComment on Comment {\n  __typename\n  id\n  likeCount\n  isLikedByCurrentUser\n  ancestors {\n    __typename\n    id\n  }\n  version {\n    __typename\n    when\n    number\n  }\n  container {\n    __typename\n    type\n    id\n    title\n    hasVisibleChildPages\n  }\n  permissions {\n    __typename\n    isRemovable\n    isEditable\n    isViewable\n    isResolvable\n  }\n  adfBody: body(representation: ATLAS_DOC_FORMAT) {\n    __typename\n    value\n  }\n  author {\n    __typename\n    ...simplifiedPerson\n  }\n  location {\n    __typename\n    type\n    ...inlineComment\n  }\n  replies {\n    __typename\n    id\n  }\n}"

    /**
     * Reads fields in index order: scalars first, then the two lists and six objects, each built
     * by its class's invoke.
     */
    operator fun invoke(reader: ResponseReader): AdfComment {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      val likeCount = reader.readInt(RESPONSE_FIELDS[2])!!
      val isLikedByCurrentUser = reader.readBoolean(RESPONSE_FIELDS[3])!!
      // The outer !! rejects a null list, and the inner one rejects a null object. map { it!! }
      // turns the reader's List<Ancestor?> into List<Ancestor>. An empty ancestors array yields an
      // empty list rather than failing.
      val ancestors = reader.readList<Ancestor>(RESPONSE_FIELDS[4]) { reader ->
        reader.readObject<Ancestor> { reader ->
            Ancestor(reader)
        }!!
      }!!.map { it!! }
      // Every nested object in this fragment is required, so each readObject result is forced with
      // !!.
      val version = reader.readObject<Version>(RESPONSE_FIELDS[5]) { reader ->
          Version(reader)
      }!!
      val container = reader.readObject<Container>(RESPONSE_FIELDS[6]) { reader ->
        Container(reader)
      }!!
      val permissions = reader.readObject<Permissions>(RESPONSE_FIELDS[7]) { reader ->
          Permissions(reader)
      }!!
      val adfBody = reader.readObject<AdfBody>(RESPONSE_FIELDS[8]) { reader ->
          AdfBody(reader)
      }!!
      val author = reader.readObject<Author>(RESPONSE_FIELDS[9]) { reader ->
          Author(reader)
      }!!
      val location = reader.readObject<Location>(RESPONSE_FIELDS[10]) { reader ->
          Location(reader)
      }!!
      // The replies list is read exactly like ancestors, so nulls at either level throw and an
      // empty array gives an empty list.
      val replies = reader.readList<Reply>(RESPONSE_FIELDS[11]) { reader ->
        reader.readObject<Reply> { reader ->
            Reply(reader)
        }!!
      }!!.map { it!! }
      // The arguments are positional and must follow the constructor's property order. Swapping
      // two same-typed values, such as container and location, would not be caught by the
      // compiler.
      return AdfComment(__typename, id, likeCount, isLikedByCurrentUser,
          ancestors, version, container, permissions,
          adfBody, author, location, replies)
    }

    /**
     * Exposes invoke as a ResponseFieldMapper, the entry point for callers parsing a whole
     * comment.
     */
    fun Mapper(): ResponseFieldMapper<AdfComment> {
      return ResponseFieldMapper { reader -> AdfComment(reader) }
    }
  }
}
