/*
 * Adapts MultilevelPageTreeQuery.Operation.invoke to the ResponseFieldMapper interface; map
 * forwards the reader as it is and holds no state between calls.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

@Suppress("PropertyName", "RemoveRedundantBackticks")
public class OperationCompanionMapper : ResponseFieldMapper<MultilevelPageTreeQuery.Operation> {
  override fun map(responseReader: ResponseReader): MultilevelPageTreeQuery.Operation = MultilevelPageTreeQuery.Operation.invoke(responseReader)}
