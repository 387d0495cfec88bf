/*
 * Apollo response field mapper for RecentlyViewedQuery PageInfo, whose map forwards the response
 * reader to PageInfo's companion invoke and returns its possibly null result.
 */
package com.atlassian.android.confluence.core.feature

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.RecentlyViewedQuery.PageInfo

class PageInfoMapper : ResponseFieldMapper<PageInfo?> {
  override fun map(responseReader: ResponseReader): PageInfo? =
      PageInfo.invoke(responseReader)
}
