/*
 * Wraps PageListFragment parsing as a stateless Function1 singleton that can be passed as a reader
 * function; it only forwards the reader.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.fragment.PageListFragment

object ChildrenFragmentsPageListFragmentReader : Function1<ResponseReader,
    PageListFragment> {
  override fun invoke(reader: ResponseReader): PageListFragment {
    return PageListFragment.invoke(reader)
  }
}
