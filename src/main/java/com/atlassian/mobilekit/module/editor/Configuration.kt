/*
 * Defines editor content features as single-bit flags and combines them into preset masks; a
 * Configuration turns a mask into one boolean per feature, fixed when it is constructed.
 */
package com.atlassian.mobilekit.module.editor

import android.content.Context
import android.content.pm.PackageManager

val FLAG_CONTENT_ENABLED_MENTIONS: Int = 1
val FLAG_CONTENT_ENABLED_EMOJIS: Int = 1 shl 1
val FLAG_CONTENT_ENABLED_MEDIA: Int = 1 shl 2
val FLAG_CONTENT_ENABLED_ACTIONS_AND_DECISIONS: Int = 1 shl 3
val FLAG_CONTENT_ENABLED_IMAGIFY: Int = 1 shl 4

/**
 * This default mask leaves out the imagify bit, so imagify is on only when a caller passes
 * CONTENT_ENABLED_ALL_WITH_IMAGIFY or sets that bit itself.
 */
val CONTENT_ENABLED_ALL: Int =
    FLAG_CONTENT_ENABLED_MENTIONS or
        FLAG_CONTENT_ENABLED_EMOJIS or
        FLAG_CONTENT_ENABLED_MEDIA or
        FLAG_CONTENT_ENABLED_ACTIONS_AND_DECISIONS

/**
 * True only when every bit of flag is set in flagsValue; for example 0b0101 with flag 0b0100 gives
 * true, and with 0b0010 gives false.
 */
fun flagEnabled(flagsValue: Int, flag: Int): Boolean = (flagsValue and flag) == flag

val CONTENT_ENABLED_ALL_WITH_IMAGIFY: Int = CONTENT_ENABLED_ALL or FLAG_CONTENT_ENABLED_IMAGIFY

class Configuration(val flags: Int = CONTENT_ENABLED_ALL, context: Context) {
    val isMentionsEnabled: Boolean = flagEnabled(flags, FLAG_CONTENT_ENABLED_MENTIONS)
    val isEmojiEnabled: Boolean = flagEnabled(flags, FLAG_CONTENT_ENABLED_EMOJIS)
    val isMediaEnabled: Boolean = flagEnabled(flags, FLAG_CONTENT_ENABLED_MEDIA)
    val isActionsAndDecisionsEnabled: Boolean = flagEnabled(flags, FLAG_CONTENT_ENABLED_ACTIONS_AND_DECISIONS)
    /**
     * Imagify also needs the device to report a camera, so setting the bit alone does not turn it
     * on.
     */
    val isImagifyEnabled: Boolean = flagEnabled(flags, FLAG_CONTENT_ENABLED_IMAGIFY) &&
        context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
}
