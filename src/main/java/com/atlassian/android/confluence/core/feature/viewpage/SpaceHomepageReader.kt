/*
 * A function value that builds the query's Homepage object from the Apollo response reader it is
 * given.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object SpaceHomepageReader : Function1<ResponseReader, ContentMetadataQuery.Homepage?> {
  override fun invoke(reader: ResponseReader) = ContentMetadataQuery.Homepage(reader)
}
