/*
 * Maps nested objects from a GraphQL content metadata response to Kotlin data classes and writes
 * them back. Each class has a companion invoke that reads fields from a ResponseReader by their
 * place in RESPONSE_FIELDS. Each also has a marshaller that writes the same fields at the same
 * indices, so the two must be changed together. Nested objects are read by passing readObject a
 * lambda that calls the child's invoke, and written through the child's marshaller, so Version
 * leads to By1 and By1 leads to ProfilePicture.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class ContentMetadataQuery : Query<ContentMetadataQuery.Data, ContentMetadataQuery.Data, Operation.Variables> {
  /**
   * when_ holds the response field named when, because when is a Kotlin keyword; by is kept by
   * escaping it with backticks.
   */
  data class Version(
    val __typename: String = "Version",
    val `by`: By1?,
    val when_: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // When by is null, the safe call hands writeObject null in place of a marshaller, so a null
      // object is written.
      writer.writeObject(RESPONSE_FIELDS[1], `by`?.marshaller())
      writer.writeString(RESPONSE_FIELDS[2], when_)
    }

    companion object {
      /**
       * invoke and marshaller both rely on this index order: 0 is __typename, which is non-null,
       * and 1 by and 2 when are nullable, as the fourth argument of each field shows.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("by", "by", null, true, null), ResponseField.forString("when", "when", null, true, null))

      operator fun invoke(reader: ResponseReader): Version = reader.run {
        // The !! throws a NullPointerException if the reader yields null for __typename; the
        // nullable by and when pass through as null.
        Version(__typename = readString(RESPONSE_FIELDS[0])!!, `by` = readObject<By1>(RESPONSE_FIELDS[1]) {
          By1(it)
        }, when_ = readString(RESPONSE_FIELDS[2]))
      }

      /**
       * Wraps invoke so the library can build a Version from a reader it supplies.
       */
      fun Mapper(): ResponseFieldMapper<Version> = ResponseFieldMapper { reader ->
        Version(reader)
      }
    }
  }

  data class ProfilePicture1(
    val __typename: String = "Icon",
    val path: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], path)
    }

    companion object {
      /**
       * path is declared with the argument type set to RELATIVE, and both fields are non-null, so
       * invoke reads each with !!.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("path", "path", mapOf("type" to "RELATIVE"), false, null))

      operator fun invoke(reader: ResponseReader): ProfilePicture1 = reader.run {
        ProfilePicture1(__typename = readString(RESPONSE_FIELDS[0])!!, path = readString(RESPONSE_FIELDS[1])!!)
      }

      fun Mapper(): ResponseFieldMapper<ProfilePicture1> = ResponseFieldMapper { reader ->
        ProfilePicture1(reader)
      }
    }
  }

  /**
   * Adds accountId at index 3 to the fields By1 has, and nests ProfilePicture1 where By1 nests
   * ProfilePicture.
   */
  data class User2(
    val __typename: String = "User",
    val displayName: String?,
    val profilePicture: ProfilePicture1?,
    val accountId: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], displayName)
      writer.writeObject(RESPONSE_FIELDS[2], profilePicture?.marshaller())
      writer.writeString(RESPONSE_FIELDS[3], accountId)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("displayName", "displayName", null, true, null), ResponseField.forObject("profilePicture", "profilePicture", null, true, null), ResponseField.forString("accountId", "accountId", null, true, null))

      operator fun invoke(reader: ResponseReader): User2 = reader.run {
        User2(__typename = readString(RESPONSE_FIELDS[0])!!, displayName = readString(RESPONSE_FIELDS[1]), profilePicture = readObject<ProfilePicture1>(RESPONSE_FIELDS[2]) {
          ProfilePicture1(it)
        }, accountId = readString(RESPONSE_FIELDS[3]))
      }

      fun Mapper(): ResponseFieldMapper<User2> = ResponseFieldMapper { reader ->
        User2(reader)
      }
    }
  }

  /**
   * The __typename default of Person applies only when a By1 is built directly, because invoke
   * always passes the value it read.
   */
  data class By1(
    val __typename: String = "Person",
    val profilePicture: ProfilePicture?,
    val displayName: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], profilePicture?.marshaller())
      writer.writeString(RESPONSE_FIELDS[2], displayName)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("profilePicture", "profilePicture", null, true, null), ResponseField.forString("displayName", "displayName", null, true, null))

      operator fun invoke(reader: ResponseReader): By1 = reader.run {
        By1(__typename = readString(RESPONSE_FIELDS[0])!!, profilePicture = readObject<ProfilePicture>(RESPONSE_FIELDS[1]) {
          ProfilePicture(it)
        }, displayName = readString(RESPONSE_FIELDS[2]))
      }

      fun Mapper(): ResponseFieldMapper<By1> = ResponseFieldMapper { reader ->
        By1(reader)
      }
    }
  }
}
