/*
 * Reads an EditPageQuery.EmojiTitlePublished from a response reader by delegating to its invoke.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseReader

internal object EmojiTitlePublishedReader : Function1<ResponseReader, EditPageQuery.EmojiTitlePublished> {
  override fun invoke(reader: ResponseReader) = EditPageQuery.EmojiTitlePublished.invoke(reader)
}
