/*
 * Declares a GraphQL query that fetches one content item by pageId along with its tenant, and
 * turns the response into typed objects. Data is the response root: its reader builds a required
 * Tenant and an optional SingleContent. SingleContent's reader walks its own field table by index,
 * building each nested object, and then reads a TreePageFields fragment from the same reader. The
 * Mapper functions wrap these readers as ResponseFieldMapper instances, while the marshaller
 * functions go the other way and write objects back out.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.fragment.TreePageFields
import com.atlassian.android.confluence.core.type.CustomType

/**
 * pageId is the only input, and the singleContent field's id argument names it as the variable to
 * use.
 */
class ContentMetadataQuery(
  public val pageId: String
) : Query<ContentMetadataQuery.Data, Data, Operation.Variables> {
  /**
   * One content item as returned by singleContent, with toString and hashCode written out by hand
   * rather than generated.
   */
  class SingleContent(
    public val __typename: String,
    public val id: String?,
    public val title: String?,
    public val emojiTitlePublished: EmojiTitlePublished?,
    public val type: String?,
    public val status: String?,
    public val currentUserIsWatching: Boolean,
    public val metadata: Metadata,
    public val space: Space?,
    public val history: History?,
    public val version: Version?,
    public val likes: Likes?,
    public val properties: Properties?,
    public val localOperations: List<LocalOperation?>?,
    public val restrictions: Restrictions?,
    public val ancestors: List<Ancestor?>?,
    public val fragments: Fragments
  ) {
    override fun toString(): String {
      return
          "SingleContent(__typename=$__typename, id=$id, title=$title, emojiTitlePublished=$emojiTitlePublished, type=$type, status=$status, currentUserIsWatching=$currentUserIsWatching, metadata=$metadata, space=$space, history=$history, version=$version, likes=$likes, properties=$properties, localOperations=$localOperations, restrictions=$restrictions, ancestors=$ancestors, fragments=$fragments)"
    }

    /**
     * The hash is built the usual way: start at 0, then for each field in declaration order
     * multiply by 31 and add that field's hash, with 0 for a null field.
     */
    override fun hashCode(): Int {
      var result = 0
      result = 31 * result + (__typename?.hashCode() ?: 0)
      result = 31 * result + (id?.hashCode() ?: 0)
      result = 31 * result + (title?.hashCode() ?: 0)
      result = 31 * result + (emojiTitlePublished?.hashCode() ?: 0)
      result = 31 * result + (type?.hashCode() ?: 0)
      result = 31 * result + (status?.hashCode() ?: 0)
      // A Boolean adds 1 or 0, so two items that differ only in currentUserIsWatching get hashes
      // that differ by exactly 1.
      result = 31 * result + (if (currentUserIsWatching) 1 else 0)
      result = 31 * result + (metadata?.hashCode() ?: 0)
      result = 31 * result + (space?.hashCode() ?: 0)
      result = 31 * result + (history?.hashCode() ?: 0)
      result = 31 * result + (version?.hashCode() ?: 0)
      result = 31 * result + (likes?.hashCode() ?: 0)
      result = 31 * result + (properties?.hashCode() ?: 0)
      result = 31 * result + (localOperations?.hashCode() ?: 0)
      result = 31 * result + (restrictions?.hashCode() ?: 0)
      result = 31 * result + (ancestors?.hashCode() ?: 0)
      result = 31 * result + (fragments?.hashCode() ?: 0)
      return result
    }

    /**
     * Holds the TreePageFields fragment, which is spread onto the same response object rather than
     * nested under its own key.
     */
    data class Fragments(
      public val treePageFields: TreePageFields
    ) {
      /**
       * The fragment is written into the enclosing object with writeFragment, so no field name is
       * involved.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(treePageFields.marshaller())
      }

      companion object {
        /**
         * The fragment is keyed on __typename, which lets the reader decide whether the fragment
         * applies to the current object.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! makes the fragment mandatory: if the reader returns null for it, building
          // SingleContent fails with an exception.
          val treePageFields = reader.readFragment<TreePageFields>(RESPONSE_FIELDS[0]) { reader ->
            TreePageFields(reader)
          }!!
          return Fragments(treePageFields)
        }

        /**
         * Adapts the invoke reader into a ResponseFieldMapper for callers that expect a mapper.
         */
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper<Fragments> { reader ->
          Fragments.invoke(reader)
        }
      }
    }

    companion object {
      /**
       * invoke reads these entries by position, so the order here must match the indices used
       * there. Two entries alias the same server field, properties, with different key arguments
       * (emoji-title-published and editor), so one response carries both values. localOperations
       * is an alias of operations.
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
        ResponseField.forList("ancestors", "ancestors", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): SingleContent {
        // __typename is declared non-null, so a missing value throws here instead of producing a
        // partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as
            ResponseField.CustomTypeField)
        val title = reader.readString(RESPONSE_FIELDS[2])
        val emojiTitlePublished = reader.readObject<EmojiTitlePublished>(RESPONSE_FIELDS[3]) {
            reader ->
          EmojiTitlePublished(reader)
        }
        val type = reader.readString(RESPONSE_FIELDS[4])
        val status = reader.readString(RESPONSE_FIELDS[5])
        // currentUserIsWatching and metadata are the only other required fields; both are forced
        // with !!, unlike the nullable objects around them.
        val currentUserIsWatching = reader.readBoolean(RESPONSE_FIELDS[6])!!
        val metadata = reader.readObject<Metadata>(RESPONSE_FIELDS[7]) { reader ->
          Metadata(reader)
        }!!
        val space = reader.readObject<Space>(RESPONSE_FIELDS[8]) { reader ->
          Space(reader)
        }
        val history = reader.readObject<History>(RESPONSE_FIELDS[9]) { reader ->
          History(reader)
        }
        val version = reader.readObject<Version>(RESPONSE_FIELDS[10]) { reader ->
          Version(reader)
        }
        val likes = reader.readObject<Likes>(RESPONSE_FIELDS[11]) { reader ->
          Likes(reader)
        }
        val properties = reader.readObject<Properties>(RESPONSE_FIELDS[12]) { reader ->
          Properties(reader)
        }
        // The list itself may be absent and then becomes null, but each element is forced with !!,
        // so a null entry inside the list throws.
        val localOperations = reader.readList<LocalOperation>(RESPONSE_FIELDS[13]) { reader ->
          reader.readObject<LocalOperation> { reader ->
            LocalOperation(reader)
          }!!
        }
        val restrictions = reader.readObject<Restrictions>(RESPONSE_FIELDS[14]) { reader ->
          Restrictions(reader)
        }
        val ancestors = reader.readList<Ancestor>(RESPONSE_FIELDS[15]) { reader ->
          reader.readObject<Ancestor> { reader ->
            Ancestor(reader)
          }!!
        }
        // The fragment is read from the same reader after the named fields, which re-examines the
        // current object for TreePageFields.
        val fragments = SingleContent.Fragments(reader)
        return SingleContent(__typename, id, title, emojiTitlePublished, type, status,
            currentUserIsWatching, metadata, space, history, version, likes, properties,
            localOperations, restrictions, ancestors, fragments)
      }

      fun Mapper(): ResponseFieldMapper<SingleContent> = ResponseFieldMapper<SingleContent> { reader ->
        SingleContent.invoke(reader)
      }
    }
  }

  /**
   * Root of the response; tenant is always expected, while singleContent is null when no content
   * matches pageId.
   */
  data class Data(
    public val tenant: Tenant,
    public val singleContent: SingleContent?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], tenant.marshaller())
      // A null singleContent is written as a null object instead of being skipped.
      it.writeObject(RESPONSE_FIELDS[1], singleContent?.marshaller())
    }

    companion object {
      /**
       * The Variable/variableName map means the id argument is filled from the operation variable
       * pageId when the query runs, not from a fixed value.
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

      operator fun invoke(reader: ResponseReader): Data {
        // Tenant is declared non-null, so a response without it fails here.
        val tenant = reader.readObject<Tenant>(RESPONSE_FIELDS[0]) { reader ->
          Tenant(reader)
        }!!
        val singleContent = reader.readObject<SingleContent>(RESPONSE_FIELDS[1]) { reader ->
          SingleContent(reader)
        }
        return Data(tenant, singleContent)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { reader ->
        Data.invoke(reader)
      }
    }
  }

  companion object {
    /**
     * trimIndent strips the shared indentation, and then line endings are normalized. CRLF is
     * replaced first so that, for example, "a\r\nb\rc" becomes "a\nb\nc"; replacing lone CR first
     * would turn each CRLF into two line breaks.
     */
    val QUERY_DOCUMENT: String =
        QUERY_DOCUMENT_LETTER6.trimIndent().replace("\r\n", "\n").replace('\r', '\n')

    /**
     * Fixed name reported for this operation, independent of pageId.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ContentMetadata"
    }
  }
}
