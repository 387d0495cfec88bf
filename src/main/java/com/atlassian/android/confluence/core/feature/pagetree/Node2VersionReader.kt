/*
 * Object reader that produces PageTreeQuery.Version1, not Version, by passing the positioned
 * ResponseReader to the Version1 constructor.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A Object Reader implementation for [PageTreeQuery.Version1].
 */
object Node2VersionReader : Function1<ResponseReader, PageTreeQuery.Version1> {
  override fun invoke(reader: ResponseReader): PageTreeQuery.Version1 {
    return PageTreeQuery.Version1(reader)
  }
}
