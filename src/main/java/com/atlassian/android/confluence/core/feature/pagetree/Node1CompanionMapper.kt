/*
 * Adapts MultilevelPageTreeQuery.Node1.invoke to Apollo's ResponseFieldMapper interface; map hands
 * the reader straight through and adds no parsing or state of its own.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("PropertyName", "RemoveRedundantBackticks")
public class Node1CompanionMapper : ResponseFieldMapper<MultilevelPageTreeQuery.Node1> {
  override fun map(responseReader: ResponseReader): MultilevelPageTreeQuery.Node1 =
      MultilevelPageTreeQuery.Node1.invoke(responseReader)}
