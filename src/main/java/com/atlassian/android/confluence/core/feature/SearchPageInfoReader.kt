/*
 * Singleton function object that reads a RecentlyViewedQuery PageInfo by passing the response
 * reader to PageInfo's companion invoke.
 */
package com.atlassian.android.confluence.core.feature

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.RecentlyViewedQuery.PageInfo

internal object SearchPageInfoReader : Function1<ResponseReader, PageInfo?> {
  override fun invoke(reader: ResponseReader): PageInfo? = PageInfo.invoke(reader)
}
