/*
 * Wraps ContentMetadataQuery.CurrentUser's invoke as a function object that turns a ResponseReader
 * into a CurrentUser.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object CurrentUserReader : Function1<ResponseReader, ContentMetadataQuery.CurrentUser> {
  override fun invoke(reader: ResponseReader) = ContentMetadataQuery.CurrentUser.invoke(reader)
}
