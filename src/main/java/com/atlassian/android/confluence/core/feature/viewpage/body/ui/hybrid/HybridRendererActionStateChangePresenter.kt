/*
 * Forwards checkbox state changes from a hybrid renderer to the task presenter. present must be
 * called first, because it sets the lateinit renderer before registering the listener that later
 * uses it. Each change becomes a Task for the current page. If the task presenter runs its
 * callback, the renderer's checkbox is flipped back.
 */
package com.atlassian.android.confluence.core.feature.viewpage.body.ui.hybrid

import com.atlassian.android.confluence.core.feature.viewpage.provider.PageIdProvider
import com.atlassian.android.confluence.core.feature.viewpage.task.provider.model.Task
import com.atlassian.android.confluence.core.feature.viewpage.task.ui.TaskPresenter
import com.atlassian.mobilekit.renderer.hybrid.Action
import com.atlassian.mobilekit.renderer.hybrid.HybridRendererView

class HybridRendererActionStateChangePresenter(
    private val taskPresenter: TaskPresenter,
    private val pageIdProvider: PageIdProvider
) {
    private lateinit var renderer: HybridRendererView

    fun present(renderer: HybridRendererView) {
        this.renderer = renderer

        renderer.setOnActionStateChangedListener(::handleActionStateChanged)
    }

    private fun handleActionStateChanged(action: Action) {
        // With no page id, the change is dropped and the checkbox keeps its toggled state.
        val pageId = pageIdProvider.pageId ?: return
        val task: Task = action.toTask(pageId)

        // Revert the checkbox in the renderer if the task change callback is invoked
        taskPresenter.taskChanged(task) {
            renderer.updateActionState(action.toReverseAction())
        }
    }
}
