/*
 * Singleton function object that reads RecentlyViewedQuery Metadata by passing the response reader
 * to Metadata's companion invoke.
 */
package com.atlassian.android.confluence.core.feature

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.RecentlyViewedQuery.Metadata

internal object ContentMetadataReader : Function1<ResponseReader, Metadata?> {
  override fun invoke(reader: ResponseReader): Metadata? = Metadata.invoke(reader)
}
