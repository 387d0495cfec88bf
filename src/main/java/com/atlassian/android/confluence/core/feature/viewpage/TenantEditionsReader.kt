/*
 * A function value that builds the query's Editions object from the Apollo response reader it is
 * given.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object TenantEditionsReader : Function1<ResponseReader, ContentMetadataQuery.Editions?> {
  override fun invoke(reader: ResponseReader) = ContentMetadataQuery.Editions(reader)
}
