/*
 * Lets Apollo map the Fragments part of ContentMetadataQuery.By by handing the reader straight to
 * Fragments.invoke; the mapper keeps no fields.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class ByFragmentsFieldMapper : ResponseFieldMapper<ContentMetadataQuery.By.Fragments> {
    override fun map(responseReader: ResponseReader): ContentMetadataQuery.By.Fragments {
        return ContentMetadataQuery.By.Fragments.invoke(responseReader)
    }
}
