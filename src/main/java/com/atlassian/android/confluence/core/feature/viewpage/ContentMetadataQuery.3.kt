/*
 * Describes a GraphQL query with no variables that asks for the current content's metadata, and
 * maps the response into nested data classes. Apollo calls responseFieldMapper, and Data.Mapper
 * starts a read that goes down Data, Content, Metadata and then the currentuser and frontend
 * objects. Each class has a companion invoke(reader) that reads its fields and a marshaller() that
 * writes them back. Both use the same RESPONSE_FIELDS descriptors by index, so the array order and
 * the index each method uses must stay in step. Non-null fields are unwrapped with !!, so a null
 * there stops parsing with an exception.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.type.CustomType

/**
 * Data is both the raw and the wrapped result type, because wrapData hands back what it receives.
 */
class ContentMetadataQuery : Query<ContentMetadataQuery.Data, ContentMetadataQuery.Data, Operation.Variables> {
  companion object {
    /**
     * This name matches the operation name written at the start of QUERY_DOCUMENT,
     * "PageContentMetadata".
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PageContentMetadata"
    }

    /**
     * Each object selection asks for __typename, because every reader below requires that field
     * and fails on null with !!.
     */
    val QUERY_DOCUMENT: String = "query PageContentMetadata { " +
        "content { " +
        "metadata { " +
        "__typename " +
        "currentuser { " +
        "__typename " +
        "isWatched " +
        "lastVisitedDate { " +
        "__typename " +
        "value " +
        "} " +
        "} " +
        "frontend { " +
        "__typename " +
        "content { " +
        "__typename " +
        "id " +
        "} " +
        "} " +
        "} " +
        "} " +
        "}"
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The document declares no variables, so the shared empty instance is enough.
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun wrapData(_data: Data?): Data? = _data

  /**
   * Each call builds a new mapper, and parsing of the response's data object starts from Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return Data.Mapper()
  }

  data class Data(
    val __typename: String = "Query",
    val content: Content?
  ) : Operation.Data {
    /**
     * Writes the same descriptors in the same order as invoke reads them. When content is null, a
     * null object is written for that field.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], content?.marshaller())
      }
    }

    companion object {
      /**
       * Reads __typename first, which must be present. readObject gives null when the content
       * field is null and calls the nested reader only when an object is there.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        return Data(
            __typename = __typename,
            content = reader.readObject<Content>(RESPONSE_FIELDS[1], object :
                ResponseReader.ObjectReader<Content> {
              override fun read(reader: ResponseReader): Content {
                return Content(reader)
              }
            })
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { reader -> Data(reader) }
      }

      /**
       * The fourth argument is the optional flag: false makes __typename required, and true lets
       * content be null. Index 0 and index 1 are shared by invoke and marshaller.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("content", "content", null, true, null)
      )
    }
  }

  /**
   * Content is used at the root, under Data, and again inside Frontend. Both places read it with
   * the same invoke.
   */
  data class Content(
    val __typename: String = "Content",
    val metadata: Metadata?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], metadata?.marshaller())
      }
    }

    companion object {
      /**
       * Same pattern as Data: __typename is required and metadata is null when the response holds
       * null.
       */
      operator fun invoke(reader: ResponseReader): Content {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        return Content(
            __typename = __typename,
            metadata = reader.readObject<Metadata>(RESPONSE_FIELDS[1], object :
                ResponseReader.ObjectReader<Metadata> {
              override fun read(reader: ResponseReader): Metadata {
                return Metadata(reader)
              }
            })
        )
      }

      fun Mapper(): ResponseFieldMapper<Content> {
        return ResponseFieldMapper.invoke { reader -> Content(reader) }
      }

      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("metadata", "metadata", null, true, null)
      )
    }
  }

  /**
   * The user property is filled from the response key "currentuser", so the property name differs
   * from the GraphQL field name.
   */
  data class Metadata(
    val __typename: String = "ContentMetadata",
    val user: User?,
    val frontend: Frontend?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], user?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], frontend?.marshaller())
      }
    }

    companion object {
      /**
       * Each nested object is read on its own. For example, a response with currentuser null and
       * frontend present gives user = null and a non-null frontend.
       */
      operator fun invoke(reader: ResponseReader): Metadata {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        return Metadata(
            __typename = __typename,
            user = reader.readObject<User>(RESPONSE_FIELDS[1], object :
                ResponseReader.ObjectReader<User> {
              override fun read(reader: ResponseReader): User {
                return User(reader)
              }
            }),
            frontend = reader.readObject<Frontend>(RESPONSE_FIELDS[2], object
                : ResponseReader.ObjectReader<Frontend> {
              override fun read(reader: ResponseReader): Frontend {
                return Frontend(reader)
              }
            })
        )
      }

      fun Mapper(): ResponseFieldMapper<Metadata> {
        return ResponseFieldMapper.invoke { reader -> Metadata(reader) }
      }

      /**
       * Index 1 holds the "currentuser" key and index 2 holds "frontend". The marshaller writes
       * user at index 1 and frontend at index 2, which keeps a write and a later read in line.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("currentuser", "currentuser", null, true, null),
          ResponseField.forObject("frontend", "frontend", null, true, null)
      )
    }
  }

  /**
   * Both fields are required, and value is kept as the raw string from the response, with no date
   * parsing.
   */
  data class LastVisitedDate(
    val __typename: String = "Date",
    val value: String
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], value)
      }
    }

    companion object {
      /**
       * Both reads use !!, so a response with a null value throws instead of building a partial
       * object.
       */
      operator fun invoke(reader: ResponseReader): LastVisitedDate {
        return LastVisitedDate(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            value = reader.readString(RESPONSE_FIELDS[1])!!
        )
      }

      fun Mapper(): ResponseFieldMapper<LastVisitedDate> {
        return ResponseFieldMapper.invoke { reader -> LastVisitedDate(reader) }
      }

      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("value", "value", null, false, null)
      )
    }
  }

  /**
   * isWatched is a plain Boolean, so a missing value cannot be kept and is treated as an error
   * when read.
   */
  data class CurrentUser(
    val __typename: String = "SpaceUserMetadata",
    val isWatched: Boolean,
    val lastVisitedDate: LastVisitedDate?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], isWatched)
        writer.writeObject(RESPONSE_FIELDS[2], lastVisitedDate?.marshaller())
      }
    }

    companion object {
      /**
       * readBoolean returns a nullable Boolean, and !! turns it into the non-null property.
       * lastVisitedDate stays null when the response holds null.
       */
      operator fun invoke(reader: ResponseReader): CurrentUser {
        return CurrentUser(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            isWatched = reader.readBoolean(RESPONSE_FIELDS[1])!!,
            lastVisitedDate = reader.readObject<LastVisitedDate>(RESPONSE_FIELDS[2], object :
                ResponseReader.ObjectReader<LastVisitedDate> {
              override fun read(reader: ResponseReader): LastVisitedDate {
                return LastVisitedDate(reader)
              }
            })
        )
      }

      fun Mapper(): ResponseFieldMapper<CurrentUser> {
        return ResponseFieldMapper.invoke { reader -> CurrentUser(reader) }
      }

      /**
       * isWatched is marked required, while lastVisitedDate is optional, which matches the
       * nullable property type.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isWatched", "isWatched", null, false, null),
          ResponseField.forObject("lastVisitedDate", "lastVisitedDate", null, true, null)
      )
    }
  }

  /**
   * Frontend wraps a Content, so reading it goes through Content's invoke and from there into
   * Metadata again when that field is present.
   */
  data class Frontend(
    val __typename: String = "FrontendContentMetadata",
    val content: Content?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], content?.marshaller())
      }
    }

    companion object {
      /**
       * Reading the nested content uses the same Content reader as the root path. Any change to
       * Content affects both places.
       */
      operator fun invoke(reader: ResponseReader): Frontend {
        return Frontend(
            __typename = reader.readString(RESPONSE_FIELDS[0])!!,
            content = reader.readObject<Content>(RESPONSE_FIELDS[1], object :
                ResponseReader.ObjectReader<Content> {
              override fun read(reader: ResponseReader): Content {
                return Content(reader)
              }
            })
        )
      }

      fun Mapper(): ResponseFieldMapper<Frontend> {
        return ResponseFieldMapper.invoke { reader -> Frontend(reader) }
      }

      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("content", "content", null, true, null)
      )
    }
  }

  /**
   * id uses the ID custom scalar and is kept as a nullable String.
   */
  data class Homepage(
    val __typename: String = "Content",
    val id: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The array is typed as ResponseField, so the cast is needed to reach writeCustom. It
        // holds because index 1 is built with forCustomType.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Homepage {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The custom-type read goes through the scalar mapping for CustomType.ID and gives null
        // when the field is null, which the optional flag allows.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        return Homepage(
            __typename = __typename,
            id = id
        )
      }

      fun Mapper(): ResponseFieldMapper<Homepage> {
        return ResponseFieldMapper.invoke { reader -> Homepage(reader) }
      }

      /**
       * forCustomType takes the CustomType.ID scalar as an extra argument before the conditions,
       * and marks id as optional with true.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null)
      )
    }
  }
}
