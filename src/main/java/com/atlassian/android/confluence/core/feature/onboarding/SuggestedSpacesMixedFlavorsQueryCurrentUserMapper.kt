/*
 * Maps a response object into a CurrentUser by handing the reader to CurrentUser.invoke, exposed
 * through Apollo's ResponseFieldMapper with an Any? result type.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.onboarding.SuggestedSpacesMixedFlavorsQuery.CurrentUser

class SuggestedSpacesMixedFlavorsQueryCurrentUserMapper :
        ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader) = CurrentUser.invoke(responseReader)
}
