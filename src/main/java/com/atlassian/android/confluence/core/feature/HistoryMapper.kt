/*
 * Apollo response field mapper for RecentlyViewedQuery History, whose map forwards the response
 * reader to History's companion invoke and returns its possibly null result.
 */
package com.atlassian.android.confluence.core.feature

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.RecentlyViewedQuery.History

class HistoryMapper : ResponseFieldMapper<History?> {
  override fun map(responseReader: ResponseReader): History? = History.invoke(responseReader)
}
