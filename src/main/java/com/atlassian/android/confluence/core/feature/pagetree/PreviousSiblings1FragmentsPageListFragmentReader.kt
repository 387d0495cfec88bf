/*
 * Exposes PageListFragment.invoke as a singleton function object from ResponseReader to
 * PageListFragment; it keeps no state, so the one instance can be shared freely.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.fragment.PageListFragment

@Suppress("PropertyName", "RemoveRedundantBackticks")
object PreviousSiblings1FragmentsPageListFragmentReader : Function1<ResponseReader,
    PageListFragment> {
  override fun invoke(reader: ResponseReader): PageListFragment = PageListFragment.invoke(reader)}
