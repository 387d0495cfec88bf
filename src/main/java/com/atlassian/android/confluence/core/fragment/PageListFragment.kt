/*
 * Maps a paginated page-list GraphQL response into immutable Kotlin objects and writes them back
 * out. Each class pairs a private RESPONSE_FIELDS table with an invoke(reader) that reads those
 * fields and a marshaller() that writes them, so parsing and serialising share one field
 * description. The top-level invoke reads count, the nodes list and pageInfo, handing each node to
 * Node and the page info to PageInfo. Node passes the same reader on to Fragments, which builds a
 * PageInfoFragment; Mapper() wraps each invoke as a ResponseFieldMapper.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class PageListFragment(
  val __typename: String = "PaginatedPageList",
  val count: Int?,
  val nodes: List<Node?>?,
  val pageInfo: PageInfo?
) {
  data class Node(
    val __typename: String = "Page",
    val fragments: Fragments
  ) {
    data class Fragments(
      val pageInfoFragment: PageInfoFragment
    ) {
      /**
       * The fragment writes its own fields straight into the enclosing writer rather than under a
       * nested key.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
          writer.writeFragment(pageInfoFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        operator fun invoke(reader: ResponseReader): Fragments {
          // A null result fails the !! with an exception, so every node must carry the fragment's
          // data.
          val pageInfoFragment: PageInfoFragment = reader.readFragment<PageInfoFragment>(RESPONSE_FIELDS[0]) {
            PageInfoFragment(it)
          }!!
          return Fragments(
              pageInfoFragment = pageInfoFragment)
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Runs after __typename so the fragment's fields land in the same output object as the
        // node's type name.
        fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Node {
        // __typename is declared non-optional, so a missing value throws here instead of yielding
        // null.
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        // Reads from the same reader as __typename because the fragment's fields sit in the node
        // object itself.
        val fragments: Fragments = Fragments(reader)
        return Node(
            __typename = __typename,
            fragments = fragments)
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { invoke(it) }
    }
  }

  data class PageInfo(
    val __typename: String = "PageInfo",
    val hasNextPage: Boolean?,
    val endCursor: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // Nullable values are passed through as is, so a missing hasNextPage or endCursor is
        // written as null.
        writer.writeBoolean(RESPONSE_FIELDS[1], hasNextPage)
        writer.writeString(RESPONSE_FIELDS[2], endCursor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("hasNextPage", "hasNextPage", null, true, null),
        ResponseField.forString("endCursor", "endCursor", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): PageInfo {
        val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
        val hasNextPage: Boolean? = reader.readBoolean(RESPONSE_FIELDS[1])
        val endCursor: String? = reader.readString(RESPONSE_FIELDS[2])
        return PageInfo(
            __typename = __typename,
            hasNextPage = hasNextPage,
            endCursor = endCursor)
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { invoke(it) }
    }
  }

  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], count)
      // A null list is written as null; a null item inside it becomes a null object through
      // it?.marshaller().
      writer.writeList(RESPONSE_FIELDS[2], nodes) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }

      writer.writeObject(RESPONSE_FIELDS[3], pageInfo?.marshaller())
  }

  companion object {
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("count", "count", null, true, null),
      ResponseField.forList("nodes", "nodes", null, true, null),
      ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
    )

    /**
     * The query text must list the same fields as RESPONSE_FIELDS; trimMargin strips everything up
     * to each leading "|".
     */
    val FRAGMENT_DEFINITION: String =
        """fragment PageListFragment on PaginatedPageList {
          |  __typename
          |  count
          |  nodes {
          |    __typename
          |    ...PageInfoFragment
          |  }
          |  pageInfo {
          |    __typename
          |    hasNextPage
          |    endCursor
          |  }
          |}""".trimMargin()

    /**
     * Reads follow the RESPONSE_FIELDS order; only __typename is required, and count, nodes and
     * pageInfo may each come back null.
     */
    operator fun invoke(reader: ResponseReader): PageListFragment {
      val __typename: String = reader.readString(RESPONSE_FIELDS[0])!!
      val count: Int? = reader.readInt(RESPONSE_FIELDS[1])
      // Each list item is read as an object through Node, and null entries stay null in the
      // resulting list.
      val nodes: List<Node?>? = reader.readList<Node>(RESPONSE_FIELDS[2]) {
        it.readObject<Node> { itemReader ->
          Node(itemReader)
        }
      }

      val pageInfo: PageInfo? = reader.readObject<PageInfo>(RESPONSE_FIELDS[3]) {
        PageInfo(it)
      }

      return PageListFragment(
          __typename = __typename,
          count = count,
          nodes = nodes,
          pageInfo = pageInfo)
    }

    fun Mapper(): ResponseFieldMapper<PageListFragment> = ResponseFieldMapper { invoke(it) }
  }
}
