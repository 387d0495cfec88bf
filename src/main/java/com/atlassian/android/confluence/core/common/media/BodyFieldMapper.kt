/*
 * Field mapper that parses a DownloadMediaSessionQuery.Body from the reader; callers get it typed
 * as Any? and must cast it.
 */
package com.atlassian.android.confluence.core.common.media

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BodyFieldMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? {
        return DownloadMediaSessionQuery.Body.invoke(responseReader)
    }
}
