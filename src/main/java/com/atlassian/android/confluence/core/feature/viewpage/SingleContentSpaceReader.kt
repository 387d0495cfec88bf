/*
 * A function value that builds the query's Space object from the Apollo response reader it is
 * given.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object SingleContentSpaceReader : Function1<ResponseReader, ContentMetadataQuery.Space?> {
  override fun invoke(reader: ResponseReader) = ContentMetadataQuery.Space(reader)
}
