/*
 * Maps the paginated space list part of a GraphQL response to Kotlin objects and writes it back
 * out. The response holds a type name, a nullable list of space nodes and nullable paging data.
 * Each companion `invoke(reader)` reads its fields by index into that class's `RESPONSE_FIELDS`,
 * building nested `Node` and `PageInfo` values through their own companions. Each `marshaller()`
 * writes the same fields through the same indexes, so reading and writing stay in step only while
 * each array's order is kept.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter

data class PaginatedTreeSpaceListFragment(
  val __typename: String = "PaginatedSpaceList",
  val nodes: List<Node?>?,
  val pageInfo: PageInfo?
) {
  fun marshaller(): ResponseFieldMarshaller {
    val `$fieldMarshaller` = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null list has nothing to iterate, and a null element is passed on as
      // `writeObject(null)`, so gaps in the list are written out rather than dropped.
      writer.writeList(RESPONSE_FIELDS[1], nodes) { `value`, listItemWriter ->
        `value`?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      writer.writeObject(RESPONSE_FIELDS[2], pageInfo?.marshaller())
    }
    return `$fieldMarshaller`
  }

  /**
   * One space entry: its own type name plus the fields from `treeSpaceFragment`, which are held in
   * `fragments`.
   */
  data class Node(
    val __typename: String = "Space",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      val `$fieldMarshaller` = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment's fields are written into this node's writer, not as a nested object,
        // because the definition spreads `...treeSpaceFragment` straight into each node.
        fragments.marshaller().marshal(writer)
      }
      return `$fieldMarshaller`
    }

    data class Fragments(
      val treeSpaceFragment: TreeSpaceFragment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        val `$fieldMarshaller` = ResponseFieldMarshaller.invoke { writer ->
          writer.writeFragment(treeSpaceFragment.marshaller())
        }
        return `$fieldMarshaller`
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
            )

        /**
         * The fragment is read from the node's own reader, and `!!` throws a NullPointerException
         * if `readFragment` yields null.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          treeSpaceFragment = reader.readFragment<TreeSpaceFragment>(RESPONSE_FIELDS[0]) { reader ->
            TreeSpaceFragment(reader)
          }!!
        )

        @Suppress("FunctionName")
        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
          invoke(it)
        }
      }
    }

    companion object {
      /**
       * Only index 0 is used, by both reading and writing in `Node`.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
          )

      /**
       * The type name is required: a null value from the reader throws at `!!`.
       */
      operator fun invoke(reader: ResponseReader): Node = Node(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Node.Fragments.Companion(reader)
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  data class PageInfo(
    val __typename: String = "PageInfo",
    val hasNextPage: Boolean?,
    val endCursor: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      val `$fieldMarshaller` = ResponseFieldMarshaller.invoke { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], hasNextPage)
        writer.writeString(RESPONSE_FIELDS[2], endCursor)
      }
      return `$fieldMarshaller`
    }

    companion object {
      /**
       * `hasNextPage` and `endCursor` are marked optional, unlike `__typename`.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forBoolean("hasNextPage", "hasNextPage", null, true, null),
          ResponseField.forString("endCursor", "endCursor", null, true, null)
          )

      /**
       * The paging values have no `!!`, so missing ones stay null. For example, a final page might
       * read `hasNextPage = false` with a null `endCursor`.
       */
      operator fun invoke(reader: ResponseReader): PageInfo = PageInfo(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        hasNextPage = reader.readBoolean(RESPONSE_FIELDS[1]),
        endCursor = reader.readString(RESPONSE_FIELDS[2])
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper.invoke {
        invoke(it)
      }
    }
  }

  companion object {
    /**
     * The fragment text sent with queries. Its field order matches `RESPONSE_FIELDS` below, and it
     * refers to `treeSpaceFragment` only by name.
     */
    val FRAGMENT_DEFINITION: String = "fragment paginatedTreeSpaceListFragment on PaginatedSpaceList {\n" +
        "  __typename\n" +
        "  nodes {\n" +
        "    __typename\n" +
        "    ...treeSpaceFragment\n" +
        "  }\n" +
        "  pageInfo {\n" +
        "    __typename\n" +
        "    hasNextPage\n" +
        "    endCursor\n" +
        "  }\n" +
        "}"

    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("nodes", "nodes", null, true, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, true, null)
        )

    /**
     * Each element of `nodes` is read as an object and built by `Node(reader)`. `pageInfo` is read
     * as a nested object the same way.
     */
    operator fun invoke(reader: ResponseReader): PaginatedTreeSpaceListFragment = PaginatedTreeSpaceListFragment(
      __typename = reader.readString(RESPONSE_FIELDS[0])!!,
      nodes = reader.readList<Node>(RESPONSE_FIELDS[1]) { reader ->
        reader.readObject<Node> { reader ->
          Node(reader)
        }
      },
      pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[2]) { reader ->
        PageInfo(reader)
      }
    )

    @Suppress("FunctionName")
    fun Mapper(): ResponseFieldMapper<PaginatedTreeSpaceListFragment> = ResponseFieldMapper.invoke {
      invoke(it)
    }
  }
}
