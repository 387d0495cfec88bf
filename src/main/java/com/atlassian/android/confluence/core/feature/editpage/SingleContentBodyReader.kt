/*
 * Parses the query's body object by passing the reader straight to EditPageQuery.Body's invoke
 * factory.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object SingleContentBodyReader : Function1<ResponseReader, EditPageQuery.Body> {
    override fun invoke(reader: ResponseReader) = EditPageQuery.Body.invoke(reader)
}
