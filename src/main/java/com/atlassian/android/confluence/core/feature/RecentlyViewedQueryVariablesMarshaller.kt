/*
 * Writes the query's limit and query arguments to an Apollo InputFieldWriter, matching the entries
 * RecentlyViewedQueryVariables.valueMap builds.
 */
package com.atlassian.android.confluence.core.feature

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class RecentlyViewedQueryVariablesMarshaller(
    private val variables: RecentlyViewedQueryVariables
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    // Only a defined limit is written; when it is unset, the field is absent.
    if (variables.query.limit.defined) {
      writer.writeInt("limit", variables.query.limit.value)
    }
    writer.writeString("query", variables.query.query)
  }
}
