/*
 * Describes one GraphQL query that loads a single content item by ID for editing, and turns the
 * JSON response into nested immutable Kotlin objects. The two constructor arguments become the
 * operation variables. composeRequestBody sends them along with QUERY_DOCUMENT, and
 * skipTitleAndBody drives the @skip directives on title and body. Parsing goes through
 * SimpleOperationResponseParser into responseFieldMapper, then Data(reader), then
 * SingleContent(reader), and each nested class's invoke reads its fields by index from its own
 * RESPONSE_FIELDS array. Each marshaller() walks the same arrays in the same order to write an
 * object back out, so the read order, the write order and the array order must stay aligned.
 */
package com.atlassian.android.confluence.core.feature.editpage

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.atlassian.android.confluence.core.fragment.EmojiTitleInnerFragment
import com.atlassian.android.confluence.core.fragment.ExpandedRestrictions
import com.atlassian.android.confluence.core.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Operation wrapper that Apollo executes. Data classes compare only constructor properties, so two
 * queries with the same pageId and skipTitleAndBody are equal even though each holds its own
 * variables object.
 */
data class EditPageQuery(
  val pageId: String,
  val skipTitleAndBody: Boolean
) : Query<EditPageQuery.Data, EditPageQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call, keyed by the exact variable names declared in
    // QUERY_DOCUMENT ($pageId, $skipTitleAndBody). Renaming a key here without renaming it in the
    // document would leave the server variable unset.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["pageId"] = this@EditPageQuery.pageId
      this["skipTitleAndBody"] = this@EditPageQuery.skipTitleAndBody
    }

    // Serializes the variables into the request body. pageId goes through the CustomType.ID scalar
    // adapter rather than as a plain string, which matches its ID! declaration in the query.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeCustom("pageId", CustomType.ID, this@EditPageQuery.pageId)
      writer.writeBoolean("skipTitleAndBody", this@EditPageQuery.skipTitleAndBody)
    }
  }

  /**
   * Entry point the response parser uses to build the root Data from the top-level reader. All
   * nested objects are then built recursively by the companion invoke functions.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The query's raw data type and its wrapped type are both Data, so the parsed value passes
   * through unchanged (null stays null).
   */
  override fun wrapData(data: EditPageQuery.Data?): EditPageQuery.Data? = data

  /**
   * Core parse overload; the other three parse overloads all end up here. The scalarTypeAdapters
   * passed in decide how custom scalars such as ID are converted while reading.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<EditPageQuery.Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Accepts an in-memory response instead of a stream by copying the bytes into an okio Buffer,
   * which is itself a BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<EditPageQuery.Data> {
          // The buffer is filled completely before parsing starts, so the whole response is held
          // in memory during the parse.
          val buffer = Buffer()
          buffer.write(byteString)
          return parse(buffer, scalarTypeAdapters)
      }

  /**
   * Convenience overload that parses with ScalarTypeAdapters.DEFAULT instead of caller-supplied
   * adapters.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<EditPageQuery.Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<EditPageQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries = false and withQueryDocument = true, so the body carries the full
   * query text plus variables and no persisted-query hash.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this,
      false, true, scalarTypeAdapters)

  /**
   * Same request body as the overload above, but built with ScalarTypeAdapters.DEFAULT.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose whether to send the persisted-query identifier, the query text, or
   * both.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Constant identifier for this operation, sent when persisted queries are used.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Maps the aliased field emojiTitlePublished, which is properties(key: "emoji-title-published")
   * in the query. Beyond its type name, its content lives entirely in the emojiTitleInnerFragment
   * fragment.
   */
  data class EmojiTitlePublished(
    val __typename: String = "PaginatedJsonContentPropertyList",
    val fragments: Fragments
  ) {
    /**
     * Writes the type name first, then lets the fragment write its own fields into the same
     * writer, so the fragment's fields appear at this object's level rather than under a nested
     * key.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holder for the fragments spread into EmojiTitlePublished. It is read from the same
     * ResponseReader as its parent, not from a child object.
     */
    data class Fragments(
      val emojiTitleInnerFragment: EmojiTitleInnerFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(emojiTitleInnerFragment.marshaller())
      }

      companion object {
        /**
         * A fragment field with no type conditions, so the fragment is read regardless of the
         * concrete __typename.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
          Fragments(it)
        }

        operator fun invoke(reader: ResponseReader): Fragments {
          // The non-null assertion means a null fragment result throws NullPointerException and
          // aborts parsing of the whole response.
          val emojiTitleInnerFragment = reader.readFragment<EmojiTitleInnerFragment>(RESPONSE_FIELDS[0]) {
              reader ->
            EmojiTitleInnerFragment(reader)
          }!!
          return Fragments(
              emojiTitleInnerFragment = emojiTitleInnerFragment
          )
        }
      }
    }

    companion object {
      /**
       * Only index 0 is read and written by this class.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<EmojiTitlePublished> = ResponseFieldMapper.invoke {
        EmojiTitlePublished(it)
      }

      /**
       * Reads __typename, then hands the same reader to Fragments. Both calls consume fields of
       * one JSON object.
       */
      operator fun invoke(reader: ResponseReader): EmojiTitlePublished {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return EmojiTitlePublished(
            __typename = __typename,
            fragments = fragments
        )
      }
    }
  }

  /**
   * Editor representation of the page body. value is nullable, so a missing representation yields
   * an Editor with value = null rather than a failure.
   */
  data class Editor(
    val __typename: String = "ContentBody",
    val value: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], value)
    }

    companion object {
      /**
       * __typename is declared non-optional (false), while value is optional (true); this matches
       * the !! on the first read and the plain nullable read of the second.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("value", "value", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Editor> = ResponseFieldMapper.invoke {
        Editor(it)
      }

      /**
       * Reads fields in array order; __typename must be present or the !! throws.
       */
      operator fun invoke(reader: ResponseReader): Editor {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val value = reader.readString(RESPONSE_FIELDS[1])
        return Editor(
            __typename = __typename,
            value = value
        )
      }
    }
  }

  /**
   * Same shape as Editor, but mapped from the atlas_doc_format field of the body. The two classes
   * are kept separate so each field has its own Kotlin type.
   */
  data class Atlas_doc_format(
    val __typename: String = "ContentBody",
    val value: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], value)
    }

    companion object {
      /**
       * Index 0 is the required type name and index 1 the optional body text; invoke and
       * marshaller both depend on this order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("value", "value", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Atlas_doc_format> = ResponseFieldMapper.invoke {
        Atlas_doc_format(it)
      }

      operator fun invoke(reader: ResponseReader): Atlas_doc_format {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val value = reader.readString(RESPONSE_FIELDS[1])
        return Atlas_doc_format(
            __typename = __typename,
            value = value
        )
      }
    }
  }

  data class Body(
    val __typename: String = "ContentBodyPerRepresentation",
    val editor: Editor?,
    val atlas_doc_format: Atlas_doc_format?
  ) {
    /**
     * Passing a null marshaller to writeObject writes the field as null, so an absent
     * representation round-trips as null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], editor?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], atlas_doc_format?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("editor", "editor", null, true, null),
          ResponseField.forObject("atlas_doc_format", "atlas_doc_format", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Body> = ResponseFieldMapper.invoke {
        Body(it)
      }

      /**
       * Each readObject call opens the nested JSON object and runs the lambda on a child reader;
       * if the field is null, the lambda is not run and the result is null.
       */
      operator fun invoke(reader: ResponseReader): Body {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val editor = reader.readObject<Editor>(RESPONSE_FIELDS[1]) { reader ->
          Editor(reader)
        }
        val atlas_doc_format = reader.readObject<Atlas_doc_format>(RESPONSE_FIELDS[2]) {
            reader ->
          Atlas_doc_format(reader)
        }
        return Body(
            __typename = __typename,
            editor = editor,
            atlas_doc_format = atlas_doc_format
        )
      }
    }
  }

  /**
   * One entry of the page's ancestor chain. Every field except __typename is nullable, so a partly
   * populated ancestor still parses.
   */
  data class Ancestor(
    val __typename: String = "Content",
    val id: String?,
    val title: String?,
    val type: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast is needed because writeCustom takes a CustomTypeField, and index 1 was created
      // with forCustomType; reordering the array would make this cast fail at runtime.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], title)
      writer.writeString(RESPONSE_FIELDS[3], type)
    }

    companion object {
      /**
       * id is declared with CustomType.ID, so it is converted through the ID scalar adapter rather
       * than read as a raw string.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forString("title", "title", null, true, null),
          ResponseField.forString("type", "type", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Ancestor> = ResponseFieldMapper.invoke {
        Ancestor(it)
      }

      operator fun invoke(reader: ResponseReader): Ancestor {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readCustomType converts the raw value through the adapter chosen by the
        // scalarTypeAdapters passed to parse.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val title = reader.readString(RESPONSE_FIELDS[2])
        val type = reader.readString(RESPONSE_FIELDS[3])
        return Ancestor(
            __typename = __typename,
            id = id,
            title = title,
            type = type
        )
      }
    }
  }

  /**
   * Page version; number is a nullable Int, so a missing number stays null instead of defaulting
   * to 0.
   */
  data class Version(
    val __typename: String = "Version",
    val number: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], number)
    }

    companion object {
      /**
       * Index 1 is declared optional (true), matching the nullable readInt result and the Int?
       * property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("number", "number", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Version> = ResponseFieldMapper.invoke {
        Version(it)
      }

      operator fun invoke(reader: ResponseReader): Version {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // readInt returns null when the JSON value is null; no default is substituted.
        val number = reader.readInt(RESPONSE_FIELDS[1])
        return Version(
            __typename = __typename,
            number = number
        )
      }
    }
  }

  /**
   * The space's homepage, reduced to its ID and title; both may be null.
   */
  data class Homepage(
    val __typename: String = "Content",
    val id: String?,
    val title: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], title)
    }

    companion object {
      /**
       * Same ID-then-title layout as in Ancestor, minus the type field.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forString("title", "title", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Homepage> = ResponseFieldMapper.invoke {
        Homepage(it)
      }

      operator fun invoke(reader: ResponseReader): Homepage {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val title = reader.readString(RESPONSE_FIELDS[2])
        return Homepage(
            __typename = __typename,
            id = id,
            title = title
        )
      }
    }
  }

  /**
   * Space icon. path is the only non-nullable scalar property among the nested classes apart from
   * the type names and hasVisibleChildPages.
   */
  data class Icon(
    val __typename: String = "Icon",
    val path: String
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], path)
    }

    companion object {
      /**
       * The argument map mirrors path(type: RELATIVE) in the query. Changing it here without
       * changing QUERY_DOCUMENT would make the field description disagree with what the server was
       * asked for.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("path", "path", mapOf(
              "type" to "RELATIVE"
          ), false, null)
      )

      fun Mapper(): ResponseFieldMapper<Icon> = ResponseFieldMapper.invoke {
        Icon(it)
      }

      operator fun invoke(reader: ResponseReader): Icon {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The non-null assertion enforces the non-optional declaration; a null path throws during
        // parsing.
        val path = reader.readString(RESPONSE_FIELDS[1])!!
        return Icon(
            __typename = __typename,
            path = path
        )
      }
    }
  }

  /**
   * Space the page belongs to, with optional nested homepage and icon objects.
   */
  data class Space(
    val __typename: String = "Space",
    val id: String?,
    val key: String?,
    val name: String?,
    val homepage: Homepage?,
    val icon: Icon?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], key)
      writer.writeString(RESPONSE_FIELDS[3], name)
      writer.writeObject(RESPONSE_FIELDS[4], homepage?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[5], icon?.marshaller())
    }

    companion object {
      /**
       * Six fields in a fixed order. Index 4 (homepage) and index 5 (icon) are objects, and invoke
       * and marshaller must address them by these same indices.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forString("key", "key", null, true, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forObject("homepage", "homepage", null, true, null),
          ResponseField.forObject("icon", "icon", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Space> = ResponseFieldMapper.invoke {
        Space(it)
      }

      operator fun invoke(reader: ResponseReader): Space {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val key = reader.readString(RESPONSE_FIELDS[2])
        val name = reader.readString(RESPONSE_FIELDS[3])
        // Each nested object gets its own child reader, so Homepage and Icon index into their own
        // RESPONSE_FIELDS, not into Space's.
        val homepage = reader.readObject<Homepage>(RESPONSE_FIELDS[4]) { reader ->
          Homepage(reader)
        }
        val icon = reader.readObject<Icon>(RESPONSE_FIELDS[5]) { reader ->
          Icon(reader)
        }
        return Space(
            __typename = __typename,
            id = id,
            key = key,
            name = name,
            homepage = homepage,
            icon = icon
        )
      }
    }
  }

  /**
   * One entry of the aliased localOperations list, which is the operations field in the query. It
   * pairs an operation name with the kind of target it applies to, both nullable.
   */
  data class LocalOperation(
    val __typename: String = "OperationCheckResult",
    val operation: String?,
    val targetType: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], operation)
      writer.writeString(RESPONSE_FIELDS[2], targetType)
    }

    companion object {
      /**
       * Index 1 and index 2 are both optional strings, matching the nullable properties.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("operation", "operation", null, true, null),
          ResponseField.forString("targetType", "targetType", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<LocalOperation> = ResponseFieldMapper.invoke {
        LocalOperation(it)
      }

      operator fun invoke(reader: ResponseReader): LocalOperation {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val operation = reader.readString(RESPONSE_FIELDS[1])
        val targetType = reader.readString(RESPONSE_FIELDS[2])
        return LocalOperation(
            __typename = __typename,
            operation = operation,
            targetType = targetType
        )
      }
    }
  }

  /**
   * Read restrictions on the page, carried entirely by the expandedRestrictions fragment spread
   * beside __typename.
   */
  data class Read(
    val __typename: String = "ContentRestriction",
    val fragments: Fragments
  ) {
    /**
     * The fragment writes its fields into the same writer, keeping them at the same object level
     * as __typename.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Holder for the fragment spread; parsed from the parent's reader rather than from a nested
     * object.
     */
    data class Fragments(
      val expandedRestrictions: ExpandedRestrictions
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(expandedRestrictions.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
          Fragments(it)
        }

        /**
         * A null fragment result makes the !! throw and fails the whole parse.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val expandedRestrictions =
              reader.readFragment<ExpandedRestrictions>(RESPONSE_FIELDS[0]) { reader ->
            ExpandedRestrictions(reader)
          }!!
          return Fragments(
              expandedRestrictions = expandedRestrictions
          )
        }
      }
    }

    companion object {
      /**
       * Only index 0 is used by this class.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Read> = ResponseFieldMapper.invoke {
        Read(it)
      }

      operator fun invoke(reader: ResponseReader): Read {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Read(
            __typename = __typename,
            fragments = fragments
        )
      }
    }
  }

  /**
   * Update restrictions; same structure as Read, applied to the update field of the restrictions
   * object.
   */
  data class Update(
    val __typename: String = "ContentRestriction",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    /**
     * Fragment holder, built from the same reader that read the Update type name.
     */
    data class Fragments(
      val expandedRestrictions: ExpandedRestrictions
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(expandedRestrictions.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
          Fragments(it)
        }

        /**
         * Like Read.Fragments, it requires the fragment to be present; a null result throws.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          val expandedRestrictions =
              reader.readFragment<ExpandedRestrictions>(RESPONSE_FIELDS[0]) { reader ->
            ExpandedRestrictions(reader)
          }!!
          return Fragments(
              expandedRestrictions = expandedRestrictions
          )
        }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Update> = ResponseFieldMapper.invoke {
        Update(it)
      }

      operator fun invoke(reader: ResponseReader): Update {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)
        return Update(
            __typename = __typename,
            fragments = fragments
        )
      }
    }
  }

  /**
   * Groups the read and update restriction sets. Either one can be null without affecting the
   * other.
   */
  data class Restrictions(
    val __typename: String = "ContentRestrictions",
    val read: Read?,
    val update: Update?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], read?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[2], update?.marshaller())
    }

    companion object {
      /**
       * Index 1 is read and index 2 is update; invoke and marshaller both rely on this order.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("read", "read", null, true, null),
          ResponseField.forObject("update", "update", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Restrictions> = ResponseFieldMapper.invoke {
        Restrictions(it)
      }

      /**
       * The read restrictions are read before the update restrictions, following the array order.
       */
      operator fun invoke(reader: ResponseReader): Restrictions {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val read = reader.readObject<Read>(RESPONSE_FIELDS[1]) { reader ->
          Read(reader)
        }
        val update = reader.readObject<Update>(RESPONSE_FIELDS[2]) { reader ->
          Update(reader)
        }
        return Restrictions(
            __typename = __typename,
            read = read,
            update = update
        )
      }
    }
  }

  /**
   * Frontend metadata; it carries only the optional collabService string.
   */
  data class Frontend(
    val __typename: String = "ContentMetadata_SpaFriendlyMetadataProvider_frontend",
    val collabService: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], collabService)
    }

    companion object {
      /**
       * Index 1 holds the optional collabService string read and written below.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("collabService", "collabService", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Frontend> = ResponseFieldMapper.invoke {
        Frontend(it)
      }

      operator fun invoke(reader: ResponseReader): Frontend {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val collabService = reader.readString(RESPONSE_FIELDS[1])
        return Frontend(
            __typename = __typename,
            collabService = collabService
        )
      }
    }
  }

  /**
   * Wrapper for the frontend metadata object, which may itself be null.
   */
  data class Metadata(
    val __typename: String = "ContentMetadata",
    val frontend: Frontend?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], frontend?.marshaller())
    }

    companion object {
      /**
       * Index 1 is the optional frontend object, read through a child reader.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("frontend", "frontend", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Metadata> = ResponseFieldMapper.invoke {
        Metadata(it)
      }

      operator fun invoke(reader: ResponseReader): Metadata {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val frontend = reader.readObject<Frontend>(RESPONSE_FIELDS[1]) { reader ->
          Frontend(reader)
        }
        return Metadata(
            __typename = __typename,
            frontend = frontend
        )
      }
    }
  }

  /**
   * The content item itself. hasVisibleChildPages and metadata are non-nullable, so a response
   * missing either one fails to parse. title and body are null both when the server returns null
   * and when skipTitleAndBody removed them from the query.
   */
  data class SingleContent(
    val __typename: String = "Content",
    val id: String?,
    val title: String?,
    val emojiTitlePublished: EmojiTitlePublished?,
    val type: String?,
    val status: String?,
    val hasVisibleChildPages: Boolean,
    val body: Body?,
    val ancestors: List<Ancestor?>?,
    val version: Version?,
    val space: Space?,
    val localOperations: List<LocalOperation?>?,
    val restrictions: Restrictions?,
    val metadata: Metadata
  ) {
    /**
     * Writes the 14 fields in exactly the order of RESPONSE_FIELDS; any field added to the class
     * needs a matching entry at the same index here, in invoke, and in QUERY_DOCUMENT.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], title)
      writer.writeObject(RESPONSE_FIELDS[3], emojiTitlePublished?.marshaller())
      writer.writeString(RESPONSE_FIELDS[4], type)
      writer.writeString(RESPONSE_FIELDS[5], status)
      // Written as a plain Boolean because the property cannot be null.
      writer.writeBoolean(RESPONSE_FIELDS[6], hasVisibleChildPages)
      writer.writeObject(RESPONSE_FIELDS[7], body?.marshaller())
      // A null list is written as null. Inside a list, each null ancestor is written as a null
      // element, so the positions of items are preserved.
      writer.writeList(RESPONSE_FIELDS[8], ancestors) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[9], version?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[10], space?.marshaller())
      writer.writeList(RESPONSE_FIELDS[11], localOperations) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[12], restrictions?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[13], metadata.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
          ResponseField.forString("title", "title", null, true, listOf(
              ResponseField.Condition.booleanCondition("skipTitleAndBody", true)
          )),
          ResponseField.forObject("emojiTitlePublished", "properties", mapOf(
              "key" to "emoji-title-published"
          ), true, null),
          ResponseField.forString("type", "type", null, true, null),
          ResponseField.forString("status", "status", null, true, null),
          ResponseField.forBoolean("hasVisibleChildPages", "hasVisibleChildPages", null, false, null),
          ResponseField.forObject("body", "body", null, true, listOf(
              ResponseField.Condition.booleanCondition("skipTitleAndBody", true)
          )),
          ResponseField.forList("ancestors", "ancestors", null, true, null),
          ResponseField.forObject("version", "version", null, true, null),
          ResponseField.forObject("space", "space", null, true, null),
          ResponseField.forList("localOperations", "operations", null, true, null),
          ResponseField.forObject("restrictions", "restrictions", null, true, null),
          ResponseField.forObject("metadata", "metadata", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<SingleContent> = ResponseFieldMapper.invoke {
        SingleContent(it)
      }

      operator fun invoke(reader: ResponseReader): SingleContent {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        // Plain nullable read; together with the condition on index 2, this means a null title
        // never fails parsing.
        val title = reader.readString(RESPONSE_FIELDS[2])
        val emojiTitlePublished = reader.readObject<EmojiTitlePublished>(RESPONSE_FIELDS[3]) { reader ->
          EmojiTitlePublished(reader)
        }
        val type = reader.readString(RESPONSE_FIELDS[4])
        val status = reader.readString(RESPONSE_FIELDS[5])
        // The !! turns a null or missing hasVisibleChildPages into a NullPointerException,
        // matching its non-optional declaration.
        val hasVisibleChildPages = reader.readBoolean(RESPONSE_FIELDS[6])!!
        val body = reader.readObject<Body>(RESPONSE_FIELDS[7]) { reader ->
          Body(reader)
        }
        // Each list element is read as an object through its own reader. A null element stays null
        // in the resulting List<Ancestor?>.
        val ancestors = reader.readList<Ancestor>(RESPONSE_FIELDS[8]) { reader ->
          reader.readObject<Ancestor> { reader ->
            Ancestor(reader)
          }
        }
        val version = reader.readObject<Version>(RESPONSE_FIELDS[9]) { reader ->
          Version(reader)
        }
        val space = reader.readObject<Space>(RESPONSE_FIELDS[10]) { reader ->
          Space(reader)
        }
        // The server list "operations" is read under the response name localOperations; elements
        // may be null.
        val localOperations = reader.readList<LocalOperation>(RESPONSE_FIELDS[11]) { reader ->
          reader.readObject<LocalOperation> { reader ->
            LocalOperation(reader)
          }
        }
        val restrictions = reader.readObject<Restrictions>(RESPONSE_FIELDS[12]) { reader ->
          Restrictions(reader)
        }
        // metadata is declared non-optional, so a null object throws here rather than producing a
        // SingleContent without metadata.
        val metadata = reader.readObject<Metadata>(RESPONSE_FIELDS[13]) { reader ->
          Metadata(reader)
        }!!
        return SingleContent(
            __typename = __typename,
            id = id,
            title = title,
            emojiTitlePublished = emojiTitlePublished,
            type = type,
            status = status,
            hasVisibleChildPages = hasVisibleChildPages,
            body = body,
            ancestors = ancestors,
            version = version,
            space = space,
            localOperations = localOperations,
            restrictions = restrictions,
            metadata = metadata
        )
      }
    }
  }

  /**
   * Root of the response. singleContent is nullable, so an unknown pageId can yield Data with a
   * null singleContent instead of a parse failure.
   */
  data class Data(
    val singleContent: SingleContent?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], singleContent?.marshaller())
    }

    companion object {
      /**
       * The id argument is described as a reference to the pageId variable rather than as a
       * literal. It is resolved from the operation's variables, which mirrors singleContent(id:
       * $pageId).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("singleContent", "singleContent", mapOf(
              "id" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "pageId"
              )
          ), true, null)
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
      }

      /**
       * Reads the single root field through a child reader and leaves it null when the server
       * returns null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val singleContent = reader.readObject<SingleContent>(RESPONSE_FIELDS[0]) { reader ->
          SingleContent(reader)
        }
        return Data(
            singleContent = singleContent
        )
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and used only as an identifier.
     */
    const val OPERATION_ID: String = "1ea0859c916f07275e436198ed07634cd3eb68f0f00b10743c7059c0eb9fe30c"

    /**
     * The text is minified once, when the companion object is initialized. Because of trimMargin,
     * the leading "|" on each line is stripped first, and ${'$'} yields a literal dollar sign so
     * that $pageId is not treated as Kotlin string interpolation. Field names, aliases, arguments
     * and directives here must match the RESPONSE_FIELDS arrays above.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query EditPageQuery(${'$'}pageId: ID!, ${'$'}skipTitleAndBody: Boolean!) {
          |  singleContent(id: ${'$'}pageId) {
          |    __typename
          |    id
          |    title @skip(if: ${'$'}skipTitleAndBody)
          |    emojiTitlePublished: properties(key: "emoji-title-published") {
          |      __typename
          |      ...emojiTitleInnerFragment
          |    }
          |    type
          |    status
          |    hasVisibleChildPages
          |    body @skip(if: ${'$'}skipTitleAndBody) {
          |      __typename
          |      editor {
          |        __typename
          |        value
          |      }
          |      atlas_doc_format {
          |        __typename
          |        value
          |      }
          |    }
          |    ancestors {
          |      __typename
          |      id
          |      title
          |      type
          |    }
          |    version {
          |      __typename
          |      number
          |    }
          |    space {
          |      __typename
          |      id
          |      key
          |      name
          |      homepage {
          |        __typename
          |        id
          |        title
          |      }
          |      icon {
          |        __typename
          |        path(type: RELATIVE)
          |      }
          |    }
          |    localOperations: operations {
          |      __typename
          |      operation
          |      targetType
          |    }
          |    restrictions {
          |      __typename
          |      read {
          |        __typename
          |        ...expandedRestrictions
          |      }
          |      update {
          |        __typename
          |        ...expandedRestrictions
          |      }
          |    }
          |    metadata {
          |      __typename
          |      frontend {
          |        __typename
          |        collabService
          |      }
          |    }
          |  }
          |}
          |fragment emojiTitleInnerFragment on PaginatedJsonContentPropertyList {
          |  __typename
          |  nodes {
          |    __typename
          |    id
          |    key
          |    value
          |    version {
          |      __typename
          |      number
          |    }
          |  }
          |}
          |fragment expandedRestrictions on ContentRestriction {
          |  __typename
          |  restrictions {
          |    __typename
          |    user {
          |      __typename
          |      nodes {
          |        __typename
          |        ... on User {
          |          displayName
          |          accountId
          |          profilePicture {
          |            __typename
          |            path(type: RELATIVE)
          |          }
          |        }
          |      }
          |    }
          |    group {
          |      __typename
          |      nodes {
          |        __typename
          |        name
          |      }
          |    }
          |  }
          |}
           """.trimMargin()
        )

    /**
     * Returned by name(); the string matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "EditPageQuery"
    }
  }
}
