/*
 * Contract for sending a task's new action state; failures surface as IOException.
 */
package com.atlassian.mobilekit.module.actions.service

import com.atlassian.mobilekit.module.editor.content.ActionState
import java.io.IOException

interface ActionService {

    @Throws(IOException::class)
    fun updateState(taskId: String, state: ActionState)

}
