/*
 * Parses the query's space object by passing the reader straight to EditPageQuery.Space's invoke
 * factory.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object SingleContentSpaceReader : Function1<ResponseReader, EditPageQuery.Space> {
    override fun invoke(reader: ResponseReader) = EditPageQuery.Space.invoke(reader)
}
