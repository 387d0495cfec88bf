/*
 * Apollo mapper producing ContentMetadataQuery.By1 values; map passes the reader to By1.invoke and
 * returns the result without further handling.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class PersonFieldMapper : ResponseFieldMapper<ContentMetadataQuery.By1> {
    override fun map(responseReader: ResponseReader): ContentMetadataQuery.By1 {
        return ContentMetadataQuery.By1.invoke(responseReader)
    }
}
