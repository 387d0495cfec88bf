/*
 * Defines a GraphQL query that fetches, for the spaces matching an optional space key, each
 * space's homepage id. The query object carries the key, exposes it as operation variables, and
 * supplies the document text, name and id that the Apollo runtime uses to build a request. The
 * parse methods read response bytes through SimpleOperationResponseParser, which calls
 * responseFieldMapper and then the nested invoke(reader) factories: Data, then Spaces, then Node,
 * then Homepage. Each marshaller writes the same fields back, indexing the RESPONSE_FIELDS array
 * of its own class in the same order as the reader.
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
import com.atlassian.android.confluence.core.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import java.io.IOException

/**
 * key defaults to Input.absent(), which leaves the variable out of the request entirely; a defined
 * Input holding null is still sent, as an explicit null.
 */
data class SpaceHomepageQuery(
  val key: Input<String> = Input.absent()
) : Query<SpaceHomepageQuery.Data, SpaceHomepageQuery.Data, Operation.Variables> {
  /**
   * Marked transient so that Java serialization skips this anonymous object, which captures key.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        if (key.defined) {
          writer.writeString("key", key.value)
        }
      }

    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (key.defined) {
        result["key"] = key.value
      }

      return result
    }
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> Data(responseReader) }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * An okio Buffer is itself a BufferedSource, so the bytes are copied into one and the source
   * overload does the parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    val buffer = Buffer().apply { write(byteString) }

    return parse(buffer, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passing false and true means the request is not marked for automatic persisted queries and
   * carries the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString
      = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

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
   * No conversion is needed because the raw and wrapped data types are both Data.
   */
  override fun wrapData(`data`: Data?): Data? = data

  data class Data(
    val spaces: Spaces?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], this.spaces?.marshaller())
      }

    companion object {
      /**
       * The argument map binds the server argument spaceKey to the operation variable named key,
       * so its value is taken from variables() at request time. The true flag marks spaces as
       * nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
          "spaces", "spaces", mapOf(
          "spaceKey" to mapOf(
              "kind" to "Variable",
              "variableName" to "key"
          )
      ), true, null))

      /**
       * readObject yields null when spaces is null in the response, and the lambda builds Spaces
       * from the nested reader otherwise.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject<Spaces>(RESPONSE_FIELDS[0]) { reader ->  Spaces(reader) })
    }
  }

  data class Spaces(
    val __typename: String = "PaginatedSpaceList",
    val nodes: List<Node?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        // A null nodes list is written as null, and a null entry inside the list is written as a
        // null object.
        writer.writeList(RESPONSE_FIELDS[1], this.nodes) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("nodes", "nodes", null, true, null)
      )

      /**
       * The !! matches the non-null __typename declared in RESPONSE_FIELDS; if the field is
       * missing, a NullPointerException is thrown. The constructor default for __typename only
       * applies when Spaces is built by hand, because invoke always passes the value it read.
       */
      operator fun invoke(reader: ResponseReader): Spaces =
          Spaces(reader.readString(RESPONSE_FIELDS[0])!!, reader.readList<Node>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Node> { reader ->
              Node(reader)
            }
          })
    }
  }

  data class Node(
    val __typename: String = "Space",
    val homepage: Homepage?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        writer.writeObject(RESPONSE_FIELDS[1], this.homepage?.marshaller())
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("homepage", "homepage", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Node =
          Node(reader.readString(RESPONSE_FIELDS[0])!!, reader.readObject<Homepage>(RESPONSE_FIELDS[1]) { reader ->
            Homepage(reader)
          })
    }
  }

  data class Homepage(
    val __typename: String = "Content",
    val id: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this.__typename)
        // The cast holds because index 1 was built with forCustomType, so the id is written
        // through the adapter for CustomType.ID.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): Homepage =
          Homepage(reader.readString(RESPONSE_FIELDS[0])!!, reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField))
    }
  }

  companion object {
    const val OPERATION_ID: String = "aee52c192b6025a6223b606a0ba92da3b3ec292882a0ad7ae5331f284a91f8b1"

    /**
     * ${'$'} yields a literal dollar sign inside the raw string, so the text contains $key. The
     * minifier then strips the indentation and line breaks.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query SpaceHomepageQuery(${'$'}key: String) {
        |  spaces(spaceKey: ${'$'}key) {
        |    __typename
        |    nodes {
        |      __typename
        |      homepage {
        |        __typename
        |        id
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SpaceHomepageQuery"
    }
  }
}
