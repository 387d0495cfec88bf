/*
 * Defines one GraphQL query that fetches a single user's profile by an optional account id and
 * turns the JSON reply into nested Kotlin objects. The query instance hands its text, name, id and
 * variables to the Apollo runtime: composeRequestBody serializes them, and parse runs reply bytes
 * through SimpleOperationResponseParser, which calls Data.Mapper, which builds User and then each
 * nested object through that object's own invoke. Each nested class keeps a private
 * RESPONSE_FIELDS array that its reader and marshaller both index by position, so the array, the
 * reads and the writes must stay aligned with each other and with the selection in QUERY_DOCUMENT.
 * Each marshaller writes an object back out in the same shape, nulls included.
 */
package com.atlassian.android.confluence.core.feature.profile

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.atlassian.android.confluence.core.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * account_id defaults to Input.absent(), so a query built with no argument leaves the variable out
 * of both the marshaller and valueMap instead of sending null. An Input that is defined but holds
 * null still passes the defined checks below and is written as an explicit null.
 */
data class UserProfileQuery(
    val account_id: Input<String> = Input.absent()
) : Query<UserProfileQuery.Data, UserProfileQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the transient variables object below, which reads account_id each time its marshaller
   * or valueMap is called.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * The query's data type and wrapped type are both Data, so the parsed value is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Builds a new mapper on each call; parse reaches Data through this mapper when it turns the
   * reply into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  /**
   * Scalar adapters decode custom scalars such as the CustomType.ID fields; an unreadable or
   * malformed source surfaces as IOException.
   */
  @Throws(IOException::class)
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> {
    // Copies the bytes into an okio Buffer so the BufferedSource overload can do the parsing.
    val buffer = Buffer().write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so no caller-supplied adapters apply on this path or the
   * ByteString one below.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(
      byteString, ScalarTypeAdapters.DEFAULT
  )

  /**
   * Fixes autoPersistQueries to false and withQueryDocument to true, so the body built here
   * carries the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Same as the overload above with ScalarTypeAdapters.DEFAULT filled in.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The general form: the other two composeRequestBody overloads are this call with the two flags
   * fixed, so only this one lets a caller change them.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller { writer ->
          if (account_id.defined) {
            // Written as CustomType.ID so the scalar adapters chosen at compose time serialize the
            // value. The name must match $account_id in QUERY_DOCUMENT and the variableName in
            // Data's argument map.
            writer.writeCustom("account_id", CustomType.ID, account_id.value)
          }
        }

    // Mirrors the marshaller: the key is present only when account_id is defined. For example,
    // Input.absent() gives an empty map.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      if (account_id.defined) {
        put("account_id", account_id.value)
      }
    }
  }

  /**
   * Root of the reply. user is null when the server returns null for the nullable user field.
   */
  data class Data(
    val user: User?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], user?.marshaller())
        }

    companion object {
      /**
       * The argument map binds the user field's id argument to the account_id variable, mirroring
       * user(id: $account_id) in the query text.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("user", "user", mapOf<String, Any>(
              "id" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "account_id"
              )
          ), true, null)
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }

      /**
       * readObject yields null when user is null and otherwise hands a nested reader to User's
       * invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          user = reader.readObject<User>(RESPONSE_FIELDS[0]) { reader ->
            User(reader)
          }
      )
    }
  }

  /**
   * Every field but __typename is nullable, matching the true flags in RESPONSE_FIELDS. __typename
   * has a default for hand-built instances, but invoke always reads it from the reply.
   */
  data class User(
    val __typename: String = "AtlassianUser",
    val id: String?,
    val title: String?,
    val location: String?,
    val locale: String?,
    val isActive: Boolean?,
    val companyName: String?,
    val emails: List<Email?>?,
    val displayName: String?,
    val photos: List<Photo?>?,
    val confluence: Confluence?
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // The cast holds only because index 1 was built with forCustomType. Moving that entry
          // would make this cast, and the matching one in invoke, throw ClassCastException.
          writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
          writer.writeString(RESPONSE_FIELDS[2], title)
          writer.writeString(RESPONSE_FIELDS[3], location)
          writer.writeString(RESPONSE_FIELDS[4], locale)
          writer.writeBoolean(RESPONSE_FIELDS[5], isActive)
          writer.writeString(RESPONSE_FIELDS[6], companyName)
          // A null list is written as null. A null element is written as a null object through
          // value?.marshaller(). The inner value shadows the outer list parameter.
          writer.writeList(RESPONSE_FIELDS[7], emails) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value?.marshaller())
            }
          }
          writer.writeString(RESPONSE_FIELDS[8], displayName)
          writer.writeList(RESPONSE_FIELDS[9], photos) { value, listItemWriter ->
            value?.forEach { value ->
              listItemWriter.writeObject(value?.marshaller())
            }
          }
          writer.writeObject(RESPONSE_FIELDS[10], confluence?.marshaller())
        }

    companion object {
      /**
       * Entries 0 to 10 are indexed directly by both marshaller and invoke. Adding or reordering
       * fields means renumbering every RESPONSE_FIELDS index in this class.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forString("location", "location", null, true, null),
          ResponseField.forString("locale", "locale", null, true, null),
          ResponseField.forBoolean("isActive", "isActive", null, true, null),
          ResponseField.forString("companyName", "companyName", null, true, null),
          ResponseField.forList("emails", "emails", null, true, null),
          ResponseField.forString("displayName", "displayName", null, true, null),
          ResponseField.forList("photos", "photos", null, true, null),
          ResponseField.forObject("confluence", "confluence", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }

      /**
       * The !! on __typename throws NullPointerException if the reply omits it, since that field
       * is declared non-null.
       */
      operator fun invoke(reader: ResponseReader): User = User(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
          title = reader.readString(RESPONSE_FIELDS[2]),
          location = reader.readString(RESPONSE_FIELDS[3]),
          locale = reader.readString(RESPONSE_FIELDS[4]),
          isActive = reader.readBoolean(RESPONSE_FIELDS[5]),
          companyName = reader.readString(RESPONSE_FIELDS[6]),
          emails = reader.readList<Email>(RESPONSE_FIELDS[7]) { reader ->
            reader.readObject<Email> { reader ->
              Email(reader)
            }
          },
          displayName = reader.readString(RESPONSE_FIELDS[8]),
          photos = reader.readList<Photo>(RESPONSE_FIELDS[9]) { reader ->
            reader.readObject<Photo> { reader ->
              Photo(reader)
            }
          },
          confluence = reader.readObject<Confluence>(RESPONSE_FIELDS[10]) { reader ->
            Confluence(reader)
          }
      )
    }
  }

  /**
   * Same field layout as Photo but a separate type, so the two cannot be mixed up where User
   * expects one or the other.
   */
  data class Email(
    val __typename: String = "AtlassianUserEmail",
    val isPrimary: Boolean?,
    val value: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeBoolean(RESPONSE_FIELDS[1], isPrimary)
          writer.writeString(RESPONSE_FIELDS[2], value)
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isPrimary", "isPrimary", null, true, null),
          ResponseField.forString("value", "value", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Email> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }

      /**
       * Reads the three fields by their RESPONSE_FIELDS positions; isPrimary and value may each be
       * null.
       */
      operator fun invoke(reader: ResponseReader): Email = Email(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          isPrimary = reader.readBoolean(RESPONSE_FIELDS[1]),
          value = reader.readString(RESPONSE_FIELDS[2])
      )
    }
  }

  data class Photo(
    val __typename: String = "AtlassianUserPhoto",
    val isPrimary: Boolean?,
    val value: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeBoolean(RESPONSE_FIELDS[1], isPrimary)
          writer.writeString(RESPONSE_FIELDS[2], value)
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isPrimary", "isPrimary", null, true, null),
          ResponseField.forString("value", "value", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Photo> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }

      operator fun invoke(reader: ResponseReader): Photo = Photo(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          isPrimary = reader.readBoolean(RESPONSE_FIELDS[1]),
          value = reader.readString(RESPONSE_FIELDS[2])
      )
    }
  }

  /**
   * Reached only when User.confluence is present. space nests one level further down to the
   * homepage id.
   */
  data class Confluence(
    val __typename: String = "ConfluenceUser",
    val hasPersonalSpace: Boolean?,
    val space: Space?
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeBoolean(RESPONSE_FIELDS[1], hasPersonalSpace)
          writer.writeObject(RESPONSE_FIELDS[2], space?.marshaller())
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("hasPersonalSpace", "hasPersonalSpace", null, true, null),
          ResponseField.forObject("space", "space", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Confluence> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }

      /**
       * readObject returns null for a missing space; otherwise Space's invoke reads it.
       */
      operator fun invoke(reader: ResponseReader): Confluence = Confluence(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          hasPersonalSpace = reader.readBoolean(RESPONSE_FIELDS[1]),
          space = reader.readObject<Space>(RESPONSE_FIELDS[2]) { reader ->
            Space(reader)
          }
      )
    }
  }

  data class Space(
    val __typename: String = "Space",
    val homepage: Homepage?
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeObject(RESPONSE_FIELDS[1], homepage?.marshaller())
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("homepage", "homepage", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Space> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }

      /**
       * homepage is null when the reply has no homepage object.
       */
      operator fun invoke(reader: ResponseReader): Space = Space(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          homepage = reader.readObject<Homepage>(RESPONSE_FIELDS[1]) { reader ->
            Homepage(reader)
          }
      )
    }
  }

  /**
   * id is a CustomType.ID scalar, read and written through the scalar adapters like User.id.
   */
  data class Homepage(
    val __typename: String = "Content",
    val id: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // Same cast rule as User: index 1 must stay a forCustomType field.
          writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
        }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null)
      )

      fun Mapper(): ResponseFieldMapper<Homepage> = ResponseFieldMapper { responseReader ->
        invoke(responseReader)
      }

      operator fun invoke(reader: ResponseReader): Homepage = Homepage(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "333d80c38fe7a400d78ecadcd9c115a0eccc045a0e78af36b22e2c292fbd8aec"

    /**
     * The minified version of the query document.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query userProfile(${'$'}account_id: ID) {
        |  user(id: ${'$'}account_id) {
        |    __typename
        |    id
        |    title
        |    location
        |    locale
        |    isActive
        |    companyName
        |    emails {
        |      __typename
        |      isPrimary
        |      value
        |    }
        |    displayName
        |    photos {
        |      __typename
        |      isPrimary
        |      value
        |    }
        |    confluence {
        |      __typename
        |      hasPersonalSpace
        |      space {
        |        __typename
        |        homepage {
        |          __typename
        |          id
        |        }
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * The name must match the operation name declared in QUERY_DOCUMENT, userProfile.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "userProfile"
    }
  }
}
