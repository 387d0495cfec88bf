package com.atlassian.mobilekit.module.atlaskit.components

/**
 * How an avatar indicator changes: from one value to another, from none to a value, or from a value to none.
 */
enum class TransitionType {
    BETWEEN_VALUES,
    SET_VALUE,
    REMOVE_VALUE
}
