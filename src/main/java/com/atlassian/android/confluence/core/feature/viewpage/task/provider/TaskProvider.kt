/*
 * Abstracts sending one task change and reports only whether it succeeded or failed.
 */
package com.atlassian.android.confluence.core.feature.viewpage.task.provider

import com.atlassian.android.confluence.core.feature.viewpage.task.provider.model.Task

import io.reactivex.Completable

interface TaskProvider {
    fun updateTask(task: Task): Completable
}
