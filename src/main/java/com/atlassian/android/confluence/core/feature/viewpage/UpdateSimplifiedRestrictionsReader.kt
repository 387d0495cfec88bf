/*
 * A function value that builds a SimplifiedRestrictions fragment object from the Apollo response
 * reader it is given, with no other logic.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.fragment.SimplifiedRestrictions

internal object UpdateSimplifiedRestrictionsReader : Function1<ResponseReader, SimplifiedRestrictions?> {
  override fun invoke(reader: ResponseReader) = SimplifiedRestrictions(reader)
}
