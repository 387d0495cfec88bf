/*
 * Builds one GraphQL read that fetches three space lists in a single round trip: favourite spaces,
 * recently visited spaces, and the remaining global spaces, with an optional page size. The query
 * object gives the Apollo runtime the minified document text, the variables and a response mapper.
 * Parsing hands the root reader to Data, which reads the three aliased fields and passes each to
 * Favorite, Recent or Others; their nested Fragments then read the shared fragment shapes from the
 * same object. The marshallers walk the same tree the other way, writing each object through the
 * same RESPONSE_FIELDS descriptors, so readers and writers must stay aligned with the document.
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
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.atlassian.android.confluence.core.fragment.PaginatedTreeSpaceListFragment
import com.atlassian.android.confluence.core.fragment.TreeSpaceFragment
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only `first` takes part in data-class equality and hashing, because `variables` is derived from
 * it. The default `Input.absent()` leaves the variable out of both the written variables and
 * `valueMap()`.
 */
data class SpaceTreeQuery(
  val first: Input<Int?> = Input.absent()
) : Query<SpaceTreeQuery.Data, SpaceTreeQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        if (first.defined) {
          writer.writeInt("first", first.value)
        }
      }
    }

    // Mirrors the marshaller so both views agree; for example,
    // `SpaceTreeQuery(Input.fromNullable(25))` yields {"first": 25}, while the default instance
    // yields an empty map.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (first.defined) {
        result["first"] = first.value
      }
      return result
    }
  }

  /**
   * The runtime calls this with a reader placed on the root `data` object, so Data.invoke sees the
   * aliased top-level fields directly.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { responseReader ->
      Data.invoke(responseReader)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = this.variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Every other parse overload ends here; the shared parser drives `responseFieldMapper()` and
   * collects the data and any GraphQL errors into the Response.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Wrapping the bytes in an okio Buffer lets byte input reuse the stream parser instead of
    // having a second parsing path.
    val source = Buffer()
      .write(byteString)
    return parse(source, scalarTypeAdapters)
  }

  override fun parse(source: BufferedSource): Response<Data> {
    // Uses the default scalar adapters, so the result matches an explicit `parse(source,
    // ScalarTypeAdapters.DEFAULT)`.
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // Sends the full document text and never asks for a persisted query, so the server needs no
    // prior knowledge of OPERATION_ID.
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )
  }

  /**
   * Lets the caller switch to automatic persisted queries; with `withQueryDocument` false the body
   * carries no query text, and the server must recognise the operation from `operationId()`.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the parsed type and the wrapped type here, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * The page of favourite spaces. It reads `__typename` and then the fragment from the same
   * reader, so the fragment's fields sit at the same object level rather than in a nested object.
   */
  data class Favorite(
    val __typename: String = "PaginatedSpaceList",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment writes into the same writer right after `__typename`, which flattens its
        // fields into this object, matching how they were read.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val paginatedTreeSpaceListFragment: PaginatedTreeSpaceListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(paginatedTreeSpaceListFragment.marshaller())
        }
      }

      companion object {
        /**
         * A fragment descriptor keyed on `__typename` lets the reader decide from the object's
         * type whether the fragment's fields apply.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { responseReader ->
            Fragments.invoke(responseReader)
          }
        }

        operator fun invoke(
          reader: ResponseReader
        ): Fragments {
          // The `!!` makes parsing fail with a NullPointerException whenever the fragment read
          // yields null, instead of building a Favorite without its list data.
          val paginatedTreeSpaceListFragment = reader.readFragment<PaginatedTreeSpaceListFragment>(RESPONSE_FIELDS[0]) { responseReader ->
            PaginatedTreeSpaceListFragment.invoke(responseReader)
          }!!
          return Fragments(
            paginatedTreeSpaceListFragment = paginatedTreeSpaceListFragment
          )
        }
      }
    }

    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Favorite> {
        return ResponseFieldMapper { responseReader ->
          Favorite.invoke(responseReader)
        }
      }

      operator fun invoke(
        reader: ResponseReader
      ): Favorite {
        // `__typename` is declared non-optional in the descriptor, and the `!!` turns a missing
        // value into an immediate failure rather than a null field.
        return Favorite(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }
    }
  }

  /**
   * One element of the recent list. Unlike Favorite and Others, it is a single Space, so it
   * carries TreeSpaceFragment directly instead of a paginated list.
   */
  data class Recent(
    val __typename: String = "Space",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val treeSpaceFragment: TreeSpaceFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(treeSpaceFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { responseReader ->
            Fragments.invoke(responseReader)
          }
        }

        operator fun invoke(
          reader: ResponseReader
        ): Fragments {
          // Same null rule as the paginated variants: a null fragment result aborts parsing of
          // this element.
          val treeSpaceFragment = reader.readFragment<TreeSpaceFragment>(RESPONSE_FIELDS[0]) { responseReader ->
            TreeSpaceFragment.invoke(responseReader)
          }!!
          return Fragments(
            treeSpaceFragment = treeSpaceFragment
          )
        }
      }
    }

    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Recent> {
        return ResponseFieldMapper { responseReader ->
          Recent.invoke(responseReader)
        }
      }

      operator fun invoke(
        reader: ResponseReader
      ): Recent {
        return Recent(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }
    }
  }

  /**
   * The page of non-favourite global spaces; it has the same shape as Favorite and differs only in
   * the arguments its alias is queried with.
   */
  data class Others(
    val __typename: String = "PaginatedSpaceList",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(
      val paginatedTreeSpaceListFragment: PaginatedTreeSpaceListFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(paginatedTreeSpaceListFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { responseReader ->
            Fragments.invoke(responseReader)
          }
        }

        operator fun invoke(
          reader: ResponseReader
        ): Fragments {
          val paginatedTreeSpaceListFragment = reader.readFragment<PaginatedTreeSpaceListFragment>(RESPONSE_FIELDS[0]) { responseReader ->
            PaginatedTreeSpaceListFragment.invoke(responseReader)
          }!!
          return Fragments(
            paginatedTreeSpaceListFragment = paginatedTreeSpaceListFragment
          )
        }
      }
    }

    companion object {

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Others> {
        return ResponseFieldMapper { responseReader ->
          Others.invoke(responseReader)
        }
      }

      operator fun invoke(
        reader: ResponseReader
      ): Others {
        return Others(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }
    }
  }

  /**
   * All three fields are nullable, and so are the recent list and each of its elements, so a
   * partial response can still produce a Data object.
   */
  data class Data(
    val favorite: Favorite?,
    val recent: List<Recent?>?,
    val others: Others?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], favorite?.marshaller())
        // A null `recent` list is written as null; null elements inside it are passed on as null
        // objects, which keeps list positions intact.
        writer.writeList(RESPONSE_FIELDS[1], recent) { value, listItemWriter ->
          value?.forEach { value_ ->
            listItemWriter.writeObject(value_?.marshaller())
          }
        }
        writer.writeObject(RESPONSE_FIELDS[2], others?.marshaller())
      }
    }

    companion object {
      /**
       * Favorite and Others both select the schema field "spaces", so the response names
       * "favorite" and "others" keep them apart. Each "first" argument is a variable reference
       * resolved from the query's variables, not a literal.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "favorite",
          "spaces",
          mapOf(
            "first" to mapOf(
              "kind" to "Variable",
              "variableName" to "first"
            ),
            "favourite" to "true"
          ),
          true,
          null
        ),
        ResponseField.forList("recent", "recentSpaces", null, true, null),
        ResponseField.forObject("others", "spaces", mapOf(
            "first" to mapOf(
              "kind" to "Variable",
              "variableName" to "first"
            ),
            "favourite" to "false",
            "type" to "global"
          ),
          true,
          null
        )
      )

      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader ->
          Data.invoke(responseReader)
        }
      }

      /**
       * Fields are read in RESPONSE_FIELDS order; each nested object gets its own reader scoped to
       * that field's value.
       */
      operator fun invoke(
        reader: ResponseReader
      ): Data {
        return Data(
          favorite = reader.readObject<Favorite>(RESPONSE_FIELDS[0]) { responseReader0 ->
            Favorite.invoke(responseReader0)
          },
          recent = reader.readList<Recent>(RESPONSE_FIELDS[1]) { listItemReader ->
            listItemReader.readObject<Recent> { responseReader1 ->
              Recent.invoke(responseReader1)
            }
          },
          others = reader.readObject<Others>(RESPONSE_FIELDS[2]) { responseReader2 ->
            Others.invoke(responseReader2)
          }
        )
      }
    }
  }

  companion object {
    /**
     * Returned by `operationId()`; it is the only identifier sent when a request body omits the
     * document text.
     */
    const val OPERATION_ID: String =
        "ff181f88cb9be7d97c30bd756b87583d3aa2e12663255d3b0e2d2a149843b7e5"

    /**
     * Minified once when the companion initialises. `${'$'}` yields a literal dollar sign inside
     * the raw string, and `trimMargin()` strips the `|` prefixes. Any alias or fragment change
     * here must be matched in the RESPONSE_FIELDS tables and the nested readers.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
          |query SpaceTreeQuery(${'$'}first: Int) {
          |  favorite:spaces(first: ${'$'}first, favourite: true) {
          |    __typename
          |    ...paginatedTreeSpaceListFragment
          |  }
          |  recent:recentSpaces {
          |    __typename
          |    ...treeSpaceFragment
          |  }
          |  others:spaces(first: ${'$'}first, favourite: false, type: "global") {
          |    __typename
          |    ...paginatedTreeSpaceListFragment
          |  }
          |}
          |fragment paginatedTreeSpaceListFragment on PaginatedSpaceList {
          |  __typename
          |  nodes {
          |    __typename
          |    ...treeSpaceFragment
          |  }
          |  pageInfo {
          |    __typename
          |    hasNextPage
          |    endCursor
          |  }
          |}
          |fragment treeSpaceFragment on Space {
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
          |  }
          |  currentUser {
          |    __typename
          |    isWatched
          |    isFavourited
          |  }
          |}
          """.trimMargin()
    )

    /**
     * Must stay equal to the operation name declared in QUERY_DOCUMENT, since the request body
     * reports this name alongside the document.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SpaceTreeQuery"
    }
  }
}
