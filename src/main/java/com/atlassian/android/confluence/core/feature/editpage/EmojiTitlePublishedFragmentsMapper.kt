/*
 * Maps a response reader to the Fragments type nested in EmojiTitlePublished through
 * Fragments.invoke; the Fragments in ReadFragmentsMapper is a different class.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.editpage.EditPageQuery.EmojiTitlePublished.Fragments

class EmojiTitlePublishedFragmentsMapper : ResponseFieldMapper<Fragments> {
  override fun map(responseReader: ResponseReader): Fragments = Fragments.invoke(responseReader)
}
