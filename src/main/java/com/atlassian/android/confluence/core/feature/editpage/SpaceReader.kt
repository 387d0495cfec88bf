/*
 * Reads an EditPageQuery.Space as a plain function, and SpaceFieldMapper gives the same result.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object SpaceReader : Function1<ResponseReader, EditPageQuery.Space> {
  override fun invoke(reader: ResponseReader) = EditPageQuery.Space.invoke(reader)
}
