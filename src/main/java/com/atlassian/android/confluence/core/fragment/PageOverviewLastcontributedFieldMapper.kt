/*
 * Satisfies Apollo's ResponseFieldMapper contract by handing the reader straight to
 * PageOverview.Lastcontributed's invoke and returning its result.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageOverviewLastcontributedFieldMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader) = PageOverview.Lastcontributed.invoke(responseReader)
}
