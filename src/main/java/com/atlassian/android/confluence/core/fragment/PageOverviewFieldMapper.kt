/*
 * Lets Apollo map a response through ResponseFieldMapper by passing the whole reader to
 * PageOverview's own invoke.
 */
package com.atlassian.android.confluence.core.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PageOverviewFieldMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader) = PageOverview.invoke(responseReader)
}
