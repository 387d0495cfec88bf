/*
 * Function object that turns a response reader into SuggestedSpaces by calling
 * SuggestedSpaces.invoke, so it can be passed wherever a reader function is expected.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.onboarding.SuggestedSpacesMixedFlavorsQuery.SuggestedSpaces

internal object SuggestedSpacesMixedFlavorsQueryDataSuggestedSpacesReader :
        Function1<ResponseReader, SuggestedSpaces> {
    override fun invoke(reader: ResponseReader) = SuggestedSpaces.invoke(reader)
}
