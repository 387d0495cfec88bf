/*
 * A singleton reader function for PageListFragment that behaves the same as the other
 * PageListFragment readers: it forwards the reader to PageListFragment.invoke.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.fragment.PageListFragment

object FollowingSiblings1FragmentsPageListFragmentReader : Function1<ResponseReader,
    PageListFragment> {
  override fun invoke(reader: ResponseReader): PageListFragment {
    return PageListFragment.invoke(reader)
  }
}
