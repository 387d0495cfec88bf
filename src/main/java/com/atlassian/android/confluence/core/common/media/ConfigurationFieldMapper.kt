/*
 * Field mapper delegating to DownloadMediaSessionQuery.Configuration.invoke; the result comes back
 * as Any?, so the caller casts it to Configuration.
 */
package com.atlassian.android.confluence.core.common.media

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ConfigurationFieldMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? {
        return DownloadMediaSessionQuery.Configuration.invoke(responseReader)
    }
}
