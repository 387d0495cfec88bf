/*
 * A function value that builds the query's Restrictions object from the Apollo response reader it
 * is given.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object SingleContentRestrictionsReader : Function1<ResponseReader, ContentMetadataQuery.Restrictions?> {
  override fun invoke(reader: ResponseReader) = ContentMetadataQuery.Restrictions(reader)
}
