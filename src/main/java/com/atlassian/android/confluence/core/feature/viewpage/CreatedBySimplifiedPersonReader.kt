/*
 * Singleton function object passing a ResponseReader to SimplifiedPerson.invoke, usable wherever a
 * reader-to-SimplifiedPerson lambda is needed, with nothing allocated per call.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.fragment.SimplifiedPerson

internal object CreatedBySimplifiedPersonReader : Function1<ResponseReader, SimplifiedPerson> {
  override fun invoke(reader: ResponseReader) = SimplifiedPerson.invoke(reader)
}
