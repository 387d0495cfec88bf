/*
 * A function value that builds the query's Version object from the Apollo response reader it is
 * given.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object SingleContentVersionReader : Function1<ResponseReader, ContentMetadataQuery.Version?> {
  override fun invoke(reader: ResponseReader) = ContentMetadataQuery.Version(reader)
}
