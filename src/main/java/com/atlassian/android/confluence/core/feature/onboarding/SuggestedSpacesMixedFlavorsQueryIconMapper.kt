/*
 * Maps a response object into an Icon by passing the reader straight to Icon.invoke, returning it
 * as Any? through Apollo's ResponseFieldMapper.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.onboarding.SuggestedSpacesMixedFlavorsQuery.Icon

class SuggestedSpacesMixedFlavorsQueryIconMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader) = Icon.invoke(responseReader)
}
