/*
 * Models the GraphQL fragment userFields on Person and converts it between Apollo response readers
 * and writers. Reading starts at the companion invoke, which walks RESPONSE_FIELDS in order,
 * builds the shared fields, then asks the reader for three type-conditioned fragments, each
 * decoded by its own nested class. Writing goes the other way through marshaller, which reuses the
 * same RESPONSE_FIELDS entries by index. Every nested class repeats this pattern with its own
 * private RESPONSE_FIELDS, so reader and writer in one class stay aligned only while both use the
 * same indices.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * The __typename default only applies when building an instance in code; invoke always passes the
 * value read from the response.
 */
data class UserFields(
  val __typename: String = "Person",
  val displayName: String?,
  val profilePicture: ProfilePicture?,
  val asKnownUser: AsKnownUser?,
  val asUser: AsUser?,
  val asUnknownUser: AsUnknownUser?
) {
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Index 1 is declared optional, so a null displayName is written as null rather than
      // rejected.
      writer.writeString(RESPONSE_FIELDS[1], displayName)
      writer.writeObject(RESPONSE_FIELDS[2], profilePicture?.marshaller())
      // The three fragment marshallers write into the same object as the shared fields, so the
      // selected subtype's accountId sits next to displayName.
      writer.writeFragment(asKnownUser?.marshaller())
      writer.writeFragment(asUser?.marshaller())
      writer.writeFragment(asUnknownUser?.marshaller())
    }
  }

  /**
   * Holds the profilePicture selection of the fragment's top level; it is structurally the same as
   * ProfilePicture1 to 3, but those are distinct types, so equals between them is false even for
   * the same path.
   */
  data class ProfilePicture(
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
      /**
       * The path entry carries the argument map type to RELATIVE, matching path(type: RELATIVE) in
       * the fragment document; changing one without the other desynchronises the query and its
       * model.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("path", "path", mapOf("type" to
          "RELATIVE"), false, null))

      /**
       * Wraps invoke so callers expecting a ResponseFieldMapper can decode this type.
       */
      fun Mapper(): ResponseFieldMapper<ProfilePicture> {
        return ResponseFieldMapper { invoke(it) }
      }

      operator fun invoke(reader: ResponseReader): ProfilePicture {
        // Both fields are declared non-optional, so a missing __typename or path throws at the
        // not-null assertion instead of producing a partial object.
        return ProfilePicture(__typename = reader.readString(RESPONSE_FIELDS[0])!!, path =
            reader.readString(RESPONSE_FIELDS[1])!!)
      }
    }
  }

  /**
   * Gives the three type-specific fragment classes one common marshaller signature, so each can be
   * passed to writeFragment the same way.
   */
  interface UserFieldPerson {
    fun marshaller(): ResponseFieldMarshaller
  }

  /**
   * Decodes the part of a Person that is a KnownUser; besides accountId it reads displayName and
   * profilePicture again from the same response object.
   */
  data class AsKnownUser(
    val __typename: String = "KnownUser",
    val displayName: String?,
    val profilePicture: ProfilePicture1?,
    val accountId: String?
  ) : UserFieldPerson {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], displayName)
        // A null profilePicture yields a null marshaller, so the object field is written as
        // absent.
        writer.writeObject(RESPONSE_FIELDS[2], profilePicture?.marshaller())
        writer.writeString(RESPONSE_FIELDS[3], accountId)
      }
    }

    companion object {
      /**
       * Entries 1 to 3 are declared optional, so only __typename must be present; indices here are
       * independent of the outer UserFields array.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("displayName", "displayName",
          null, true, null), ResponseField.forObject("profilePicture", "profilePicture", null, true,
          null), ResponseField.forString("accountId", "accountId", null, true, null))

      fun Mapper(): ResponseFieldMapper<AsKnownUser> {
        return ResponseFieldMapper { invoke(it) }
      }

      operator fun invoke(reader: ResponseReader): AsKnownUser {
        // Only __typename is asserted non-null; displayName, profilePicture and accountId stay
        // null when the response omits them.
        return AsKnownUser(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            displayName = reader.readString(RESPONSE_FIELDS[1]),
            profilePicture = reader.readObject<ProfilePicture1>(RESPONSE_FIELDS[2]) {
                // The nested object is decoded with ProfilePicture1, not ProfilePicture, so the
                // result type matches this class's property.
                ProfilePicture1.invoke(it)
            },
            accountId = reader.readString(RESPONSE_FIELDS[3])
        )
      }
    }
  }

  /**
   * Same shape and reading rules as AsKnownUser, selected for the type name User.
   */
  data class AsUser(
    val __typename: String = "User",
    val displayName: String?,
    val profilePicture: ProfilePicture2?,
    val accountId: String?
  ) : UserFieldPerson {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], displayName)
        // As in the other fragments, the picture is written through its own class's marshaller and
        // its own field array.
        writer.writeObject(RESPONSE_FIELDS[2], profilePicture?.marshaller())
        writer.writeString(RESPONSE_FIELDS[3], accountId)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("displayName", "displayName",
          null, true, null), ResponseField.forObject("profilePicture", "profilePicture", null, true,
          null), ResponseField.forString("accountId", "accountId", null, true, null))

      fun Mapper(): ResponseFieldMapper<AsUser> {
        return ResponseFieldMapper { invoke(it) }
      }

      operator fun invoke(reader: ResponseReader): AsUser {
        // Requires __typename from the reader; the remaining three fields may be null.
        return AsUser(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            displayName = reader.readString(RESPONSE_FIELDS[1]),
            profilePicture = reader.readObject<ProfilePicture2>(RESPONSE_FIELDS[2]) {
                ProfilePicture2.invoke(it)
            },
            accountId = reader.readString(RESPONSE_FIELDS[3])
        )
      }
    }
  }

  /**
   * Same shape and reading rules as AsKnownUser, selected for the type name UnknownUser.
   */
  data class AsUnknownUser(
    val __typename: String = "UnknownUser",
    val displayName: String?,
    val profilePicture: ProfilePicture3?,
    val accountId: String?
  ) : UserFieldPerson {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], displayName)
        writer.writeObject(RESPONSE_FIELDS[2], profilePicture?.marshaller())
        writer.writeString(RESPONSE_FIELDS[3], accountId)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("displayName", "displayName",
          null, true, null), ResponseField.forObject("profilePicture", "profilePicture", null, true,
          null), ResponseField.forString("accountId", "accountId", null, true, null))

      fun Mapper(): ResponseFieldMapper<AsUnknownUser> {
        return ResponseFieldMapper { invoke(it) }
      }

      operator fun invoke(reader: ResponseReader): AsUnknownUser {
        // Requires __typename from the reader; the remaining three fields may be null.
        return AsUnknownUser(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            displayName = reader.readString(RESPONSE_FIELDS[1]),
            profilePicture = reader.readObject<ProfilePicture3>(RESPONSE_FIELDS[2]) {
                ProfilePicture3.invoke(it)
            },
            accountId = reader.readString(RESPONSE_FIELDS[3])
        )
      }
    }
  }

  /**
   * Picture type used only by AsKnownUser; its RESPONSE_FIELDS repeat the RELATIVE argument of the
   * outer picture.
   */
  data class ProfilePicture1(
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
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("path", "path", mapOf("type" to
          "RELATIVE"), false, null))

      fun Mapper(): ResponseFieldMapper<ProfilePicture1> {
        return ResponseFieldMapper { invoke(it) }
      }

      operator fun invoke(reader: ResponseReader): ProfilePicture1 {
        // As with ProfilePicture, a null __typename or path fails the not-null assertion.
        return ProfilePicture1(__typename = reader.readString(RESPONSE_FIELDS[0])!!,
            path = reader.readString(RESPONSE_FIELDS[1])!!)
      }
    }
  }

  /**
   * Picture type used only by AsUser, otherwise identical to ProfilePicture1.
   */
  data class ProfilePicture2(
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
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("path", "path", mapOf("type" to
          "RELATIVE"), false, null))

      fun Mapper(): ResponseFieldMapper<ProfilePicture2> {
        return ResponseFieldMapper { invoke(it) }
      }

      operator fun invoke(reader: ResponseReader): ProfilePicture2 {
        return ProfilePicture2(__typename = reader.readString(RESPONSE_FIELDS[0])!!, path =
            reader.readString(RESPONSE_FIELDS[1])!!)
      }
    }
  }

  /**
   * Picture type used only by AsUnknownUser, otherwise identical to ProfilePicture1.
   */
  data class ProfilePicture3(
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
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
          "__typename", null, false, null), ResponseField.forString("path", "path", mapOf("type" to
          "RELATIVE"), false, null))

      fun Mapper(): ResponseFieldMapper<ProfilePicture3> {
        return ResponseFieldMapper { invoke(it) }
      }

      operator fun invoke(reader: ResponseReader): ProfilePicture3 {
        return ProfilePicture3(__typename = reader.readString(RESPONSE_FIELDS[0])!!, path =
            reader.readString(RESPONSE_FIELDS[1])!!)
      }
    }
  }

  companion object {
    /**
     * Entries 3 to 5 are fragment markers keyed on __typename, each with a type condition naming
     * one type; the reader checks that condition against the object's type name and only then runs
     * the matching decoder, so for a response whose __typename is User the asUser property is
     * filled while the other two come back null. The FRAGMENT_DEFINITION text below must list the
     * same fields, and trimMargin strips everything up to each leading bar.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
        "__typename", null, false, null), ResponseField.forString("displayName", "displayName",
        null, true, null), ResponseField.forObject("profilePicture", "profilePicture", null, true,
        null), ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("KnownUser")))), ResponseField.forFragment("__typename",
        "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("User")))),
        ResponseField.forFragment("__typename", "__typename",
        listOf(ResponseField.Condition.typeCondition(arrayOf("UnknownUser")))))

    /**
     * The raw GraphQL document of this fragment.
     */
    val FRAGMENT_DEFINITION: String =
        """fragment userFields on Person {
          |  __typename
          |  displayName
          |  profilePicture {
          |    __typename
          |    path(type: RELATIVE)
          |  }
          |  ... on KnownUser {
          |    accountId
          |  }
          |  ... on User {
          |    accountId
          |  }
          |  ... on UnknownUser {
          |    accountId
          |  }
          |}"""
             .trimMargin()

    /**
     * Entry point for decoding a whole userFields object through Apollo's mapper interface.
     */
    fun Mapper(): ResponseFieldMapper<UserFields> {
      return ResponseFieldMapper { invoke(it) }
    }

    operator fun invoke(reader: ResponseReader): UserFields {
      // Fields are read in array order, shared fields first, then the three fragments at indices
      // 3, 4 and 5; inserting a field means shifting those indices here and in marshaller
      // together.
      return UserFields(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          displayName = reader.readString(RESPONSE_FIELDS[1]),
          profilePicture = reader.readObject<ProfilePicture>(RESPONSE_FIELDS[2]) {
              // A null profilePicture in the response skips this lambda and leaves the property
              // null.
              ProfilePicture.invoke(it)
          },
          asKnownUser = reader.readFragment<AsKnownUser>(RESPONSE_FIELDS[3]) { AsKnownUser.invoke(it) },
          asUser = reader.readFragment<AsUser>(RESPONSE_FIELDS[4]) { AsUser.invoke(it) },
          asUnknownUser = reader.readFragment<AsUnknownUser>(RESPONSE_FIELDS[5]) { AsUnknownUser.invoke(it) }
      )
    }
  }
}
