/*
 * Function object reading a ContentMetadataQuery.By value from a ResponseReader by delegating
 * entirely to By.invoke.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

private object LastUpdatedByReader : Function1<ResponseReader, ContentMetadataQuery.By> {
    override fun invoke(reader: ResponseReader) = ContentMetadataQuery.By.invoke(reader)
}
