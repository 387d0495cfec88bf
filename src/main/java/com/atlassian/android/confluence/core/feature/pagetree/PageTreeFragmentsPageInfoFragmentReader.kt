/*
 * Exposes PageInfoFragment.invoke as a singleton function object; it keeps no state, so the one
 * instance can be shared by any number of callers.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.fragment.PageInfoFragment

@Suppress("PropertyName", "RemoveRedundantBackticks")
object PageTreeFragmentsPageInfoFragmentReader : Function1<ResponseReader,
    PageInfoFragment> {
  override fun invoke(reader: ResponseReader): PageInfoFragment = PageInfoFragment.invoke(reader)}
