/*
 * Singleton function that reads an Atlas_doc_format object from the given reader by delegating to
 * DownloadMediaSessionQuery.Atlas_doc_format.invoke.
 */
package com.atlassian.android.confluence.core.common.media

import com.apollographql.apollo.api.internal.ResponseReader

internal object BodyAtlasDocFormatReader : Function1<ResponseReader, DownloadMediaSessionQuery.Atlas_doc_format> {
    override fun invoke(reader: ResponseReader): DownloadMediaSessionQuery.Atlas_doc_format {
        return DownloadMediaSessionQuery.Atlas_doc_format.invoke(reader)
    }
}
