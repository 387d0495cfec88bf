/*
 * A singleton function object that builds UserFields by passing the reader to UserFields' own
 * invoke.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PageOverviewKnownUser1FragmentsUserFieldsReader : (ResponseReader) -> UserFields {
  override operator fun invoke(reader: ResponseReader) =
      UserFields.invoke(reader)
}
