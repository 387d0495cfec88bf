/*
 * Writes a list of PageTreeQuery.Ancestor item by item through each ancestor's marshaller; a null
 * list writes nothing, and a null ancestor passes a null marshaller.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * A List Writer implementation for [PageTreeQuery.Ancestor].
 */
object PageAncestorsWriter : Function2<List<PageTreeQuery.Ancestor?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<PageTreeQuery.Ancestor?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
