/*
 * Apollo response field mapper for KnownUser Fragments that delegates to Fragments' companion
 * invoke; unlike the other mappers in this package, its result is non-null.
 */
package com.atlassian.android.confluence.core.feature

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.RecentlyViewedQuery.KnownUser.Fragments

class KnownUserFragmentsMapper : ResponseFieldMapper<Fragments> {
  override fun map(responseReader: ResponseReader): Fragments = Fragments.invoke(responseReader)}
