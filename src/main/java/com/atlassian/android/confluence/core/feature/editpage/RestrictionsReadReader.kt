/*
 * Holds a singleton function that reads a Read object by passing the response reader to
 * Read.invoke.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.editpage.EditPageQuery.Read

internal object RestrictionsReadReader : Function1<ResponseReader, Read> {
  override fun invoke(reader: ResponseReader): Read = Read.invoke(reader)
}
