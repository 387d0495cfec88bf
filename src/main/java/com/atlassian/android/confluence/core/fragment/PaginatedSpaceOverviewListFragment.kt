/*
 * Models a paginated list of spaces from a GraphQL response. Each level is built from an Apollo
 * ResponseReader by its companion invoke or Mapper, and written back through marshaller(). Reading
 * goes from the list into each Node. Node hands the same reader to Fragments, which reads the
 * embedded SpaceOverviewFragment, and PageInfo reads the cursor fields. Each nested type keeps its
 * own RESPONSE_FIELDS array, and both read and write code index it by position.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class PaginatedSpaceOverviewListFragment(
  val __typename: String = "PaginatedSpaceList",
  val nodes: List<Node?>?,
  val pageInfo: PageInfo?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // The lambda iterates with ?. so a null list adds no items, and a null element is written
    // through writeObject with a null marshaller.
    writer.writeList(RESPONSE_FIELDS[1], nodes) { list, listItemWriter ->
      list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
    writer.writeObject(RESPONSE_FIELDS[2], pageInfo?.marshaller())
  }

  data class Node(
    val __typename: String = "Space",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The fragment's fields go into the same writer as Node's own __typename rather than into a
      // nested object, mirroring how invoke passes the same reader to Fragments.
      fragments.marshaller().marshal(writer)
    }

    data class Fragments(
      val spaceOverviewFragment: SpaceOverviewFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(spaceOverviewFragment.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }

        /**
         * The result of readFragment is forced with !!, so a response lacking the
         * spaceOverviewFragment fields throws NullPointerException instead of producing a Node.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          spaceOverviewFragment = reader.readFragment<SpaceOverviewFragment>(RESPONSE_FIELDS[0]) { reader ->
            SpaceOverviewFragment.invoke(reader)
          }!!
        )
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { invoke(it) }

      operator fun invoke(reader: ResponseReader): Node = Node(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments.invoke(reader)
      )
    }
  }

  data class PageInfo(
    val __typename: String = "PageInfo",
    val hasNextPage: Boolean?,
    val endCursor: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], hasNextPage)
      writer.writeString(RESPONSE_FIELDS[2], endCursor)
    }

    companion object {
      /**
       * hasNextPage and endCursor are flagged optional (true) and read without !!, so they stay
       * null when the response omits them.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("hasNextPage", "hasNextPage", null, true, null),
        ResponseField.forString("endCursor", "endCursor", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper { invoke(it) }

      operator fun invoke(reader: ResponseReader): PageInfo = PageInfo(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        hasNextPage = reader.readBoolean(RESPONSE_FIELDS[1]),
        endCursor = reader.readString(RESPONSE_FIELDS[2])
      )
    }
  }

  companion object {
    /**
     * The selection spreads ...spaceOverviewFragment, so any GraphQL document using this fragment
     * must also include that fragment's definition.
     */
    val FRAGMENT_DEFINITION: String = "fragment paginatedSpaceOverviewListFragment on PaginatedSpaceList {\n" +
        "  __typename\n" +
        "  nodes {\n" +
        "    __typename\n" +
        "    ...spaceOverviewFragment\n" +
        "  }\n" +
        "  pageInfo {\n" +
        "    __typename\n" +
        "    hasNextPage\n" +
        "    endCursor\n" +
        "  }\n" +
        "}"

    /**
     * Index 0 is __typename, 1 is nodes and 2 is pageInfo; invoke and marshaller rely on this
     * order.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forList("nodes", "nodes", null, true, null),
      ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
    )

    fun Mapper(): ResponseFieldMapper<PaginatedSpaceOverviewListFragment> = ResponseFieldMapper { invoke(it) }

    operator fun invoke(reader: ResponseReader): PaginatedSpaceOverviewListFragment =
      PaginatedSpaceOverviewListFragment(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        nodes = reader.readList<Node>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Node> { Node.invoke(it) }
        },
        pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader ->
          PageInfo.invoke(reader)
        }
      )
  }
}
