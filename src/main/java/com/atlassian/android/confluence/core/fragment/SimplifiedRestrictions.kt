/*
 * Converts the simplifiedRestrictions GraphQL fragment between Apollo response readers and writers
 * and a tree of Kotlin data classes. Each class pairs a private RESPONSE_FIELDS array with an
 * invoke(reader) factory that reads the fields in array order and a marshaller() that writes them
 * back by the same indices. Parsing starts at SimplifiedRestrictions.invoke and descends into
 * Restrictions, then into User with its list of Node and Group with its list of Node1.
 * FRAGMENT_DEFINITION holds the query text that these field arrays mirror, so the two must change
 * together.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * The __typename default only applies when code builds the object directly, because invoke always
 * passes the value it read.
 */
data class SimplifiedRestrictions(
  val __typename: String = "ContentRestriction",
  val restrictions: Restrictions?
) {
  /**
   * Indices refer to the companion RESPONSE_FIELDS, where 0 is __typename and 1 is restrictions.
   * When restrictions is null, a null object is written in its place.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeObject(RESPONSE_FIELDS[1], restrictions?.marshaller())
  }

  data class Restrictions(
    val __typename: String = "SubjectsByType",
    val user: User?,
    val group: Group?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], user?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], group?.marshaller())
    }

    companion object {
      /**
       * invoke and marshaller both address fields by position in this array. A new field must
       * therefore go at the same index in both. __typename is declared non-nullable, and that is
       * why invoke applies !! to it.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("user", "user", null, true, null),
        ResponseField.forObject("group", "group", null, true, null)
      )
      /**
       * Constructor arguments follow RESPONSE_FIELDS order. A missing __typename makes !! throw a
       * NullPointerException. user and group are nullable, so a null object passes through as
       * null.
       */
      operator fun invoke(reader: ResponseReader): Restrictions = Restrictions(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readObject<User>(RESPONSE_FIELDS[1]) { reader ->
          User(reader)
        },
        reader.readObject<Group>(RESPONSE_FIELDS[2]) { reader ->
          Group(reader)
        }
      )

      /**
       * Wraps invoke so this type can be handed to any API that expects a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Restrictions> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  /**
   * One entry in User.nodes; both accountId and type may be null.
   */
  data class Node(
    val __typename: String = "User",
    val accountId: String?,
    val type: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], accountId)
      writer.writeString(RESPONSE_FIELDS[2], type)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("accountId", "accountId", null, true, null),
        ResponseField.forString("type", "type", null, true, null)
      )
      /**
       * Reads the three string fields in array order. Only __typename is forced non-null.
       */
      operator fun invoke(reader: ResponseReader): Node = Node(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1]),
        reader.readString(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  data class User(
    val __typename: String = "PaginatedUserList",
    val nodes: List<Node?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null nodes list makes the callback skip the loop. Null items are still written as null
      // objects, so [a, null, b] produces three entries and keeps the middle slot.
      writer.writeList(RESPONSE_FIELDS[1], nodes) { list, listItemWriter ->
        if (list != null) {
          for (item in list)
            listItemWriter.writeObject(if (item == null) null else item.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("nodes", "nodes", null, true, null)
      )
      /**
       * readList hands each element its own reader, and readObject builds a Node from it. The
       * resulting list can hold null elements and can itself be null.
       */
      operator fun invoke(reader: ResponseReader): User = User(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readList<Node>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Node> { reader ->
            Node(reader)
          }
        }
      )

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  /**
   * One entry in Group.nodes; it carries only a nullable name.
   */
  data class Node1(
    val __typename: String = "Group",
    val name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, true, null)
      )
      /**
       * Reads __typename, which must be present, then name, which may be null.
       */
      operator fun invoke(reader: ResponseReader): Node1 = Node1(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1])
      )

      fun Mapper(): ResponseFieldMapper<Node1> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  data class Group(
    val __typename: String = "PaginatedGroupList",
    val nodes: List<Node1?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Behaves the same as User's list writer, but each item is a Node1.
      writer.writeList(RESPONSE_FIELDS[1], nodes) { list, listItemWriter ->
        if (list != null) {
          for (item in list)
            listItemWriter.writeObject(if (item == null) null else item.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("nodes", "nodes", null, true, null)
      )
      /**
       * Mirrors User.invoke, building a Node1 for each element of nodes.
       */
      operator fun invoke(reader: ResponseReader): Group = Group(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readList<Node1>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Node1> { reader ->
            Node1(reader)
          }
        }
      )

      fun Mapper(): ResponseFieldMapper<Group> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }
    }
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forObject("restrictions", "restrictions", null, true, null)
    )
    /**
     * Entry point for parsing the whole fragment, and Restrictions is read only through this
     * nested reader.
     */
    operator fun invoke(reader: ResponseReader): SimplifiedRestrictions = SimplifiedRestrictions(
      reader.readString(RESPONSE_FIELDS[0])!!,
      reader.readObject<Restrictions>(RESPONSE_FIELDS[1]) { reader ->
        Restrictions(reader)
      }
    )

    fun Mapper(): ResponseFieldMapper<SimplifiedRestrictions> = ResponseFieldMapper { responseReader ->
      invoke(responseReader)
    }

    /**
     * The field names and nesting in this text match each class's RESPONSE_FIELDS. If one side is
     * edited without the other, the readers will look up fields that the query never requested.
     */
    val FRAGMENT_DEFINITION: String = "fragment simplifiedRestrictions on ContentRestriction {\n" +
        "  __typename\n" +
        "  restrictions {\n" +
        "    __typename\n" +
        "    user {\n" +
        "      __typename\n" +
        "      nodes {\n" +
        "        __typename\n" +
        "        accountId\n" +
        "        type\n" +
        "      }\n" +
        "    }\n" +
        "    group {\n" +
        "      __typename\n" +
        "      nodes {\n" +
        "        __typename\n" +
        "        name\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}"
  }
}
