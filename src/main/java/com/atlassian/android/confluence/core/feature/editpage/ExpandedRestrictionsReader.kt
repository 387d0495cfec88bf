/*
 * Reads the ExpandedRestrictions fragment type, which lives in another package, from a response
 * reader by delegating to its invoke.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.fragment.ExpandedRestrictions

internal object ExpandedRestrictionsReader : Function1<ResponseReader, ExpandedRestrictions> {
  override fun invoke(reader: ResponseReader) = ExpandedRestrictions.invoke(reader)
}
