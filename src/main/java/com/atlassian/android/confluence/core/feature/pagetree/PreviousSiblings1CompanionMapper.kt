/*
 * Adapts MultilevelPageTreeQuery.PreviousSiblings1.invoke to Apollo's ResponseFieldMapper
 * interface, so code that takes a mapper can build this type; map forwards the reader unchanged
 * and keeps no state.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("PropertyName", "RemoveRedundantBackticks")
public class PreviousSiblings1CompanionMapper : ResponseFieldMapper<MultilevelPageTreeQuery.PreviousSiblings1> {
  override fun map(responseReader: ResponseReader): MultilevelPageTreeQuery.PreviousSiblings1 =
      MultilevelPageTreeQuery.PreviousSiblings1.invoke(responseReader)}
