/*
 * Singleton function object that reads a RecentlyViewedQuery Viewed value by passing the response
 * reader to Viewed's companion invoke.
 */
package com.atlassian.android.confluence.core.feature

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.RecentlyViewedQuery.Viewed

internal object CurrentuserViewedReader : Function1<ResponseReader, Viewed?> {
  override fun invoke(reader: ResponseReader): Viewed? = Viewed.invoke(reader)
}
