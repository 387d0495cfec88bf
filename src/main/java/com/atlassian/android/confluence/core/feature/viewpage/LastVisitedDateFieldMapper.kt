/*
 * Apollo field mapper for ContentMetadataQuery.LastVisitedDate, delegating the read to
 * LastVisitedDate.invoke; since it holds no fields, one instance can serve many map calls.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class LastVisitedDateFieldMapper : ResponseFieldMapper<ContentMetadataQuery.LastVisitedDate> {
    override fun map(responseReader: ResponseReader): ContentMetadataQuery.LastVisitedDate {
        return ContentMetadataQuery.LastVisitedDate.invoke(responseReader)
    }
}
