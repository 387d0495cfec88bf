/*
 * Apollo response field mapper for the query's Data type, whose map forwards the response reader
 * to Data's companion invoke, possibly returning null.
 */
package com.atlassian.android.confluence.core.feature

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.RecentlyViewedQuery.Data

class DataMapper : ResponseFieldMapper<Data?> {
  override fun map(responseReader: ResponseReader): Data? = Data.invoke(responseReader)
}
