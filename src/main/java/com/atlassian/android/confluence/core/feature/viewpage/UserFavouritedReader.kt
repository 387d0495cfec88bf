/*
 * A function value that builds the query's Favourited object from the Apollo response reader it is
 * given.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object UserFavouritedReader : Function1<ResponseReader, ContentMetadataQuery.Favourited?> {
  override fun invoke(reader: ResponseReader) = ContentMetadataQuery.Favourited(reader)
}
