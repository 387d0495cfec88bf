package com.atlassian.mobilekit.module.reactions

/**
 * These values are the state of the emoji.
 */
enum class EmojiState(val value: String) {
    /**
     * value holds a camelCase string that differs from the constant name.
     */
    NEW("new"),
    EXISTING_NOT_REACTED("existingNotReacted"),
    EXISTING_REACTED("existingReacted")
}
