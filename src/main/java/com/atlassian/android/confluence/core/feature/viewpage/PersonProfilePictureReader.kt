/*
 * Singleton function object that reads ContentMetadataQuery.ProfilePicture from a ResponseReader
 * by calling ProfilePicture.invoke directly.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

private object PersonProfilePictureReader : Function1<ResponseReader, ContentMetadataQuery.ProfilePicture> {
    override fun invoke(reader: ResponseReader) = ContentMetadataQuery.ProfilePicture.invoke(reader)
}
