/*
 * Object reader that builds PageTreeQuery.Children from the positioned ResponseReader;
 * ChildrenFieldMapper builds the same type through the same constructor.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A Object Reader implementation for [PageTreeQuery.Children].
 */
object PageChildrenReader : Function1<ResponseReader, PageTreeQuery.Children> {
  override fun invoke(reader: ResponseReader): PageTreeQuery.Children {
    return PageTreeQuery.Children(reader)
  }
}
