/*
 * Object reader that builds PageTreeQuery.Properties from the positioned ResponseReader;
 * PropertiesFieldMapper builds the same type the same way.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A Object Reader implementation for [PageTreeQuery.Properties].
 */
object NodePropertiesReader : Function1<ResponseReader, PageTreeQuery.Properties> {
  override fun invoke(reader: ResponseReader): PageTreeQuery.Properties {
    return PageTreeQuery.Properties(reader)
  }
}
