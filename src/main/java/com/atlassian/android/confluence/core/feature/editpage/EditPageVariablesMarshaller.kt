/*
 * Writes the query's page id and skip flag as Apollo input fields for the request.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.atlassian.android.confluence.core.type.CustomType

public class EditPageVariablesMarshaller(
  private val variables: EditPageVariables
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    // pageId is written as the custom ID scalar rather than as a plain string.
    writer.writeCustom("pageId", CustomType.ID, variables.query.pageId)
    writer.writeBoolean("skipTitleAndBody", variables.query.skipTitleAndBody)
  }
}
