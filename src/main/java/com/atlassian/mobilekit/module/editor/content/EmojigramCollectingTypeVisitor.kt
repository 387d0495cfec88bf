/*
 * Checks node types one at a time: document, paragraph, mention and null or blank text pass, emoji
 * pass while at most three have been seen, and anything else fails.
 */
package com.atlassian.mobilekit.module.editor.content

import com.atlassian.mobilekit.adf.AbstractCollectingTypeVisitor

class EmojigramCollectingTypeVisitor : AbstractCollectingTypeVisitor<Boolean>() {

    private var emojiCount = 0

    override fun visit(type: Type, param: Content): Boolean {
        return when {
            type == Type.DOC
                    || type == Type.PARAGRAPH
                    || type == Type.MENTION -> {
                true
            }
            type == Type.EMOJI -> {
                collect(param)
                emojiCount += 1
                // The count never resets, so the fourth emoji visited by this instance returns
                // false.
                emojiCount <= 3
            }
            type == Type.TEXT -> {
                param.text?.trim { it <= ' ' }?.isEmpty() ?: true
            }
            else -> false
        }
    }
}
