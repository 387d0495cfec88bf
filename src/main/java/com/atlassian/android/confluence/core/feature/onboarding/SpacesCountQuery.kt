/*
 * Defines an Apollo GraphQL query that fetches three counts of global spaces in one request:
 * favourites, watched spaces and all spaces, each as an alias of the same `spaces` field.
 * SpacesCountQuery holds the optional `first` argument and exposes it through variables(). It
 * builds the request body from the minified query document. It parses the reply through
 * SimpleOperationResponseParser, which uses responseFieldMapper to build Data. Data reads its
 * three aliased objects with nested readers for Favorite, Watching and Spaces, each holding a type
 * name and a nullable count, and their marshallers write the same fields back in the same order.
 */
package com.atlassian.android.confluence.core.feature.onboarding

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

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * `first` defaults to Input.absent(), so a query built with no arguments produces an empty
 * variables map and the `$first` reference in the document gets no value from the client.
 */
data class SpacesCountQuery(val first: Input<Int> = Input.absent()) :
    Query<SpacesCountQuery.Data, SpacesCountQuery.Data, Operation.Variables> {
  @Transient
  private val variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // Only a defined Input adds the key, so an absent `first` leaves the key out entirely. A
      // defined Input whose value is null still adds "first" with a null value.
      if (first.defined) {
        result["first"] = first.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // Uses the same defined check as valueMap, so the marshalled variables and the map agree
          // on whether "first" is present.
          if (first.defined) {
            writer.writeInt("first", first.value)
          }
        }
      }
    }
  }

  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  /**
   * All parse overloads below funnel into this one. ByteString input is wrapped in an Okio Buffer,
   * and calls without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the no-argument one fix autoPersistQueries to false and withQueryDocument to
   * true, so the body carries the full query text. Only the three-argument overload lets a caller
   * change either flag.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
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

  /**
   * Returns the single variables object held by this instance, so every call reflects the same
   * `first`.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * Data is both the operation's data type and its wrapped type, so the value passes through
   * unchanged, null included.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { responseReader -> Data(responseReader) }
  }

  /**
   * Each property is null when the server returns null for that alias, because all three response
   * fields are declared optional.
   */
  data class Data(
        val favorite: Favorite?,
        val watching: Watching?,
        val spaces: Spaces?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], favorite?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[1], watching?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], spaces?.marshaller())
      }
    }

    companion object {
      /**
       * The array order is a contract: index 0 is favorite, 1 is watching and 2 is spaces, and
       * both invoke and marshaller use these indexes. Each arguments map mirrors the query
       * document. Its "first" entry refers to the variable by name rather than a literal, so it is
       * resolved from variables().
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("favorite", "spaces", mapOf<String, Any?>(
              "type" to "global",
              "first" to mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "first"
              ),
              "favourite" to "true"), true,  null),
          ResponseField.forObject("watching", "spaces", mapOf<String, Any?>(
              "type" to "global",
              "first" to mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "first"
              ),
              "watchedSpacesOnly" to "true"), true,  null),
          ResponseField.forObject("spaces", "spaces", mapOf<String, Any?>(
              "type" to "global",
              "first" to mapOf<String, Any?>(
                "kind" to "Variable",
                "variableName" to "first"
              )), true,  null)
      )

      /**
       * Reads each alias with a nested reader. For example, a reply with favorite {count: 3},
       * watching null and spaces {count: 12} yields Data(Favorite(count=3), null,
       * Spaces(count=12)).
       */
      operator fun invoke(reader: ResponseReader): Data  {
        return Data(
          favorite = reader.readObject<Favorite>(RESPONSE_FIELDS[0]) { reader ->
                  Favorite(reader)
          },
          watching = reader.readObject<Watching>(RESPONSE_FIELDS[1]) { reader ->
                  Watching(reader)
          },
          spaces = reader.readObject<Spaces>(RESPONSE_FIELDS[2]) { reader ->
                  Spaces(reader)
          }
        )
      }
    }
  }

  /**
   * Favorite, Watching and Spaces share one shape. The default for __typename applies only when
   * they are constructed directly; the readers always take the value from the response.
   */
  data class Favorite(
    val __typename: String = "PaginatedSpaceList",
    val count: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], count)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,  null),
          ResponseField.forInt("count", "count", null, true,  null)
      )

      /**
       * The !! is there because __typename is declared non-null, so a missing value throws
       * NullPointerException. A missing count simply becomes null.
       */
      operator fun invoke(reader: ResponseReader): Favorite  {
        return Favorite(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          count = reader.readInt(RESPONSE_FIELDS[1])
        )
      }
    }
  }

  /**
   * Same fields and reading rules as Favorite, filled from the `watching` alias.
   */
  data class Watching(
    val __typename: String = "PaginatedSpaceList",
    val count: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], count)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,  null),
          ResponseField.forInt("count", "count", null, true,  null)
      )

      operator fun invoke(reader: ResponseReader): Watching  {
        return Watching(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          count = reader.readInt(RESPONSE_FIELDS[1])
        )
      }
    }
  }

  /**
   * Same fields and reading rules as Favorite, filled from the unfiltered `spaces` alias.
   */
  data class Spaces(
    val __typename: String = "PaginatedSpaceList",
    val count: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], count)
      }
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false,  null),
          ResponseField.forInt("count", "count", null, true,  null)
      )

      operator fun invoke(reader: ResponseReader): Spaces  {
        return Spaces(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          count = reader.readInt(RESPONSE_FIELDS[1])
        )
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "fa00a70babc350079d177051fc0731bd9cd77dc25de784a198b0a7fc1e1e480e"

    /**
     * Supplies the operation name that Apollo reports for this query. It matches the name declared
     * in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "SpacesCountQuery"
      }
    }

    /**
     * In the raw string, `${'$'}` produces a literal dollar sign so `$first` is not treated as
     * Kotlin interpolation. Minifying collapses the whitespace before the text is sent. The alias
     * names here must match the response names in Data's RESPONSE_FIELDS.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        query SpacesCountQuery(${'$'}first: Int) {
          favorite: spaces(type: "global", first: ${'$'}first, favourite: true) {
            __typename
            count
          }
          watching: spaces(type: "global", first: ${'$'}first, watchedSpacesOnly: true) {
            __typename
            count
          }
          spaces: spaces(type: "global", first: ${'$'}first) {
            __typename
            count
          }
        }
        """.trimIndent()
    )
  }
}
