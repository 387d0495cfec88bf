/*
 * Maps a response reader to MultilevelPageTreeQuery.Data by passing it straight to Data.invoke,
 * with no logic of its own.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataFieldMapper : ResponseFieldMapper<MultilevelPageTreeQuery.Data?> {
    override fun map(responseReader: ResponseReader): MultilevelPageTreeQuery.Data? {
        return MultilevelPageTreeQuery.Data.invoke(responseReader)
    }
}
