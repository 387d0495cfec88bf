/*
 * Implements ResponseFieldMapper for EmojiTitlePublished by forwarding the response reader to
 * EmojiTitlePublished.invoke, so Apollo can build that object whenever it calls map.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.feature.editpage.EditPageQuery.EmojiTitlePublished

class EmojiTitlePublishedMapper : ResponseFieldMapper<EmojiTitlePublished> {
  override fun map(responseReader: ResponseReader): EmojiTitlePublished =
    EmojiTitlePublished.invoke(responseReader)
}
