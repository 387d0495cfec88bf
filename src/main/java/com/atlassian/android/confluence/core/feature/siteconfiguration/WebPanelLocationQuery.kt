/*
 * Defines an Apollo GraphQL query that fetches the web panels matching an optional location,
 * content ID and space key. Each of the three inputs starts out absent, and the variables object
 * sends only the inputs the caller set. The parse overloads all end in
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Data in turn
 * builds each list element through WebPanel.invoke, reading fields in RESPONSE_FIELDS order. The
 * marshallers write the same shape back out.
 */
package com.atlassian.android.confluence.core.feature.siteconfiguration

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
 * An input left as Input.absent() is omitted from the request entirely, while a defined input
 * whose value is null is sent as an explicit null.
 */
public data class WebPanelLocationQuery(
    public val location: Input<String> = Input.absent(),
    public val contentId: Input<String> = Input.absent(),
    public val spaceKey: Input<String> = Input.absent()
) : Query<WebPanelLocationQuery.Data, WebPanelLocationQuery.Data,
    Operation.Variables> {
  /**
   * The variables object is built from the constructor inputs and is not itself a constructor
   * parameter, so it plays no part in the data class's equals, hashCode or copy.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys appear only for defined inputs, so with location set to "page" and the others absent
    // the result is {"location": "page"}.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      if (location.defined) {
        result["location"] = location.value
      }
      if (contentId.defined) {
        result["contentId"] = contentId.value
      }
      if (spaceKey.defined) {
        result["spaceKey"] = spaceKey.value
      }
      return result
    }

    // contentId is written through CustomType.ID because the query declares it as GraphQL ID, so
    // the scalar adapters decide its wire form; the other two are plain strings.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      if (location.defined) {
        writer.writeString("location", location.value)
      }
      if (contentId.defined) {
        writer.writeCustom("contentId", CustomType.ID, contentId.value)
      }
      if (spaceKey.defined) {
        writer.writeString("spaceKey", spaceKey.value)
      }
    }
  }

  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun name(): OperationName = OPERATION_NAME

  /**
   * The mapper receives a reader positioned at the response's data object and delegates to
   * Data.invoke.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper<Data> { Data(it) }

  /**
   * Data is returned unchanged because the query's data type and its wrapped result type are the
   * same class.
   */
  public override fun wrapData(data: Data?): Data? = data

  public override fun variables(): Operation.Variables = variables

  @Throws(IOException::class)
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are copied into a fresh Buffer so this overload can reuse the BufferedSource path.
   */
  @Throws(IOException::class)
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  public override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  public override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The arguments false and true mean the request carries the full query document and does not use
   * the persisted-query form.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  public override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  public data class Data(
    public val webPanels: List<WebPanel>
  ) : Operation.Data {
    // Each panel is written with its own marshaller; a null element writes a null object.
    public override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { writer ->
      writer.writeList(RESPONSE_FIELDS[0], webPanels) { value, listItemWriter ->
        value?.forEach { value_ -> listItemWriter.writeObject(value_?.marshaller()) }
      }
    }

    public companion object {
      /**
       * The argument map binds each webPanels argument to a query variable, and the server-side
       * argument named key takes the spaceKey variable; the list itself is declared non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forList("webPanels", "webPanels", mapOf<String, Any>("location" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "location"
      ), "contentId" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "contentId"
      ), "key" to mapOf<String, Any>(
          "kind" to "Variable",
          "variableName" to "spaceKey"
      )), false, null)
      )

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }

      public operator fun invoke(reader: ResponseReader): Data {
        // The !! throws if the list is missing, and requireNoNulls throws if any element is null,
        // so Data never holds null panels; an empty list gives an empty Data.
        val webPanels = reader.readList<WebPanel>(RESPONSE_FIELDS[0]) { reader ->
          reader.readObject<WebPanel> { reader -> WebPanel(reader) }
        }!!.requireNoNulls()
        return Data(webPanels)
      }
    }
  }

  /**
   * __typename defaults to "WebPanel", so building the class by hand needs only the nullable
   * fields.
   */
  public data class WebPanel(
    public val __typename: String = "WebPanel",
    public val moduleKey: String?,
    public val completeKey: String?,
    public val html: String?,
    public val location: String?,
    public val label: String?,
    public val weight: Int?,
    public val name: String?
  ) {
    /**
     * Each write uses the same index as the read in invoke, so reordering RESPONSE_FIELDS would
     * affect both directions together.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], moduleKey)
      writer.writeString(RESPONSE_FIELDS[2], completeKey)
      writer.writeString(RESPONSE_FIELDS[3], html)
      writer.writeString(RESPONSE_FIELDS[4], location)
      writer.writeString(RESPONSE_FIELDS[5], label)
      writer.writeInt(RESPONSE_FIELDS[6], weight)
      writer.writeString(RESPONSE_FIELDS[7], name)
    }

    public companion object {
      /**
       * Only __typename is marked non-optional; the other seven fields may be null in the
       * response.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("moduleKey", "moduleKey", null, true, null),
          ResponseField.forString("completeKey", "completeKey", null, true, null),
          ResponseField.forString("html", "html", null, true, null),
          ResponseField.forString("location", "location", null, true, null),
          ResponseField.forString("label", "label", null, true, null),
          ResponseField.forInt("weight", "weight", null, true, null),
          ResponseField.forString("name", "name", null, true, null)
      )

      public fun Mapper(): ResponseFieldMapper<WebPanel> = ResponseFieldMapper { invoke(it) }

      public operator fun invoke(reader: ResponseReader): WebPanel {
        // The !! throws if the response leaves __typename out or sets it to null, matching its
        // non-optional declaration.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val moduleKey = reader.readString(RESPONSE_FIELDS[1])
        val completeKey = reader.readString(RESPONSE_FIELDS[2])
        val html = reader.readString(RESPONSE_FIELDS[3])
        val location = reader.readString(RESPONSE_FIELDS[4])
        val label = reader.readString(RESPONSE_FIELDS[5])
        // weight is read as an Int and stays null when the server omits it.
        val weight = reader.readInt(RESPONSE_FIELDS[6])
        val name = reader.readString(RESPONSE_FIELDS[7])
        return WebPanel(
          __typename = __typename,
          moduleKey = moduleKey,
          completeKey = completeKey,
          html = html,
          location = location,
          label = label,
          weight = weight,
          name = name
        )
      }
    }
  }

  public companion object {
    /**
     * This identifier stands in for the document when a request is composed with
     * autoPersistQueries set to true.
     */
    public const val OPERATION_ID: String =
        "c45fe13cd2cae2c03bb11215248a8bf5acd4cfcc7579b60d6e2f7078a92382f7"

    /**
     * The ${'$'} sequences produce literal dollar signs inside the raw string, trimMargin strips
     * everything up to each bar, and minify then compacts the whitespace before sending.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query WebPanelLocationQuery(${'$'}location: String, ${'$'}contentId: ID, ${'$'}spaceKey: String) {
          |  webPanels(location: ${'$'}location, contentId: ${'$'}contentId, key: ${'$'}spaceKey) {
          |    __typename
          |    moduleKey
          |    completeKey
          |    html
          |    location
          |    label
          |    weight
          |    name
          |  }
          |}
          """.trimMargin()
        )

    /**
     * The name returned here matches the operation name declared in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "WebPanelLocationQuery"
    }
  }
}
