/*
 * Singleton function object passing a ResponseReader to EmojiTitleInnerFragment.invoke, usable
 * wherever a reader-to-EmojiTitleInnerFragment lambda is expected, with no allocation per call.
 */
package com.atlassian.android.confluence.core.feature.viewpage

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.fragment.EmojiTitleInnerFragment

internal object EmojiTitlePublishedEmojiTitleInnerFragmentReader :
    Function1<ResponseReader, EmojiTitleInnerFragment> {
  override fun invoke(reader: ResponseReader) = EmojiTitleInnerFragment.invoke(reader)
}
