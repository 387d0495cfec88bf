package com.atlassian.mobilekit.module.mentions

/**
 * An enum to define the UI context in which a user context exists.
 */
enum class UserContext {
    DOCUMENT,

    EDIT,

    NEW,

    UNKNOWN;

    /**
     * Renders as the lowercase constant name, e.g. EDIT becomes "edit".
     */
    override fun toString(): String = name.lowercase()
}
