@file:JvmName("DevMenuKt")

package com.atlassian.android.confluence.core.feature.account.devtool

/**
 * Creates a header in the developer menu.
 * A header has a [name] and an optional [actionName], this name is the label for where
 * the defaul action would be, for example "Sign out"
 */
fun MutableDevMenu.addHeader(name: String, actionName: String? = null, action: (() -> Unit)? = null) {
    add(DevMenuItem.Header(name, actionName, action))
}

/**
 * Create an entry in the developer menu, this is a [DevMenuItem.Value] with a [name] and a [state]
 */
fun MutableDevMenu.addValue(name: String, state: String) {
    // state is stored as Value.value and exported as "name=state".
    add(DevMenuItem.Value(name, state))
}

/**
 * Create a restorable toggle in the developer menu. A restorable toggle switches between a [state]
 * and its inverse through [onToggle], and keeps track of the [originalState] so that the user can
 * go back to it through [onRestore].
 */
fun MutableDevMenu.addRestorableToggle(
    name: String,
    state: Boolean,
    originalState: Boolean,
    onToggle: (Boolean) -> Unit = {},
    onRestore: () -> Unit = {}
) {
    // Omitted callbacks default to no-ops; callbacks never affect equality, so toggles differing
    // only in callbacks compare equal.
    add(DevMenuItem.RestorableToggle(name, state, originalState, onToggle, onRestore))
}
