/*
 * Reads a SimplifiedRestrictions, a type from the fragment package rather than
 * ContentMetadataQuery, by passing the ResponseReader straight to SimplifiedRestrictions.invoke.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.fragment.SimplifiedRestrictions

@Suppress("RemoveExplicitTypeArguments")
internal object SimplifiedRestrictionsReader : (ResponseReader) -> SimplifiedRestrictions {
  override fun invoke(reader: ResponseReader): SimplifiedRestrictions = reader.run {
    SimplifiedRestrictions.invoke(this)
  }
}
