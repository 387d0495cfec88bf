/*
 * Exposes ContentMetadataQuery.Contributors.invoke as a plain Kotlin function value taking a
 * ResponseReader, held in a singleton object.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader

private object HistoryContributorsReader : Function1<ResponseReader, ContentMetadataQuery.Contributors> {
    override fun invoke(reader: ResponseReader) = ContentMetadataQuery.Contributors.invoke(reader)
}
