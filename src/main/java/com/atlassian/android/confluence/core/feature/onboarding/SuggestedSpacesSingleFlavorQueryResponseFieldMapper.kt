package com.atlassian.android.confluence.core.feature.onboarding

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A class that knows how to read a [SuggestedSpacesSingleFlavorQuery.Data] from a [responseReader]
 */
class SuggestedSpacesSingleFlavorQueryResponseFieldMapper : ResponseFieldMapper<SuggestedSpacesSingleFlavorQuery.Data> {
    /**
     * Never returns null despite the nullable return type; Data reads its own fields from
     * responseReader.
     */
    override fun map(responseReader: ResponseReader): SuggestedSpacesSingleFlavorQuery.Data {
        return SuggestedSpacesSingleFlavorQuery.Data(responseReader)
    }
}
