/*
 * Apollo response field mapper for RecentlyViewedQuery Search, whose map forwards the response
 * reader to Search's companion invoke, possibly returning null.
 */
package com.atlassian.android.confluence.core.feature

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.RecentlyViewedQuery.Search

class SearchMapper : ResponseFieldMapper<Search?> {
  override fun map(responseReader: ResponseReader): Search? = Search.invoke(responseReader)
}
