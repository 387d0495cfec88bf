/*
 * Search filter input that sends its account ids as a GraphQL list under the "accountIds" key.
 */
package com.atlassian.android.confluence.core.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class ConfluenceSearchContributorFilter(
  val accountIds: List<String>
) : InputType {
  override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
      writer.writeList("accountIds") { listItemWriter ->
        accountIds.forEach {
          // Each id is written as the custom ID scalar, in list order; an empty accountIds list
          // writes the key with no items.
          listItemWriter.writeCustom(CustomType.ID, it)
        }
      }
    }
  }
}
