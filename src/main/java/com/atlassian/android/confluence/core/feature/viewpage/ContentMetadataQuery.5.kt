/*
 * Maps the nested response objects of a content metadata GraphQL query to Kotlin data classes that
 * Apollo can read from a ResponseReader and write back through a ResponseFieldMarshaller. Each
 * class keeps a private RESPONSE_FIELDS array, and both its invoke(reader) and its marshaller()
 * index into that array, so reading and writing stay in step. Reading runs Contributors, then
 * Publishers, then a list of User1, while CreatedBy and By read their typename and then pass the
 * same reader to a Fragments class that parses a SimplifiedPerson. Mapper() only wraps invoke so
 * the class can be passed where Apollo expects a ResponseFieldMapper.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.fragment.SimplifiedPerson

/**
 * Uses Data both as the raw response data type and as the wrapped result type.
 */
public class ContentMetadataQuery : Query<ContentMetadataQuery.Data, ContentMetadataQuery.Data,
    Operation.Variables> {

  public data class Contributors(
    public val __typename: String = "Contributors",
    public val publishers: Publishers?
  ) {
    /**
     * Writes the fields in the same order as RESPONSE_FIELDS, typename first and publishers
     * second.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null publishers passes a null marshaller, which writeObject accepts because index 1 is
        // declared optional.
        writer.writeObject(RESPONSE_FIELDS[1], publishers?.marshaller())
      }

    public companion object {
      /**
       * The shared indices tie the reader to the writer, so reordering this array without also
       * changing invoke and marshaller would attach values to the wrong fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("publishers", "publishers", null, true, null)
      )

      public fun Mapper(): ResponseFieldMapper<Contributors> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }

      public operator fun invoke(reader: ResponseReader): Contributors {
        // The !! makes parsing throw when the non-optional typename is missing, rather than
        // storing a null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readObject yields null when the response has no publishers, and that null is stored as
        // it is.
        val publishers = reader.readObject<Publishers>(RESPONSE_FIELDS[1]) { reader ->
          Publishers(reader)
        }
        return Contributors(__typename, publishers)
      }
    }
  }

  public data class Publishers(
    public val __typename: String = "ContributorUsers",
    public val users: List<User1>
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The null check on value is needed only because of the lambda's type, since users itself
        // is non-null; each user writes itself as one list item.
        writer.writeList(RESPONSE_FIELDS[1], users) { value, listItemWriter ->
          value?.forEach { user ->
            listItemWriter.writeObject(user.marshaller())
          }
        }
      }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("users", "users", null, false, null)
      )

      public fun Mapper(): ResponseFieldMapper<Publishers> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }

      public operator fun invoke(reader: ResponseReader): Publishers {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The trailing !! throws when the users list is absent, because index 1 is non-optional;
        // each element is parsed by User1(reader).
        val users = reader.readList<User1>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<User1> { reader -> User1(reader) }
        }!!
        // The cast is not checked at runtime, so it assumes every list item was read as a non-null
        // User1.
        @Suppress("UNCHECKED_CAST")
        return Publishers(__typename, users as List<User1>)
      }
    }
  }

  public data class CreatedBy(
    public val __typename: String = "Person",
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment marshaller writes into the same writer, so the person's fields appear
        // beside typename instead of inside a nested object.
        fragments.marshaller().marshal(writer)
      }

    public data class Fragments(
      public val simplifiedPerson: SimplifiedPerson
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(simplifiedPerson.marshaller())
        }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          invoke(reader)
        }

        public operator fun invoke(reader: ResponseReader): Fragments {
          // The !! throws when the fragment reads as null, so every CreatedBy has a
          // SimplifiedPerson.
          val simplifiedPerson = reader.readFragment<SimplifiedPerson>(RESPONSE_FIELDS[0]) { reader ->
            SimplifiedPerson(reader)
          }!!
          return Fragments(simplifiedPerson)
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      public fun Mapper(): ResponseFieldMapper<CreatedBy> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }

      public operator fun invoke(reader: ResponseReader): CreatedBy {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from the same reader as the parent, so the SimplifiedPerson fields come
        // from the same response object as typename.
        val fragments = Fragments(reader)
        return CreatedBy(__typename, fragments)
      }
    }
  }

  /**
   * Has the same shape and parsing path as CreatedBy; only the type name differs.
   */
  public data class By(
    public val __typename: String = "Person",
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }

    public data class Fragments(
      public val simplifiedPerson: SimplifiedPerson
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(simplifiedPerson.marshaller())
        }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          invoke(reader)
        }

        public operator fun invoke(reader: ResponseReader): Fragments {
          // The !! means a By without a readable SimplifiedPerson fragment fails the whole parse.
          val simplifiedPerson = reader.readFragment<SimplifiedPerson>(RESPONSE_FIELDS[0]) { reader ->
            SimplifiedPerson(reader)
          }!!
          return Fragments(simplifiedPerson)
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      public fun Mapper(): ResponseFieldMapper<By> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }

      public operator fun invoke(reader: ResponseReader): By {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // As in CreatedBy, the fragment is read at the parent's level after typename has been
        // read.
        val fragments = Fragments(reader)
        return By(__typename, fragments)
      }
    }
  }
}
