/*
 * Maps a response object into a Homepage by passing the reader straight to Homepage.invoke,
 * returning it as Any? through Apollo's ResponseFieldMapper.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.onboarding.SuggestedSpacesMixedFlavorsQuery.Homepage

class SuggestedSpacesMixedFlavorsQueryHomepageMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader) = Homepage.invoke(responseReader)
}
