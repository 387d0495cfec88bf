/*
 * Singleton function object forwarding a ResponseReader to SingleContent.invoke, usable wherever a
 * reader-to-SingleContent lambda is expected, without per-call allocation.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object DataSingleContentReader : Function1<ResponseReader, ContentMetadataQuery.SingleContent> {
  override fun invoke(reader: ResponseReader) = ContentMetadataQuery.SingleContent.invoke(reader)
}
