package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

/**
 * Variables of [EditPageQuery]: the page id and whether title and body are skipped.
 */
public class EditPageVariables(
  public val query: EditPageQuery
) : Operation.Variables() {
  /**
   * Keys must stay in step with EditPageVariablesMarshaller; each call builds a fresh map.
   */
  override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
    put("pageId", query.pageId)
    put("skipTitleAndBody", query.skipTitleAndBody)
  }

  override fun marshaller(): InputFieldMarshaller = EditPageVariablesMarshaller(this)
}
