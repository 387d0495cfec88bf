/*
 * Serializes a GraphQL input object that holds optional lists of group and user restrictions, and
 * writes each list entry through that entry's own marshaller.
 */
package com.atlassian.android.confluence.core.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class PageRestrictionInput(
  val group: Input<List<PageGroupRestrictionInput>> = Input.absent(),
  val user: Input<List<PageUserRestrictionInput>> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (group.defined) {
      writer.writeList("group", group.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { listItem ->
            listItemWriter.writeObject(listItem.marshaller())
          }
        }
      })
    }
    // The user list follows the same absent versus defined-null rule as the group list.
    if (user.defined) {
      writer.writeList("user", user.value?.let { value ->
        InputFieldWriter.ListWriter { listItemWriter ->
          value.forEach { listItem ->
            listItemWriter.writeObject(listItem.marshaller())
          }
        }
      })
    }
  }
}
