/*
 * Builds the Atlas_doc_format object of DownloadMediaSessionQuery from a response reader and hands
 * it back untyped as Any?.
 */
package com.atlassian.android.confluence.core.common.media

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AtlasDocFormatFieldMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? {
        return DownloadMediaSessionQuery.Atlas_doc_format.invoke(responseReader)
    }
}
