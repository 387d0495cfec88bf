/*
 * Exposes DownloadMediaSessionQuery.MediaToken parsing as a singleton function, so it can be
 * passed where a reader lambda is expected.
 */
package com.atlassian.android.confluence.core.common.media

import com.apollographql.apollo.api.internal.ResponseReader

internal object AtlasDocFormatMediaTokenReader : Function1<ResponseReader, DownloadMediaSessionQuery.MediaToken> {
    override fun invoke(reader: ResponseReader): DownloadMediaSessionQuery.MediaToken {
        return DownloadMediaSessionQuery.MediaToken.invoke(reader)
    }
}
