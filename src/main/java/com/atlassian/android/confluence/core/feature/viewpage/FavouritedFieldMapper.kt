/*
 * Apollo mapper for ContentMetadataQuery.Favourited; map delegates the whole read to
 * Favourited.invoke, so changes to how it is parsed belong there, not here.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class FavouritedFieldMapper : ResponseFieldMapper<ContentMetadataQuery.Favourited> {
    override fun map(responseReader: ResponseReader): ContentMetadataQuery.Favourited {
        return ContentMetadataQuery.Favourited.invoke(responseReader)
    }
}
