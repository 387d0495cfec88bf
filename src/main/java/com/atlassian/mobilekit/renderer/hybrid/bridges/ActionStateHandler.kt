/*
 * Saves a task's new state through ActionService; when saving fails, it passes the reversed action
 * to updateActionState so the rendered content shows the previous state again.
 */
package com.atlassian.mobilekit.renderer.hybrid.bridges

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.module.actions.service.ActionService
import com.atlassian.mobilekit.renderer.hybrid.Action
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class ActionStateHandler(
    private val actionService: ActionService,
    private val coroutineScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
    private val updateActionState: (Action) -> Unit
) : (Action) -> Unit {

    override fun invoke(action: Action) {
        coroutineScope.launch {
            try {
                // The service call runs on the IO dispatcher inside a launched coroutine, so
                // invoke returns at once and any Exception thrown there is handled by the catch
                // below.
                withContext(dispatcherProvider.io) {
                    actionService.updateState(action.id, action.toActionState())
                }
            } catch (e: Exception) {
                // Revert to old content
                updateActionState(action.toReverse())
            }
        }
    }
}
