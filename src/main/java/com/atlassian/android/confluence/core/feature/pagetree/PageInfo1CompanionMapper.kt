/*
 * Adapts MultilevelPageTreeQuery.PageInfo1.invoke to the ResponseFieldMapper interface; map
 * forwards the reader as it is and holds no state between calls.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("PropertyName", "RemoveRedundantBackticks")
public class PageInfo1CompanionMapper : ResponseFieldMapper<MultilevelPageTreeQuery.PageInfo1> {
  override fun map(responseReader: ResponseReader): MultilevelPageTreeQuery.PageInfo1 = MultilevelPageTreeQuery.PageInfo1.invoke(responseReader)}
