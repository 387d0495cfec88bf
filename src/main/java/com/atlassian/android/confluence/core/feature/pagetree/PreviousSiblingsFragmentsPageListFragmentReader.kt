/*
 * Singleton function that reads a PageListFragment from a ResponseReader through its invoke
 * factory, matching the following-siblings variant exactly.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.fragment.PageListFragment

object PreviousSiblingsFragmentsPageListFragmentReader : Function1<ResponseReader, PageListFragment> {
    override fun invoke(reader: ResponseReader) = PageListFragment.invoke(reader)
}
