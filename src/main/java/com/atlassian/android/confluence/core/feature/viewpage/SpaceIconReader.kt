/*
 * A function value that builds the query's Icon object from the Apollo response reader it is
 * given.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object SpaceIconReader : Function1<ResponseReader, ContentMetadataQuery.Icon?> {
  override fun invoke(reader: ResponseReader) = ContentMetadataQuery.Icon(reader)
}
