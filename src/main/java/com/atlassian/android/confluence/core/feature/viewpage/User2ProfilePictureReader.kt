/*
 * A function value that builds the query's ProfilePicture1 object from the Apollo response reader
 * it is given.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object User2ProfilePictureReader : Function1<ResponseReader, ContentMetadataQuery.ProfilePicture1?> {
  override fun invoke(reader: ResponseReader) = ContentMetadataQuery.ProfilePicture1(reader)
}
