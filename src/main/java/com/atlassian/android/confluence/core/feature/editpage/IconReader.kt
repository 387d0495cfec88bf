/*
 * Reads an EditPageQuery.Icon from a response reader by delegating to Icon.invoke.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object IconReader : Function1<ResponseReader, EditPageQuery.Icon> {
  override fun invoke(reader: ResponseReader) = EditPageQuery.Icon.invoke(reader)
}
