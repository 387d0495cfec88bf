/*
 * Lets Apollo read a Properties1 response object by passing each map call's reader straight to
 * Properties1.invoke, so the parsing logic lives there.
 */
package com.atlassian.android.confluence.core.feature.pagetree

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.pagetree.PageTreeQuery.Properties1

class Properties1Mapper : ResponseFieldMapper<Properties1> {
  override fun map(responseReader: ResponseReader): Properties1 = Properties1.invoke(responseReader)
}
