/*
 * Parses the space homepage object by passing the reader straight to EditPageQuery.Homepage's
 * invoke factory.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object SpaceHomepageReader : Function1<ResponseReader, EditPageQuery.Homepage> {
    override fun invoke(reader: ResponseReader) = EditPageQuery.Homepage.invoke(reader)
}
