/*
 * Adapts MultilevelPageTreeQuery.PreviousSiblings1.Fragments.invoke to the ResponseFieldMapper
 * interface, so code that takes a mapper can build the Fragments of a PreviousSiblings1; the
 * reader passes through unchanged.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("PropertyName", "RemoveRedundantBackticks")
public class PreviousSiblings1FragmentsCompanionMapper : ResponseFieldMapper<MultilevelPageTreeQuery.PreviousSiblings1.Fragments> {
  override fun map(responseReader: ResponseReader): MultilevelPageTreeQuery.PreviousSiblings1.Fragments = MultilevelPageTreeQuery.PreviousSiblings1.Fragments.invoke(responseReader)}
