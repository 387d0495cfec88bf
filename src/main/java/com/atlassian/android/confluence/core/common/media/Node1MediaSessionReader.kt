/*
 * Singleton reader function building a DownloadMediaSessionQuery.MediaSession from the given
 * reader through MediaSession.invoke, usable wherever a reader lambda is expected.
 */
package com.atlassian.android.confluence.core.common.media

import com.apollographql.apollo.api.internal.ResponseReader

internal object Node1MediaSessionReader : Function1<ResponseReader, DownloadMediaSessionQuery.MediaSession> {
    override fun invoke(reader: ResponseReader): DownloadMediaSessionQuery.MediaSession {
        return DownloadMediaSessionQuery.MediaSession.invoke(reader)
    }
}
