/*
 * Builds ContentMetadataQuery.CurrentUser from a ResponseReader for Apollo; the class has no
 * fields, so every map call depends only on its reader.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

internal class CurrentUserFieldMapper : ResponseFieldMapper<ContentMetadataQuery.CurrentUser> {
    override fun map(responseReader: ResponseReader): ContentMetadataQuery.CurrentUser {
        return ContentMetadataQuery.CurrentUser.invoke(responseReader)
    }
}
