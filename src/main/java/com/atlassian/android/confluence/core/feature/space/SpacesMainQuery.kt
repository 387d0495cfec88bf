/*
 * Builds and decodes one GraphQL query that fetches three things in a single round trip: a page of
 * favourite spaces, a list of recently viewed spaces, and a one-item page of global spaces under
 * the alias "sentinel". The two optional counts travel as query variables and are sent only when
 * they are defined. On the response side, Apollo's parser calls responseFieldMapper, which builds
 * Data. Data reads each alias through its RESPONSE_FIELDS entry and hands each nested object to
 * Favorite, Recent or Sentinel, which each read __typename and then delegate to a shared fragment
 * class. The marshaller methods write the same shape back out in the same field order.
 */
package com.atlassian.android.confluence.core.feature.space

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.atlassian.android.confluence.core.fragment.PaginatedSpaceOverviewListFragment
import com.atlassian.android.confluence.core.fragment.SpaceOverviewFragment
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both inputs default to Input.absent(), so SpacesMainQuery() omits the variables from the request
 * entirely rather than sending them as null. Data-class equality and hashing cover only these two
 * constructor inputs, because the variables object is declared in the body.
 */
public data class SpacesMainQuery(
  public val favoriteCount: Input<Int> = Input.absent(),
  public val recentCount: Input<Int> = Input.absent()
) : Query<SpacesMainQuery.Data, SpacesMainQuery.Data, Operation.Variables> {
  /**
   * This is derived purely from the two constructor inputs and holds no state of its own, so it is
   * excluded from Java serialization.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // The check is on defined, not on a null value, so an input that is defined but holds null
      // still lands in the map as null. For example, favoriteCount = Input.fromNullable(5) with
      // recentCount absent gives {"favoriteCount": 5}.
      if (favoriteCount.defined) {
        result["favoriteCount"] = favoriteCount.value
      }
      if (recentCount.defined) {
        result["recentCount"] = recentCount.value
      }
      return result
    }

    // Mirrors valueMap key for key, so adding a variable means touching both places or the map and
    // the written request body will disagree.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        if (favoriteCount.defined) {
          writer.writeInt("favoriteCount", favoriteCount.value)
        }
        if (recentCount.defined) {
          writer.writeInt("recentCount", recentCount.value)
        }
      }
    }
  }

  /**
   * The parser uses this to turn the response's data object into Data; it does the same job as
   * Data.Mapper().
   */
  override fun responseFieldMapper(): ResponseFieldMapper<SpacesMainQuery.Data> =
      ResponseFieldMapper { responseReader -> Data(responseReader) }

  /**
   * The full text is sent with every request, because the default composeRequestBody overloads
   * pass withQueryDocument = true.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each parse overload funnels into this one: ByteString input is copied into a Buffer, and the
   * overloads without adapters supply ScalarTypeAdapters.DEFAULT. Malformed or truncated JSON
   * surfaces as IOException.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<SpacesMainQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<SpacesMainQuery.Data> {
    // The ByteString is wrapped in a Buffer because the shared parser consumes a BufferedSource.
    val buffer = Buffer()
    buffer.write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<SpacesMainQuery.Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<SpacesMainQuery.Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Persisted queries are off and the document text is always included, so the server receives the
   * full query string.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Only this overload lets a caller turn on automatic persisted queries or drop the document
   * text, in which case the server identifies the query by operationId().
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

  override fun operationId(): String = OPERATION_ID

  /**
   * Data serves as both the raw and the wrapped data type, so it passes through unchanged, and
   * null stays null.
   */
  override fun wrapData(data: SpacesMainQuery.Data?): SpacesMainQuery.Data? = data

  /**
   * All three aliases are declared optional in RESPONSE_FIELDS, so any of them may be null. The
   * recent list may also contain null entries.
   */
  public data class Data(
    public val favorite: Favorite?,
    public val recent: List<Recent?>?,
    public val sentinel: Sentinel?
  ) : Operation.Data {
    /**
     * Writes the fields in RESPONSE_FIELDS order. A null favorite or sentinel is written as a null
     * object rather than skipped.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], favorite?.marshaller())
      writer.writeList(RESPONSE_FIELDS[1], recent) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[2], sentinel?.marshaller())
    }

    public companion object {
      /**
       * favorite and sentinel both target the same server field, spaces, but with different
       * response names and arguments, so their results do not collide. favorite binds first to the
       * favoriteCount variable, while sentinel fixes first at 1 and type at global. The fourth
       * argument, true, marks each field as nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("favorite", "spaces", mapOf<String, Any>(
          "first" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "favoriteCount"
      ),
          "favourite" to "true"
      ), true, null),
          ResponseField.forList("recent", "recentlyViewedSpaces", mapOf<String, Any>(
          "limit" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "recentCount"
      )
      ), true, null),
          ResponseField.forObject("sentinel", "spaces", mapOf<String, Any>(
          "first" to "1",
          "type" to "global"
      ), true, null)
      )

      /**
       * Declaring this as operator invoke lets Data(reader) read like a constructor call. The
       * fields are read in the order they are declared.
       */
      public operator fun invoke(reader: ResponseReader): SpacesMainQuery.Data =
          reader.run {
            val favorite = readObject<Favorite>(RESPONSE_FIELDS[0]) { reader ->
              Favorite(reader)
            }
            // Each list element is read as an object. A null element stays null in the list
            // instead of being dropped.
            val recent = readList<Recent>(RESPONSE_FIELDS[1]) { reader ->
              reader.readObject<Recent> { reader ->
                Recent(reader)
              }
            }
            val sentinel = readObject<Sentinel>(RESPONSE_FIELDS[2]) { reader ->
              Sentinel(reader)
            }
            Data(
                favorite = favorite,
                recent = recent,
                sentinel = sentinel
            )
          }

      /**
       * Produces the same mapping as the query's responseFieldMapper, for callers that only have
       * the Data type at hand.
       */
      public fun Mapper(): ResponseFieldMapper<SpacesMainQuery.Data> = ResponseFieldMapper { reader ->
        Data(reader)
      }
    }
  }

  /**
   * The default __typename matters only when a Recent is built by hand; parsing always stores the
   * value the server returned.
   */
  public data class Recent(
    public val __typename: String = "Space",
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields are written into the same writer, so they sit flat beside __typename
      // rather than in a nested object.
      fragments.marshaller().marshal(writer)
    }

    public data class Fragments(
      public val spaceOverviewFragment: SpaceOverviewFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(spaceOverviewFragment.marshaller())
      }

      public companion object {
        /**
         * A fragment field with no type conditions is read for every object, whatever its runtime
         * type.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        public operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // If the reader yields no fragment, the !! makes parsing fail with a
          // NullPointerException rather than producing a Recent without space data.
          val spaceOverviewFragment = readFragment<SpaceOverviewFragment>(RESPONSE_FIELDS[0]) { reader ->
            SpaceOverviewFragment(reader)
          }!!
          Fragments(
              spaceOverviewFragment = spaceOverviewFragment
          )
        }

        public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments(reader)
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Recent = reader.run {
        // __typename is declared non-optional, so a response that lacks it aborts parsing here.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // The fragment is read from the same reader rather than a child reader, because its fields
        // arrive at the same level as __typename.
        val fragments = Recent.Fragments(
            reader =
                reader)
        Recent(
            __typename = __typename,
            fragments = fragments
        )
      }

      public fun Mapper(): ResponseFieldMapper<Recent> = ResponseFieldMapper { reader ->
        Recent(reader)
      }
    }
  }

  /**
   * Has the same shape as Favorite, a PaginatedSpaceList carried through
   * paginatedSpaceOverviewListFragment, but it is filled from the alias that asks for at most one
   * global space.
   */
  public data class Sentinel(
    public val __typename: String = "PaginatedSpaceList",
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    public data class Fragments(
      public val paginatedSpaceOverviewListFragment: PaginatedSpaceOverviewListFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(paginatedSpaceOverviewListFragment.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        public operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // A null fragment fails parsing through !!, so any Sentinel that exists always carries
          // list data.
          val paginatedSpaceOverviewListFragment = readFragment<PaginatedSpaceOverviewListFragment>(RESPONSE_FIELDS[0]) { reader ->
            PaginatedSpaceOverviewListFragment(reader)
          }!!
          Fragments(
              paginatedSpaceOverviewListFragment = paginatedSpaceOverviewListFragment
          )
        }

        public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments(reader)
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Sentinel = reader.run {
        // A missing __typename throws here, before the fragment is read.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Sentinel.Fragments(
            reader =
                reader)
        Sentinel(
            __typename = __typename,
            fragments = fragments
        )
      }

      public fun Mapper(): ResponseFieldMapper<Sentinel> = ResponseFieldMapper { reader ->
        Sentinel(reader)
      }
    }
  }

  /**
   * Holds the page of favourite spaces, sized by favoriteCount; its list contents and page info
   * come entirely from the fragment.
   */
  public data class Favorite(
    public val __typename: String = "PaginatedSpaceList",
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    public data class Fragments(
      public val paginatedSpaceOverviewListFragment: PaginatedSpaceOverviewListFragment
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(paginatedSpaceOverviewListFragment.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        public operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          // As with Sentinel, a missing fragment throws rather than yielding an empty Favorite.
          val paginatedSpaceOverviewListFragment = readFragment<PaginatedSpaceOverviewListFragment>(RESPONSE_FIELDS[0]) { reader ->
            PaginatedSpaceOverviewListFragment(reader)
          }!!
          Fragments(
              paginatedSpaceOverviewListFragment = paginatedSpaceOverviewListFragment
          )
        }

        public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          Fragments(reader)
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): Favorite = reader.run {
        // Reads the required __typename first, then reads the fragment from the same position in
        // the same reader.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Favorite.Fragments(
            reader =
                reader)
        Favorite(
            __typename = __typename,
            fragments = fragments
        )
      }

      public fun Mapper(): ResponseFieldMapper<Favorite> = ResponseFieldMapper { reader ->
        Favorite(reader)
      }
    }
  }

  public companion object {
    /**
     * Returned by operationId(). When persisted queries are enabled it identifies this document to
     * the server, so changing QUERY_DOCUMENT without replacing it leaves the two out of step.
     */
    public const val OPERATION_ID: String =
        "4c47a615690996316399058466af9292794aa1d13fa6b407da91ea5b36f725b2"

    /**
     * trimMargin strips the leading "|" margins, ${'$'} puts a literal $ into the raw string, and
     * minify collapses the whitespace. Both fragment definitions must be included because the
     * query spreads them. Any field added here also has to be read by the fragment classes, or it
     * is fetched and then ignored.
     */
    public val QUERY_DOCUMENT: String =
        QueryDocumentMinifier.minify("""query SpacesMainQuery(${'$'}favoriteCount: Int, ${'$'}recentCount: Int) {
                    |  favorite:spaces(first: ${'$'}favoriteCount, favourite: true) {
                    |    __typename
                    |    ...paginatedSpaceOverviewListFragment
                    |  }
                    |  recent:recentlyViewedSpaces(limit: ${'$'}recentCount) {
                    |    __typename
                    |    ...spaceOverviewFragment
                    |  }
                    |  sentinel:spaces(first: 1, type: "global") {
                    |    __typename
                    |    ...paginatedSpaceOverviewListFragment
                    |  }
                    |}
                    |fragment paginatedSpaceOverviewListFragment on PaginatedSpaceList {
                    |  __typename
                    |  nodes {
                    |    __typename
                    |    ...spaceOverviewFragment
                    |  }
                    |  pageInfo {
                    |    __typename
                    |    hasNextPage
                    |    endCursor
                    |  }
                    |}
                    |fragment spaceOverviewFragment on Space {
                    |  __typename
                    |  id
                    |  key
                    |  name
                    |  type
                    |  icon {
                    |    __typename
                    |    path(type: RELATIVE)
                    |  }
                    |  homepage {
                    |    __typename
                    |    id
                    |    title
                    |    hasVisibleChildPages
                    |  }
                    |  currentUser {
                    |    __typename
                    |    isWatched
                    |    isFavourited
                    |    lastVisitedDate {
                    |      __typename
                    |      value
                    |    }
                    |  }
                    |  containsExternalCollaborators
                    |  metadata {
                    |    __typename
                    |    totalCurrentPages
                    |  }
                    |}""".trimMargin())

    /**
     * This name must match the operation name written in QUERY_DOCUMENT, because it is what name()
     * reports for the operation.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SpacesMainQuery"
    }
  }
}
