/*
 * Maps a response object to PageTreeQuery.Homepage through the ResponseFieldMapper interface,
 * passing the ResponseReader to the Homepage constructor, which does all the field reading.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A [ResponseFieldMapper] implementation for [PageTreeQuery.Homepage].
 */
class HomepageFieldMapper : ResponseFieldMapper<PageTreeQuery.Homepage> {
  override fun map(responseReader: ResponseReader): PageTreeQuery.Homepage {
    return PageTreeQuery.Homepage(responseReader)
  }
}
