/*
 * Singleton function object forwarding a ResponseReader to Publishers.invoke, usable wherever a
 * reader-to-Publishers lambda is expected, without per-call allocation.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContributorsPublishersReader : Function1<ResponseReader, ContentMetadataQuery.Publishers> {
  override fun invoke(reader: ResponseReader) = ContentMetadataQuery.Publishers.invoke(reader)
}
