/*
 * Singleton function object that reads a RecentlyViewedQuery KnownUser by passing the response
 * reader to KnownUser's companion invoke method.
 */
package com.atlassian.android.confluence.core.feature

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.RecentlyViewedQuery.KnownUser

internal object HistoryKnownUserReader : Function1<ResponseReader, KnownUser?> {
  override fun invoke(reader: ResponseReader): KnownUser? = KnownUser.invoke(reader)
}
