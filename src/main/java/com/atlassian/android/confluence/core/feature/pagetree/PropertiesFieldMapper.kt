/*
 * Maps a response object to PageTreeQuery.Properties through the ResponseFieldMapper interface; it
 * builds the same result as NodePropertiesReader through the same constructor.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A [ResponseFieldMapper] implementation for [PageTreeQuery.Properties].
 */
class PropertiesFieldMapper : ResponseFieldMapper<PageTreeQuery.Properties> {
  override fun map(responseReader: ResponseReader): PageTreeQuery.Properties {
    return PageTreeQuery.Properties(responseReader)
  }
}
