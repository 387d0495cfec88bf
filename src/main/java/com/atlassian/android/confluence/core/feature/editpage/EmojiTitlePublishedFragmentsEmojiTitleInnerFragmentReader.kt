/*
 * Holds a singleton function that builds an EmojiTitleInnerFragment from a response reader by
 * delegating to EmojiTitleInnerFragment.invoke, keeping no state of its own.
 */
package com.atlassian.android.confluence.core.feature.editpage

import com.apollographql.apollo.api.internal.ResponseReader
import com.atlassian.android.confluence.core.fragment.EmojiTitleInnerFragment

internal object EmojiTitlePublishedFragmentsEmojiTitleInnerFragmentReader :
    Function1<ResponseReader, EmojiTitleInnerFragment> {
      override fun invoke(reader: ResponseReader): EmojiTitleInnerFragment =
          EmojiTitleInnerFragment.invoke(reader)}
