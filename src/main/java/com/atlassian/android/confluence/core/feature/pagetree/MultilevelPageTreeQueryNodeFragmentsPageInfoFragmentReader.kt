/*
 * Wraps PageInfoFragment.invoke in a stateless singleton function object, so a caller wanting a
 * ResponseReader-to-PageInfoFragment function can pass this object instead of a lambda.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.fragment.PageInfoFragment

@Suppress("PropertyName", "RemoveRedundantBackticks")
object MultilevelPageTreeQueryNodeFragmentsPageInfoFragmentReader :
  Function1<ResponseReader, PageInfoFragment> {
  override fun invoke(reader: ResponseReader): PageInfoFragment = PageInfoFragment.invoke(reader)}
