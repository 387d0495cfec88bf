/*
 * Defines a GraphQL query that takes a content id and fetches the content's containing space,
 * along with the Apollo model types that turn the response into Kotlin objects. The query text and
 * its operation name sit in the companion, and contentId supplies the document's $contentId
 * variable. Each model's companion has a RESPONSE_FIELDS array. Its invoke(reader) reads the
 * fields by array index, Mapper() wraps invoke for Apollo, and marshaller() writes the same fields
 * back in the same order. A required field that is missing in the response fails parsing with a
 * NullPointerException from the !! unwraps.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.fragment.SimplifiedPerson
import com.atlassian.android.confluence.core.type.CustomType

/**
 * contentId is bound to $contentId, which the query text declares as ID!, so the server expects a
 * non-null value here.
 */
class ContentMetadataQuery(
  val contentId: Any?
) : Query<ContentMetadataQuery.Data, ContentMetadataQuery.Data, Operation.Variables> {

  companion object {
    /**
     * SimplifiedPerson.FRAGMENT_DEFINITION is appended so that the ...simplifiedPerson spread
     * inside currentUser.user resolves within this one document.
     */
    val QUERY_DOCUMENT: String =
        "query contentMetadata(${'$'}contentId: ID!) {\n" +
        "  content(id: ${'$'}contentId) {\n" +
        "    __typename\n" +
        "    id\n" +
        "    containerSpace {\n" +
        "      __typename\n" +
        "      id\n" +
        "      name\n" +
        "      type\n" +
        "      key\n" +
        "      currentUser {\n" +
        "        __typename\n" +
        "        user {\n" +
        "          __typename\n" +
        "          ...simplifiedPerson\n" +
        "        }\n" +
        "      }\n" +
        "      homepage {\n" +
        "        __typename\n" +
        "        id\n" +
        "      }\n" +
        "      icon {\n" +
        "        __typename\n" +
        "        path(type: RELATIVE)\n" +
        "      }\n" +
        "      containsExternalCollaborators\n" +
        "    }\n" +
        "  }\n" +
        "}\n" + SimplifiedPerson.FRAGMENT_DEFINITION

    /**
     * The returned name has to equal the operation name written in QUERY_DOCUMENT,
     * contentMetadata.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
    override fun name(): String = "contentMetadata"
  }
  }

  /**
   * Models containerSpace.icon, where path is the relative form requested by path(type: RELATIVE).
   */
  data class Icon(
    val __typename: String = "Icon",
    val path: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Icon.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Icon.path)
    }

    companion object {
      /**
       * The argument map for path mirrors type: RELATIVE in the query text, so the reader and
       * writer address the same field the server returned.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("path", "path", mapOf(Pair("type", "RELATIVE")), false, null)
        )

      operator fun invoke(reader: ResponseReader): Icon {
        // Both fields are declared non-optional (false), so a null from the reader throws here
        // instead of building a partial Icon.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val path = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon(__typename, path)
      }

      fun Mapper(): ResponseFieldMapper<Icon> = ResponseFieldMapper.invoke { reader ->
        Icon.invoke(reader)
      }
    }
  }

  /**
   * The nullable properties line up with the RESPONSE_FIELDS entries flagged optional (true).
   * currentUser and containsExternalCollaborators are flagged required and are therefore non-null.
   */
  data class Space(
    val __typename: String = "Space",
    val id: String?,
    val name: String?,
    val type: String?,
    val key: String?,
    val currentUser: CurrentUser,
    val homepage: Homepage?,
    val icon: Icon?,
    val containsExternalCollaborators: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Space.__typename)
      // id is the custom ID scalar, so the entry is cast to CustomTypeField to reach writeCustom.
      // The array itself is typed only as ResponseField.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Space.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Space.name)
      writer.writeString(RESPONSE_FIELDS[3], this@Space.type)
      writer.writeString(RESPONSE_FIELDS[4], this@Space.key)
      writer.writeObject(RESPONSE_FIELDS[5], this@Space.currentUser.marshaller())
      // When homepage or icon is null, the safe call passes a null marshaller, which writes the
      // field as absent rather than as an empty object.
      writer.writeObject(RESPONSE_FIELDS[6], this@Space.homepage?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[7], this@Space.icon?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[8], this@Space.containsExternalCollaborators)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true,
              CustomType.ID, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forString("type", "type", null, true, null),
          ResponseField.forString("key", "key", null, true, null),
          ResponseField.forObject("currentUser", "currentUser", null, false, null),
          ResponseField.forObject("homepage", "homepage", null, true, null),
          ResponseField.forObject("icon", "icon", null, true, null),
          ResponseField.forBoolean("containsExternalCollaborators", "containsExternalCollaborators",
              null, false, null)
        )

      operator fun invoke(reader: ResponseReader): Space {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The ID custom type is read as a String, which matches the declared type of the id
        // property.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val name = reader.readString(RESPONSE_FIELDS[2])
        val type = reader.readString(RESPONSE_FIELDS[3])
        val key = reader.readString(RESPONSE_FIELDS[4])
        // currentUser is required, so a null object from the reader fails at the !! unwrap.
        val currentUser = reader.readObject<CurrentUser>(RESPONSE_FIELDS[5]) { reader ->
          CurrentUser.invoke(reader)
        }!!
        // homepage and icon are optional and stay null when the response omits them.
        val homepage = reader.readObject<Homepage>(RESPONSE_FIELDS[6]) { reader ->
          Homepage.invoke(reader)
        }
        val icon = reader.readObject<Icon>(RESPONSE_FIELDS[7]) { reader ->
          Icon.invoke(reader)
        }
        val containsExternalCollaborators = reader.readBoolean(RESPONSE_FIELDS[8])!!
        return Space(__typename, id, name, type, key, currentUser, homepage, icon,
            containsExternalCollaborators)
      }

      fun Mapper(): ResponseFieldMapper<Space> = ResponseFieldMapper.invoke { reader ->
        Space.invoke(reader)
      }
    }
  }

  /**
   * Models currentUser.user, whose data fields come entirely from the SimplifiedPerson fragment.
   * The default __typename is Person.
   */
  data class User1(
    val __typename: String = "Person",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@User1.__typename)
      // The fragment is written into the same writer, so its fields sit beside __typename instead
      // of in a nested object, mirroring how invoke reads them.
      this@User1.fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val simplifiedPerson: SimplifiedPerson
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(this@Fragments.simplifiedPerson.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
          )

        /**
         * The fragment is read from the reader positioned on the user object. If the reader
         * returns null, parsing fails at the !! unwrap.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val simplifiedPerson = reader.readFragment<SimplifiedPerson>(RESPONSE_FIELDS[0]) { reader
              ->
            SimplifiedPerson.invoke(reader)
          }!!
          return Fragments(simplifiedPerson)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          Fragments.invoke(reader)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
        )

      operator fun invoke(reader: ResponseReader): User1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments is parsed from the same reader right after __typename, because the fragment's
        // fields share this object's level in the response.
        val fragments = Fragments.invoke(reader)
        return User1(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<User1> = ResponseFieldMapper.invoke { reader ->
        User1.invoke(reader)
      }
    }
  }
}
