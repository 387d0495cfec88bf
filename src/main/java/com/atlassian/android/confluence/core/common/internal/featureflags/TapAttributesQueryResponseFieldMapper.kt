/*
 * Passes Apollo's response reader straight to the query's Data factory, which builds the result,
 * so this mapper keeps no state of its own.
 */
package com.atlassian.android.confluence.core.common.internal.featureflags

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Maps a response into [TapAttributesQuery.Data].
 */
class TapAttributesQueryResponseFieldMapper : ResponseFieldMapper<TapAttributesQuery.Data> {
    override fun map(responseReader: ResponseReader): TapAttributesQuery.Data {
        return TapAttributesQuery.Data.invoke(responseReader)
    }
}
