/*
 * Wraps the SimplifiedRestrictions fragment's invoke, from the separate fragment package, as a
 * function object that parses it from a ResponseReader.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.fragment.SimplifiedRestrictions

internal object SimplifiedRestrictionsReader : Function1<ResponseReader, SimplifiedRestrictions> {
  override fun invoke(reader: ResponseReader) = SimplifiedRestrictions.invoke(reader)
}
