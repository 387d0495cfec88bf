/*
 * Field mapper that builds a DownloadMediaSessionQuery.Content from the reader and returns it
 * untyped as Any? for the caller.
 */
package com.atlassian.android.confluence.core.common.media

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContentFieldMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? {
        return DownloadMediaSessionQuery.Content.invoke(responseReader)
    }
}
