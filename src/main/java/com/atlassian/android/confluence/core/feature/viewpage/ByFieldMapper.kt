/*
 * Adapts Apollo's ResponseFieldMapper so a ContentMetadataQuery.By value is built from a
 * ResponseReader through that type's invoke factory.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class ByFieldMapper : ResponseFieldMapper<ContentMetadataQuery.By> {
    override fun map(responseReader: ResponseReader): ContentMetadataQuery.By {
        return ContentMetadataQuery.By.invoke(responseReader)
    }
}
