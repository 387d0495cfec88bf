/*
 * Reads an EditPageQuery.Body from a response reader by delegating to Body.invoke.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object BodyReader : Function1<ResponseReader, EditPageQuery.Body> {
  override fun invoke(reader: ResponseReader) = EditPageQuery.Body.invoke(reader)
}
