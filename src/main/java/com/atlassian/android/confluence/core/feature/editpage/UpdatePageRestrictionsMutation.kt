/*
 * Sends a GraphQL mutation that replaces one page's read and update restrictions as a minor edit,
 * then maps the reply into nested Kotlin data classes. The mutation holds the page id and
 * restrictions input and exposes them through variables(), both as a plain map and as a
 * marshaller. composeRequestBody and the parse overloads hand this object to Apollo's composer and
 * parser, and the parser reaches responseFieldMapper. The reply is built top down: Data, then
 * UpdatePage, then Page and Restrictions, then Read or Update, then Fragments and PageRestriction.
 * In every nested class the RESPONSE_FIELDS indexes are shared by invoke and marshaller, so all
 * three must change together.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import com.atlassian.android.confluence.core.fragment.PageRestriction
import com.atlassian.android.confluence.core.type.CustomType
import com.atlassian.android.confluence.core.type.PageRestrictionsInput
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality, hashCode and copy use only pageId and restrictions, because the data class constructor
 * holds just these two.
 */
data class UpdatePageRestrictionsMutation(
  val pageId: String,
  val restrictions: PageRestrictionsInput
) : Mutation<UpdatePageRestrictionsMutation.Data, UpdatePageRestrictionsMutation.Data, Operation.Variables> {
  /**
   * Returns the fixed OPERATION_ID constant, not a value computed from the query text at runtime.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Parsing starts here: the reader for the response's data object goes to Data.invoke, which
   * reads down through every nested class.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
    Data.invoke(reader)
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  @Transient private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = mapOf(
    "pageId" to pageId,
    "restrictions" to restrictions
    )

    // pageId is written through the ID custom scalar so any registered ID adapter applies.
    // restrictions is written as a nested object by PageRestrictionsInput's own marshaller. The
    // names must match the $pageId and $restrictions variables in QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
        writer.writeCustom("pageId", CustomType.ID, pageId)
        writer.writeObject("restrictions", restrictions.marshaller())
    }
  }

  /**
   * Every other parse overload ends here. The parser reads the JSON body with this operation's
   * mapper, and read failures surface as the declared IOException.
   */
  @Throws(IOException::class)
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so the BufferedSource overload can read them.
   */
  @Throws(IOException::class)
  override fun parse(
    byteString: ByteString,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = parse(
      Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so custom scalar adapters registered elsewhere are not
   * applied. Callers that need them must use the two-argument form.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(
      source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(
      byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full query document and never asks for automatic persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Returns its argument unchanged, since this operation's data type and wrapped type are both
   * Data.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Lets the caller set both flags, which the other composeRequestBody overloads fix to false and
   * true.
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

  /**
   * Payload of updatePage. page and restrictions are declared optional, so a missing or null entry
   * becomes null and is not an error.
   */
  data class UpdatePage(
    val __typename: String = "UpdatePagePayload",
    val page: Page?,
    val restrictions: Restrictions?
  ) {
    // Writes fields in RESPONSE_FIELDS index order. A null child marshaller writes that object as
    // null.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], page?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], restrictions?.marshaller())
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("page", "page", null, true, null),
          ResponseField.forObject("restrictions", "restrictions", null, true, null)
      )

      /**
       * __typename is declared non-optional, and the !! throws NullPointerException if the reader
       * still returns null.
       */
      operator fun invoke(reader: ResponseReader): UpdatePage = UpdatePage(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          page = reader.readObject<Page>(RESPONSE_FIELDS[1]) { reader ->
            Page.invoke(reader)
          },
          restrictions = reader.readObject<Restrictions>(RESPONSE_FIELDS[2]) { reader ->
            Restrictions.invoke(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<UpdatePage> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  data class Page(
    val __typename: String = "Page",
    val id: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The cast is needed because the array is typed as plain ResponseField. It holds only
        // while index 1 is the entry built by forCustomType.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null)
      )

      operator fun invoke(reader: ResponseReader): Page = Page(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
      )

      fun Mapper(): ResponseFieldMapper<Page> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Holds the two permission kinds of the returned restrictions, and either may be null.
   */
  data class Restrictions(
    val __typename: String = "PageRestrictions",
    val read: Read?,
    val update: Update?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], read?.marshaller())
        writer.writeObject(RESPONSE_FIELDS[2], update?.marshaller())
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("read", "read", null, true, null),
          ResponseField.forObject("update", "update", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Restrictions = Restrictions(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          read = reader.readObject<Read>(RESPONSE_FIELDS[1]) { reader ->
            Read.invoke(reader)
          },
          update = reader.readObject<Update>(RESPONSE_FIELDS[2]) { reader ->
            Update.invoke(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<Restrictions> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * Wraps one read restriction. Its data comes only from the pageRestriction fragment spread, not
   * from fields of its own.
   */
  data class Read(
    val __typename: String = "PageRestriction",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment writes into this same writer, so its fields sit beside __typename in one
        // object, matching the `...pageRestriction` spread in the query.
        fragments.marshaller().marshal(writer)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments gets the same reader, so fragment fields are read from the same JSON object as
       * __typename.
       */
      operator fun invoke(reader: ResponseReader): Read = Read(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
      )

      fun Mapper(): ResponseFieldMapper<Read> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }

    /**
     * Holds the parsed pageRestriction fragment, which the class requires to be non-null.
     */
    data class Fragments(
      val pageRestriction: PageRestriction
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(pageRestriction.marshaller())
        }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * A null result from readFragment makes the !! throw NullPointerException, so a read entry
         * cannot exist without its fragment.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            pageRestriction = reader.readFragment<PageRestriction>(RESPONSE_FIELDS[0]) { reader
                ->
              PageRestriction.invoke(reader)
            }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          invoke(reader)
        }
      }

    }
  }

  /**
   * Mirrors Read field for field and spreads the same pageRestriction fragment, for the update
   * permission.
   */
  data class Update(
    val __typename: String = "PageRestriction",
    val fragments: Fragments
  ) {
    /**
     * Same flattening as Read.marshaller: the fragment's fields are written into this object's
     * writer.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(writer)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Update = Update(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
      )

      fun Mapper(): ResponseFieldMapper<Update> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }

    data class Fragments(
      val pageRestriction: PageRestriction
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(pageRestriction.marshaller())
        }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Same rule as Read.Fragments: a null fragment throws NullPointerException here.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            pageRestriction = reader.readFragment<PageRestriction>(RESPONSE_FIELDS[0]) { reader
                ->
              PageRestriction.invoke(reader)
            }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { reader ->
          invoke(reader)
        }
      }

    }
  }

  /**
   * Root of the response. updatePage is optional, so a server reply with a null updatePage still
   * parses to Data(null).
   */
  data class Data(
    val updatePage: UpdatePage?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], updatePage?.marshaller())
      }

    companion object {
      /**
       * The argument map restates the mutation's input. pageId and restrictions name variables
       * that must match the valueMap keys. minorEdit is the literal value "true", as in the query
       * text.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("updatePage", "updatePage", mapOf<String, Any>(
                  "input" to mapOf(
                          "pageId" to mapOf(
                                  "kind" to "Variable",
                                  "variableName" to "pageId"
                          ),
                          "restrictions" to mapOf(
                                  "kind" to "Variable",
                                  "variableName" to "restrictions"
                          ),
                          "minorEdit" to "true"
                  )
          ), true, null)
      )

      /**
       * Builds the whole tree. The nested invoke calls run in order on readers scoped to each
       * child object.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          updatePage = reader.readObject<UpdatePage>(RESPONSE_FIELDS[0]) { reader ->
                UpdatePage.invoke(reader)
              }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  companion object {

    /**
     * ${'$'} produces a literal dollar sign, because a bare $ in a Kotlin string starts a
     * template. trimMargin strips everything up to each leading | before minify compacts the text.
     * The pageRestriction fragment asks for user id and group name, which PageRestriction parses.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation UpdatePageRestrictions(${'$'}pageId: ID!, ${'$'}restrictions: PageRestrictionsInput!) {
          |  updatePage(input: {pageId: ${'$'}pageId, restrictions: ${'$'}restrictions, minorEdit: true}) {
          |    __typename
          |    page {
          |      __typename
          |      id
          |    }
          |    restrictions {
          |      __typename
          |      read {
          |        __typename
          |        ...pageRestriction
          |      }
          |      update {
          |        __typename
          |        ...pageRestriction
          |      }
          |    }
          |  }
          |}
          |fragment pageRestriction on PageRestriction {
          |  __typename
          |  user {
          |    __typename
          |    id
          |  }
          |  group {
          |    __typename
          |    name
          |  }
          |}
          """.trimMargin()
      )

    /**
     * Constant identifier returned by operationId(). Because it is const, it is inlined where it
     * is used.
     */
    const val OPERATION_ID: String =
        "668006981e84b85ac63867ec0f00da8c3c05a58d87ffa275d92d82d1c7bec7cf"

    /**
     * Returns "UpdatePageRestrictions", the same name given after the mutation keyword in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdatePageRestrictions"
    }
  }
}
