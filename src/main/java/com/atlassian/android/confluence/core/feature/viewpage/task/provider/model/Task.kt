/*
 * Holds one task's ids and checked state, and derives its map key and its status text.
 */
package com.atlassian.android.confluence.core.feature.viewpage.task.provider.model

data class Task(
    val taskId: Long,
    val taskListId: Long,
    val isChecked: Boolean
) {
    val uniqueId = UniqueTaskId(taskId, taskListId)

    val status: String
        get() = if (isChecked) {
            "CHECKED"
        } else {
            "UNCHECKED"
        }
}
