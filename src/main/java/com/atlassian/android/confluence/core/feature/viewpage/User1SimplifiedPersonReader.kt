/*
 * A function value that builds a SimplifiedPerson fragment object from the Apollo response reader
 * it is given.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.fragment.SimplifiedPerson

internal object User1SimplifiedPersonReader : Function1<ResponseReader, SimplifiedPerson?> {
  override fun invoke(reader: ResponseReader) = SimplifiedPerson(reader)
}
