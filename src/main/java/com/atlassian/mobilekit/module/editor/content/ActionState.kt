package com.atlassian.mobilekit.module.editor.content

enum class ActionState(val label: String) {
    TODO("TODO"),
    DONE("DONE");

    companion object {
        /**
         * Labels match regardless of case, so "done" yields DONE; an unknown label returns null
         * rather than throwing as valueOf would.
         */
        fun from(label: String): ActionState? {
            for (actionState in values()) {
                if (actionState.label.equals(label, ignoreCase = true)) {
                    return actionState
                }
            }
            return null
        }
    }
}
