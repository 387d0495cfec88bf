/*
 * Field mapper producing a DownloadMediaSessionQuery.MediaSession from the reader, returned as
 * Any? so callers must cast it to MediaSession.
 */
package com.atlassian.android.confluence.core.common.media

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MediaSessionFieldMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? {
        return DownloadMediaSessionQuery.MediaSession.invoke(responseReader)
    }
}
