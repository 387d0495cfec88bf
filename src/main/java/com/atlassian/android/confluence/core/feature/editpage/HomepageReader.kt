/*
 * Reads an EditPageQuery.Homepage from a response reader by delegating to Homepage.invoke.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object HomepageReader : Function1<ResponseReader, EditPageQuery.Homepage> {
  override fun invoke(reader: ResponseReader) = EditPageQuery.Homepage.invoke(reader)
}
