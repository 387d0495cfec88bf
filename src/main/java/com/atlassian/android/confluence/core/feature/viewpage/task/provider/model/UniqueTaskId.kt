/*
 * Pairs a task's two ids as a value-equal key for looking up each task.
 */
package com.atlassian.android.confluence.core.feature.viewpage.task.provider.model

data class UniqueTaskId (
    val taskId: Long,
    val taskListId: Long
)
