/*
 * Maps one GraphQL page-restriction fragment to and from Kotlin objects: a restriction holding
 * optional lists of users, identified by id, and groups, identified by name. Reading starts at the
 * companion invoke, which pulls each field from a ResponseReader by its RESPONSE_FIELDS index and
 * hands every list item to the nested type's own invoke. marshaller writes the same fields back by
 * the same indices, so reading and writing stay in step only while each class's indices match its
 * own array.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.type.CustomType

data class PageRestriction(
  val __typename: String = "PageRestriction",
  val user: List<User>?,
  val group: List<Group>?
) {
  /**
   * For a present list, each item is written through its own marshaller; a null list is passed to
   * writeList as is.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
    it.writeString(RESPONSE_FIELDS[0], this.__typename)
    it.writeList(RESPONSE_FIELDS[1], this.user) { value, listItemWriter ->
      value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
    }
    it.writeList(RESPONSE_FIELDS[2], this.group) { value, listItemWriter ->
      value?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
    }
  }

  companion object {
    /**
     * Both invoke and marshaller depend on these positions; the boolean marks user and group as
     * nullable and __typename as required.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("user", "user", null, true, null),
        ResponseField.forList("group", "group", null, true, null)
    )
    /**
     * Selects exactly the fields the nested User and Group readers expect: id for users, name for
     * groups.
     */
    val FRAGMENT_DEFINITION: String = "fragment pageRestriction on PageRestriction {\n" +
        "  __typename\n" +
        "  user {\n" +
        "    __typename\n" +
        "    id\n" +
        "  }\n" +
        "  group {\n" +
        "    __typename\n" +
        "    name\n" +
        "  }\n" +
        "}"

    /**
     * A missing __typename throws through !!; a missing list stays null, but a null element inside
     * a present list throws in map.
     */
    operator fun invoke(reader: ResponseReader): PageRestriction = PageRestriction(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readList(RESPONSE_FIELDS[1]) {
          it.readObject { User.invoke(it) }
        }?.map { it!! },
        reader.readList(RESPONSE_FIELDS[2]) {
          it.readObject { Group.invoke(it) }
        }?.map { it!! }
    )

    /**
     * Wraps invoke so it can be passed where a ResponseFieldMapper is expected.
     */
    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<PageRestriction> = ResponseFieldMapper { invoke(it) }
  }

  data class User(
    val __typename: String = "PageUserRestriction",
    val id: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this.__typename)
      // id is declared with forCustomType as the ID scalar, so it goes through writeCustom and
      // needs the CustomTypeField cast.
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, false, CustomType.ID,
              null)
      )

      /**
       * Both fields are required; if the reader returns null for either one, !! throws.
       */
      operator fun invoke(reader: ResponseReader): User = User(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!!
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class Group(
    val __typename: String = "PageGroupRestriction",
    val name: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], this.__typename)
      it.writeString(RESPONSE_FIELDS[1], this.name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, false, null)
      )

      /**
       * As with User, a missing __typename or name throws through !!.
       */
      operator fun invoke(reader: ResponseReader): Group = Group(
          reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readString(RESPONSE_FIELDS[1])!!
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Group> = ResponseFieldMapper { invoke(it) }
    }
  }
}
