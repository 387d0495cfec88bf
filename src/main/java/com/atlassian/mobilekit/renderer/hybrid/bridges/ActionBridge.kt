/*
 * Accepts task state updates that the web page sends through the "taskDecisionBridge" interface
 * and hands the valid ones to the subclass hook onActionStateChanged.
 */
package com.atlassian.mobilekit.renderer.hybrid.bridges

import android.webkit.JavascriptInterface
import com.atlassian.mobilekit.hybrid.core.internal.BasicBridge
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.content.ActionState
import com.atlassian.mobilekit.renderer.hybrid.Action

internal abstract class ActionBridge : BasicBridge() {

    override val name: String = "taskDecisionBridge"

    abstract fun onActionStateChanged(action: Action)

    @JavascriptInterface
    fun updateTask(taskId: String, state: String) {
        // A null from ActionState.from marks the string as an unknown state, so it is logged with
        // an InvalidActionStateException and never reaches subclasses.
        if (ActionState.from(state) != null) {
            onActionStateChanged(Action(taskId, state))
        } else {
            Sawyer.safe.wtf("ActionBridge", InvalidActionStateException(), "Bridge returned an invalid state -> $state")
        }
    }
}
