/*
 * Turns a ResponseReader into a ContentMetadataQuery.ProfilePicture via its invoke; the target
 * type is distinct from ProfilePicture1Mapper's, and it returns Any.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfilePictureMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
    ContentMetadataQuery.ProfilePicture.invoke(responseReader)
}
