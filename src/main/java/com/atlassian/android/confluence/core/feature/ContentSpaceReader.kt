/*
 * Singleton function object that reads a RecentlyViewedQuery Space by passing the response reader
 * to Space's companion invoke.
 */
package com.atlassian.android.confluence.core.feature

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.RecentlyViewedQuery.Space

internal object ContentSpaceReader : Function1<ResponseReader, Space?> {
  override fun invoke(reader: ResponseReader): Space? = Space.invoke(reader)
}
