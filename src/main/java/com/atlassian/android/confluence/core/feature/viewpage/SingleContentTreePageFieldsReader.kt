/*
 * A function value that builds a TreePageFields fragment object from the Apollo response reader it
 * is given, with no other logic.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.fragment.TreePageFields

internal object SingleContentTreePageFieldsReader : Function1<ResponseReader, TreePageFields?> {
  override fun invoke(reader: ResponseReader) = TreePageFields(reader)
}
