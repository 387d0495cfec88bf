/*
 * Defines the response model for a GraphQL query: nested data classes that each read themselves
 * from an Apollo ResponseReader and write themselves back through a ResponseFieldMarshaller. Each
 * class keeps a private RESPONSE_FIELDS array, and its reader, marshaller and field list must
 * agree on index order, since both directions look fields up by position. Nested objects are read
 * by handing the sub-reader to the nested type's own reader-taking invoke, so parsing runs from
 * History down through LastUpdated.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

class ContentMetadataQuery : Query<ContentMetadataQuery.Data, ContentMetadataQuery.Data, Operation.Variables> {

  companion object {
    /**
     * Exposes the query document and operation name through getter-style functions rather than as
     * properties.
     */
    fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT

    fun getOPERATION_NAME(): OperationName = OPERATION_NAME
  }

  /**
   * Version data for the most recent update; both by and when_ may be absent in the response.
   */
  data class LastUpdated(
    val __typename: String = "Version",
    val by: By?,
    val when_: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      // A null by passes a null marshaller, which writes the field as null instead of skipping it.
      writer.writeObject(RESPONSE_FIELDS[1], this.by?.marshaller())
      writer.writeString(RESPONSE_FIELDS[2], this.when_)
    }

    companion object {
      /**
       * The fourth argument marks a field optional; only __typename is required here, which
       * matches the nullable by and when_ properties.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("by", "by", null, true, null),
          ResponseField.forString("when", "when", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): LastUpdated {
        // The non-null assertion throws if the response lacks __typename, the only required field.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val by = reader.readObject<By>(RESPONSE_FIELDS[1]) { reader ->
          By(reader)
        }
        // The response key is "when", stored as when_ because when is a Kotlin keyword.
        val when_ = reader.readString(RESPONSE_FIELDS[2])
        return LastUpdated(
            __typename = __typename,
            by = by,
            when_ = when_
        )
      }

      /**
       * Wraps invoke so the type can be passed where a ResponseFieldMapper is expected.
       */
      fun Mapper(): ResponseFieldMapper<LastUpdated> =
          ResponseFieldMapper.invoke { reader ->
        LastUpdated(reader)
      }
    }
  }

  /**
   * Groups contributors, creator and last-update data; any of the three nested objects may be
   * null.
   */
  data class History(
    val __typename: String = "History",
    val contributors: Contributors?,
    val createdBy: CreatedBy?,
    val lastUpdated: LastUpdated?
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      // Index order 1, 2, 3 must match the RESPONSE_FIELDS entries and the read order in invoke.
      writer.writeObject(RESPONSE_FIELDS[1], this.contributors?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], this.createdBy?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[3], this.lastUpdated?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("contributors", "contributors", null, true, null),
          ResponseField.forObject("createdBy", "createdBy", null, true, null),
          ResponseField.forObject("lastUpdated", "lastUpdated", null, true, null)
      )

      /**
       * Each readObject lambda receives a reader scoped to the nested object, so the nested type
       * parses only its own fields.
       */
      operator fun invoke(reader: ResponseReader): History {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val contributors = reader.readObject<Contributors>(RESPONSE_FIELDS[1]) { reader ->
          Contributors(reader)
        }
        val createdBy = reader.readObject<CreatedBy>(RESPONSE_FIELDS[2]) { reader ->
          CreatedBy(reader)
        }
        val lastUpdated = reader.readObject<LastUpdated>(RESPONSE_FIELDS[3]) { reader ->
          LastUpdated(reader)
        }
        return History(
            __typename = __typename,
            contributors = contributors,
            createdBy = createdBy,
            lastUpdated = lastUpdated
        )
      }

      fun Mapper(): ResponseFieldMapper<History> =
          ResponseFieldMapper.invoke { reader ->
        History(reader)
      }
    }
  }

  /**
   * Image metadata in which path is required while height, isDefault and width are optional.
   */
  data class ProfilePicture(
    val __typename: String = "Icon",
    val height: Int?,
    val isDefault: Boolean?,
    val width: Int?,
    val path: String
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      // writeInt takes the nullable height as-is, so a missing size is written back as null.
      writer.writeInt(RESPONSE_FIELDS[1], this.height)
      writer.writeBoolean(RESPONSE_FIELDS[2], this.isDefault)
      writer.writeInt(RESPONSE_FIELDS[3], this.width)
      writer.writeString(RESPONSE_FIELDS[4], this.path)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("height", "height", null, true, null),
          ResponseField.forBoolean("isDefault", "isDefault", null, true, null),
          ResponseField.forInt("width", "width", null, true, null),
          ResponseField.forString("path", "path", mapOf("type" to "RELATIVE"), false, null)
      )

      operator fun invoke(reader: ResponseReader): ProfilePicture {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val height = reader.readInt(RESPONSE_FIELDS[1])
        val isDefault = reader.readBoolean(RESPONSE_FIELDS[2])
        val width = reader.readInt(RESPONSE_FIELDS[3])
        // Throws if the response omits path, unlike the nullable size and default fields read just
        // above.
        val path = reader.readString(RESPONSE_FIELDS[4])!!
        return ProfilePicture(
            __typename = __typename,
            height = height,
            isDefault = isDefault,
            width = width,
            path = path
        )
      }

      /**
       * Lets callers obtain a ResponseFieldMapper that builds ProfilePicture through invoke.
       */
      fun Mapper(): ResponseFieldMapper<ProfilePicture> =
          ResponseFieldMapper.invoke { reader ->
        ProfilePicture(reader)
      }
    }
  }
}
