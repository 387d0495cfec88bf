/*
 * Reader function returning a Homepage built by Homepage.invoke from the given response reader,
 * the same call the Homepage mapper makes.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.onboarding.SuggestedSpacesMixedFlavorsQuery.Homepage

internal object SuggestedSpacesMixedFlavorsQueryNodeHomepageReader : Function1<ResponseReader,
        Homepage> {
    override fun invoke(reader: ResponseReader) = Homepage.invoke(reader)
}
