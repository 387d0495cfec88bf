/*
 * Wraps ContentMetadataQuery.Space's invoke as a function object that turns a ResponseReader into
 * a Space value.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object SpaceReader : Function1<ResponseReader, ContentMetadataQuery.Space> {
  override fun invoke(reader: ResponseReader) = ContentMetadataQuery.Space.invoke(reader)
}
