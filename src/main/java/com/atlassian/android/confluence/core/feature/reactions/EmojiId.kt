package com.atlassian.android.confluence.core.feature.reactions

/**
 * An emoji's id as the reactions service names it: the lowercase hex code point, e.g. "1f44d".
 */
typealias EmojiId = String
