/*
 * Reader function returning an Icon built by Icon.invoke from the given response reader, the same
 * call the Icon mapper makes.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.onboarding.SuggestedSpacesMixedFlavorsQuery.Icon

internal object SuggestedSpacesMixedFlavorsQueryNodeIconReader : Function1<ResponseReader, Icon> {
    override fun invoke(reader: ResponseReader) = Icon.invoke(reader)
}
