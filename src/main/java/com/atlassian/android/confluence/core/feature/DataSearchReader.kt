/*
 * Singleton function object that reads a RecentlyViewedQuery Search by passing the response reader
 * to Search's companion invoke.
 */
package com.atlassian.android.confluence.core.feature

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.RecentlyViewedQuery.Search

internal object DataSearchReader : Function1<ResponseReader, Search?> {
  override fun invoke(reader: ResponseReader): Search? = Search.invoke(reader)
}
