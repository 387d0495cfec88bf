/*
 * Maps a reader to DownloadMediaSessionQuery.Data through Data.invoke, typed as Any?, the same
 * delegation that DataFieldMapper performs.
 */
package com.atlassian.android.confluence.core.common.media

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseFieldMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? {
        return DownloadMediaSessionQuery.Data.invoke(responseReader)
    }
}
