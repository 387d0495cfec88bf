/*
 * Receives taps that insert a mention, an emoji or a link, and also receives an emoji picked from
 * the picker.
 */
package com.atlassian.mobilekit.module.editor

import com.atlassian.mobilekit.module.emoji.Emoji

interface ElementsToolbarCallback {
    fun onMentionClicked()
    fun onEmojiClicked()
    fun onPickerEmojiSelected(emoji: Emoji)
    fun onLinkClicked()
}
