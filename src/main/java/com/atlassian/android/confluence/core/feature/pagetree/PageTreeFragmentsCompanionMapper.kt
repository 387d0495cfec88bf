/*
 * Adapts MultilevelPageTreeQuery.PageTree.Fragments.invoke to the ResponseFieldMapper interface,
 * so code that takes a mapper can build a PageTree's Fragments; the reader passes through
 * unchanged.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("PropertyName", "RemoveRedundantBackticks")
public class PageTreeFragmentsCompanionMapper : ResponseFieldMapper<MultilevelPageTreeQuery.PageTree.Fragments> {
  override fun map(responseReader: ResponseReader): MultilevelPageTreeQuery.PageTree.Fragments = MultilevelPageTreeQuery.PageTree.Fragments.invoke(responseReader)}
