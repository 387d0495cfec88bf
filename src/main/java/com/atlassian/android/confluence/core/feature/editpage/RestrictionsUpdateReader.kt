/*
 * Provides a stateless singleton Function1 that creates an Update from a response reader through
 * Update.invoke.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.editpage.EditPageQuery.Update

internal object RestrictionsUpdateReader : Function1<ResponseReader, Update> {
  override fun invoke(reader: ResponseReader): Update = Update.invoke(reader)
}
