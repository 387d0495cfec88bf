/*
 * Wraps Node2.invoke as a Function1 object so that Properties1NodesReader can hand it to
 * readObject.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.pagetree.PageTreeQuery.Node2

object Properties1NodeReader : Function1<ResponseReader, Node2> {
  override fun invoke(responseReader: ResponseReader): Node2 = Node2.invoke(responseReader)
}
