/*
 * Defines one GraphQL query that takes a single ID and, in one request, fetches the page with that
 * ID (its fields come through PageInfoFragment) and the space that contains it, including the
 * space's homepage ID. A caller builds the query with an ID, and the Apollo client calls
 * variables() and composeRequestBody() to send it. The client then parses the JSON reply through
 * parse() or responseFieldMapper(), which read it into the nested Data, Page, Space and Homepage
 * types. Each nested type pairs a companion reader with a marshaller() that writes its fields back
 * in the same order as its RESPONSE_FIELDS array.
 */
package com.atlassian.android.confluence.core.feature.pagetree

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
import com.atlassian.android.confluence.core.fragment.PageInfoFragment
import com.atlassian.android.confluence.core.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality, hashCode and copy depend only on id, because the variables object is declared in the
 * body rather than the constructor.
 */
data class PageTreePageQuery(val id: String) :
    Query<PageTreePageQuery.Data, PageTreePageQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data serves as both the raw and the wrapped result type, so wrapping returns the same
   * instance.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun name(): OperationName = OPERATION_NAME

    override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * Hands the whole response, including its errors and data, to Apollo's standard parser, which
   * builds Data through responseFieldMapper().
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so that the BufferedSource overload does the parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Fixes automatic persisted queries to off and always includes the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Same request as the overload above, but with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Lets the client choose whether to use persisted queries or leave out the query text. The
   * operation ID is what identifies the query when the text is left out.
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

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mapOf("id" to id)

    // Writes id with the ID custom type, so the registered scalar adapter for ID controls how it
    // is encoded in the request.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeCustom("id", CustomType.ID, id)
      }
    }
  }

  /**
   * Both fields are nullable. A null page or space in the reply becomes null here rather than
   * causing a failure.
   */
  data class Data(
    val page: Page?,
    val space: Space?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
              writer.writeObject(RESPONSE_FIELDS[0], page?.marshaller())
              writer.writeObject(RESPONSE_FIELDS[1], space?.marshaller())
            }

    companion object {
      /**
       * Both fields read the same $id variable. The page field receives it as id, while the space
       * field receives it as pageId, so the space returned is looked up through the page.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forObject("page", "page", mapOf("id" to
                  mapOf("kind" to "Variable", "variableName" to "id")), true, null),
              ResponseField.forObject("space", "space", mapOf("pageId" to
                  mapOf("kind" to "Variable", "variableName" to "id")), true, null))

      /**
       * readObject calls the nested reader only when the field is present. For example, a reply of
       * {"page": null, "space": {...}} gives Data(page = null, space = Space(...)).
       */
      operator fun invoke(reader: ResponseReader): PageTreePageQuery.Data {
        val page = reader.readObject<Page>(RESPONSE_FIELDS[0]) {
          Page(it)
        }
        val space = reader.readObject<Space>(RESPONSE_FIELDS[1]) {
          Space(it)
        }
        return com.atlassian.android.confluence.core.feature.pagetree.PageTreePageQuery.Data(page =
            page,
            space = space)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
    }
  }

  /**
   * The page's own fields are not stored here. They are kept only inside the PageInfoFragment that
   * Fragments wraps.
   */
  data class Page(
    val __typename: String = "Page",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename first and then the fragment's fields onto the same writer, which matches
     * the order in which the reader consumes them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
              writer.writeString(RESPONSE_FIELDS[0], __typename)
                              fragments.marshaller().marshal(writer)
            }

    data class Fragments(
      val pageInfoFragment: PageInfoFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
                                        writer.writeFragment(pageInfoFragment.marshaller())
                      }

      companion object {
        /**
         * The fragment is keyed by __typename, so the reader can decide from the type name whether
         * PageInfoFragment applies.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null))

        operator fun invoke(reader: ResponseReader): com.atlassian.android.confluence.core.feature.pagetree.PageTreePageQuery.Page.Fragments {
          // The !! turns a missing fragment into a NullPointerException. A page object in the
          // reply must therefore match PageInfoFragment.
          val pageInfoFragment = reader.readFragment<PageInfoFragment>(RESPONSE_FIELDS[0]) {
              PageInfoFragment(it)
            }!!

          return com.atlassian.android.confluence.core.feature.pagetree.PageTreePageQuery.Page.Fragments(pageInfoFragment =
            pageInfoFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { Fragments(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("__typename", "__typename", null, false, null))

      /**
       * Reads only the first entry of RESPONSE_FIELDS. Fragments is then built from the same
       * reader, so both of them parse the same JSON object.
       */
      operator fun invoke(reader: ResponseReader): com.atlassian.android.confluence.core.feature.pagetree.PageTreePageQuery.Page {
        // __typename is declared non-null. A reply that omits it throws here.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fragments = com.atlassian.android.confluence.core.feature.pagetree.PageTreePageQuery.Page.Fragments(
        reader)

        return com.atlassian.android.confluence.core.feature.pagetree.PageTreePageQuery.Page(__typename =
            __typename,
            fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<Page> = ResponseFieldMapper { Page(it) }
    }
  }

  /**
   * Holds only the homepage's type name and ID. The id stays null when the server sends none.
   */
  data class Homepage(
    val __typename: String = "Content",
    val id: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A cast is needed because writeCustom only accepts a CustomTypeField, and the array
            // is typed as plain ResponseField.
            writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
          }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null))

      operator fun invoke(reader: ResponseReader): com.atlassian.android.confluence.core.feature.pagetree.PageTreePageQuery.Homepage {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Reads the ID through the registered ID scalar adapter as a String, and gives null when
        // the field is absent or null.
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)

        return com.atlassian.android.confluence.core.feature.pagetree.PageTreePageQuery.Homepage(__typename =
          __typename,
          id = id)
      }

      fun Mapper(): ResponseFieldMapper<Homepage> = ResponseFieldMapper { Homepage(it) }
    }
  }

  /**
   * Only __typename is required. The id, key and homepage fields are all nullable, so callers must
   * handle a space that has no key or no homepage.
   */
  data class Space(
    val __typename: String = "Space",
    val id: String?,
    val key: String?,
    val homepage: Homepage?
  ) {
    /**
     * The write order follows the indices in RESPONSE_FIELDS. Moving an entry in the array without
     * updating this block would pair each value with the wrong field.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
              writer.writeString(RESPONSE_FIELDS[0], __typename)
              writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
              writer.writeString(RESPONSE_FIELDS[2], key)
              writer.writeObject(RESPONSE_FIELDS[3], homepage?.marshaller())
            }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
              ResponseField.forString("key", "key", null, true, null),
              ResponseField.forObject("homepage", "homepage", null, true, null))

      operator fun invoke(reader: ResponseReader): com.atlassian.android.confluence.core.feature.pagetree.PageTreePageQuery.Space {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
        val key = reader.readString(RESPONSE_FIELDS[2])
        // Homepage is read only when the homepage object is present. Otherwise the reader returns
        // null.
        val homepage = reader.readObject<Homepage>(RESPONSE_FIELDS[3]) {
          Homepage(it)
        }
        return Space(__typename = __typename,
            id = id,
            key = key,
            homepage = homepage)
      }

      fun Mapper(): ResponseFieldMapper<Space> = ResponseFieldMapper { Space(it) }
    }
  }

  companion object {
    /**
     * Fixed identifier that the client reports through operationId(). It is tied to the query text
     * below, so changing either one requires updating the other.
     */
    const val OPERATION_ID: String = "28cecc665be47eaa86751de14a0ccab21e2b22265afe25acf66a7a2ee249740d"

    /**
     * Minified once when the class loads. The same text is also what composeRequestBody sends when
     * it includes the query document. The fragment requests only the emoji-title-published
     * property key, and each of its nodes carries its version number.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query PageTreePageQuery(\$id: ID!) {\n" +
            "  page(id: \$id) {\n" +
            "    __typename\n" +
            "    ...PageInfoFragment\n" +
            "  }\n" +
            "  space(pageId: \$id) {\n" +
            "    __typename\n" +
            "    id\n" +
            "    key\n" +
            "    homepage {\n" +
            "      __typename\n" +
            "      id\n" +
            "    }\n" +
            "  }\n" +
            "}\n" +
            "fragment PageInfoFragment on Page {\n" +
            "  __typename\n" +
            "  id\n" +
            "  title\n" +
            "  hasChildren\n" +
            "  links {\n" +
            "    __typename\n" +
            "    webui\n" +
            "  }\n" +
            "  properties(keys: [\"emoji-title-published\"]) {\n" +
            "    nodes {\n" +
            "      id\n" +
            "      key\n" +
            "      value\n" +
            "      version {\n" +
            "        number\n" +
            "        __typename\n" +
            "      }\n" +
            "      __typename\n" +
            "    }\n" +
            "    __typename\n" +
            "  }\n" +
            "}"
          )

    /**
     * Reports the fixed operation name PageTreePageQuery, which matches the name declared in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "PageTreePageQuery"
    }
  }
}
