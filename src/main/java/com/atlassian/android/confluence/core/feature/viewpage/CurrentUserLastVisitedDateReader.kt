/*
 * Singleton function object forwarding a ResponseReader to LastVisitedDate.invoke, fitting any
 * reader-to-LastVisitedDate lambda slot without allocating per call.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object CurrentUserLastVisitedDateReader :
    Function1<ResponseReader, ContentMetadataQuery.LastVisitedDate> {
  override fun invoke(reader: ResponseReader) = ContentMetadataQuery.LastVisitedDate.invoke(reader)
}
