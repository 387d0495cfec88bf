/*
 * Reader function returning Metadata built by Metadata.invoke from the given response reader, the
 * same call the Metadata mapper makes.
 */
package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.onboarding.SuggestedSpacesMixedFlavorsQuery.Metadata

internal object SuggestedSpacesMixedFlavorsQueryNodeMetadataReader : Function1<ResponseReader,
        Metadata> {
    override fun invoke(reader: ResponseReader) = Metadata.invoke(reader)
}
