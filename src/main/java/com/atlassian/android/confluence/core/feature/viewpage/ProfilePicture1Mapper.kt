/*
 * Turns a ResponseReader into a ContentMetadataQuery.ProfilePicture1 by calling
 * ProfilePicture1.invoke; the result is typed only as Any.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfilePicture1Mapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any =
    ContentMetadataQuery.ProfilePicture1.invoke(responseReader)
}
