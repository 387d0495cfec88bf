/*
 * Singleton function that reads a PageInfoFragment from a ResponseReader through
 * PageInfoFragment's invoke factory; it has no state of its own.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.fragment.PageInfoFragment

object PageWithFollowingSiblingsFragmentsPageInfoFragmentReader : Function1<ResponseReader, PageInfoFragment> {
    override fun invoke(reader: ResponseReader) = PageInfoFragment.invoke(reader)
}
