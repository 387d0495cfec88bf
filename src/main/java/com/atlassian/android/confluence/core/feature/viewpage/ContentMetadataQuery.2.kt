/*
 * Defines the typed response objects of a GraphQL query and how each converts to and from Apollo's
 * response reader and writer. Each nested type pairs a marshaller, which writes its fields by
 * index into its RESPONSE_FIELDS, with a companion invoke that reads the same fields back, and a
 * Mapper that wraps invoke for Apollo. Nested objects and fragments are handled by calling the
 * child type's own invoke or marshaller, so User reaches Favourited and EmojiTitlePublished
 * reaches Fragments and then EmojiTitleInnerFragment. Required fields are unwrapped with !! and
 * throw if absent, while nullable fields pass null through.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.atlassian.android.confluence.core.fragment.EmojiTitleInnerFragment

class ContentMetadataQuery : Query<ContentMetadataQuery.Data, ContentMetadataQuery.Data, Operation.Variables> {
  /**
   * The default __typename only applies when an instance is built by hand; invoke always replaces
   * it with the value read from the response.
   */
  data class EmojiTitlePublished(
    val __typename: String = "PaginatedJsonContentPropertyList",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment is written into the same writer rather than as a nested object, matching how
      // Fragments(reader) reads it from the same reader at this level.
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the fragment selected on this object; the fragment's own fields are read and written
     * by EmojiTitleInnerFragment.
     */
    data class Fragments(
      val emojiTitleInnerFragment: EmojiTitleInnerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeFragment(emojiTitleInnerFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment is keyed on the __typename field, and the !! makes reading fail with an
         * exception when the fragment is not returned rather than yielding a Fragments without it.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          emojiTitleInnerFragment = reader.readFragment<EmojiTitleInnerFragment>(RESPONSE_FIELDS[0]) { reader ->
            EmojiTitleInnerFragment(reader)
          }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
          Fragments(it)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename from index 0 and then builds Fragments from the same reader, so both come
       * from one response object.
       */
      operator fun invoke(reader: ResponseReader): EmojiTitlePublished = EmojiTitlePublished(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<EmojiTitlePublished> = ResponseFieldMapper.invoke {
        EmojiTitlePublished(it)
      }
    }
  }

  data class Favourited(
    val __typename: String = "FavouritedSummary",
    val isFavourite: Boolean?
  ) {
    /**
     * Writes fields in the same index order that invoke reads them, so a written object reads back
     * unchanged.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isFavourite)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("isFavourite", "isFavourite", null, true, null)
      )

      /**
       * __typename is declared non-optional and is unwrapped with !!, but isFavourite is optional
       * and may be null.
       */
      operator fun invoke(reader: ResponseReader): Favourited = Favourited(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        isFavourite = reader.readBoolean(RESPONSE_FIELDS[1])
      )

      fun Mapper(): ResponseFieldMapper<Favourited> = ResponseFieldMapper.invoke {
        Favourited(it)
      }
    }
  }

  data class User(
    val __typename: String = "ContentMetadata_CurrentUserMetadataProvider_currentuser",
    val favourited: Favourited?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // If favourited is null, a null marshaller is passed, so the field is written as null
      // instead of as a nested object.
      writer.writeObject(RESPONSE_FIELDS[1], favourited?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("favourited", "favourited", null, true, null)
      )

      /**
       * readObject hands a reader scoped to the nested favourited object to Favourited's own
       * invoke; a missing object yields null.
       */
      operator fun invoke(reader: ResponseReader): User = User(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        favourited = reader.readObject<Favourited>(RESPONSE_FIELDS[1]) { reader ->
          Favourited(reader)
        }
      )

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper.invoke {
        User(it)
      }
    }
  }

  /**
   * collabService is nullable, so a response without it still reads; only __typename is required.
   */
  data class Frontend(
    val __typename: String = "ContentMetadata_SpaFriendlyMetadataProvider_frontend",
    val collabService: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], collabService)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("collabService", "collabService", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Frontend = Frontend(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        collabService = reader.readString(RESPONSE_FIELDS[1])
      )

      fun Mapper(): ResponseFieldMapper<Frontend> = ResponseFieldMapper.invoke {
        Frontend(it)
      }
    }
  }

}
