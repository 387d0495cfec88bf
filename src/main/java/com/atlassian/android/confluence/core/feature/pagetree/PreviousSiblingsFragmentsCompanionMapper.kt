/*
 * Adapts MultilevelPageTreeQuery.PreviousSiblings.Fragments.invoke to the ResponseFieldMapper
 * interface, so code that takes a mapper can build the Fragments of a PreviousSiblings; the reader
 * passes through unchanged.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("PropertyName", "RemoveRedundantBackticks")
public class PreviousSiblingsFragmentsCompanionMapper : ResponseFieldMapper<MultilevelPageTreeQuery.PreviousSiblings.Fragments> {
  override fun map(responseReader: ResponseReader): MultilevelPageTreeQuery.PreviousSiblings.Fragments = MultilevelPageTreeQuery.PreviousSiblings.Fragments.invoke(responseReader)}
