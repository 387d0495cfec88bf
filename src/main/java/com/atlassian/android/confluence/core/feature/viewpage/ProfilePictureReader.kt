/*
 * Presents ProfilePicture1's reader-taking invoke as a Function1 object, so it can be passed where
 * a ResponseReader-to-ProfilePicture1 function is expected.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

private object ProfilePictureReader : Function1<ResponseReader, ContentMetadataQuery.ProfilePicture1> {
    override fun invoke(reader: ResponseReader): ContentMetadataQuery.ProfilePicture1 {
        return ContentMetadataQuery.ProfilePicture1.invoke(reader)
    }
}
