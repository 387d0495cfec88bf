/*
 * Parses the query's version object by passing the reader straight to EditPageQuery.Version's
 * invoke factory.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object SingleContentVersionReader : Function1<ResponseReader, EditPageQuery.Version> {
    override fun invoke(reader: ResponseReader) = EditPageQuery.Version.invoke(reader)
}
