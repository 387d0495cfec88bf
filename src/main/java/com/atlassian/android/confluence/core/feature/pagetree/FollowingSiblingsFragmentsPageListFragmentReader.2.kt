/*
 * A module-internal reader function that produces a PageListFragment; it keeps no state and passes
 * the reader straight to PageListFragment.invoke.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.fragment.PageListFragment

internal object FollowingSiblingsFragmentsPageListFragmentReader : Function1<ResponseReader,
    PageListFragment> {
  override fun invoke(reader: ResponseReader): PageListFragment {
    return PageListFragment.invoke(reader)
  }
}
