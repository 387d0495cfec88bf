/*
 * Singleton reader function that builds a DownloadMediaSessionQuery.Configuration by delegating to
 * Configuration.invoke on the given reader.
 */
package com.atlassian.android.confluence.core.common.media

import com.apollographql.apollo.api.internal.ResponseReader

internal object MediaSessionConfigurationReader : Function1<ResponseReader, DownloadMediaSessionQuery.Configuration> {
    override fun invoke(reader: ResponseReader): DownloadMediaSessionQuery.Configuration {
        return DownloadMediaSessionQuery.Configuration.invoke(reader)
    }
}
