/*
 * Singleton function object that reads a RecentlyViewedQuery Content by passing the response
 * reader to Content's companion invoke.
 */
package com.atlassian.android.confluence.core.feature

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.RecentlyViewedQuery.Content

internal object NodeContentReader : Function1<ResponseReader, Content?> {
  override fun invoke(reader: ResponseReader): Content? = Content.invoke(reader)
}
