/*
 * Singleton function object that reads a RecentlyViewedQuery History from a response reader by
 * delegating to History's companion invoke.
 */
package com.atlassian.android.confluence.core.feature

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.RecentlyViewedQuery.History

internal object ContentHistoryReader : Function1<ResponseReader, History?> {
  override fun invoke(reader: ResponseReader): History? = History.invoke(reader)
}
