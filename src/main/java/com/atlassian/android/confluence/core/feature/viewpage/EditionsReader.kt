/*
 * Wraps ContentMetadataQuery.Editions's invoke as a function object that turns a ResponseReader
 * into an Editions value.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object EditionsReader : Function1<ResponseReader, ContentMetadataQuery.Editions> {
  override fun invoke(reader: ResponseReader) = ContentMetadataQuery.Editions.invoke(reader)
}
