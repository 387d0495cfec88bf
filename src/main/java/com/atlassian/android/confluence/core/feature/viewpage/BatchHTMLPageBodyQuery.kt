/*
 * Describes a GraphQL query for the Apollo Android runtime that fetches rendered mobile HTML
 * bodies for a batch of pages and blog posts in one request. The two constructor ID lists become
 * the query variables and are marshalled as the ID custom scalar. The query document asks for the
 * same content field twice under two aliases, blogContents with type "blogpost" and pageContents
 * with type "page". A response is parsed into Data, which reads each alias through BlogContents or
 * PageContents, and both hand their node fields to the shared ContentFieldsHTMLOnly fragment.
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
import com.atlassian.android.confluence.core.fragment.ContentFieldsHTMLOnly
import com.atlassian.android.confluence.core.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

public data class BatchHTMLPageBodyQuery(
  public val pageIds: List<String>,
  public val blogIds: List<String>,
) : Query<BatchHTMLPageBodyQuery.Data, BatchHTMLPageBodyQuery.Data, Operation.Variables> {
  public override fun operationId(): String = OPERATION_ID

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun name(): OperationName = OPERATION_NAME

  public override fun variables(): Operation.Variables = variables

  /**
   * Reading starts at the root fields declared in Data.RESPONSE_FIELDS, because the mapper hands
   * every reader straight to Data.invoke.
   */
  public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { it ->
    Data.invoke(it)
  }

  /**
   * Data serves as both the raw and the wrapped result type, so it is returned unchanged.
   */
  public override fun wrapData(data: Data?): Data? = data

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the $pageIds and $blogIds names in QUERY_DOCUMENT. Both keys are always
    // present, even when a list is empty.
    public override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()

      result["pageIds"] = pageIds
      result["blogIds"] = blogIds

      return result
    }

    // Each item is written through CustomType.ID, so the scalar adapters in use decide how IDs are
    // encoded. An empty list writes no items.
    public override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeList("pageIds") { listItemWriter ->
        pageIds.forEach {
          listItemWriter.writeCustom(CustomType.ID, it)
        }
      }

      writer.writeList("blogIds") { listItemWriter ->
        blogIds.forEach {
          listItemWriter.writeCustom(CustomType.ID, it)
        }
      }
    }
  }

  /**
   * The four parse overloads differ only in their input form and their scalar adapters. This one
   * uses ScalarTypeAdapters.DEFAULT.
   */
  public override fun parse(source: BufferedSource): Response<Data> = SimpleOperationResponseParser.parse(
    source = source,
    operation = this,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(
    source = source,
    operation = this,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Writing the ByteString into a new Buffer gives the parser the BufferedSource it needs.
   */
  public override fun parse(byteString: ByteString): Response<Data> = SimpleOperationResponseParser.parse(
    source = Buffer().write(byteString),
    operation = this,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(
    source = Buffer().write(byteString),
    operation = this,
    scalarTypeAdapters = scalarTypeAdapters
  )

  public companion object {
    // This value is what operationId() returns for this query.
    public const val OPERATION_ID: String =
        "a4b61983ab0c4739c603a65950171a420406e89d0a372144a0b6b773fbd912d6"

    // The document is minified once, when the companion is initialised. Both aliases call content
    // in a single round trip. The mobileContentBody arguments are fixed in the text and are not
    // variables.
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      query BatchHTMLPageBodyQuery(${'$'}pageIds: [ID!]!, ${'$'}blogIds: [ID!]!) {
        blogContents: content(ids: ${'$'}blogIds, type: "blogpost") {
          __typename
          ...contentFieldsHTMLOnly
        }
        pageContents: content(ids: ${'$'}pageIds, type: "page") {
          __typename
          ...contentFieldsHTMLOnly
        }
      }
      fragment contentFieldsHTMLOnly on PaginatedContentListWithChild {
        __typename
        nodes {
          __typename
          id
          type
          status
          mobileContentBody(imageLazyLoading: true, pagePropertiesReportMacroRenderAtServer: true)
        }
      }
      """.trimIndent()
    )

    // The name() override returns this name.
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "BatchHTMLPageBodyQuery"
    }
  }

  /**
   * The default request leaves out automatic persisted queries and always sends the full query
   * document.
   */
  public override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Lets the caller choose whether to use persisted queries and whether to send the document text.
   */
  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Both aliases are declared optional, so a null value for an alias in the response gives a null
   * property here. The marshaller then writes a null object for it.
   */
  public data class Data(
    public val blogContents: BlogContents?,
    public val pageContents: PageContents?,
  ) : Operation.Data {
    // Index 0 is blogContents and index 1 is pageContents. The indices must stay in the same order
    // as in invoke below.
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], blogContents?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[1], pageContents?.marshaller())
    }

    public companion object {
      /**
       * The "ids" argument refers to a variable by name through the kind/variableName map, which
       * matches the valueMap keys. The "type" values are literal strings, as in the document.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          responseName = "blogContents",
          fieldName = "content",
          arguments = mapOf<String, Any?>(
            "ids" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "blogIds"
            ),
            "type" to "blogpost"
          ),
          optional = true,
          conditions = null
        ),
        ResponseField.forObject(
          responseName = "pageContents",
          fieldName = "content",
          arguments = mapOf<String, Any?>(
            "ids" to mapOf<String, Any?>(
              "kind" to "Variable",
              "variableName" to "pageIds"
            ),
            "type" to "page"
          ),
          optional = true,
          conditions = null
        )
      )

      /**
       * Reads blogContents first and then pageContents, each through its own nested reader.
       */
      public operator fun invoke(reader: ResponseReader): Data {
        val blogContents = reader.readObject<BlogContents>(RESPONSE_FIELDS[0]) {
          BlogContents.invoke(it)
        }

        val pageContents = reader.readObject<PageContents>(RESPONSE_FIELDS[1]) {
          PageContents.invoke(it)
        }

        return Data(
          blogContents = blogContents,
          pageContents = pageContents
        )
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { it ->
        invoke(it)
      }
    }
  }

  /**
   * Holds the blogContents alias: the object's __typename plus its fragment data.
   */
  public data class BlogContents(
    public val __typename: String = "PaginatedContentListWithChild",
    public val fragments: Fragments,
  ) {
    /**
     * Writes __typename and then the fragment's fields into the same writer, so the fragment's
     * fields sit at the same level as __typename.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    public data class Fragments(
      public val contentFieldsHTMLOnly: ContentFieldsHTMLOnly,
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(contentFieldsHTMLOnly.marshaller())
      }

      public companion object {
        /**
         * A fragment field keyed on __typename with null conditions, so the fragment is read
         * whatever the type name is.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = null
          )
        )

        public operator fun invoke(reader: ResponseReader): Fragments {
          // readFragment returns a nullable value. The !! below makes a missing fragment throw a
          // NullPointerException instead of building a partial object.
          val contentFieldsHTMLOnly = reader.readFragment<ContentFieldsHTMLOnly>(RESPONSE_FIELDS[0]) {
            ContentFieldsHTMLOnly.invoke(it)
          }

          return Fragments(
            contentFieldsHTMLOnly = contentFieldsHTMLOnly!!
          )
        }

        public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { it ->
          invoke(it)
        }
      }
    }

    public companion object {
      /**
       * Only index 0 is read in invoke, and it is marked non-optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): BlogContents {
        // Throws a NullPointerException if the response has no __typename.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The same reader is passed on, not a nested one, because the fragment's fields arrive
        // next to __typename in one JSON object.
        val fragments = Fragments.invoke(reader)

        return BlogContents(
          __typename = __typename,
          fragments = fragments
        )
      }

      public fun Mapper(): ResponseFieldMapper<BlogContents> =
          ResponseFieldMapper.invoke { it ->
        invoke(it)
      }
    }
  }

  /**
   * Mirrors BlogContents for the pageContents alias, with the same field layout and reading order.
   */
  public data class PageContents(
    public val __typename: String = "PaginatedContentListWithChild",
    public val fragments: Fragments,
  ) {
    /**
     * Same order as BlogContents: __typename first, then the fragment written flat into the same
     * writer.
     */
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    public data class Fragments(
      public val contentFieldsHTMLOnly: ContentFieldsHTMLOnly,
    ) {
      public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeFragment(contentFieldsHTMLOnly.marshaller())
      }

      public companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment(
            responseName = "__typename",
            fieldName = "__typename",
            conditions = null
          )
        )

        public operator fun invoke(reader: ResponseReader): Fragments {
          // As on the blog side, a null fragment makes the !! below throw.
          val contentFieldsHTMLOnly = reader.readFragment<ContentFieldsHTMLOnly>(RESPONSE_FIELDS[0]) {
            ContentFieldsHTMLOnly.invoke(it)
          }

          return Fragments(
            contentFieldsHTMLOnly = contentFieldsHTMLOnly!!
          )
        }

        public fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { it ->
          invoke(it)
        }
      }
    }

    public companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      public operator fun invoke(reader: ResponseReader): PageContents {
        // __typename is required, so the !! fails fast when it is absent, and the fragment is then
        // read from this same reader.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = Fragments.invoke(reader)

        return PageContents(
          __typename = __typename,
          fragments = fragments
        )
      }

      public fun Mapper(): ResponseFieldMapper<PageContents> =
          ResponseFieldMapper.invoke { it ->
        invoke(it)
      }
    }
  }
}
