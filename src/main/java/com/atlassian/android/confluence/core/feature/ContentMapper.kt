/*
 * Apollo response field mapper for RecentlyViewedQuery Content, whose map hands the response
 * reader straight to Content's companion invoke and returns its possibly null result.
 */
package com.atlassian.android.confluence.core.feature

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.RecentlyViewedQuery.Content

class ContentMapper : ResponseFieldMapper<Content?> {
  override fun map(responseReader: ResponseReader): Content? = Content.invoke(responseReader)
}
