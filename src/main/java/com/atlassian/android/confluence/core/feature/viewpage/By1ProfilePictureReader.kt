/*
 * Singleton function object forwarding a ResponseReader to ProfilePicture.invoke, fitting any
 * reader-to-ProfilePicture lambda slot without allocating per call.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object By1ProfilePictureReader : Function1<ResponseReader, ContentMetadataQuery.ProfilePicture>
    {
  override fun invoke(reader: ResponseReader) = ContentMetadataQuery.ProfilePicture.invoke(reader)
}
