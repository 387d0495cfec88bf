/*
 * Wraps By1's reader-taking invoke as a Function1 object, for use wherever a ResponseReader-to-By1
 * function is expected.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

private object PersonReader : Function1<ResponseReader, ContentMetadataQuery.By1> {
    override fun invoke(reader: ResponseReader): ContentMetadataQuery.By1 {
        return ContentMetadataQuery.By1.invoke(reader)
    }
}
