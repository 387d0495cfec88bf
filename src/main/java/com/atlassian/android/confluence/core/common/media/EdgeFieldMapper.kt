/*
 * Field mapper building a DownloadMediaSessionQuery.Edge from the reader via Edge.invoke; callers
 * must cast the untyped Any? result.
 */
package com.atlassian.android.confluence.core.common.media

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EdgeFieldMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? {
        return DownloadMediaSessionQuery.Edge.invoke(responseReader)
    }
}
