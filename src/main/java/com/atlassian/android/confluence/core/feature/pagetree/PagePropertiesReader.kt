/*
 * Object reader that produces PageTreeQuery.Properties1, not Properties, by passing the positioned
 * ResponseReader to the Properties1 constructor.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A Object Reader implementation for [PageTreeQuery.Properties1].
 */
object PagePropertiesReader : Function1<ResponseReader, PageTreeQuery.Properties1> {
  override fun invoke(reader: ResponseReader): PageTreeQuery.Properties1 {
    return PageTreeQuery.Properties1(reader)
  }
}
