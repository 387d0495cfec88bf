/*
 * GraphQL input object for filtering search by label. Its marshaller always writes the name and
 * adds the namespace only when that Input is defined.
 */
package com.atlassian.android.confluence.core.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ConfluenceSearchLabelFilter(
  val name: String,
  val namespace: Input<LabelNamespaceEnum> = Input.optional(LabelNamespaceEnum.Companion.safeValueOf("GLOBAL"))
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.Companion.invoke { writer ->
    writer.writeString("name", name)
    // An undefined Input omits the field. A defined Input holding null passes null to writeString.
    if (namespace.defined) {
      writer.writeString("namespace", namespace.value?.rawValue)
    }
  }
}
