/*
 * Provides a stateless singleton function that turns a response reader into an
 * ExpandedRestrictions by delegating entirely to ExpandedRestrictions.invoke and returning its
 * result.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.fragment.ExpandedRestrictions

internal object ReadFragmentsExpandedRestrictionsReader :
    Function1<ResponseReader, ExpandedRestrictions> {
      override fun invoke(reader: ResponseReader): ExpandedRestrictions =
          ExpandedRestrictions.invoke(reader)}
