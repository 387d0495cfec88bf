/*
 * Defines a GraphQL query operation that fetches, for one page id, the tenant's edition and the
 * page's metadata, space, history, version, likes, editor properties, permitted operations,
 * restrictions and ancestors, then maps the JSON reply into nested immutable data classes.
 * ContentMetadataQuery carries pageId as its only variable. The Apollo runtime calls variables(),
 * queryDocument() and composeRequestBody() to build a request, and parse() or
 * responseFieldMapper() to turn the reply into Data. Parsing runs top-down: Data.invoke reads
 * tenant and singleContent, and each nested companion invoke reads its own fields by position in
 * its private RESPONSE_FIELDS array, handing child objects, lists and fragments to their own
 * invoke functions. Each marshaller walks the same array positions in the other direction to write
 * an object back out. Fields declared non-optional are forced with !!, so a reply missing one
 * fails the whole parse instead of yielding a partial object.
 */
package com.atlassian.android.confluence.core.feature.viewpage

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
import com.atlassian.android.confluence.core.type.ConfluenceEdition
import com.atlassian.android.confluence.core.type.CustomType
import java.io.IOException
import kotlin.jvm.Transient
import com.apollographql.apollo.api.internal.ResponseWriter
import com.atlassian.android.confluence.core.fragment.EmojiTitleInnerFragment
import com.atlassian.android.confluence.core.fragment.SimplifiedPerson
import com.atlassian.android.confluence.core.fragment.SimplifiedRestrictions
import com.atlassian.android.confluence.core.fragment.TreePageFields

/**
 * Query value keyed only by pageId. As a data class, two instances with the same pageId are equal.
 * Every override below returns either a companion constant or a value built from pageId, so
 * repeated calls on one instance give equal results.
 */
data class ContentMetadataQuery(
  val pageId: String
) : Query<ContentMetadataQuery.Data, ContentMetadataQuery.Data, Operation.Variables> {
  // Exposes pageId as the operation's variables.
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new one-entry map on each call. For example, pageId "123" yields {pageId=123}. The
    // key must match $pageId in QUERY_DOCUMENT and the variableName in Data's singleContent
    // argument, or that argument cannot be resolved from the variables.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["pageId"] = this@ContentMetadataQuery.pageId
    }

    // Writes pageId through writeCustom as the ID custom scalar, so when the request body is
    // composed its JSON form comes from whatever adapter the ScalarTypeAdapters in use holds for
    // CustomType.ID.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("pageId", CustomType.ID, this@ContentMetadataQuery.pageId)
    }
  }

  /**
   * Returns the fixed identifier paired with QUERY_DOCUMENT. The flags given to composeRequestBody
   * decide whether it is sent beside the document or instead of it.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The minified text is computed once in the companion, so no request repeats the minification.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The raw and wrapped data types are the same Data class here, so the parsed value passes
   * through unchanged and null stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Returns the single variables object built at construction, so valueMap and its marshaller
   * always reflect this instance's pageId.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Entry point for reading the top-level response object. Data(reader) runs Data.invoke, which
   * recurses through every nested type reachable from tenant and singleContent.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader -> Data(reader) }

  /**
   * Shared constant across all instances. Its name matches the operation name written after query
   * in QUERY_DOCUMENT.
   */
  override fun name(): OperationName = OPERATION_NAME

  /**
   * Main parse path. SimpleOperationResponseParser reads the response envelope and builds Data
   * through this query's responseFieldMapper. scalarTypeAdapters converts the custom scalars, such
   * as the ID fields. IOException from malformed or truncated input is passed to the caller.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so the ByteString form reuses the BufferedSource
   * overload above instead of duplicating the parse.
   */
  @Throws(IOException::class)
  override fun parse(byteString: okio.ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(okio.Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to ScalarTypeAdapters.DEFAULT. A caller that registered its own adapter for
   * CustomType.ID has to use the two-argument overloads for that adapter to take part.
   */
  @Throws(IOException::class)
  override fun parse(source: okio.BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Same default-adapter fallback as above, routed through the ByteString-to-Buffer overload.
   */
  @Throws(IOException::class)
  override fun parse(byteString: okio.ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Composes the body with autoPersistQueries false and withQueryDocument true, so the full query
   * text always travels with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString
      = OperationRequestBodyComposer.compose(this,false, true, scalarTypeAdapters)

  /**
   * Same flags as the overload above, with ScalarTypeAdapters.DEFAULT encoding the pageId
   * variable.
   */
  override fun composeRequestBody(): okio.ByteString
      = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller pick both flags. With autoPersistQueries true the composer adds OPERATION_ID
   * as the persisted-query hash. With withQueryDocument false the document text is left out, and
   * the server must already know it under that hash.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): okio.ByteString
      = OperationRequestBodyComposer.compose(this,
          autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Represents the Tenant
   */
  data class Tenant(
    val __typename: String = "Tenant",
    val editions: Editions?
  ) {
    // Writes __typename and then editions. When editions is null, the marshaller argument is null
    // and the writer records an explicit null for that field.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], editions?.marshaller())
    }

    companion object {
      /**
       * The array position is the contract shared by marshaller and invoke: 0 is the required
       * __typename and 1 is the optional editions object. Reordering the array without changing
       * both users of it pairs values with the wrong fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("editions", "editions", null, true, null)
      )

      /**
       * Runs inside reader.run so the read calls go to this reader. __typename is forced non-null,
       * while editions stays null when the server sends null or omits it.
       */
      operator fun invoke(reader: ResponseReader): Tenant = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val editions = readObject<Editions>(RESPONSE_FIELDS[1]) { reader ->
          Editions.invoke(reader)
        }
        Tenant(
          __typename = __typename,
          editions = editions
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper for callers that need that interface instead of the
       * operator function. Every Mapper in this file delegates to its type's invoke in the same
       * way.
       */
      fun Mapper(): ResponseFieldMapper<Tenant> = ResponseFieldMapper { reader -> Tenant.invoke(reader) }
    }
  }

  data class Editions(
    val __typename: String = "ConfluenceEditions",
    val edition: ConfluenceEdition
  ) {
    /**
     * Writes the enum back as its rawValue string, the same form invoke reads, so a written object
     * parses back to the same edition.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], edition.rawValue)
    }

    companion object {
      /**
       * edition is declared with forEnum but read with readString in invoke. The enum conversion
       * happens there, not in the reader.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("edition", "edition", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Editions = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The string is forced non-null before safeValueOf, so a missing edition throws instead of
        // reaching the enum lookup. What safeValueOf returns for an unrecognised value is decided
        // inside ConfluenceEdition.
        val edition = ConfluenceEdition.safeValueOf(readString(RESPONSE_FIELDS[1])!!)
        Editions(
          __typename = __typename,
          edition = edition
        )
      }

      fun Mapper(): ResponseFieldMapper<Editions> = ResponseFieldMapper { reader -> Editions.invoke(reader) }
    }
  }

  data class EmojiTitlePublished(
    val __typename: String = "PaginatedJsonContentPropertyList",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then lets the fragment marshaller write its fields into the same writer.
     * The output is one flat object holding __typename plus the emojiTitleInnerFragment fields,
     * not a nested object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holds the single fragment spread on this selection. It owns no response field itself, only
     * the parsed emojiTitleInnerFragment.
     */
    data class Fragments(
      val emojiTitleInnerFragment: EmojiTitleInnerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
        writer.writeFragment(emojiTitleInnerFragment.marshaller())
      }

      companion object {
        /**
         * A single fragment entry with no type conditions, so readFragment parses
         * emojiTitleInnerFragment from the current object whatever __typename the server reports.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment is read through the parent reader, so its fields come from the same JSON
         * object as __typename. The result is forced non-null, and a failed fragment read throws.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          emojiTitleInnerFragment = reader.readFragment<EmojiTitleInnerFragment>(RESPONSE_FIELDS[0]) { reader ->
            EmojiTitleInnerFragment(reader)
          }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
          Fragments(it)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then builds Fragments from this same reader rather than from a nested
       * object, because the fragment fields sit beside __typename in the reply.
       */
      operator fun invoke(reader: ResponseReader): EmojiTitlePublished = EmojiTitlePublished(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<EmojiTitlePublished> = ResponseFieldMapper.invoke {
        EmojiTitlePublished(it)
      }
    }
  }

  data class Favourited(
    val __typename: String = "FavouritedSummary",
    val isFavourite: Boolean?
  ) {
    /**
     * isFavourite is nullable and is written as an explicit null when unset.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], isFavourite)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("isFavourite", "isFavourite", null, true, null)
      )

      /**
       * Only __typename is forced. A missing isFavourite reads as null, not false, so a consumer
       * has to choose how to treat an unknown favourite state.
       */
      operator fun invoke(reader: ResponseReader): Favourited = Favourited(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        isFavourite = reader.readBoolean(RESPONSE_FIELDS[1])
      )

      fun Mapper(): ResponseFieldMapper<Favourited> = ResponseFieldMapper.invoke {
        Favourited(it)
      }
    }
  }

  data class User(
    val __typename: String = "ContentMetadata_CurrentUserMetadataProvider_currentuser",
    val favourited: Favourited?
  ) {
    /**
     * Writes __typename, then favourited as a nested object, or null when favourited is null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], favourited?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("favourited", "favourited", null, true, null)
      )

      /**
       * favourited is optional: when the field is null or absent, readObject returns null without
       * calling Favourited.
       */
      operator fun invoke(reader: ResponseReader): User = User(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        favourited = reader.readObject<Favourited>(RESPONSE_FIELDS[1]) { reader ->
          Favourited(reader)
        }
      )

      fun Mapper(): ResponseFieldMapper<User> = ResponseFieldMapper.invoke {
        User(it)
      }
    }
  }

  data class Frontend(
    val __typename: String = "ContentMetadata_SpaFriendlyMetadataProvider_frontend",
    val collabService: String?
  ) {
    /**
     * collabService is written as-is, including null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer: ResponseWriter ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], collabService)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("collabService", "collabService", null, true, null)
      )

      /**
       * collabService is nullable and passed through unchanged, with no default substituted for a
       * missing value.
       */
      operator fun invoke(reader: ResponseReader): Frontend = Frontend(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        collabService = reader.readString(RESPONSE_FIELDS[1])
      )

      fun Mapper(): ResponseFieldMapper<Frontend> = ResponseFieldMapper.invoke {
        Frontend(it)
      }
    }
  }

  data class Content(
    val __typename: String = "Content",
    val metadata: Metadata?
  ) {
    /**
     * Writes __typename, then metadata as a nested object or null.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], metadata?.marshaller())
      }
    }

    companion object {
      /**
       * Reads __typename first, then hands the nested metadata object to Metadata through an
       * explicit ObjectReader, the same contract the lambda forms elsewhere in this file satisfy.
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

      /**
       * Declared after the functions that index it. Companion properties are initialised when the
       * companion loads, before any of its functions can run, so this order does not leave the
       * array unset.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("metadata", "metadata", null, true, null)
      )
    }
  }

  data class Metadata(
    val __typename: String = "ContentMetadata",
    val user: User?,
    val frontend: Frontend?
  ) {
    /**
     * Writes user and then frontend. Either child that is null becomes an explicit null field in
     * the output.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], user?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], frontend?.marshaller())
      }
    }

    companion object {
      /**
       * Inside Metadata both children are optional. SingleContent, though, forces the metadata
       * object itself, so a reply whose metadata is null fails there, not here.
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
       * Entry 1 pairs the response name user with the schema field currentuser, matching the alias
       * user: currentuser in QUERY_DOCUMENT. Values are looked up by response name, so changing
       * the alias in the document without changing this entry makes user read as null.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("user", "currentuser", null, true, null),
          ResponseField.forObject("frontend", "frontend", null, true, null)
      )
    }
  }

  data class LastVisitedDate(
    val __typename: String = "Date",
    val value: String
  ) {
    /**
     * Writes both strings. value is non-null in the class, so it is never written as null.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], value)
      }
    }

    companion object {
      /**
       * Both fields are required. A date object arriving with a null value makes the !! throw, and
       * that exception also aborts the enclosing CurrentUser, Space and SingleContent parses.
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

  data class CurrentUser(
    val __typename: String = "SpaceUserMetadata",
    val isWatched: Boolean,
    val lastVisitedDate: LastVisitedDate?
  ) {
    /**
     * isWatched is non-null and always written. lastVisitedDate becomes null when it is missing.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], isWatched)
        writer.writeObject(RESPONSE_FIELDS[2], lastVisitedDate?.marshaller())
      }
    }

    companion object {
      /**
       * isWatched is required and forced, so a reply without the flag throws instead of defaulting
       * to false. lastVisitedDate is optional and null when absent.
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

      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("isWatched", "isWatched", null, false, null),
          ResponseField.forObject("lastVisitedDate", "lastVisitedDate", null, true, null)
      )
    }
  }

  data class Homepage(
    val __typename: String = "Content",
    val id: String?
  ) {
    /**
     * Writes __typename, then id through writeCustom so the ID adapter serialises it.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // id is a custom scalar, so the field is cast to CustomTypeField to reach writeCustom. The
        // cast holds only because RESPONSE_FIELDS[1] is built with forCustomType.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      }
    }

    companion object {
      operator fun invoke(reader: ResponseReader): Homepage {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readCustomType converts the raw value through the adapter for CustomType.ID. The result
        // may be null because the field is declared optional.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        return Homepage(
            __typename = __typename,
            id = id
        )
      }

      fun Mapper(): ResponseFieldMapper<Homepage> {
        return ResponseFieldMapper.invoke { reader -> Homepage(reader) }
      }

      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null)
      )
    }
  }

  data class Icon(
    val __typename: String = "Icon",
    val path: String
  ) {
    /**
     * Writes __typename and path. Both are non-null properties, so neither is written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Icon.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Icon.path)
    }

    companion object {
      /**
       * path carries the argument map type=RELATIVE, describing the path(type: RELATIVE) selection
       * in QUERY_DOCUMENT. The argument belongs to the field description, so this entry must
       * change together with the document.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("path", "path", mapOf(Pair("type", "RELATIVE")), false, null)
        )

      /**
       * Both values are forced non-null and passed positionally as __typename then path, matching
       * the constructor order.
       */
      operator fun invoke(reader: ResponseReader): Icon {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val path = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon(__typename, path)
      }

      fun Mapper(): ResponseFieldMapper<Icon> = ResponseFieldMapper.invoke { reader ->
        Icon.invoke(reader)
      }
    }
  }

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
    /**
     * Writes nine fields in RESPONSE_FIELDS order. currentUser is marshalled without a null check
     * because its property is non-null, while homepage and icon may be written as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Space.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@Space.id)
      writer.writeString(RESPONSE_FIELDS[2], this@Space.name)
      writer.writeString(RESPONSE_FIELDS[3], this@Space.type)
      writer.writeString(RESPONSE_FIELDS[4], this@Space.key)
      writer.writeObject(RESPONSE_FIELDS[5], this@Space.currentUser.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], this@Space.homepage?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[7], this@Space.icon?.marshaller())
      writer.writeBoolean(RESPONSE_FIELDS[8], this@Space.containsExternalCollaborators)
    }

    companion object {
      /**
       * Apart from __typename at 0, only entries 5 (currentUser) and 8
       * (containsExternalCollaborators) are non-optional. invoke forces exactly those three values
       * and leaves the other six nullable.
       */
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

      /**
       * Reads the fields in array order and builds Space positionally, so the constructor call
       * must follow the property order of the class. Swapping two String arguments, such as name
       * and key, would compile and silently mix them up.
       */
      operator fun invoke(reader: ResponseReader): Space {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The custom-type cast relies on entry 1 being built with forCustomType, as in Homepage.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val name = reader.readString(RESPONSE_FIELDS[2])
        val type = reader.readString(RESPONSE_FIELDS[3])
        val key = reader.readString(RESPONSE_FIELDS[4])
        // A space object without currentUser throws here. Because Space is read inside
        // SingleContent, that failure aborts the whole SingleContent parse.
        val currentUser = reader.readObject<CurrentUser>(RESPONSE_FIELDS[5]) { reader ->
          CurrentUser.invoke(reader)
        }!!
        val homepage = reader.readObject<Homepage>(RESPONSE_FIELDS[6]) { reader ->
          Homepage.invoke(reader)
        }
        val icon = reader.readObject<Icon>(RESPONSE_FIELDS[7]) { reader ->
          Icon.invoke(reader)
        }
        // containsExternalCollaborators is forced, so a missing value throws instead of defaulting
        // to false.
        val containsExternalCollaborators = reader.readBoolean(RESPONSE_FIELDS[8])!!
        return Space(__typename, id, name, type, key, currentUser, homepage, icon,
            containsExternalCollaborators)
      }

      fun Mapper(): ResponseFieldMapper<Space> = ResponseFieldMapper.invoke { reader ->
        Space.invoke(reader)
      }
    }
  }

  data class User1(
    val __typename: String = "Person",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then merges the simplifiedPerson fragment fields into the same object.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@User1.__typename)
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
         * Reads simplifiedPerson from the current object, with no type condition, and forces it
         * non-null. A person object whose fragment read returns null throws.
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

      /**
       * Each element of Publishers.users is parsed here. __typename and the fragment fields come
       * from one and the same list item object.
       */
      operator fun invoke(reader: ResponseReader): User1 {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return User1(__typename, fragments)
      }

      fun Mapper(): ResponseFieldMapper<User1> = ResponseFieldMapper.invoke { reader ->
        User1.invoke(reader)
      }
    }
  }

  public data class Contributors(
    public val __typename: String = "Contributors",
    public val publishers: Publishers?
  ) {
    /**
     * Writes __typename, then publishers as a nested object or null.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], publishers?.marshaller())
      }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("publishers", "publishers", null, true, null)
      )

      public fun Mapper(): ResponseFieldMapper<Contributors> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }

      /**
       * publishers is optional and null when the server omits it.
       */
      public operator fun invoke(reader: ResponseReader): Contributors {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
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
    /**
     * Writes users as a list and each user as a nested object. The lambda does nothing when the
     * value handed back is null, but users is a non-null property, so every element is written.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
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

      /**
       * Expects the users list to be present: readList returning null triggers the !!. Each item
       * is read as a User1 object.
       */
      public operator fun invoke(reader: ResponseReader): Publishers {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val users = reader.readList<User1>(RESPONSE_FIELDS[1]) { listItemReader ->
          listItemReader.readObject<User1> { reader -> User1(reader) }
        }!!
        // The unchecked cast turns the reader's item list into List<User1>, the element type the
        // constructor declares.
        @Suppress("UNCHECKED_CAST")
        return Publishers(__typename, users as List<User1>)
      }
    }
  }

  public data class CreatedBy(
    public val __typename: String = "Person",
    public val fragments: Fragments
  ) {
    /**
     * Same layout as User1: __typename, then the simplifiedPerson fragment in the same object.
     */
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

        /**
         * Forces the fragment non-null, so a creator object without the fragment data throws.
         */
        public operator fun invoke(reader: ResponseReader): Fragments {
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

      /**
       * Reads __typename, then builds Fragments from the same reader.
       */
      public operator fun invoke(reader: ResponseReader): CreatedBy {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return CreatedBy(__typename, fragments)
      }
    }
  }

  public data class By(
    public val __typename: String = "Person",
    public val fragments: Fragments
  ) {
    /**
     * Writes __typename and merges the simplifiedPerson fragment into the same object.
     */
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

        /**
         * Forces simplifiedPerson non-null, exactly as CreatedBy.Fragments does.
         */
        public operator fun invoke(reader: ResponseReader): Fragments {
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

      /**
       * Used for LastUpdated.by: __typename, then the fragment from the same object.
       */
      public operator fun invoke(reader: ResponseReader): By {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments(reader)
        return By(__typename, fragments)
      }
    }
  }

  data class LastUpdated(
    val __typename: String = "Version",
    val by: By?,
    val when_: String?
  ) {
    /**
     * Writes __typename, by as a nested object or null, and the when_ string under the response
     * name when.
     */
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeObject(RESPONSE_FIELDS[1], this.by?.marshaller())
      writer.writeString(RESPONSE_FIELDS[2], this.when_)
    }

    companion object {
      /**
       * The Kotlin property is when_, while entry 2 uses the response name when, which is a Kotlin
       * keyword. The reply key stays when.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("by", "by", null, true, null),
          ResponseField.forString("when", "when", null, true, null)
      )

      /**
       * by and when_ are both optional. A present by goes through By and its simplifiedPerson
       * fragment, so a by object lacking fragment data still fails.
       */
      operator fun invoke(reader: ResponseReader): LastUpdated {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val by = reader.readObject<By>(RESPONSE_FIELDS[1]) { reader ->
          By(reader)
        }
        val when_ = reader.readString(RESPONSE_FIELDS[2])
        return LastUpdated(
            __typename = __typename,
            by = by,
            when_ = when_
        )
      }

      fun Mapper(): ResponseFieldMapper<LastUpdated> =
          ResponseFieldMapper.invoke { reader ->
        LastUpdated(reader)
      }
    }
  }

  data class History(
    val __typename: String = "History",
    val contributors: Contributors?,
    val createdBy: CreatedBy?,
    val lastUpdated: LastUpdated?
  ) {
    /**
     * Writes the three optional children in order, each as null when missing.
     */
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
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
       * The three children are independent: any of contributors, createdBy or lastUpdated may be
       * null without affecting the others, though a malformed child still throws and aborts
       * History.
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

  data class ProfilePicture(
    val __typename: String = "Icon",
    val height: Int?,
    val isDefault: Boolean?,
    val width: Int?,
    val path: String
  ) {
    /**
     * height and width go through writeInt and may be null. path is always written because its
     * property is non-null.
     */
    fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeInt(RESPONSE_FIELDS[1], this.height)
      writer.writeBoolean(RESPONSE_FIELDS[2], this.isDefault)
      writer.writeInt(RESPONSE_FIELDS[3], this.width)
      writer.writeString(RESPONSE_FIELDS[4], this.path)
    }

    companion object {
      /**
       * Same path(type: RELATIVE) argument as Icon, plus three optional size and default fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("height", "height", null, true, null),
          ResponseField.forBoolean("isDefault", "isDefault", null, true, null),
          ResponseField.forInt("width", "width", null, true, null),
          ResponseField.forString("path", "path", mapOf("type" to "RELATIVE"), false, null)
      )

      /**
       * Only __typename and path are forced. height, isDefault and width stay null when omitted,
       * so a consumer must choose its own fallback. For example, a reply without width gives width
       * null, not 0.
       */
      operator fun invoke(reader: ResponseReader): ProfilePicture {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val height = reader.readInt(RESPONSE_FIELDS[1])
        val isDefault = reader.readBoolean(RESPONSE_FIELDS[2])
        val width = reader.readInt(RESPONSE_FIELDS[3])
        val path = reader.readString(RESPONSE_FIELDS[4])!!
        return ProfilePicture(
            __typename = __typename,
            height = height,
            isDefault = isDefault,
            width = width,
            path = path
        )
      }

      fun Mapper(): ResponseFieldMapper<ProfilePicture> =
          ResponseFieldMapper.invoke { reader ->
        ProfilePicture(reader)
      }
    }
  }

  data class Version(
    val __typename: String = "Version",
    val `by`: By1?,
    val when_: String?
  ) {
    /**
     * Writes __typename, by as a nested object or null, and when_.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], `by`?.marshaller())
      writer.writeString(RESPONSE_FIELDS[2], when_)
    }

    companion object {
      /**
       * Same three-slot layout as LastUpdated, but by maps to By1, which reads profilePicture and
       * displayName directly instead of through a fragment.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("by", "by", null, true, null), ResponseField.forString("when", "when", null, true, null))

      /**
       * Named arguments are evaluated in written order, so __typename, by and when are read in
       * that sequence from the same reader.
       */
      operator fun invoke(reader: ResponseReader): Version = reader.run {
        Version(__typename = readString(RESPONSE_FIELDS[0])!!, `by` = readObject<By1>(RESPONSE_FIELDS[1]) {
          By1(it)
        }, when_ = readString(RESPONSE_FIELDS[2]))
      }

      fun Mapper(): ResponseFieldMapper<Version> = ResponseFieldMapper { reader ->
        Version(reader)
      }
    }
  }

  data class ProfilePicture1(
    val __typename: String = "Icon",
    val path: String
  ) {
    /**
     * Writes the two non-null strings, __typename and path.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], path)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("path", "path", mapOf("type" to "RELATIVE"), false, null))

      /**
       * Both fields are forced. Unlike ProfilePicture, this picture carries no size or default
       * flag, matching the likes.nodes.user.profilePicture selection.
       */
      operator fun invoke(reader: ResponseReader): ProfilePicture1 = reader.run {
        ProfilePicture1(__typename = readString(RESPONSE_FIELDS[0])!!, path = readString(RESPONSE_FIELDS[1])!!)
      }

      fun Mapper(): ResponseFieldMapper<ProfilePicture1> = ResponseFieldMapper { reader ->
        ProfilePicture1(reader)
      }
    }
  }

  data class User2(
    val __typename: String = "User",
    val displayName: String?,
    val profilePicture: ProfilePicture1?,
    val accountId: String?
  ) {
    /**
     * Writes the four fields, with profilePicture nested or null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], displayName)
      writer.writeObject(RESPONSE_FIELDS[2], profilePicture?.marshaller())
      writer.writeString(RESPONSE_FIELDS[3], accountId)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forString("displayName", "displayName", null, true, null), ResponseField.forObject("profilePicture", "profilePicture", null, true, null), ResponseField.forString("accountId", "accountId", null, true, null))

      /**
       * Only __typename is required. displayName, profilePicture and accountId may each be null
       * for a like's user.
       */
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

  data class By1(
    val __typename: String = "Person",
    val profilePicture: ProfilePicture?,
    val displayName: String?
  ) {
    /**
     * Writes __typename, profilePicture nested or null, and displayName.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], profilePicture?.marshaller())
      writer.writeString(RESPONSE_FIELDS[2], displayName)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forObject("profilePicture", "profilePicture", null, true, null), ResponseField.forString("displayName", "displayName", null, true, null))

      /**
       * profilePicture is parsed through ProfilePicture, so a present picture object without path
       * fails this parse even though profilePicture itself is optional.
       */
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

  // region Types
  // region CompositeObjects
  // region Node
  data class Node(
    val __typename: String = "LikeEntity",
    val user: User2?
  ) {
    /**
     * Builds an explicit anonymous ResponseFieldMarshaller instead of the lambda form used above.
     * It writes __typename and then user or null.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeObject(RESPONSE_FIELDS[1], user?.marshaller())
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("user", "user", null, true, null))

      /**
       * Wraps invoke as a ResponseFieldMapper, the same way as every other Mapper here.
       */
      fun Mapper(): ResponseFieldMapper<Node> {
        return ResponseFieldMapper.invoke { reader -> Node(reader) }
      }

      /**
       * Positional construction. user is null when the like carries no user object.
       */
      operator fun invoke(reader: ResponseReader): Node {
        return Node(reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readObject<User2>(RESPONSE_FIELDS[1]) { userReader -> User2(userReader) })
      }
    }
  }
  // endregion
  // region Likes
  data class Likes(
    val __typename: String = "LikesResponse",
    val count: Int?,
    val currentUserLikes: Boolean?,
    val nodes: List<Node?>?
  ) {
    /**
     * Writes __typename, count, currentUserLikes and the node list in RESPONSE_FIELDS order.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], count)
          writer.writeBoolean(RESPONSE_FIELDS[2], currentUserLikes)
          // Each element is written through node?.marshaller(), so a null node becomes a null list
          // item rather than being skipped. For example, [null, n] is written with two items.
          writer.writeList(RESPONSE_FIELDS[3], nodes) { values, listItemWriter ->
            values?.forEach { node -> listItemWriter.writeObject(node?.marshaller()) }
          }
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("count", "count", null, true, null),
          ResponseField.forBoolean("currentUserLikes", "currentUserLikes", null, true, null),
          ResponseField.forList("nodes", "nodes", null, true, null))

      fun Mapper(): ResponseFieldMapper<Likes> {
        return ResponseFieldMapper.invoke { reader -> Likes(reader) }
      }

      /**
       * count and currentUserLikes stay null when absent, not 0 or false. nodes is null when the
       * list is missing, and otherwise holds whatever readObject gives for each item.
       */
      operator fun invoke(reader: ResponseReader): Likes {
        return Likes(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1]),
            reader.readBoolean(RESPONSE_FIELDS[2]),reader.readList<Node>(RESPONSE_FIELDS[3]) { listItemReader ->
              listItemReader.readObject<Node> { nodeReader -> Node(nodeReader) }
            })
      }
    }
  }
  // endregion
  // region Properties
  data class Properties(
    val __typename: String = "PaginatedJsonContentPropertyList",
    val nodes: List<Node1?>?
  ) {
    /**
     * Writes __typename, then the nodes list, one object per item.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          // As in Likes, a null item is written as a null list entry, and a null list hands the
          // lambda a null value, so no item is written.
          writer.writeList(RESPONSE_FIELDS[1], nodes) { values, listItemWriter ->
            values?.forEach { node -> listItemWriter.writeObject(node?.marshaller()) }
          }
        }
      }
    }

    companion object {
      /**
       * Reached only through SingleContent.properties, whose own field entry carries the key
       * editor argument. This type itself takes no arguments.
       */
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("nodes", "nodes", null, true, null))

      fun Mapper(): ResponseFieldMapper<Properties> {
        return ResponseFieldMapper.invoke { reader -> Properties(reader) }
      }

      /**
       * The list may be null. Items are read one by one as Node1 objects.
       */
      operator fun invoke(reader: ResponseReader): Properties {
        return Properties(reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readList<Node1>(RESPONSE_FIELDS[1]) { listItemReader ->
              listItemReader.readObject<Node1> { nodeReader -> Node1(nodeReader) }
            })
      }
    }
  }
  // endregion
  // region JsonContentProperty
  data class Node1(
    val __typename: String = "JsonContentProperty",
    val id: String?,
    val value: String?
  ) {
    /**
     * Writes __typename, id and value. id is a plain string here, unlike the custom-scalar ids
     * elsewhere.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], id)
          writer.writeString(RESPONSE_FIELDS[2], value)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("id", "id", null, true, null),
          ResponseField.forString("value", "value", null, true, null))

      fun Mapper(): ResponseFieldMapper<Node1> {
        return ResponseFieldMapper.invoke { reader -> Node1(reader) }
      }

      /**
       * id and value are read as plain strings, and value is passed on as received, without
       * further parsing here.
       */
      operator fun invoke(reader: ResponseReader): Node1 {
        return Node1(reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]))
      }
    }
  }
  // endregion
  // region LocalOperation
  data class LocalOperation(
    val __typename: String = "OperationCheckResult",
    val operation: String?,
    val targetType: String?
  ) {
    /**
     * Writes __typename, operation and targetType in array order.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeString(RESPONSE_FIELDS[1], operation)
          writer.writeString(RESPONSE_FIELDS[2], targetType)
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("operation", "operation", null, true, null),
          ResponseField.forString("targetType", "targetType", null, true, null))

      fun Mapper(): ResponseFieldMapper<LocalOperation> {
        return ResponseFieldMapper.invoke { reader -> LocalOperation(reader) }
      }

      /**
       * operation and targetType are optional strings passed through unchanged. SingleContent
       * forces the items of the localOperations list, not these fields.
       */
      operator fun invoke(reader: ResponseReader): LocalOperation {
        return LocalOperation(reader.readString(RESPONSE_FIELDS[0])!!,
            reader.readString(RESPONSE_FIELDS[1]), reader.readString(RESPONSE_FIELDS[2]))
      }
    }
  }
  // endregion
  // endregion
  // endregion

    data class Read(
        val __typename: String = "ContentRestriction",
        val fragments: Fragments
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    )
                )

            /**
             * Reads __typename, then the simplifiedRestrictions fragment from the same restriction
             * object.
             */
            operator fun invoke(reader: ResponseReader): Read {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                return Read(__typename = __typename, fragments = fragments)
            }

            /**
             * Mapper delegating to invoke, as elsewhere.
             */
            fun Mapper(): ResponseFieldMapper<Read> = ResponseFieldMapper.invoke { reader ->
                invoke(reader)
            }
        }

        /**
         * Writes __typename and merges the fragment fields into the same object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val simplifiedRestrictions: SimplifiedRestrictions
        ) {

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Forces the fragment non-null, so a read restriction without fragment data throws
                 * and aborts Restrictions.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val simplifiedRestrictionsFragment =
                        reader.readFragment<SimplifiedRestrictions>(RESPONSE_FIELDS[0]) { reader ->
                            SimplifiedRestrictions(reader)
                        }!!
                    return Fragments(simplifiedRestrictions = simplifiedRestrictionsFragment)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
                    invoke(reader)
                }
            }

            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer: ResponseWriter ->
                    writer.writeFragment(simplifiedRestrictions.marshaller())
                }
            }

        }
    }

    data class Update(
        val __typename: String = "ContentRestriction",
        val fragments: Fragments
    ) {
        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    )
                )

            /**
             * Mirrors Read: __typename, then simplifiedRestrictions from the same object.
             */
            operator fun invoke(reader: ResponseReader): Update {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments(reader)
                return Update(__typename = __typename, fragments = fragments)
            }

            fun Mapper(): ResponseFieldMapper<Update> = ResponseFieldMapper.invoke { reader ->
                invoke(reader)
            }
        }

        /**
         * Same output shape as Read.marshaller, for the update side.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        data class Fragments(
            val simplifiedRestrictions: SimplifiedRestrictions
        ) {

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Forces the update fragment non-null, exactly as Read.Fragments does.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val simplifiedRestrictionsFragment =
                        reader.readFragment<SimplifiedRestrictions>(RESPONSE_FIELDS[0]) { reader ->
                            SimplifiedRestrictions(reader)
                        }!!
                    return Fragments(simplifiedRestrictions = simplifiedRestrictionsFragment)
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
                    invoke(reader)
                }
            }

            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer: ResponseWriter ->
                    writer.writeFragment(simplifiedRestrictions.marshaller())
                }
            }

        }
    }

    data class Restrictions(
        val __typename: String = "ContentRestrictions",
        val read: Read?,
        val update: Update?
    ) {

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ), ResponseField.forObject(
                        "read",
                        "read",
                        null,
                        true,
                        null
                    ), ResponseField.forObject(
                        "update",
                        "update",
                        null,
                        true,
                        null
                    )
                )

            /**
             * read and update are independent optional children. Either may be null while the
             * other is present.
             */
            operator fun invoke(reader: ResponseReader): Restrictions {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val read = reader.readObject<Read>(RESPONSE_FIELDS[1]) { reader ->
                    Read(reader)
                }
                val update = reader.readObject<Update>(RESPONSE_FIELDS[2]) { reader ->
                    Update(reader)
                }
                return Restrictions(__typename = __typename, read = read, update = update)
            }

            fun Mapper(): ResponseFieldMapper<Restrictions> = ResponseFieldMapper.invoke { reader ->
                invoke(reader)
            }
        }

        /**
         * Writes __typename, then read and update as nested objects or nulls.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer: ResponseWriter ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], read?.marshaller())
                writer.writeObject(RESPONSE_FIELDS[2], update?.marshaller())
            }
        }
    }

    /**
     * Holds two string values and exposes them through valueMap as an immutable map under the keys
     * contentType and id.
     */
    data class Variables(
        val contentType: String,
        val id: String
    ) : Operation.Variables() {

        override fun valueMap(): Map<String, Any> {
            return mapOf(
                "contentType" to contentType,
                "id" to id
            )
        }

    }

    data class Ancestor(
        val __typename: String = "Content",
        val fragments: Fragments
    ) {

        /**
         * Writes __typename and merges the treePageFields fragment into the same object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Each item of the ancestors list is parsed here: __typename, then the treePageFields
             * fragment from the same object.
             */
            operator fun invoke(reader: ResponseReader): Ancestor {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!

                val fragments = Fragments(reader)

                return Ancestor(
                    __typename,
                    fragments
                )
            }

            fun Mapper(): ResponseFieldMapper<Ancestor> =
                ResponseFieldMapper { ContentMetadataQuery.Ancestor(it) }
        }

        data class Fragments(
            val treePageFields: TreePageFields
        ) {

            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(treePageFields.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> =
                    arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * readFragment returns a nullable value. The !! below makes an ancestor without
                 * fragment data fail the item and, with it, the whole ancestors list.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val treePageFields = reader.readFragment<TreePageFields>(RESPONSE_FIELDS[0],
                        { reader -> TreePageFields(reader) }
                    )

                    return Fragments(
                        treePageFields!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> =
                    ResponseFieldMapper { ContentMetadataQuery.Ancestor.Fragments(it) }
            }
        }
    }

    /**
     * Main page payload. Of its sixteen selected fields, only __typename, currentUserIsWatching
     * and metadata are required, along with the treePageFields fragment held in fragments.
     */
    data class SingleContent(
        val __typename: String = "Content",
        val id: String?,
        val title: String?,
        val emojiTitlePublished: EmojiTitlePublished?,
        val type: String?,
        val status: String?,
        val currentUserIsWatching: Boolean,
        val metadata: Metadata,
        val space: Space?,
        val history: History?,
        val version: Version?,
        val likes: Likes?,
        val properties: Properties?,
        val localOperations: List<LocalOperation>?,
        val restrictions: Restrictions?,
        val ancestors: List<Ancestor>?,
        val fragments: Fragments
    ) {

        /**
         * Writes the sixteen fields in RESPONSE_FIELDS order, then merges the treePageFields
         * fragment into the same object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // Custom-type cast relies on entry 1 being built with forCustomType.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
            writer.writeString(RESPONSE_FIELDS[2], title)
            writer.writeObject(RESPONSE_FIELDS[3], emojiTitlePublished?.marshaller())
            writer.writeString(RESPONSE_FIELDS[4], type)
            writer.writeString(RESPONSE_FIELDS[5], status)
            writer.writeBoolean(RESPONSE_FIELDS[6], currentUserIsWatching)
            // metadata is non-null, so its marshaller is called directly with no null check.
            writer.writeObject(RESPONSE_FIELDS[7], metadata.marshaller())
            writer.writeObject(RESPONSE_FIELDS[8], space?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[9], history?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[10], version?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[11], likes?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[12], properties?.marshaller())
            // A null localOperations passes null to the writer. When present, each element is
            // written as a nested object.
            writer.writeList(RESPONSE_FIELDS[13], localOperations,
                    { value, listItemWriter ->
                        value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
                    }
            )
            writer.writeObject(RESPONSE_FIELDS[14], restrictions?.marshaller())
            // Same list handling for ancestors, with each Ancestor writing its __typename and
            // fragment.
            writer.writeList(RESPONSE_FIELDS[15], ancestors,
                    { value, listItemWriter ->
                        value?.forEach { value -> listItemWriter.writeObject(value.marshaller()) }
                    }
            )
            // Written last, so the fragment fields land in the same object beside the plain
            // fields.
            fragments.marshaller().marshal(writer)
        }
    }

        companion object {
            /**
             * Entries 3 and 12 both use the schema field properties and are told apart by response
             * name and key argument: emojiTitlePublished asks for key emoji-title-published and
             * properties for key editor. Entry 13 reads the response name localOperations from the
             * schema field operations. Changing an alias in QUERY_DOCUMENT without the matching
             * entry here makes that value read as null.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forObject("emojiTitlePublished", "properties", mapOf<String, Any?>("key" to "emoji-title-published"), true, null),
                ResponseField.forString("type", "type", null, true, null),
                ResponseField.forString("status", "status", null, true, null),
                ResponseField.forBoolean("currentUserIsWatching", "currentUserIsWatching", null, false, null),
                ResponseField.forObject("metadata", "metadata", null, false, null),
                ResponseField.forObject("space", "space", null, true, null),
                ResponseField.forObject("history", "history", null, true, null),
                ResponseField.forObject("version", "version", null, true, null),
                ResponseField.forObject("likes", "likes", null, true, null),
                ResponseField.forObject("properties", "properties", mapOf<String, Any?>("key" to "editor"), true, null),
                ResponseField.forList("localOperations", "operations", null, true, null),
                ResponseField.forObject("restrictions", "restrictions", null, true, null),
                ResponseField.forList("ancestors", "ancestors", null, true, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads each field in array order and passes the values positionally to the
             * constructor, so this call and the constructor parameter order must stay in step.
             */
            operator fun invoke(reader: ResponseReader): SingleContent {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!

                val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)

                val title = reader.readString(RESPONSE_FIELDS[2])

                // Reads the aliased emojiTitlePublished object. It is null when the server returns
                // no property list for that key.
                val emojiTitlePublished = reader.readObject<EmojiTitlePublished>(RESPONSE_FIELDS[3], {
                    ContentMetadataQuery.EmojiTitlePublished(
                        it
                    )
                })

                val type = reader.readString(RESPONSE_FIELDS[4])

                val status = reader.readString(RESPONSE_FIELDS[5])

                // currentUserIsWatching is required, and a missing value throws instead of
                // defaulting to false.
                val currentUserIsWatching = reader.readBoolean(RESPONSE_FIELDS[6])!!

                // metadata is required: readObject returning null triggers the !! and aborts the
                // whole SingleContent parse.
                val metadata = reader.readObject<Metadata>(RESPONSE_FIELDS[7],
                    { Metadata(it) })!!

                val space = reader.readObject<Space>(RESPONSE_FIELDS[8], { Space(it) })

                val history = reader.readObject<History>(RESPONSE_FIELDS[9], { History(it) })

                val version = reader.readObject<Version>(RESPONSE_FIELDS[10], { Version(it) })

                val likes = reader.readObject<Likes>(RESPONSE_FIELDS[11], { Likes(it) })

                val properties = reader.readObject<Properties>(RESPONSE_FIELDS[12], { Properties(it) })

                // The list may be absent, giving null, but each item is forced with !!. A present
                // list such as [op, null] throws, while a missing list yields null.
                val localOperations = reader.readList<LocalOperation>(RESPONSE_FIELDS[13], {
                    it.readObject<LocalOperation> { LocalOperation(it) }
                })?.map { it!! }

                val restrictions = reader.readObject<Restrictions>(RESPONSE_FIELDS[14], { Restrictions(it) })

                // Same rule for ancestors: a missing list is null, and a null item inside a
                // present list throws.
                val ancestors = reader.readList<Ancestor>(RESPONSE_FIELDS[15], {
                    it.readObject<Ancestor> { Ancestor(it) }
                })?.map { it!! }

                // Reads the treePageFields fragment from the top-level content object, after all
                // the plain fields.
                val fragments = Fragments(reader)

                return SingleContent(
                    __typename,
                    id,
                    title,
                    emojiTitlePublished,
                    type,
                    status,
                    currentUserIsWatching,
                    metadata,
                    space,
                    history,
                    version,
                    likes,
                    properties,
                    localOperations,
                    restrictions,
                    ancestors,
                    fragments
                )
            }

            fun Mapper(): ResponseFieldMapper<SingleContent> = ResponseFieldMapper {
                ContentMetadataQuery.SingleContent(
                    it
                )
            }
        }

        data class Fragments(
            val treePageFields: TreePageFields
        ) {

            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(treePageFields.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> =
                    arrayOf(ResponseField.forFragment("__typename", "__typename", null))

                /**
                 * Forces the fragment non-null, so a content object without the treePageFields
                 * data fails the parse.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val treePageFields = reader.readFragment<TreePageFields>(RESPONSE_FIELDS[0],
                        { reader -> TreePageFields(reader) }
                    )

                    return Fragments(
                        treePageFields!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> =
                    ResponseFieldMapper { ContentMetadataQuery.SingleContent.Fragments(it) }
            }
        }
    }

  data class Data(
    public val tenant: Tenant,
    public val singleContent: SingleContent?
  ) : Operation.Data {
    /**
     * tenant is written unconditionally. singleContent is written as null when the reply had none.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], tenant.marshaller())
      it.writeObject(RESPONSE_FIELDS[1], singleContent?.marshaller())
    }

    companion object {
      /**
       * The singleContent entry records its id argument as a reference to the variable pageId, not
       * a literal. Apollo resolves it from variables().valueMap() when it needs the argument
       * value, for example in a cache key, so the name must match the key used there.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("tenant", "tenant", null, false, null),
        ResponseField.forObject("singleContent", "singleContent",
            mapOf<String, Any>(
              "id" to mapOf<String, Any>(
                  "kind" to "Variable",
                  "variableName" to "pageId"
              )
            ), true, null)
      )

      /**
       * tenant is required and forced, so a reply without it fails. A null singleContent in the
       * reply yields Data with singleContent null rather than an error.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val tenant = reader.readObject<Tenant>(RESPONSE_FIELDS[0]) { reader ->
          Tenant(reader)
        }!!
        val singleContent = reader.readObject<SingleContent>(RESPONSE_FIELDS[1]) { reader ->
          SingleContent(reader)
        }
        return Data(tenant, singleContent)
      }

      /**
       * Mapper delegating to Data.invoke, matching the mapper returned by responseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { reader ->
        Data.invoke(reader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(). When composeRequestBody is asked for persisted queries, this
     * value is sent as the document's hash, so it has to change whenever QUERY_DOCUMENT changes.
     */
    const val OPERATION_ID: String = "1d9b7c6d056c0b584bf09017e8513c2640471396e8dafabf23dbe717f4c8bb4c"

    /**
     * Minified once when the companion loads. Its selections, aliases and fragment spreads must
     * match the RESPONSE_FIELDS arrays, for example the user: currentuser alias under metadata and
     * the ...treePageFields spread on singleContent and on each ancestor. The fragment definitions
     * at the end are needed because every spread a document uses must be defined in the same
     * request.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query ContentMetadata(\$pageId: ID!) {\n  tenant {\n    __typename\n    editions {\n      __typename\n      edition\n    }\n  }\n  singleContent(id: \$pageId) {\n    __typename\n    id\n    title\n    emojiTitlePublished: properties(key: \"emoji-title-published\") {\n      __typename\n      ...emojiTitleInnerFragment\n    }\n    type\n    status\n    currentUserIsWatching\n    metadata {\n      __typename\n      user: currentuser {\n        __typename\n        favourited {\n          __typename\n          isFavourite\n        }\n      }\n      frontend {\n        __typename\n        collabService\n      }\n    }\n    space {\n      __typename\n      id\n      name\n      type\n      key\n      currentUser {\n        __typename\n        isWatched\n        lastVisitedDate {\n          __typename\n          value\n        }\n      }\n      homepage {\n        __typename\n        id\n      }\n      icon {\n        __typename\n        path(type: RELATIVE)\n      }\n      containsExternalCollaborators\n    }\n    history {\n      __typename\n      contributors {\n        __typename\n        publishers {\n          __typename\n          users {\n            __typename\n            ...simplifiedPerson\n          }\n        }\n      }\n      createdBy {\n        __typename\n        ... simplifiedPerson\n      }\n      lastUpdated {\n        __typename\n        by {\n          __typename\n          ... simplifiedPerson\n        }\n        when\n      }\n    }\n    version {\n      __typename\n      by {\n        __typename\n        profilePicture {\n          __typename\n          height\n          isDefault\n          width\n          path(type: RELATIVE)\n        }\n        displayName\n      }\n      when\n    }\n    likes {\n      __typename\n      count\n      currentUserLikes\n      nodes {\n        __typename\n        user {\n          __typename\n          displayName\n          profilePicture {\n            __typename\n            path(type: RELATIVE)\n          }\n          accountId\n        }\n      }\n    }\n    properties(key: \"editor\") {\n      __typename\n      nodes {\n        __typename\n        id\n        value\n      }\n    }\n    localOperations: operations {\n      __typename\n      operation\n      targetType\n    }\n    restrictions {\n      __typename\n      read {\n        __typename\n        ...simplifiedRestrictions\n      }\n      update {\n        __typename\n        ...simplifiedRestrictions\n      }\n    }\n    ...treePageFields\n    ancestors {\n      __typename\n      ...treePageFields\n    }\n  }\n}\nfragment treePageFields on Content {\n  __typename\n  id\n  title\n  hasVisibleChildPages\n  type\n}\nfragment emojiTitleInnerFragment on PaginatedJsonContentPropertyList {\n  __typename\n  nodes {\n    __typename\n    id\n    key\n    value\n    version {\n      __typename\n      number\n    }\n  }\n}\nfragment simplifiedPerson on Person {\n  __typename\n  displayName\n  profilePicture {\n    __typename\n    path(type: RELATIVE)\n  }\n  permissionType\n  ... on KnownUser {\n    accountId\n  }\n  ... on User {\n    accountId\n  }\n  ... on UnknownUser {\n    accountId\n  }\n  ... on Anonymous {\n    type\n  }\n}\nfragment simplifiedRestrictions on ContentRestriction {\n  __typename\n  restrictions {\n    __typename\n    user {\n      __typename\n      nodes {\n        __typename\n        accountId\n        type\n      }\n    }\n    group {\n      __typename\n      nodes {\n        __typename\n        name\n      }\n    }\n  }\n}")

    /**
     * Anonymous OperationName returning ContentMetadata, the name given after query in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ContentMetadata"
    }
  }
}
