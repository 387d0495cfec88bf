/*
 * Exposes PageListFragment.invoke as a stateless singleton function object; being internal, it can
 * be referenced only from inside this module.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.fragment.PageListFragment

@Suppress("PropertyName", "RemoveRedundantBackticks")
internal object PreviousSiblingsFragmentsPageListFragmentReader : Function1<ResponseReader,
    PageListFragment> {
  override fun invoke(reader: ResponseReader): PageListFragment = PageListFragment.invoke(reader)}
