/*
 * Wraps CreatedBy.Fragments.invoke in a ResponseFieldMapper so Apollo can read the fragment part
 * of a CreatedBy field from the given reader.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class CreatedByFragmentsFieldMapper : ResponseFieldMapper<ContentMetadataQuery.CreatedBy.Fragments> {
    override fun map(responseReader: ResponseReader): ContentMetadataQuery.CreatedBy.Fragments {
        return ContentMetadataQuery.CreatedBy.Fragments.invoke(responseReader)
    }
}
