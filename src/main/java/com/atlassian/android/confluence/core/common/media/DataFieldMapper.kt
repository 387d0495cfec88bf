/*
 * Field mapper that parses a DownloadMediaSessionQuery.Data from the reader and returns it as Any?
 * for the caller to cast.
 */
package com.atlassian.android.confluence.core.common.media

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataFieldMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? {
        return DownloadMediaSessionQuery.Data.invoke(responseReader)
    }
}
