/*
 * Wraps ContentMetadataQuery.Version's invoke as a function object that turns a ResponseReader
 * into a Version value.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object VersionReader : Function1<ResponseReader, ContentMetadataQuery.Version> {
  override fun invoke(reader: ResponseReader) = ContentMetadataQuery.Version.invoke(reader)
}
