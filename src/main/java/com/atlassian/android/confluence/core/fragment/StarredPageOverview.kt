/*
 * Turns a GraphQL response for one piece of content (its ids, title, status, creator, last editor,
 * the current user's favourite state and its space) into nested immutable data classes, and writes
 * those objects back into a response. Every class follows one pattern: a private RESPONSE_FIELDS
 * array lists its fields, the companion invoke(reader) reads them by index, and marshaller()
 * writes them at the same indices. A parent reads or writes a nested object by handing a
 * sub-reader or sub-writer to the child's invoke or marshaller. Mapper() wraps invoke so callers
 * can pass it wherever a ResponseFieldMapper is expected.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.atlassian.android.confluence.core.type.CustomType

/**
 * Root of the tree. The default __typename only applies when the constructor is called directly,
 * because invoke always passes the value it read. metadata is the only non-null nested object
 * here.
 */
data class StarredPageOverview(
  val __typename: String = "Content",
  val id: String? /* = kotlin.String? */,
  val title: String? /* = kotlin.String? */,
  val type: String? /* = kotlin.String? */,
  val status: String? /* = kotlin.String? */,
  val history: History?,
  val version: Version?,
  val metadata: Metadata,
  val space: Space?
) {
  /**
   * Builds a writer callback that is not run until a caller passes it a ResponseWriter. Each write
   * uses the same RESPONSE_FIELDS index that invoke reads from, so the two stay symmetric. A null
   * nested object reaches writeObject as a null marshaller.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)

      // The cast is needed because the array is typed as plain ResponseField. It only succeeds
      // because index 1 was built with forCustomType, so reordering the array without moving this
      // call throws ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], title)
      writer.writeString(RESPONSE_FIELDS[3], type)
      writer.writeString(RESPONSE_FIELDS[4], status)

      writer.writeObject(RESPONSE_FIELDS[5], history?.marshaller())

      writer.writeObject(RESPONSE_FIELDS[6], version?.marshaller())

      // No safe call here because metadata is non-null. A Metadata child object is therefore
      // always written.
      writer.writeObject(RESPONSE_FIELDS[7], metadata.marshaller())

      writer.writeObject(RESPONSE_FIELDS[8], space?.marshaller())
    }
  }

  companion object {
    /**
     * The order of this array is the contract between invoke and marshaller, since both address
     * fields by position. The boolean after the null arguments is the optional flag: only
     * __typename and metadata are declared non-optional, matching the !! in invoke.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("title", "title", null, true, null),
        ResponseField.forString("type", "type", null, true, null),
        ResponseField.forString("status", "status", null, true, null),
        ResponseField.forObject("history", "history", null, true, null),
        ResponseField.forObject("version", "version", null, true, null),
        ResponseField.forObject("metadata", "metadata", null, false, null),
        ResponseField.forObject("space", "space", null, true, null)
    )

    /**
     * Query text for this fragment, exposed for building the request document. It spreads a
     * userFields fragment inside both knownUser aliases. Any document that uses this text must
     * also define userFields, or the server rejects it.
     */
    val FRAGMENT_DEFINITION: String = "fragment starredPageOverview on Content {\n" +
        "  __typename\n" +
        "  id\n" +
        "  title\n" +
        "  type\n" +
        "  status\n" +
        "  history {\n" +
        "    __typename\n" +
        "    knownUser: createdBy {\n" +
        "      __typename\n" +
        "      ... userFields\n" +
        "    }\n" +
        "  }\n" +
        "  version {\n" +
        "    __typename\n" +
        "    knownUser: by {\n" +
        "      __typename\n" +
        "      ... userFields\n" +
        "    }\n" +
        "  }\n" +
        "  metadata {\n" +
        "    __typename\n" +
        "    currentuser {\n" +
        "      __typename\n" +
        "      favourited {\n" +
        "        __typename\n" +
        "        favouritedDate\n" +
        "        isFavourite\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "  space {\n" +
        "    __typename\n" +
        "    id\n" +
        "    name\n" +
        "  }\n" +
        "}"
    /**
     * Reads the fields in array order and builds the root object. readString for __typename and
     * readObject for metadata are followed by !!, so a response missing either field fails with a
     * NullPointerException. Every other field may come back null.
     */
    operator fun invoke(reader: ResponseReader): StarredPageOverview = reader.run {
      val __typename = readString(RESPONSE_FIELDS[0])!!
      val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
      val title = readString(RESPONSE_FIELDS[2])
      val type = readString(RESPONSE_FIELDS[3])
      val status = readString(RESPONSE_FIELDS[4])
      // The lambda gets a reader scoped to the history object, and History's own invoke consumes
      // it. A null or absent history skips the lambda and yields null.
      val history = readObject<History>(RESPONSE_FIELDS[5]) { reader ->
        History(reader)
      }
      val version = readObject<Version>(RESPONSE_FIELDS[6]) { reader ->
        Version(reader)
      }
      val metadata = readObject<Metadata>(RESPONSE_FIELDS[7]) { reader ->
        Metadata(reader)
      }!!
      val space = readObject<Space>(RESPONSE_FIELDS[8]) { reader ->
        Space(reader)
      }
      StarredPageOverview(
          __typename = __typename,
          id = id,
          title = title,
          type = type,
          status = status,
          history = history,
          version = version,
          metadata = metadata,
          space = space
      )
    }

    /**
     * Adapts invoke to the ResponseFieldMapper interface. Each call returns a new mapper instance.
     */
    fun Mapper(): ResponseFieldMapper<StarredPageOverview> = ResponseFieldMapper { invoke(it) }

  }

  /**
   * Holds the page creator, which the query fetches through the createdBy field under the alias
   * knownUser.
   */
  data class History(
    val __typename: String = "History",
    val knownUser: KnownUser?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)

        writer.writeObject(RESPONSE_FIELDS[1], knownUser?.marshaller())
      }
    }

    companion object {
      /**
       * The first name is the response key (the alias) and the second is the schema field. The
       * reader looks values up by the response key, so a response carrying createdBy without the
       * alias would produce a null knownUser.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("knownUser", "createdBy", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): History = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val knownUser = readObject<KnownUser>(RESPONSE_FIELDS[1]) { reader ->
          KnownUser(reader)
        }
        History(
            __typename = __typename,
            knownUser = knownUser
        )
      }

      fun Mapper(): ResponseFieldMapper<History> = ResponseFieldMapper { invoke(it) }

    }
  }

  /**
   * Represents the creator. Its user data lives in Fragments and not in fields of its own, because
   * the query only asks for __typename plus a userFields spread.
   */
  data class KnownUser(
    val __typename: String = "Person",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)

        // The fragment writes into this same writer and not into a nested object. Its fields
        // therefore end up beside __typename, mirroring how the query spreads them.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): KnownUser = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Passes the same reader, not a sub-reader, so UserFields reads its fields from the level
        // where __typename was just read.
        val fragments = Fragments(reader)
        KnownUser(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<KnownUser> = ResponseFieldMapper { invoke(it) }

    }

    /**
     * Wrapper that groups the fragments spread into KnownUser. Here that is only UserFields, which
     * is required.
     */
    data class Fragments(
      val userFields: UserFields
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer: ResponseWriter ->
          writer.writeFragment(userFields.marshaller())
        }
      }

      companion object {
        /**
         * Fragment entry keyed on __typename. The reader uses it to hand UserFields the current
         * object, and the !! below throws if the reader returns null.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val userFields = readFragment<UserFields>(RESPONSE_FIELDS[0]) { reader ->
            UserFields(reader)
          }!!
          Fragments(
              userFields = userFields
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

      }
    }
  }

  /**
   * Holds the editor of the current version, fetched through the by field under the alias
   * knownUser. It mirrors History in structure.
   */
  data class Version(
    val __typename: String = "Version",
    val knownUser: KnownUser1?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)

        writer.writeObject(RESPONSE_FIELDS[1], knownUser?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("knownUser", "by", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Version = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val knownUser = readObject<KnownUser1>(RESPONSE_FIELDS[1]) { reader ->
          KnownUser1(reader)
        }
        Version(
            __typename = __typename,
            knownUser = knownUser
        )
      }

      fun Mapper(): ResponseFieldMapper<Version> = ResponseFieldMapper { invoke(it) }

    }
  }

  /**
   * Same shape as KnownUser, with its own nested Fragments class. Changes to how user data is read
   * or written have to be made in both classes to stay consistent.
   */
  data class KnownUser1(
    val __typename: String = "Person",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)

        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): KnownUser1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // As in KnownUser, the user fragment is read from the current reader level and not from a
        // nested object.
        val fragments = Fragments(reader)
        KnownUser1(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<KnownUser1> = ResponseFieldMapper { invoke(it) }

    }

    data class Fragments(
      val userFields: UserFields
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer: ResponseWriter ->
          writer.writeFragment(userFields.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val userFields = readFragment<UserFields>(RESPONSE_FIELDS[0]) { reader ->
            UserFields(reader)
          }!!
          Fragments(
              userFields = userFields
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

      }
    }
  }

  /**
   * Required child of the root. Its own currentuser child is optional, so the favourite state can
   * be absent even when metadata is present.
   */
  data class Metadata(
    val __typename: String = "ContentMetadata",
    val currentuser: Currentuser?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)

        writer.writeObject(RESPONSE_FIELDS[1], currentuser?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("currentuser", "currentuser", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Metadata = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val currentuser = readObject<Currentuser>(RESPONSE_FIELDS[1]) { reader ->
          Currentuser(reader)
        }
        Metadata(
            __typename = __typename,
            currentuser = currentuser
        )
      }

      fun Mapper(): ResponseFieldMapper<Metadata> = ResponseFieldMapper { invoke(it) }

    }
  }

  /**
   * Per-user metadata for this content. Its only data is the favourited summary.
   */
  data class Currentuser(
    val __typename: String = "ContentMetadata_CurrentUserMetadataProvider_currentuser",
    val favourited: Favourited?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)

        writer.writeObject(RESPONSE_FIELDS[1], favourited?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("favourited", "favourited", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Currentuser = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val favourited = readObject<Favourited>(RESPONSE_FIELDS[1]) { reader ->
          Favourited(reader)
        }
        Currentuser(
            __typename = __typename,
            favourited = favourited
        )
      }

      fun Mapper(): ResponseFieldMapper<Currentuser> = ResponseFieldMapper { invoke(it) }

    }
  }

  /**
   * The favourite summary. favouritedDate is kept as the raw string from the response and is never
   * parsed into a date here.
   */
  data class Favourited(
    val __typename: String = "FavouritedSummary",
    val favouritedDate: String? /* = kotlin.String? */,
    val isFavourite: Boolean? /* = kotlin.Boolean? */
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)

        writer.writeString(RESPONSE_FIELDS[1], favouritedDate)

        // writeBoolean receives a nullable value, so a null isFavourite is written as null and not
        // as false.
        writer.writeBoolean(RESPONSE_FIELDS[2], isFavourite)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("favouritedDate", "favouritedDate", null, true, null),
          ResponseField.forBoolean("isFavourite", "isFavourite", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Favourited = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val favouritedDate = readString(RESPONSE_FIELDS[1])
        // A missing or null isFavourite stays null. Callers that treat null as false must do so
        // themselves.
        val isFavourite = readBoolean(RESPONSE_FIELDS[2])
        Favourited(
            __typename = __typename,
            favouritedDate = favouritedDate,
            isFavourite = isFavourite
        )
      }

      fun Mapper(): ResponseFieldMapper<Favourited> = ResponseFieldMapper { invoke(it) }

    }
  }

  /**
   * Owning space of the content, with id and name only.
   */
  data class Space(
    val __typename: String = "Space",
    val id: String? /* = kotlin.String? */,
    val name: String? /* = kotlin.String? */
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer: ResponseWriter ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)

        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)

        writer.writeString(RESPONSE_FIELDS[2], name)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forString("name", "name", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Space = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The id is declared with CustomType.ID but requested as String. The conversion depends on
        // whatever adapter is registered for that type, and the same applies to the root id.
        val id = readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val name = readString(RESPONSE_FIELDS[2])
        Space(
            __typename = __typename,
            id = id,
            name = name
        )
      }

      fun Mapper(): ResponseFieldMapper<Space> = ResponseFieldMapper { invoke(it) }

    }
  }
}
