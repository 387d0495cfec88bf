/*
 * Satisfies Apollo's ResponseFieldMapper contract by handing the reader straight to the invoke of
 * PageOverview.KnownUser.Fragments and returning its result.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageOverviewKnownUserFragmentsFieldMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader) = PageOverview.KnownUser.Fragments.invoke(responseReader)
}
