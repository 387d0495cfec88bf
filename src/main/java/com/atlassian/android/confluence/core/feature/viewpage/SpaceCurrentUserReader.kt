/*
 * A function value that builds the query's CurrentUser object from the Apollo response reader it
 * is given.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object SpaceCurrentUserReader : Function1<ResponseReader, ContentMetadataQuery.CurrentUser?> {
  override fun invoke(reader: ResponseReader) = ContentMetadataQuery.CurrentUser(reader)
}
