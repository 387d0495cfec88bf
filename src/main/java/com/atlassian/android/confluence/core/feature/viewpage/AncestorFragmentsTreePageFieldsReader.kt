/*
 * Singleton function object that forwards a ResponseReader to TreePageFields.invoke, usable
 * wherever a reader-to-TreePageFields lambda is expected without allocating one.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.fragment.TreePageFields

internal object AncestorFragmentsTreePageFieldsReader : Function1<ResponseReader, TreePageFields> {
  override fun invoke(reader: ResponseReader) = TreePageFields.invoke(reader)
}
