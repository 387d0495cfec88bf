/*
 * Satisfies Apollo's ResponseFieldMapper contract by handing the reader straight to
 * PageOverview.History's invoke and returning its result.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageOverviewHistoryFieldMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader) = PageOverview.History.invoke(responseReader)
}
