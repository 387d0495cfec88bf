/*
 * Adapts MultilevelPageTreeQuery.PreviousSiblings.invoke to Apollo's ResponseFieldMapper
 * interface, so code that takes a mapper can build this type; the reader is forwarded unchanged.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("PropertyName", "RemoveRedundantBackticks")
public class PreviousSiblingsCompanionMapper : ResponseFieldMapper<MultilevelPageTreeQuery.PreviousSiblings> {
  override fun map(responseReader: ResponseReader): MultilevelPageTreeQuery.PreviousSiblings =
      MultilevelPageTreeQuery.PreviousSiblings.invoke(responseReader)}
