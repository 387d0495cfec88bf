/*
 * Converts one GraphQL fragment response, a content restriction with its restricted users and
 * groups, to and from nested immutable data classes through Apollo's reader and writer interfaces.
 * Reading starts at the outer companion's invoke. It reads Restrictions, which reads the User and
 * Group lists, whose items become Node (with ProfilePicture) and Node1. Writing mirrors this: each
 * marshaller writes its own fields and hands nested objects to the child's marshaller. Each class
 * has a private RESPONSE_FIELDS array that both its reader and its marshaller index into, so
 * indexes, array entries and FRAGMENT_DEFINITION must change together.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class ExpandedRestrictions(
  val __typename: String = "ContentRestriction",
  val restrictions: Restrictions?
) {
  /**
   * Returns a deferred writer: nothing is written until Apollo runs the lambda with its writer.
   */
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // When restrictions is null the call writes a null object, which the optional declaration of
      // field 1 allows.
      writer.writeObject(RESPONSE_FIELDS[1], restrictions?.marshaller())
    }
  }

  /**
   * The user and group lists are both optional, so a restriction may carry either, both or
   * neither.
   */
  data class Restrictions(
    val __typename: String = "SubjectsByType",
    val user: User?,
    val group: Group?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], user?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], group?.marshaller())
      }
    }

    companion object {
      /**
       * Each entry gives the response name, the field name, arguments, an optional flag and
       * conditions. Only __typename is non-optional, which is why invoke applies !! to it alone.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("user", "user", null, true, null),
        ResponseField.forObject("group", "group", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): Restrictions {
        // The !! throws a NullPointerException if the response has no __typename, so a malformed
        // payload fails here instead of building an object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The lambda runs only when the field holds an object. A missing or null user yields null
        // without calling User.invoke.
        val user = reader.readObject<User>(RESPONSE_FIELDS[1]) { reader ->
          User.invoke(reader)
        }

        val group = reader.readObject<Group>(RESPONSE_FIELDS[2]) { reader ->
          Group.invoke(reader)
        }

        return Restrictions(
          __typename = __typename,
          user = user,
          group = group
        )
      }

      /**
       * Wraps invoke so Apollo code that expects a ResponseFieldMapper can parse this type.
       */
      public fun Mapper(): ResponseFieldMapper<Restrictions> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class User(
    val __typename: String = "PaginatedUserList",
    val nodes: List<Node?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // When nodes is null, forEach is skipped. Each null element is still written as a null
        // object, so list length and positions are kept. For example, [a, null] writes two items,
        // and the second is null.
        writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("nodes", "nodes", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): User {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readList runs the lambda once per element, and each element is parsed as an object by
        // Node.invoke. Null elements stay null in the resulting list.
        val nodes = reader.readList<Node>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Node> {
            Node.invoke(it)
          }
        }

        return User(
          __typename = __typename,
          nodes = nodes
        )
      }

      public fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The last three fields match the `... on User` selection in FRAGMENT_DEFINITION. invoke reads
   * them without checking __typename, so each may be null.
   */
  data class Node(
    val __typename: String = "User",
    val displayName: String?,
    val accountId: String?,
    val profilePicture: ProfilePicture?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], displayName)
        writer.writeString(RESPONSE_FIELDS[2], accountId)
        // A null profilePicture writes a null object rather than leaving the field out.
        writer.writeObject(RESPONSE_FIELDS[3], profilePicture?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("displayName", "displayName", null, true, null),
        ResponseField.forString("accountId", "accountId", null, true, null),
        ResponseField.forObject("profilePicture", "profilePicture", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): Node {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val displayName = reader.readString(RESPONSE_FIELDS[1])
        val accountId = reader.readString(RESPONSE_FIELDS[2])
        val profilePicture = reader.readObject<ProfilePicture>(RESPONSE_FIELDS[3]) { reader ->
          ProfilePicture.invoke(reader)
        }

        return Node(
          __typename = __typename,
          displayName = displayName,
          accountId = accountId,
          profilePicture = profilePicture
        )
      }

      public fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { invoke(it) }
    }
  }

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
       * The path entry carries the argument type=RELATIVE, mirroring path(type: RELATIVE) in
       * FRAGMENT_DEFINITION. Changing one without the other makes the selection and the declared
       * field disagree.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("path", "path", mapOf(
            "type" to "RELATIVE"
          ), false, null)
      )

      public operator fun invoke(reader: ResponseReader): ProfilePicture {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // path is declared non-optional, so a missing value throws here instead of producing a
        // ProfilePicture with no path.
        val path = reader.readString(RESPONSE_FIELDS[1])!!
        return ProfilePicture(
          __typename = __typename,
          path = path
        )
      }

      public fun Mapper(): ResponseFieldMapper<ProfilePicture> = ResponseFieldMapper { invoke(
          it) }
    }
  }

  /**
   * Same structure as User, but the list items are parsed and written as Node1.
   */
  data class Group(
    val __typename: String = "PaginatedGroupList",
    val nodes: List<Node1?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Null elements are written as null objects, just as in User, so positions in the group
        // list are kept.
        writer.writeList(RESPONSE_FIELDS[1], nodes) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("nodes", "nodes", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): Group {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val nodes = reader.readList<Node1>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Node1> {
            Node1.invoke(it)
          }
        }

        return Group(
          __typename = __typename,
          nodes = nodes
        )
      }

      public fun Mapper(): ResponseFieldMapper<Group> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Node1(
    val __typename: String = "Group",
    val name: String?
  ) {
    /**
     * Writes __typename, then name. name may be null because its field is declared optional.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], name)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): Node1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])
        return Node1(
          __typename = __typename,
          name = name
        )
      }

      public fun Mapper(): ResponseFieldMapper<Node1> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * The query text for this fragment. Each selection here corresponds to an entry in one of the
     * RESPONSE_FIELDS arrays, and the parsers only read fields listed in those arrays.
     */
    val FRAGMENT_DEFINITION: String =
        "fragment expandedRestrictions on ContentRestriction {\n  __typename\n  restrictions {\n    __typename\n    user {\n      __typename\n      nodes {\n        __typename\n        ... on User {\n          displayName\n          accountId\n          profilePicture {\n            __typename\n            path(type: RELATIVE)\n          }\n        }\n      }\n    }\n    group {\n      __typename\n      nodes {\n        __typename\n        name\n      }\n    }\n  }\n}"

    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("restrictions", "restrictions", null, true, null)
    )

    /**
     * Entry point for parsing. It reads __typename first, then recurses into Restrictions, which
     * in turn reaches every nested class.
     */
    public operator fun invoke(reader: ResponseReader): ExpandedRestrictions {
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      // A null or absent restrictions object gives an ExpandedRestrictions whose restrictions is
      // null. No nested parser runs in that case.
      val restrictions = reader.readObject<Restrictions>(RESPONSE_FIELDS[1]) { reader ->
        Restrictions.invoke(reader)
      }

      return ExpandedRestrictions(
        __typename = __typename,
        restrictions = restrictions
      )
    }

    /**
     * Lets callers pass this fragment's parser wherever Apollo expects a ResponseFieldMapper.
     */
    public fun Mapper(): ResponseFieldMapper<ExpandedRestrictions> = ResponseFieldMapper {
        invoke(it) }
  }
}
