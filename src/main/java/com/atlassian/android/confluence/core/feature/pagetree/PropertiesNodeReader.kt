/*
 * Object reader that builds PageTreeQuery.Node1 from the positioned ResponseReader;
 * Node1FieldMapper builds the same type the same way.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A Object Reader implementation for [PageTreeQuery.Node1].
 */
object PropertiesNodeReader : Function1<ResponseReader, PageTreeQuery.Node1> {
  override fun invoke(reader: ResponseReader): PageTreeQuery.Node1 {
    return PageTreeQuery.Node1(reader)
  }
}
