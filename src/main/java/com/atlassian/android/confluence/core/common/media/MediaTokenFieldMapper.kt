/*
 * Field mapper producing a DownloadMediaSessionQuery.MediaToken via MediaToken.invoke, returned as
 * Any? so the caller casts it back.
 */
package com.atlassian.android.confluence.core.common.media

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MediaTokenFieldMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? {
        return DownloadMediaSessionQuery.MediaToken.invoke(responseReader)
    }
}
