/*
 * Reader function that builds a CurrentUser from a response reader via CurrentUser.invoke, the
 * same call the CurrentUser mapper makes.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.onboarding.SuggestedSpacesMixedFlavorsQuery.CurrentUser

internal object SuggestedSpacesMixedFlavorsQueryNodeCurrentUserReader : Function1<ResponseReader,
        CurrentUser> {
    override fun invoke(reader: ResponseReader) = CurrentUser.invoke(reader)
}
