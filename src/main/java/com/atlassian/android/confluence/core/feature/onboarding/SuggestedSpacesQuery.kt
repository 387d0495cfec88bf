/*
 * Defines a GraphQL query for suggested spaces, filtered by a list of connections and capped by a
 * limit, with nested data classes that mirror the shape of the response. On the way out, the
 * variables object turns connections and limit into the request body through composeRequestBody.
 * On the way back, parse hands the bytes to SimpleOperationResponseParser, which calls
 * responseFieldMapper to build Data, and each class then reads its children: SuggestedSpaces, then
 * Node, then Icon, Homepage and CurrentUser. Every class keeps a RESPONSE_FIELDS array whose
 * indices are shared by its marshaller and its reader, so both must follow the same order as the
 * query's selection.
 */
package com.atlassian.android.confluence.core.feature.onboarding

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
 * The two constructor values become the $connections and $limit variables, and as data class
 * properties they also take part in equals and hashCode.
 */
data class SuggestedSpacesQuery(val connections: List<String>, val limit: Int) : Query<SuggestedSpacesQuery.Data, SuggestedSpacesQuery.Data, Operation.Variables> {
  
  /**
   * The path field is requested with the argument type set to RELATIVE, as its arguments map
   * shows.
   */
  data class Icon(val __typename: String = "Icon", val path: String) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this.path)
    }
    companion object {
      /**
       * Index positions here are used by both marshaller and invoke, so inserting or reordering an
       * entry without updating both would read or write the wrong field.
       */
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("path", "path",
            mapOf("type" to "RELATIVE"), false, null)
      )
      /**
       * Both fields are declared non-optional, so the non-null assertions throw a
       * NullPointerException if the reader returns null for either.
       */
      inline operator fun invoke(reader: ResponseReader): Icon = run {
        Icon(__typename = reader.readString(RESPONSE_FIELDS[0])!!, path =
            reader.readString(RESPONSE_FIELDS[1])!!)
      }
      fun Mapper(): ResponseFieldMapper<Icon> = ResponseFieldMapper { invoke(it) }
      
    }
  }
  
  /**
   * Only __typename is required here, while id and title may be null.
   */
  data class Homepage(val __typename: String = "Content", val id: String?, val title: String?) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      // The cast is needed because writeCustom takes a CustomTypeField, and that type is how the
      // ID value goes through the scalar type adapters.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
      writer.writeString(RESPONSE_FIELDS[2], this.title)
    }
    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("title", "title", null, true, null)
      )
      inline operator fun invoke(reader: ResponseReader): Homepage = run {
        Homepage(__typename = reader.readString(RESPONSE_FIELDS[0])!!, id =
            reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField), title = reader.readString(RESPONSE_FIELDS[2]))
      }
      fun Mapper(): ResponseFieldMapper<Homepage> = ResponseFieldMapper { invoke(it) }
      
    }
  }
  
  /**
   * Both flags are required, so a response missing isWatched or isFavourited fails during reading
   * instead of defaulting to false.
   */
  data class CurrentUser(
    val __typename: String = "SpaceUserMetadata",
    val isWatched: Boolean,
    val isFavourited: Boolean
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], this.isWatched)
      writer.writeBoolean(RESPONSE_FIELDS[2], this.isFavourited)
    }
    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("isWatched", "isWatched", null, false, null),
        ResponseField.forBoolean("isFavourited", "isFavourited", null, false, null)
      )
      inline operator fun invoke(reader: ResponseReader): CurrentUser = run {
        CurrentUser(__typename = reader.readString(RESPONSE_FIELDS[0])!!, isWatched =
            reader.readBoolean(RESPONSE_FIELDS[1])!!, isFavourited =
            reader.readBoolean(RESPONSE_FIELDS[2])!!)
      }
      fun Mapper(): ResponseFieldMapper<CurrentUser> = ResponseFieldMapper { invoke(it) }
      
    }
  }
  
  /**
   * All scalar fields and the icon and homepage objects are nullable, but currentUser is required
   * and is asserted non-null when read.
   */
  data class Node(
    val __typename: String = "Space",
    val id: String?,
    val key: String?,
    val name: String?,
    val type: String?,
    val icon: Icon?,
    val homepage: Homepage?,
    val currentUser: CurrentUser
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.id)
      writer.writeString(RESPONSE_FIELDS[2], this.key)
      writer.writeString(RESPONSE_FIELDS[3], this.name)
      writer.writeString(RESPONSE_FIELDS[4], this.type)
      // A null icon or homepage is written as a null object, while a present one delegates to its
      // own marshaller so nesting is kept.
      writer.writeObject(RESPONSE_FIELDS[5], this.icon?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[6], this.homepage?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[7], this.currentUser.marshaller())
    }
    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("key", "key", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("type", "type", null, true, null),
        ResponseField.forObject("icon", "icon", null, true, null),
        ResponseField.forObject("homepage", "homepage", null, true, null),
        ResponseField.forObject("currentUser", "currentUser", null, false, null)
      )
      /**
       * Each nested readObject lambda hands the sub-reader to that class's invoke, so the whole
       * subtree is built recursively in field order.
       */
      inline operator fun invoke(reader: ResponseReader): Node = run {
        Node(__typename = reader.readString(RESPONSE_FIELDS[0])!!, id =
            reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField), key = reader.readString(RESPONSE_FIELDS[2]), name
            = reader.readString(RESPONSE_FIELDS[3]), type =
            reader.readString(RESPONSE_FIELDS[4]), icon =
            reader.readObject<Icon>(RESPONSE_FIELDS[5]) { reader ->
          Icon(reader)
        }, homepage = reader.readObject<Homepage>(RESPONSE_FIELDS[6]) {
          reader ->
          Homepage(reader)
        }, currentUser = reader.readObject<CurrentUser>(RESPONSE_FIELDS[7]) { reader ->
          CurrentUser(reader)
        }!!)
      }
      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { invoke(it) }
      
    }
  }
  
  /**
   * Both the nodes list itself and each of its entries may be null, matching the nullable list
   * field.
   */
  data class SuggestedSpaces(val __typename: String = "PaginatedSpaceList",
      val nodes: List<Node?>?) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this.__typename)
      // When nodes is null the forEach is skipped, and a null entry is written as a null object,
      // so the output keeps the same positions as the list.
      writer.writeList(RESPONSE_FIELDS[1], this.nodes) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }
    companion object {
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("nodes", "nodes", null, true, null)
      )
      inline operator fun invoke(reader: ResponseReader): SuggestedSpaces = run {
        SuggestedSpaces(__typename = reader.readString(RESPONSE_FIELDS[0])!!, nodes =
            reader.readList<Node>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Node> { reader ->
            Node(reader)
          }
        })
      }
      fun Mapper(): ResponseFieldMapper<SuggestedSpaces> = ResponseFieldMapper { invoke(it) }
      
    }
  }
  
  /**
   * Root of the response, which is the value responseFieldMapper produces, and suggestedSpaces is
   * null if the server returns no object.
   */
  data class Data(val suggestedSpaces: SuggestedSpaces?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this.suggestedSpaces?.marshaller())
    }
    companion object {
      /**
       * The argument map ties the field's connections and limit arguments to variables by name, so
       * these names must match the keys in valueMap and the variables declared in the query
       * document.
       */
      val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("suggestedSpaces", "suggestedSpaces",
            mapOf("connections" to mapOf("kind" to "Variable", "variableName" to "connections"),
                "limit" to mapOf("kind" to "Variable", "variableName" to "limit")), true, null)
      )
      inline operator fun invoke(reader: ResponseReader): Data = run {
        Data(suggestedSpaces = reader.readObject<SuggestedSpaces>(RESPONSE_FIELDS[0]) { reader ->
          SuggestedSpaces(reader)
        })
      }
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
      
    }
  }
  
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // For example, connections ["a", "b"] and limit 5 give the map {connections=[a, b], limit=5}.
    override fun valueMap(): Map<String, Any> = mapOf(
      "connections" to connections,
      "limit" to limit
    )
    // Each connection is written as a string list item, so an empty connections list is sent as an
    // empty list, and the non-null $connections variable is still present.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeList("connections") { listItemWriter ->
        connections.forEach { listItemWriter.writeString(it)
        }
      }
      writer.writeInt("limit", limit)
    }
  }
  
  override fun operationId(): String = OPERATION_ID
  
  /**
   * The parser uses this mapper as its entry point, and it starts reading from Data's invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
  
  override fun queryDocument(): String = QUERY_DOCUMENT
  
  /**
   * Data is both the raw and the wrapped type, so the value is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data
  
  override fun variables(): Operation.Variables = variables
  
  override fun name(): OperationName = OPERATION_NAME
  
  /**
   * The other parse overloads all end here, and a ByteString is first copied into a Buffer to
   * obtain a BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source,
      this, scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so custom scalars such as ID are handled by whatever the
   * default adapters provide.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  
  /**
   * With autoPersistQueries false and withQueryDocument true, the body carries the full query text
   * and no persisted-query handshake is used.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(this,
      false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)
  
  /**
   * Lets callers choose persisted-query mode or omit the document, passing their flags straight to
   * the composer.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)
  
  companion object {
    const val OPERATION_ID: String = "e1214795dc75b30112293c469c24f4ec8e91497aeb1472bb53e805d0e7df62da"
    
    // Inside the raw string, ${'$'} produces a literal dollar sign, because a bare $ would start a
    // Kotlin template. The trimMargin call strips everything up to each bar, and minify compacts
    // the whitespace. The selection here must stay in step with every RESPONSE_FIELDS array.
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query suggestedSpaces(${'$'}connections: [String]!, ${'$'}limit: Int!) {
        |  suggestedSpaces(connections: ${'$'}connections, limit: ${'$'}limit) {
        |    __typename
        |    nodes {
        |      __typename
        |      id
        |      key
        |      name
        |      type
        |      icon {
        |        __typename
        |        path(type: RELATIVE)
        |      }
        |      homepage {
        |        __typename
        |        id
        |        title
        |      }
        |      currentUser {
        |        __typename
        |        isWatched
        |        isFavourited
        |      }
        |    }
        |  }
        |}
        """.trimMargin())
    
    // The returned name matches the operation name declared in QUERY_DOCUMENT.
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "suggestedSpaces"
    }
  }
}
