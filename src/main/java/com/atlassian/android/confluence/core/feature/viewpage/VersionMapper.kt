/*
 * Adapts ContentMetadataQuery.Version's reader-taking invoke to Apollo's ResponseFieldMapper, so a
 * Version object can be built from a response reader.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class VersionMapper : ResponseFieldMapper<ContentMetadataQuery.Version> {
    override fun map(responseReader: ResponseReader): ContentMetadataQuery.Version {
        return ContentMetadataQuery.Version.invoke(responseReader)
    }
}
