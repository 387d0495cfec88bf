/*
 * Builds the starred-pages GraphQL search request for the Apollo client runtime and turns the
 * server's reply into typed Kotlin objects. The caller supplies a required CQL string `query` and,
 * optionally, the paging inputs `limit` and `after`. `variables()` exposes these inputs both as a
 * map and through a marshaller that writes them into the request body.
 * `SimpleOperationResponseParser` reads the reply through `responseFieldMapper`, which walks Data,
 * then Search, then PageInfo and Node, then Content and Fragments, each reading fields by index
 * from its own `RESPONSE_FIELDS` array. Each `marshaller` method writes the same tree back out in
 * that field order.
 */
package com.atlassian.android.confluence.core.feature.saves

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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.atlassian.android.confluence.core.fragment.StarredPageOverview
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * `limit` and `after` default to `Input.absent()`, which is not `defined`, so they are left out of
 * the variables altogether. An `Input` that is defined but holds null is still sent, with a null
 * value.
 */
data class StarredPagesQuery(
  val limit: Input<Int?> = Input.absent(),
  val after: Input<String?> = Input.absent(),
  val query: String
) : Query<StarredPagesQuery.Data, StarredPagesQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed `OPERATION_ID` string, which identifies the operation document.
   */
  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun name(): OperationName = OPERATION_NAME

  public override fun variables(): Operation.Variables = variables

  /**
   * Each call returns a new mapper that builds the root `Data` from the reader. The parse
   * overloads below depend on it to read a response.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      object : ResponseFieldMapper<Data> {
    public override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  /**
   * `Data` is both the parsed type and the wrapped type of this operation, so the value is passed
   * through unchanged.
   */
  public override fun wrapData(`data`: Data?): Data? = data

  /**
   * Every other parse overload ends here. The ByteString forms copy the bytes into an okio
   * `Buffer` first, and the forms without adapters use `ScalarTypeAdapters.DEFAULT`.
   */
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  public override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  public override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Fixes `autoPersistQueries` to false and `withQueryDocument` to true, so the body always
   * carries the full `QUERY_DOCUMENT` text along with the variables.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
      )

  public override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose whether to use persisted queries and whether to include the document
   * text; the other overloads pin both flags.
   */
  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Shared by `variables()` for the life of this instance. Both members emit `limit`, then
   * `after`, then `query`. For example, with `limit = Input.fromNullable(25)`, `after` absent and
   * `query = "x"`, the map is `{limit=25, query=x}`, and `after` never appears.
   */
  private val variables: Operation.Variables = object : Operation.Variables() {
    public override fun valueMap(): Map<String, Any?> = buildMap {
      if(limit.defined) {
        put("limit", limit.value)
      }
      if(after.defined) {
        put("after", after.value)
      }
      put("query", query)
    }

    // Must keep the same defined checks as `valueMap`, so the serialized body and the map describe
    // the same variables. `query` is always written because it is non-null and required
    // (`String!`) in the document.
    public override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if(limit.defined) {
        writer.writeInt("limit", limit.value)
      }
      if(after.defined) {
        writer.writeString("after", after.value)
      }
      writer.writeString("query", query)
    }
  }

  public companion object {
    /**
     * The value is used as-is by `operationId()`.
     */
    public const val OPERATION_ID: String =
        "bbf5d63b136bfae0bdbf0c99a88364b92e83f0fd236fa44cc5ec20502de1a8e8"

    /**
     * Minified once when the companion is initialised. Besides the query, it holds the
     * `starredPageOverview` and `userFields` fragments, whose fields must stay in step with what
     * `StarredPageOverview` reads. The aliases `content` and `knownUser` decide the response names
     * the readers look up.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query starredPages(\$limit: Int, \$after: String, \$query: String!) {\n" +
        "  search(first:\$limit, after: \$after, cql:\$query) {\n" +
        "    __typename\n" +
        "    count\n" +
        "    pageInfo {\n" +
        "      __typename\n" +
        "      hasNextPage\n" +
        "    }\n" +
        "    nodes {\n" +
        "      __typename\n" +
        "      content: content {\n" +
        "        __typename\n" +
        "        ... starredPageOverview\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}\n" +
        "fragment starredPageOverview on Content {\n" +
        "  __typename\n" +
        "  id\n" +
        "  title\n" +
        "  type\n" +
        "  status\n" +
        "  history {\n" +
        "    __typename\n" +
        "    knownUser: createdBy {\n" +
        "      __typename\n" +
        "      ... userFields\n" +
        "    }\n" +
        "  }\n" +
        "  version {\n" +
        "    __typename\n" +
        "    knownUser: by {\n" +
        "      __typename\n" +
        "      ... userFields\n" +
        "    }\n" +
        "  }\n" +
        "  metadata {\n" +
        "    __typename\n" +
        "    currentuser {\n" +
        "      __typename\n" +
        "      favourited {\n" +
        "        __typename\n" +
        "        favouritedDate\n" +
        "        isFavourite\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "  space {\n" +
        "    __typename\n" +
        "    id\n" +
        "    name\n" +
        "  }\n" +
        "}\n" +
        "fragment userFields on Person {\n" +
        "  __typename\n" +
        "  displayName\n" +
        "  profilePicture {\n" +
        "    __typename\n" +
        "    path(type: RELATIVE)\n" +
        "  }\n" +
        "  ... on KnownUser {\n" +
        "    accountId\n" +
        "  }\n" +
        "  ... on User {\n" +
        "    accountId\n" +
        "  }\n" +
        "  ... on UnknownUser {\n" +
        "    accountId\n" +
        "  }\n" +
        "}"
    )

    /**
     * Must match the operation name `starredPages` declared in `QUERY_DOCUMENT`.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "starredPages"
    }
  }

  /**
   * Root of the parsed response. `search` is nullable because its field is declared optional.
   */
  public data class Data(
    public val search: Search?
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], search?.marshaller())
    }

    public companion object {
      /**
       * The argument map binds `search`'s `first`, `after` and `cql` arguments to variables by
       * name. Those names must match the keys that `valueMap` puts: `limit`, `after` and `query`.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          responseName = "search",
          fieldName = "search",
          arguments = mapOf("first" to mapOf("kind" to "Variable", "variableName" to "limit"), "after" to
              mapOf("kind" to "Variable", "variableName" to "after"), "cql" to mapOf("kind" to "Variable",
              "variableName" to "query")),
          optional = true,
          conditions = null
        )
      )

      /**
       * Reads the single `search` object and delegates to `Search.invoke` for its fields. A null
       * or missing `search` yields `Data(search = null)`.
       */
      public operator fun invoke(reader: ResponseReader): Data = reader.run {
        val search = readObject<Search>(RESPONSE_FIELDS[0]) { reader ->
          Search.invoke(reader)
        }

        Data(
          search = search
        )
      }
    }
  }

  /**
   * Holds one page of search results. `count`, `pageInfo` and `nodes` may each be null, and
   * `nodes` may also contain null entries.
   */
  public data class Search(
    public val __typename: String = "PaginatedSearchResultList",
    public val count: Int?,
    public val pageInfo: PageInfo?,
    public val nodes: List<Node?>?
  ) {
    /**
     * Writes fields in `RESPONSE_FIELDS` order, so indexes 0 to 3 here must line up with the array
     * below.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], count)
      writer.writeObject(RESPONSE_FIELDS[2], pageInfo?.marshaller())
      // A null `nodes` list skips the `forEach`, while a null entry inside the list is written as
      // a null object, so its position is kept.
      writer.writeList(RESPONSE_FIELDS[3], nodes) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forInt(
          responseName = "count",
          fieldName = "count",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "pageInfo",
          fieldName = "pageInfo",
          arguments = null,
          optional = true,
          conditions = null
        ),
        ResponseField.forList(
          responseName = "nodes",
          fieldName = "nodes",
          arguments = null,
          optional = true,
          conditions = null
        )
      )

      /**
       * The `!!` throws a NullPointerException if the non-optional `__typename` is missing, rather
       * than building a partial `Search`.
       */
      public operator fun invoke(reader: ResponseReader): Search = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val count = readInt(RESPONSE_FIELDS[1])
        val pageInfo = readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader ->
          PageInfo.invoke(reader)
        }
        // Each list item is read as an object through `Node.invoke`, so the list mirrors the
        // response array entry for entry.
        val nodes = readList<Node>(RESPONSE_FIELDS[3]) { reader ->
          reader.readObject<Node> { reader ->
            Node.invoke(reader)
          }
        }

        Search(
          __typename = __typename,
          count = count,
          pageInfo = pageInfo,
          nodes = nodes
        )
      }
    }
  }

  /**
   * Wraps one search result. `content` is null when the result has no content object.
   */
  public data class Node(
    public val __typename: String = "SearchResult",
    public val content: Content?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], content?.marshaller())
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "content",
          fieldName = "content",
          arguments = null,
          optional = true,
          conditions = null
        )
      )

      public operator fun invoke(reader: ResponseReader): Node = reader.run {
        // `__typename` is non-optional, so a missing value fails here through `!!`.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val content = readObject<Content>(RESPONSE_FIELDS[1]) { reader ->
          Content.invoke(reader)
        }

        Node(
          __typename = __typename,
          content = content
        )
      }
    }
  }

  /**
   * `__typename` is read directly from the response, while every other content field is reached
   * through `fragments`.
   */
  public data class Content(
    public val __typename: String = "Content",
    public val fragments: Fragments
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment writes its fields into this same object writer rather than a nested object,
      // because the fragment's fields belong to the content object itself.
      fragments.marshaller().marshal(writer)
    }

    public data class Fragments(
      public val starredPageOverview: StarredPageOverview
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(starredPageOverview.marshaller())
      }

      public companion object {
        /**
         * A single fragment entry keyed on `__typename`. Passing it to `readFragment` reads the
         * `starredPageOverview` fields from the content object.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = null
          )
        )

        /**
         * The `!!` turns a null result from `readFragment` into a NullPointerException, so every
         * `Content` must yield a `StarredPageOverview`.
         */
        public operator fun invoke(reader: ResponseReader): Fragments = reader.run {
          val starredPageOverview = readFragment<StarredPageOverview>(RESPONSE_FIELDS[0]) { reader ->
            StarredPageOverview.invoke(reader)
          }!!
          Fragments(
            starredPageOverview = starredPageOverview
          )
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        )
      )

      /**
       * Passes this same reader to `Fragments.invoke` instead of opening a nested object, so the
       * fragment's fields are read from the content object itself.
       */
      public operator fun invoke(reader: ResponseReader): Content = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(this)

        Content(
          __typename = __typename,
          fragments = fragments
        )
      }
    }
  }

  /**
   * Paging state for the search. `hasNextPage` is null when the server omits it, so callers must
   * handle three states: true, false and null.
   */
  public data class PageInfo(
    public val __typename: String = "PageInfo",
    public val hasNextPage: Boolean?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], hasNextPage)
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString(
          responseName = "__typename",
          fieldName = "__typename",
          arguments = null,
          optional = false,
          conditions = null
        ),
        ResponseField.forBoolean(
          responseName = "hasNextPage",
          fieldName = "hasNextPage",
          arguments = null,
          optional = true,
          conditions = null
        )
      )

      /**
       * Reads `__typename` with `!!` because it is non-optional. `hasNextPage` is read as-is, so
       * it may be null.
       */
      public operator fun invoke(reader: ResponseReader): PageInfo = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val hasNextPage = readBoolean(RESPONSE_FIELDS[1])

        PageInfo(
          __typename = __typename,
          hasNextPage = hasNextPage
        )
      }
    }
  }
}
