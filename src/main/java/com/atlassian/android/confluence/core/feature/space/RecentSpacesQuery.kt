/*
 * Defines a GraphQL query with no variables that fetches the recently viewed spaces, each carrying
 * the fields of spaceOverviewFragment. composeRequestBody builds the request, and by default it
 * sends the minified document in full. parse accepts bytes or a source and falls back to
 * ScalarTypeAdapters.DEFAULT; SimpleOperationResponseParser then runs responseFieldMapper, which
 * builds Data, then each RecentlyViewedSpace, then its Fragments. The marshaller methods walk the
 * same tree the other way, writing each value under the ResponseField entry that was used to read
 * it.
 */
package com.atlassian.android.confluence.core.feature.space

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.atlassian.android.confluence.core.fragment.SpaceOverviewFragment

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

@Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPEDTOKOTLIN", "PLATFORM_CLASS_MAPPEDTOKOTLIN")
class RecentSpacesQuery : Query<RecentSpacesQuery.Data, RecentSpacesQuery.Data, Operation.Variables> {
  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun variables(): Operation.Variables {
    return Operation.EMPTY_VARIABLES
  }

  /**
   * Data serves as both the raw and the wrapped type, so wrapping passes it through unchanged.
   */
  override fun wrapData(data: RecentSpacesQuery.Data?): RecentSpacesQuery.Data? {
    return data
  }

  override fun responseFieldMapper(): ResponseFieldMapper<RecentSpacesQuery.Data> {
    // This is where parsing enters the model: the reader is handed to the Data companion's invoke
    // operator.
    return ResponseFieldMapper.invoke { reader ->
      Data(reader)
    }
  }

  override fun name(): OperationName {
    return OPERATION_NAME
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<RecentSpacesQuery.Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<RecentSpacesQuery.Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<RecentSpacesQuery.Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<RecentSpacesQuery.Data> {
    // write returns the Buffer itself, so the bytes can be read as a BufferedSource by the
    // overload above.
    val buffer = Buffer().write(byteString)
    return parse(buffer, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    return composeRequestBody(ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // The no-flag overload always embeds the query document and never asks for automatic persisted
    // queries.
    return OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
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

  data class Data(
    val recentlyViewedSpaces: List<RecentlyViewedSpace?>?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      // When recentlyViewedSpaces is null, no items are written because of value?; a null element
      // is passed on as writeObject(null).
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeList(RESPONSE_FIELDS[0], recentlyViewedSpaces) { value, listItemWriter ->
          value?.forEach {
            listItemWriter.writeObject(it?.marshaller())
            
          }

        }

      }
    }

    companion object {
      /**
       * The fourth argument, true, marks the list as optional, which is why both the list and its
       * elements are nullable in Data.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("recentlyViewedSpaces", "recentlyViewedSpaces", null, true, null)
      )

      /**
       * readList runs the block once per element, and readObject gives null for a null element,
       * which yields List<RecentlyViewedSpace?>.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          reader.readList(RESPONSE_FIELDS[0]) { reader ->
            reader.readObject { reader ->
              RecentlyViewedSpace.invoke(reader)
            }
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }

    }
  }

  data class RecentlyViewedSpace(
    val __typename: String = "Space",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment writes its fields through the same writer, so they land on the same object
        // as __typename rather than nested under it.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): RecentlyViewedSpace {
        return RecentlyViewedSpace(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<RecentlyViewedSpace> = ResponseFieldMapper.invoke { reader ->
        invoke(reader)
      }

    }

    data class Fragments(
      val spaceOverviewFragment: SpaceOverviewFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(spaceOverviewFragment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The block gets a reader over the current space object, so SpaceOverviewFragment reads
         * id, key, name and the rest from it; !! throws if no fragment is produced.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            spaceOverviewFragment = reader.readFragment(RESPONSE_FIELDS[0]) { reader ->
            SpaceOverviewFragment.invoke(reader)
            }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { reader ->
          invoke(reader)
        }

      }
    }
  }

  companion object {
    /**
     * operationId() returns this constant; if a caller asks for automatic persisted queries, it
     * can identify the operation without the document.
     */
    const val OPERATION_ID: String = "b5335877ba9229d91fe0afc78aac6997637ace0f98aaa77f5b85c64c64719164"

    /**
     * trimMargin strips the leading | markers first, and minify then compacts the text that
     * queryDocument() returns and the request body embeds.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query RecentSpacesQuery {
      |  recentlyViewedSpaces {
      |    __typename
      |    ...spaceOverviewFragment
      |  }
      |}
      |fragment spaceOverviewFragment on Space {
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
      |    hasVisibleChildPages
      |  }
      |  currentUser {
      |    __typename
      |    isWatched
      |    isFavourited
      |    lastVisitedDate {
      |      __typename
      |      value
      |    }
      |  }
      |  containsExternalCollaborators
      |  metadata {
      |    __typename
      |    totalCurrentPages
      |  }
      |}
      """.trimMargin()
    )

    /**
     * name() returns this object, and the response parser and the request composer use it to label
     * the operation.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String {
        return "RecentSpacesQuery"
      }
    }

  }
}
