/*
 * Holds an action item's id and state string, and can convert or flip that state.
 */
package com.atlassian.mobilekit.renderer.hybrid

import com.atlassian.mobilekit.module.editor.content.ActionState

data class Action constructor(
    val id: String,
    val state: String
) {
    internal fun toActionState(): ActionState = ActionState.from(state)!!
    fun toReverse() = copy(
        state = when (state) {
            "TODO" -> "DONE"
            else -> "TODO"
        }
    )
}
