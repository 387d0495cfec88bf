/*
 * Builds the GraphQL input for changing one inline task's status, writing both ids as custom ID
 * scalars and enums by their raw string value.
 */
package com.atlassian.android.confluence.core.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class InlineTasksInput(
  val cid: String,
  val taskId: String,
  val status: TaskStatus,
  val trigger: Input<PageUpdateTrigger> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
    writer ->
    writer.writeCustom("cid", CustomType.ID, cid)
    writer.writeCustom("taskId", CustomType.ID, taskId)
    writer.writeString("status", status.rawValue)
    // An absent trigger is left out of the object entirely, while a defined one is written by its
    // raw value.
    if (trigger.defined) {
      writer.writeString("trigger", trigger.value?.rawValue)
    }
  }
}
