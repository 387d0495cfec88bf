/*
 * Adapts MultilevelPageTreeQuery.Node1.Fragments.invoke to the ResponseFieldMapper interface, so
 * code that takes a mapper can build a Node1's Fragments; the reader passes through unchanged.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("PropertyName", "RemoveRedundantBackticks")
public class Node1FragmentsCompanionMapper : ResponseFieldMapper<MultilevelPageTreeQuery.Node1.Fragments> {
  override fun map(responseReader: ResponseReader): MultilevelPageTreeQuery.Node1.Fragments =
      MultilevelPageTreeQuery.Node1.Fragments.invoke(responseReader)}
