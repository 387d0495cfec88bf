/*
 * Adapts MultilevelPageTreeQuery.RootLevelPages.invoke to Apollo's ResponseFieldMapper interface,
 * so code that takes a mapper can build this type; map forwards the reader unchanged.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("PropertyName", "RemoveRedundantBackticks")
public class RootLevelPagesCompanionMapper : ResponseFieldMapper<MultilevelPageTreeQuery.RootLevelPages> {
  override fun map(responseReader: ResponseReader): MultilevelPageTreeQuery.RootLevelPages =
      MultilevelPageTreeQuery.RootLevelPages.invoke(responseReader)}
