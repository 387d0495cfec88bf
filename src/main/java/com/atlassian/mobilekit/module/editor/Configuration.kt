package com.atlassian.mobilekit.module.editor

val FLAG_CONTENT_ENABLED_MENTIONS: Int = 1
val FLAG_CONTENT_ENABLED_EMOJIS: Int = 1 shl 1
val FLAG_CONTENT_ENABLED_MEDIA: Int = 1 shl 2
val FLAG_CONTENT_ENABLED_ACTIONS_AND_DECISIONS: Int = 1 shl 3

val CONTENT_ENABLED_ALL: Int =
    FLAG_CONTENT_ENABLED_MENTIONS or
        FLAG_CONTENT_ENABLED_EMOJIS or
        FLAG_CONTENT_ENABLED_MEDIA or
        FLAG_CONTENT_ENABLED_ACTIONS_AND_DECISIONS

/**
 * True only if every bit of flag is set; CONTENT_ENABLED_ALL (15) requires all four.
 */
fun flagEnabled(flagsValue: Int, flag: Int): Boolean = (flagsValue and flag) == flag
