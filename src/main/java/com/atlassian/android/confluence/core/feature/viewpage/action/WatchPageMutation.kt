/*
 * Describes one GraphQL mutation that marks the page with the given pageID as watched by the
 * current user and reads back the resulting watch state. The outer class supplies the query text,
 * the pageID variable and the request body. The nested Data, WatchContent and Fragments types turn
 * the response into objects and can write them back out through their marshallers. Parsing runs
 * from raw bytes to SimpleOperationResponseParser, then responseFieldMapper, Data, WatchContent
 * and Fragments, which hands the fragment body to WatchPageResponseFragment. No state is kept
 * beyond the immutable pageID.
 */
package com.atlassian.android.confluence.core.feature.viewpage.action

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
import com.atlassian.android.confluence.core.fragment.WatchPageResponseFragment
import com.atlassian.android.confluence.core.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only pageID is a constructor property, so the data-class equals, hashCode and copy consider
 * pageID alone; two mutations for the same page compare equal.
 */
data class WatchPageMutation(val pageID: String) : Mutation<WatchPageMutation.Data, WatchPageMutation.Data, Operation.Variables> {
  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  /**
   * Transient keeps this anonymous object out of Java serialization; it reads pageID from the
   * enclosing instance on each call.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // This key must match the $pageID variable declared in QUERY_DOCUMENT and the variableName
      // used by Data's response field.
      result["pageID"] = pageID
      return result
    }

    // pageID is written as the ID custom scalar, so whatever adapter the ScalarTypeAdapters hold
    // for CustomType.ID decides its JSON form.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeCustom("pageID", CustomType.ID, pageID)
      }
    }
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }
  }

  /**
   * Data serves as both the operation data and the wrapped type, so no conversion is needed and a
   * null stays null.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  /**
   * The bytes are copied into an okio Buffer so they go through the BufferedSource overload; the
   * overloads without adapters pass ScalarTypeAdapters.DEFAULT, so every path ends in
   * SimpleOperationResponseParser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    val buffer = Buffer()
    buffer.write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  /**
   * The false and true arguments match the autoPersistQueries and withQueryDocument parameters of
   * the three-argument overload, so this sends the full query document without automatic persisted
   * queries; the no-argument version does the same with DEFAULT adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        scalarTypeAdapters
    )
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(
        this,
        false,
        true,
        ScalarTypeAdapters.DEFAULT
    )
  }

  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
        this,
        autoPersistQueries,
        withQueryDocument,
        scalarTypeAdapters
    )
  }

  data class Data(val watchContent: WatchContent?) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], watchContent?.marshaller())
      }
    }

    companion object {
      /**
       * contentId names the pageID variable, which is filled in at request time, while currentUser
       * is a fixed literal; the true argument lets the field be null.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("watchContent", "watchContent", mapOf<String, Any>(
              "watchContentInput" to mapOf(
                  "contentId" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "pageID"),
                  "currentUser" to "true")),
              true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The lambda runs only when the field holds an object; a null field leaves watchContent
        // null.
        val watchContent = reader.readObject<WatchContent>(RESPONSE_FIELDS[0]) { reader -> WatchContent.invoke(reader) }
        return Data(
            watchContent = watchContent
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> invoke(responseReader) }
      }
    }
  }

  /**
   * __typename defaults to the type named in the fragment's "on" clause, so hand-built instances
   * need only fragments.
   */
  data class WatchContent(
      val __typename: String = "WatchContentPayload",
      val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment writes its fields into the same writer, beside __typename, as they sit in
        // the response object.
        fragments.marshaller().marshal(writer)
      }
    }

    data class Fragments(val watchPageResponseFragment: WatchPageResponseFragment) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller { writer ->
          writer.writeFragment(watchPageResponseFragment.marshaller())
        }
      }

      companion object {
        @Suppress("RemoveExplicitTypeArguments")
        private val RESPONSE_FIELDS = arrayOf<ResponseField>(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! makes a missing fragment throw NullPointerException instead of yielding a
          // partial result.
          val watchPageResponseFragment = reader.readFragment<WatchPageResponseFragment>(RESPONSE_FIELDS[0]) { reader -> WatchPageResponseFragment.invoke(reader) }!!
          return Fragments(
              watchPageResponseFragment = watchPageResponseFragment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> {
          return ResponseFieldMapper { responseReader -> invoke(responseReader) }
        }
      }
    }

    companion object {
      @Suppress("RemoveExplicitTypeArguments")
      private val RESPONSE_FIELDS = arrayOf<ResponseField>(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): WatchContent {
        // __typename is declared non-null, so a missing value throws here.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments reads from this same reader because the fragment's fields live in the same
        // JSON object as __typename.
        val fragments = Fragments.invoke(reader)
        return WatchContent(
            __typename = __typename,
            fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<WatchContent> {
        return ResponseFieldMapper { responseReader -> invoke(responseReader) }
      }
    }
  }

  companion object {
    /**
     * Identifies the query document when a request relies on persisted queries instead of sending
     * QUERY_DOCUMENT.
     */
    const val OPERATION_ID = "ae4a1d82b5994c432da84d197abbae77886fb5aa36285642593de6f14d73d72a"

    /**
     * The fragment definition is appended because the operation spreads it and the server needs
     * its text; the minifier compacts the whole string once, when the companion is initialised.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "mutation WatchPage(\$pageID: ID!) {\n" +
        "  watchContent(watchContentInput: {contentId: \$pageID, currentUser: true}) {\n" +
        "    __typename\n" +
        "    ...WatchPageResponseFragment\n" +
        "  }\n" +
        "}\n" +
        "fragment WatchPageResponseFragment on WatchContentPayload {\n" +
        "  __typename\n" +
        "  content {\n" +
        "    __typename\n" +
        "    id\n" +
        "    type\n" +
        "    currentUserIsWatching\n" +
        "  }\n" +
        "}"
    )

    /**
     * Must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "WatchPage"
      }
    }
  }
}
