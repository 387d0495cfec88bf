/*
 * Object reader that builds PageTreeQuery.Version from the positioned ResponseReader by passing it
 * to the Version constructor.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A Object Reader implementation for [PageTreeQuery.Version].
 */
object Node1VersionReader : Function1<ResponseReader, PageTreeQuery.Version> {
  override fun invoke(reader: ResponseReader): PageTreeQuery.Version {
    return PageTreeQuery.Version(reader)
  }
}
