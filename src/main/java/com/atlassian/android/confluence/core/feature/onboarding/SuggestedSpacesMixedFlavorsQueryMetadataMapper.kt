/*
 * Maps a response object into Metadata by passing the reader straight to Metadata.invoke,
 * returning it as Any? through Apollo's ResponseFieldMapper.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.onboarding.SuggestedSpacesMixedFlavorsQuery.Metadata

class SuggestedSpacesMixedFlavorsQueryMetadataMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader) = Metadata.invoke(responseReader)
}
