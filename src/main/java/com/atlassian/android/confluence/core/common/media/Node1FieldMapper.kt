/*
 * Field mapper that delegates to DownloadMediaSessionQuery.Node1.invoke and returns the parsed
 * Node1 untyped as Any? for the caller.
 */
package com.atlassian.android.confluence.core.common.media

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class Node1FieldMapper : ResponseFieldMapper<Any?> {
    override fun map(responseReader: ResponseReader): Any? {
        return DownloadMediaSessionQuery.Node1.invoke(responseReader)
    }
}
